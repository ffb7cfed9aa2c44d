/*
 * Single shared service object for the studyfilm module, registered with its base class under the
 * name "studyfilm". getInstance creates it on the first call and returns that same object
 * afterwards. The empty destroyModuleService does not clear it, and neither does the empty init.
 */
package com.zalrino.synstudy.english.function.studyfilm.logic;

import com.zalrino.synstudy.english.function.support.FunctionBaseExtraService;

public class StudyfilmModuleService extends FunctionBaseExtraService
{
	static StudyfilmModuleService mStudyfilmModuleService;

	public StudyfilmModuleService()
	{
		super("studyfilm");
	}

	@Override
	public void initModuleService()
	{
	}

	public static StudyfilmModuleService getInstance()
	{
		if (mStudyfilmModuleService == null)
			mStudyfilmModuleService = new StudyfilmModuleService();
		return mStudyfilmModuleService;
	}

	@Override
	public void destroyModuleService()
	{
	}
}
