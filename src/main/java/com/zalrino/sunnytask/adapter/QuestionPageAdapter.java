/*
 * Supplies the pages of a question pager, one view per question, each built by a holder class
 * chosen from the question's model code. The constructor builds every page up front through
 * initView and stores each view in the Session under its position. instantiateItem takes the
 * stored view, detaches it from any old parent and adds it to the pager. destroyItem removes a
 * view and stores it again, so each page keeps its holder and answer state as the user swipes.
 * getPostionView rebuilds a view only when no stored view exists for a position.
 */
package com.zalrino.sunnytask.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.zalrino.sunnytask.bean.Question;
import com.zalrino.sunnytask.bean.QuestionTypes;
import com.zalrino.sunnytask.utils.DateDiff;
import com.zalrino.sunnytask.utils.Session;
import com.zalrino.sunnytask.utils.VoiceEvaluate;
import com.zalrino.sunnytask.widgets.MyHandler;
import com.zalrino.sunnytask.widgets.QuesType10Holder;
import com.zalrino.sunnytask.widgets.QuesType11Holder;
import com.zalrino.sunnytask.widgets.QuesType12Holder;
import com.zalrino.sunnytask.widgets.QuesType13or7Holder;
import com.zalrino.sunnytask.widgets.QuesType14Holder;
import com.zalrino.sunnytask.widgets.QuesType15or4Holder;
import com.zalrino.sunnytask.widgets.QuesType16Holder;
import com.zalrino.sunnytask.widgets.QuesType17Holder;
import com.zalrino.sunnytask.widgets.QuesType18Holder;
import com.zalrino.sunnytask.widgets.QuesType19Holder;
import com.zalrino.sunnytask.widgets.QuesType1Holder;
import com.zalrino.sunnytask.widgets.QuesType26Holder;
import com.zalrino.sunnytask.widgets.QuesType5Holder;
import com.zalrino.sunnytask.widgets.QuesType6Holder;
import com.zalrino.sunnytask.widgets.QuesType8Holder;
import com.zalrino.sunnytask.widgets.QuesType9Holder;
import com.zalrino.sunnytask.widgets.QuesTypeM27Holder;

import java.lang.ref.WeakReference;
import java.util.List;

public class QuestionPageAdapter extends PagerAdapter {
	
	/**
	 * One entry per page; getCount and every position index refer to this list.
	 */
	protected List<Question> pages;
	protected VoiceEvaluate voiceEvaluate;
	protected Context context;
	/**
	 * Position-keyed store of built page views, written by initView and destroyItem and read by
	 * instantiateItem.
	 */
	protected Session ss = Session.getSession();
	protected String type;
	/**
	 * Passed only to the type-12 holder; nothing in this class assigns it, so it stays false
	 * unless a subclass sets it.
	 */
	protected boolean isSubmitWork;
	/**
	 * Holders receive mActivityRf.get(), which is null if the activity has already been collected.
	 */
	protected WeakReference<Activity> mActivityRf;//弱引用
	
