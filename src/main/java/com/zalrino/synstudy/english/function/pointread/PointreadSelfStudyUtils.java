/*
 * Keeps a single shared record, per catalog ID, of self-study uploads for the current module, user
 * and book, and sends at most one upload per catalog until that upload fails or the history is
 * cleared. initSet stores the context, setPlayMsg switches the current catalog, and goUpStudyNote
 * marks the map before starting a request whose callbacks confirm or undo the mark.
 */
package com.zalrino.synstudy.english.function.pointread;

import android.text.TextUtils;
import android.util.Log;

import com.zalrino.synstudy.english.function.pointread.net.PointreadActionDo;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 自学记录上传工具
 */
public class PointreadSelfStudyUtils
{

	private String TAG = "PointreadSelfStudyUtils";
	private static PointreadSelfStudyUtils instance;
	private String mModuleID,mUserID,SelfLearnStarState,MarketBookID,MarketBookCatalogID;
	/**
	 * Maps a catalog ID to its upload state: 0 while a request is pending, 1 after success or when
	 * initSet reports the catalog as studied. A catalog with no entry may be uploaded.
	 */
	private ConcurrentHashMap<String, Integer> mUpHistoryList = null;


	private PointreadSelfStudyUtils()
	{
		mUpHistoryList = new ConcurrentHashMap<>();
	}

	public static PointreadSelfStudyUtils getInstance()
	{
		// Every call takes the class lock, so two threads cannot each create an instance.
		synchronized (PointreadSelfStudyUtils.class)
		{
			if (instance == null)
			{
				instance = new PointreadSelfStudyUtils();
			}
		}

		return instance;
	}


	/**
	 * 初始化模块、用户、书本及当前目录信息；已标记为自学过的目录不再上传
	 */
	public void initSet(String moduleID, String userID,String marketBookID,String selfLearnStarState,String marketBookCatalogID)
	{
		mModuleID = moduleID;
		mUserID = userID;
		SelfLearnStarState = selfLearnStarState;
		MarketBookID = marketBookID;
		MarketBookCatalogID = marketBookCatalogID;

		// Only the exact string "1" marks the catalog as done; null, empty or any other value
		// leaves it uploadable.
		if(mUpHistoryList != null && !TextUtils.isEmpty(selfLearnStarState) && selfLearnStarState.equals("1")){
			mUpHistoryList.put(MarketBookCatalogID, 1);
		}
	}

	public void setPlayMsg(String marketBookCatalogID) {
		MarketBookCatalogID = marketBookCatalogID;
	}


	/**
	 * 进行自学记录上传
	 * 有UserID时才进行，同一目录已上传或正在上传时不再重复上传
	 */
	public void goUpStudyNote()
	{
		if(TextUtils.isEmpty(mUserID)){
			return;
		}

		if(mUpHistoryList.containsKey(MarketBookCatalogID)){
			//已经上传或者已经进行过上传过程
			return;
		}

		// Marking the catalog before the request starts makes a second call for the same catalog
		// return at the check above, even while the first request is still pending.
		mUpHistoryList.put(MarketBookCatalogID, 0);

		// 记下本次上传的目录，回调时目录可能已被切换
		final String catalogID = MarketBookCatalogID;

		PointreadActionDo actionDo = new PointreadActionDo();
		actionDo.setListener(new NetSuccessFailedListener(){

			@Override
			public void onSuccess(AbstractNetRecevier onReceiver,String operation, String message)
			{
				Log.e(TAG,"goUpStudyNote=====成功");
				//结果返回成功
				if(mUpHistoryList != null){
					mUpHistoryList.put(catalogID, 1);
				}
			}

			@Override
			public void onFailed(AbstractNetRecevier onReceiver,String operation, String message)
			{
				Log.e(TAG,"goUpStudyNote=====失败,"+message+"==="+onReceiver.ErrorCode);

				if(mUpHistoryList != null){
					// Removing the entry, rather than setting it to 0, lets a later goUpStudyNote
					// retry this catalog.
					mUpHistoryList.remove(catalogID);
				}
			}
		});
		//上传
		actionDo.upSelfStudyMsg(mModuleID,
				mUserID, MarketBookID, "1", MarketBookCatalogID);
	}

	/**
	 * 清空自学历史
	 */
	public void clearUpHistory()
	{
		if(mUpHistoryList != null){
			mUpHistoryList.clear();
		}
	}




}
