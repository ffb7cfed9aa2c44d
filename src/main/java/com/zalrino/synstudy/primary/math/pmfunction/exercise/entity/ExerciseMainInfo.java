/*
 * Carries one serializable group of questions with its heading, count, score, difficulty and
 * display settings. The questions list is raw-typed, so its element type is set by whatever fills
 * it.
 */
package com.zalrino.synstudy.primary.math.pmfunction.exercise.entity;

import java.io.Serializable;
import java.util.List;

public class ExerciseMainInfo implements Serializable {

	public int Count;
	public int[] Diffcult;
	public String title;
	public int ExerciseType;
	public float Score;
	public List questions;
	public boolean IsShow;
	
	public int groupIndex;//分组

}