	public QuestionPageAdapter(Context context,MyHandler handler,
			List<Question> pages, int startPageNumber, String type,
			VoiceEvaluate voiceEvaluate,Activity activity) {
		this.context = context;
		this.pages = pages;
		this.voiceEvaluate = voiceEvaluate;
		this.type = type;
		mActivityRf=new WeakReference<Activity>(activity);
		// Runs last so that pages, type and voiceEvaluate are set before any holder is created.
		initView();
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// instantiateItem returns the page view itself as the key, so an identity comparison is
		// enough.
		return (arg0 == arg1);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
		// Storing the removed view lets the page return with its state instead of being rebuilt.
		ss.put(position, object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// A stored view is reused and the start time is reset through DateDiff.setStartTime; this
		// path runs for every position that initView filled.
		if (ss.get(position) != null) {
			View view = (View) ss.get(position);
			// A view can have only one parent, so any leftover parent must release it before
			// addView.
			ViewGroup vp = (ViewGroup) view.getParent();
			if (vp != null) {
				vp.removeView(view);
			}
			container.addView(view);
			DateDiff.setStartTime();
			return view;
		}
		// Fallback for positions without a stored view. When the model matches no case,
		// getPostionView returns null, nothing is added and null becomes the page key.
		View view = getPostionView(position);
		if (view != null) {
			ViewGroup vp = (ViewGroup) view.getParent();
			if (vp != null) {
				vp.removeView(view);
			}
			container.addView(view);
		}
		return view;
	}

	@Override
	public int getCount() {
		return pages.size();
	}

	protected View getPostionView(int position) {
		Question page = pages.get(position);
		// The model code is trimmed before lookup, so surrounding spaces in the stored code do not
		// change the page type.
		QuestionTypes questionType = QuestionTypes.getType(page.getQuestionModel().trim());
		View inflate = null;
		// Models with the M, S and Y prefixes share one holder for types 4 to 13 and 15, while
		// types 1, 14, 16 to 19, 26 and 27 have only an M case. Types 4 and 15 both use
		// QuesType15or4Holder, and types 7 and 13 both use QuesType13or7Holder.
		switch (questionType) {
		case M1:
			// The type-1 page is the only one whose holder is not put in the view tag, and the
			// only holder given voiceEvaluate.
			QuesType1Holder typeQuesType1Holder = new QuesType1Holder(context,page, position, getCount(),type, voiceEvaluate,mActivityRf.get());
			inflate = typeQuesType1Holder.getContainer();
			inflate.setId(position);
			break;
		case M4:
		case S4:
		case Y4:
			QuesType15or4Holder typeQuesType4Holder =new QuesType15or4Holder(context,page, position, getCount(),type,mActivityRf.get());
			inflate=typeQuesType4Holder.getContainer(); 
			// The tag lets code holding the page view get its holder back, and the id equals the
			// page position.
			inflate.setTag(typeQuesType4Holder);
			inflate.setId(position);
			break;
		case M5:
		case S5:
		case Y5:
			QuesType5Holder typeQuesType5Holder =new QuesType5Holder(context,page, position, getCount(),type,mActivityRf.get());
			inflate=typeQuesType5Holder.getContainer(); 
			inflate.setTag(typeQuesType5Holder);
			inflate.setId(position);
			break;
		case M6:
		case S6:
		case Y6:
			QuesType6Holder typeQuesType6Holder =new QuesType6Holder(context,page, position, pages.size(),type,mActivityRf.get());
			inflate=typeQuesType6Holder.getContainer(); 
			inflate.setTag(typeQuesType6Holder);
			inflate.setId(position);
			break;
		case M7:
		case S7:
		case Y7:
			QuesType13or7Holder typeQuesType7Holder = new QuesType13or7Holder(context,page, position, getCount(),type,mActivityRf.get());
			inflate=typeQuesType7Holder.getContainer(); 
			inflate.setTag(typeQuesType7Holder);
			inflate.setId(position);
			break;
		case M8:
		case S8:
		case Y8:
			// Types 8, 9, 11, 16, 17 and 26 also receive the page's small questions list.
			QuesType8Holder typeQuesType8Holder =new QuesType8Holder(context,page, position, getCount(),type,page.getSmallQuestions(),mActivityRf.get());
			inflate=typeQuesType8Holder.getContainer(); 
			inflate.setTag(typeQuesType8Holder);
			inflate.setId(position);
			break;
		case M9:
		case S9:
		case Y9:
			QuesType9Holder typeQuesType9Holder = new QuesType9Holder(context,page, position, getCount(),type,page.getSmallQuestions(),mActivityRf.get());
			inflate=typeQuesType9Holder.getContainer(); 
			inflate.setTag(typeQuesType9Holder);
			inflate.setId(position);
			break;
		case M10:
		case S10:
		case Y10:
			QuesType10Holder typeQuesType10Holder =new QuesType10Holder(context,page, position, getCount(),type,mActivityRf.get());
			inflate=typeQuesType10Holder.getContainer(); 
			inflate.setTag(typeQuesType10Holder);
			inflate.setId(position);
			break;
		case M11:
		case S11:
		case Y11:
			QuesType11Holder typeQuesType11Holder =new QuesType11Holder(context,page, position, getCount(),type,page.getSmallQuestions(),mActivityRf.get());
			inflate=typeQuesType11Holder.getContainer(); 
			inflate.setTag(typeQuesType11Holder);
			inflate.setId(position);
			break;
		case M12:
		case S12:
		case Y12:
			QuesType12Holder typeQuesType12Holder = new QuesType12Holder(context,page, position, getCount(),type,isSubmitWork,mActivityRf.get());
			inflate=typeQuesType12Holder.getContainer(); 
			inflate.setTag(typeQuesType12Holder);
			inflate.setId(position);
			break;
		case M13:
		case S13:
		case Y13:
			QuesType13or7Holder typeQuesType13or7Holder =new QuesType13or7Holder(context,page, position, getCount(),type,mActivityRf.get());
			inflate=typeQuesType13or7Holder.getContainer(); 
			inflate.setTag(typeQuesType13or7Holder);
			inflate.setId(position);
			
			break;
		case M14:
			QuesType14Holder typeQuesType14Holder = new QuesType14Holder(context,page, position, getCount(),type,mActivityRf.get());
			inflate=typeQuesType14Holder.getContainer(); 
			inflate.setTag(typeQuesType14Holder);
			inflate.setId(position);
			break;
		case Y15:
		case S15:
		case M15:
			QuesType15or4Holder typeQuesType15or4Holder = new QuesType15or4Holder(context,page, position, getCount(),type,mActivityRf.get());
			inflate=typeQuesType15or4Holder.getContainer(); 
			inflate.setTag(typeQuesType15or4Holder);
			inflate.setId(position);
			break;
		case M16:
			QuesType16Holder typeQuesType16Holder =new QuesType16Holder(context,page, position, getCount(),type,page.getSmallQuestions(),mActivityRf.get());
			inflate=typeQuesType16Holder.getContainer(); 
			inflate.setTag(typeQuesType16Holder);
			inflate.setId(position);
			break;
		case M17:
			QuesType17Holder typeQuesType17Holder = new QuesType17Holder(context,page, position, getCount(),type,page.getSmallQuestions(),mActivityRf.get());
			inflate=typeQuesType17Holder.getContainer();
			inflate.setTag(typeQuesType17Holder);
			inflate.setId(position);
			break;
		case M18:
			QuesType18Holder typeQuesType18Holder = new QuesType18Holder(context,page, position, getCount(),type,mActivityRf.get());
			inflate=typeQuesType18Holder.getContainer(); 
			inflate.setTag(typeQuesType18Holder);
			inflate.setId(position);
			break;
		case M19:
			QuesType19Holder typeQuesType19Holder = new QuesType19Holder(context,page, position, getCount(),type,mActivityRf.get());
			inflate=typeQuesType19Holder.getContainer(); 
			inflate.setTag(typeQuesType19Holder);
			inflate.setId(position);
			break;
		case M26:
			QuesType26Holder quesType26Holder =new QuesType26Holder(context,page, position, getCount(),type,page.getSmallQuestions(),mActivityRf.get());
			inflate=quesType26Holder.getContainer();
			inflate.setTag(quesType26Holder);
			inflate.setId(position);
			break;
		case M27:
			QuesTypeM27Holder quesTypeM27Holder = new QuesTypeM27Holder(context,page, position, getCount(),type,mActivityRf.get());
			inflate=quesTypeM27Holder.getContainer(); 
			inflate.setTag(quesTypeM27Holder);
			inflate.setId(position);
			break;
			
		// Unmatched types leave inflate null, so the page has no view.
		default:
			break;
		}
		return inflate;

	}
	
	protected void initView() {
		// Builds every page when the adapter is created, so construction cost grows with the
		// number of questions and each holder exists before its page is shown.
		for (int i = 0; i < pages.size(); i++) {
			View view = getPostionView(i);
			ss.put(i, view);
		}
	}
}
