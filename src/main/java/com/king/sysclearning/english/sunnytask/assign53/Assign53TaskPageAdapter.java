/*
 * Supplies the page view for each question position. The inherited QuestionPageAdapter is asked
 * first, and this adapter builds a view itself only when that returns null and the question model
 * is M28, M30 or M31. Any position still without a view gets an empty View, so callers always
 * receive a non-null page.
 */
package com.king.sysclearning.english.sunnytask.assign53;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.zalrino.sunnytask.adapter.QuestionPageAdapter;
import com.zalrino.sunnytask.bean.Question;
import com.zalrino.sunnytask.bean.QuestionTypes;
import com.zalrino.sunnytask.utils.VoiceEvaluate;
import com.zalrino.sunnytask.widgets.MyHandler;

import java.util.List;

public class Assign53TaskPageAdapter extends QuestionPageAdapter {

	public Assign53TaskPageAdapter(Context context, MyHandler mHandler,List<Question> questionList, int type,String bs,VoiceEvaluate voiceEvaluate,Activity mActivity) {
		super(context, mHandler, questionList, type,bs, voiceEvaluate,mActivity);
	}
	
	@Override
	protected View getPostionView(int position) {
		View postionView = super.getPostionView(position);
		if(postionView!=null){
			return postionView;
		}
		
		Question question=pages.get(position);
		
			// The model string is trimmed first, so whitespace around M28, M30 or M31 in the data
			// still matches.
			switch (QuestionTypes.getType(question.getQuestionModel().trim())) {
				case M28:
				case M31:
				case M30:
					// The holder is stored as the view's tag and the position as its view id.
					Assign53KeKeLianM28Holder mHolder = new Assign53KeKeLianM28Holder(context,type,voiceEvaluate,question,position,getCount(),mActivityRf.get());
					postionView=mHolder.getContainer();	
					postionView.setTag(mHolder);
					postionView.setId(position);
				break;
			
			default:
				break;
			}
			
				
		
		if(postionView==null){
			return new View(context);
		}else{
			return postionView;
		}
	}
	
	
	
}
