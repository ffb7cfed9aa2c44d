package com.zalrino.synstudy.english.function.walkman;

import android.text.TextUtils;
import android.util.Log;

import com.zalrino.synstudy.english.function.walkman.net.WalkmanActionDo;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 自主学习统计
 */

public class WalkmanSelfStudyUtils {
    /**
     * Process-wide singleton, so report history persists across screens until clearUpHistory.
     */
    private static WalkmanSelfStudyUtils instance;
    private String mModuleID;// 模块id
    private String mUserID;// 用户id
    private String SelfLearnStarState;// 自学状态，0为未开始，1为未访问，2为有效学习
    private String MarketBookID;// 教材id
    private String MarketBookCatalogID;// 教材目录id
    private String TAG = "WalkmanSelfStudyUtils";
    private boolean isFromHomework = false;// 是否是从作业页面进入
    /**
     * Catalogue id → 0 while a report is in progress, 1 once reported or needing no report.
     * ConcurrentHashMap rejects null keys, so catalogue ids put here must be non-null.
     */
    private ConcurrentHashMap<String, Integer> mUpHistoryList = null;// 当前进入页面上报列表

    private WalkmanSelfStudyUtils() {
        if (mUpHistoryList == null) {
            mUpHistoryList = new ConcurrentHashMap<String, Integer>();
        }
    }


    public static WalkmanSelfStudyUtils getInstance() {
        synchronized (WalkmanSelfStudyUtils.class) {
            if (instance == null) {
                instance = new WalkmanSelfStudyUtils();
            }
        }
        return instance;
    }

    /**
     * 初始化设置
     *
     * @param activityName
     * @param userID
     * @param homeworkID
     * @param marketbookID
     * @param starState     0-未开始 1-未访问 2-有效学习
     * @param currentbookID
     */
    public void initSet(String activityName, String userID, String homeworkID, String marketbookID,
                        String starState, String currentbookID) {
        mModuleID = activityName;
        mUserID = userID;
        SelfLearnStarState = starState;
        // Entering from homework turns off all reporting in goUpStudyNote.
        if (!TextUtils.isEmpty(homeworkID)) {
            isFromHomework = true;
        } else {
            isFromHomework = false;// 不是作业情况上报
        }
        MarketBookID = marketbookID;
        MarketBookCatalogID = currentbookID;
        if (null != mUpHistoryList) {
            // State "1" marks the current catalogue as done, so goUpStudyNote never reports it.
            if (!TextUtils.isEmpty(SelfLearnStarState) && "1".equals(SelfLearnStarState)) {
                mUpHistoryList.put(MarketBookCatalogID, 1);
            }
        }
    }

    /**
     * 设置当前教材目录id
     */
    public void setPlayMsg(String mCurrentbookID) {
        MarketBookCatalogID = mCurrentbookID;
    }

    /**
     * 是否上报自主学习学习笔记状态
     */
    public void goUpStudyNote() {
        // Nothing is reported without a user id or when entered from homework.
        if (!TextUtils.isEmpty(mUserID) && !isFromHomework) {
            // 避免重复上报
            if (!mUpHistoryList.containsKey(MarketBookCatalogID)) {
                mUpHistoryList.put(MarketBookCatalogID, 0);
                final String catalogID = MarketBookCatalogID;
                WalkmanActionDo actionDo = new WalkmanActionDo();
                actionDo.setListener(new NetSuccessFailedListener() {

                    @Override
                    public void onSuccess(AbstractNetRecevier recevier, String json, String msg) {
                        Log.e(TAG, "goUpStudyNote=====成功");
                        if (null != mUpHistoryList) {
                            mUpHistoryList.put(catalogID, 1);
                        }
                    }

                    @Override
                    public void onFailed(AbstractNetRecevier recevier, String json, String msg) {
                        Log.e(TAG, "goUpStudyNote=====失败," + msg + "===" + recevier.ErrorCode);
                        if (null != mUpHistoryList) {
                            mUpHistoryList.remove(catalogID);
                        }
                    }
                });
                actionDo.upSelfStudyMsg(mModuleID, mUserID, MarketBookID, "1", MarketBookCatalogID);
            }
        }
    }

    /**
     * After clearing, every catalogue can be reported again.
     */
    public void clearUpHistory() {
        if (null != mUpHistoryList) {
            mUpHistoryList.clear();
        }
    }
}
