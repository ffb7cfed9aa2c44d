/*
 * Opens the assign53 task screen. It reads the current user ID and returns without doing anything
 * when there is none. Otherwise it passes the user ID, task ID and module name to
 * QuestionUtil.config53Question, and only then starts Assign53MainSelectActivity.
 */
package com.king.sysclearning.english.sunnytask.assign53.net;

import android.content.Context;
import android.content.Intent;

import com.king.sysclearning.english.sunnytask.assign53.Assign53MainSelectActivity;
import com.king.sysclearning.english.sunnytask.assign53.logic.Assign53ModuleService;
import com.zalrino.sunnytask.utils.QuestionUtil;

/**
 * 入口
 * 
 */
public class Assign53Action {
	
	public static void goTo53Assing(Context context ,String taskID){
		String userid = Assign53ModuleService.getInstance().iUser().getUserID();
		if (userid==null){
			return;
		}
		QuestionUtil.config53Question(userid,taskID,Assign53ModuleService.getInstance().getModuleName());
		
		Intent in=new Intent();
		in.setClass(context, Assign53MainSelectActivity.class);
		context.startActivity(in);
	}
	
}
