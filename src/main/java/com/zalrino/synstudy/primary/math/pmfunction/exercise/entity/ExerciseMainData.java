/*
 * Groups three serializable ExerciseMainInfo sets for one exercise: a standard, an intensify and a
 * challenge tier.
 */
package com.zalrino.synstudy.primary.math.pmfunction.exercise.entity;

import java.io.Serializable;

public class ExerciseMainData implements Serializable {
	
	//数据类型 （基础类型，进阶类型，挑战类型）
	public ExerciseMainInfo standard;
	public ExerciseMainInfo intensify;
	public ExerciseMainInfo challenge;
	
	

}
