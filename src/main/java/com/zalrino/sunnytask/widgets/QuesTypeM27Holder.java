/*
 * Shows a picture question whose single button toggles the image between the question and its
 * answer, saving the question as answered right on each press. The button's tag holds the state: 0
 * while the question image is shown and 1 while the answer is. Both the button and the picture
 * click read that tag. The constructor runs initialize, which finds the views and wires the
 * clicks, before Logic, which sets the title and loads the question image. onResult always reports
 * completion.
 */
package com.zalrino.sunnytask.widgets;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalrino.sunnytask.bean.HomeworkEntity;
import com.zalrino.sunnytask.bean.Question;
import com.zalrino.sunnytask.config.DataBaseUtil;
import com.zalrino.sunnytask.utils.DateDiff;
import com.zalrino.sunnytask.utils.ImageLoaderUtils;
import com.zalrino.sunnytask.utils.StringUtils;
import com.sz.syslearning.R;

public class QuesTypeM27Holder extends QuesBaseHolder {
	
	private TextView title;
	/**
	 * Toggle button; its Integer tag, starting at 0, selects which image is loaded and which one
	 * the picture click opens.
	 */
	private TextView iv;
	private RelativeLayout mp3Layout;
	Fragment imageFragment;
	private SimpleDraweeView picture;
    private Question pages;

	public QuesTypeM27Holder(Context context, Question pages, int position, int pagePosition, String type,Activity activity) {
		super(context, pages, position,activity);
		this.pages = pages;
		initialize();
		Logic();
	}

	private void initialize() {
		this.setContainer(this.inflater.inflate(R.layout.item_homework_type20, null, false));
		picture = (SimpleDraweeView) this.getContainer().findViewById(R.id.imageView_pic);
		picture.setVisibility(View.VISIBLE);
		picture.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
					// Opens the image currently shown, the question URL for tag 0 or the first
					// blank answer for tag 1, and only when an activity is set.
					if(((Integer)iv.getTag()).intValue() == 0 && QuesTypeM27Holder.this.mActivity != null){
						StringUtils.addImageFragment(mQuestion.getUnitID(), 
								pages.getImgUrl(), (FragmentActivity)mActivity);
					}else if(((Integer)iv.getTag()).intValue() == 1 && QuesTypeM27Holder.this.mActivity != null){
						StringUtils.addImageFragment(mQuestion.getUnitID(), 
						pages.getBlankAnswer().get(0).getAnswer(), (FragmentActivity)mActivity);
					}
					
			}
		});
		title = (TextView) this.getContainer().findViewById(R.id.description_view);
		ImageView voiceBtn = (ImageView) this.getContainer().findViewById(R.id.imageButton_voice);
		this.setPlayVoice(voiceBtn);
		mp3Layout = (RelativeLayout) this.getContainer().findViewById(R.id.relativeLayout_play_mp3);
		mp3Layout.setVisibility(View.INVISIBLE);
		
		iv = (TextView) this.getContainer().findViewById(R.id.type_20_answer);
		iv.setTag(0);
		iv.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				// Every press saves the question with full marks split by the question count,
				// using integer division: a count of 3 gives 33, and a count of 0 throws
				// ArithmeticException. The first press creates the entity, and later presses keep
				// its stored spend time.
				if(localHomeworkBean == null){
					localHomeworkBean = new HomeworkEntity(pages.getQuestionID(), pages.getParentID(), "",
			        		100/pages.getMinQueCount(), DateDiff.getMinutes(), 1, DateDiff.getCurrentTime(), "0");
				}else{
					
					localHomeworkBean.setHomeworkBean("", 100/pages.getMinQueCount(), localHomeworkBean.getSpendTime(), 1, "0");
				}
				DataBaseUtil.insertQuestionBean(getContext(),localHomeworkBean);
				if(((Integer)v.getTag()).intValue() == 0){
					ImageLoaderUtils.loadImg(picture ,mQuestion.getUnitID(), pages.getBlankAnswer().get(0).getAnswer());
					iv.setText("题目");
					iv.setTag(1);
				}else if(((Integer)v.getTag()).intValue() == 1){
					ImageLoaderUtils.loadImg(picture ,mQuestion.getUnitID(), pages.getImgUrl());
					iv.setText("答案");
					iv.setTag(0);
				}
			}
			
		});
	}

	public void Logic() {
		this.setmOnPublicBackResultListioner(this);
		title.setText(pages.getQuestionTitle());
		// Loads the question image, which matches the tag 0 set in initialize.
		ImageLoaderUtils.loadImg(picture ,mQuestion.getUnitID(), pages.getImgUrl());
		// The audio row stays hidden unless an mp3 URL is present.
		if ((pages.getMp3Url() != null) && !"".equals(pages.getMp3Url())) {
			mp3Layout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public boolean onResult() {
		// 自动完成任务
		return true;
	}

	@Override
	public void onBack() {
	}

	@Override
	public void onPageChange() {
		super.onPageChange();
		// Stops playback when the page changes and resets the voice icon.
		FrameView.stop();
		this.getPlayVoice().setBackgroundResource(R.drawable.voice_img3);
	}
}
