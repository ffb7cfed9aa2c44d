/*
 * Registers the exercise module with the shared base service under the name "exercise". The
 * constructor stores itself in a static field, so each new construction replaces the instance that
 * getInstance returns. The init and destroy hooks do nothing.
 */
package com.zalrino.synstudy.primary.math.pmfunction.exercise.logic;

import com.zalrino.synstudy.primary.math.pmfunction.support.PmfunctionBaseExtraService;

public class ExerciseModuleService extends PmfunctionBaseExtraService {

	static ExerciseModuleService mExerciseModuleService;
	
	
	public ExerciseModuleService() {
		super("exercise");
		mExerciseModuleService=this;
	}
	
	public static ExerciseModuleService getInstance(){
		if(mExerciseModuleService==null)
			mExerciseModuleService=new ExerciseModuleService();
		return mExerciseModuleService;
	}
	
	@Override
	public void initModuleService() {

	}

	@Override
	public void destroyModuleService() {

	}

}
