/*
 * Singleton that uploads one self-study record per catalog entry and remembers which entries were
 * handled. initSet stores the module, user, book and catalog IDs, and setPlayMsg switches the
 * catalog. goUpStudyNote sends the record for the current catalog unless mUpHistoryList already
 * holds that ID. That map is keyed by catalog ID and holds 0 while an upload is pending and 1 once
 * it succeeded or the star state marked it done. clearUpHistory empties the map so every catalog
 * can be sent again.
 */
package com.zalrino.english.youxue.xypointread;

import android.text.TextUtils;
import android.util.Log;

import com.zalrino.english.youxue.xypointread.net.XypointreadActionDo;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 点读 自习室 统计用Utils
 */
public class XypointreadSelfStudyUtils {

    private static XypointreadSelfStudyUtils instance=null;
    private String TAG   = XypointreadSelfStudyUtils.class.getSimpleName();


    private String mModuleID;
    private String mUserID;
    private String SelfLearnStarState;
    private String MarketBookID;
    private String MarketBookCatalogID;

    private ConcurrentHashMap<String,Integer> mUpHistoryList=null;

    private  XypointreadSelfStudyUtils(){
        mUpHistoryList=new ConcurrentHashMap<String, Integer>();
    }

    public static XypointreadSelfStudyUtils getInstance() {
        // Creation is guarded by the class lock, so concurrent first calls get the same instance.
        synchronized(XypointreadSelfStudyUtils.class){
            if(instance==null)
                instance=new XypointreadSelfStudyUtils();
        }
        return instance;
    }

    public void initSet(String moduleId,String userId,String marketBookId,String selfLearnStarState,String marketBookCatalogId){
        mModuleID=moduleId;
        mUserID=userId;
        SelfLearnStarState=selfLearnStarState;
        MarketBookID=marketBookId;
        MarketBookCatalogID=marketBookCatalogId;

        // Only a star state of exactly "1" marks this catalog as done, so goUpStudyNote skips it.
        // ConcurrentHashMap rejects null keys, so the catalog ID must not be null here.
        if(mUpHistoryList!=null&&!TextUtils.isEmpty(selfLearnStarState)&&selfLearnStarState.equals("1"))
            mUpHistoryList.put(MarketBookCatalogID,1);

    }

    public void setPlayMsg(String marketBookCatalogId){
        MarketBookCatalogID=marketBookCatalogId;
    }

    public void goUpStudyNote(){
        // Without a user ID nothing is sent and the history stays unchanged.
        if(TextUtils.isEmpty(mUserID)) {
            return;
        }

        // Storing 0 before the request makes repeat calls for the same catalog return early while
        // the upload is still in flight.
        if(!mUpHistoryList.containsKey(MarketBookCatalogID)){
            mUpHistoryList.put(MarketBookCatalogID,0);
        }else{
            return;
        }


        //上传
        final String catalogId=MarketBookCatalogID;
        // The catalog ID is first copied into catalogId, so the callbacks update the entry that
        // was actually sent even if setPlayMsg changes the field before the reply arrives.
        XypointreadActionDo netAction= new XypointreadActionDo();
        netAction.setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier rev, String xmlStr, String p3) {
                Log.e(TAG, "goUpStudyNote=====成功");
                if(mUpHistoryList!=null)
                    mUpHistoryList.put(catalogId,1);
            }

            @Override
            public void onFailed(AbstractNetRecevier rev, String xmlStr, String p3) {
                Log.e(TAG, "goUpStudyNote=====失败," + p3 + "===" + rev.ErrorCode);
                // Dropping the entry for the catalog that was sent lets a later call upload
                // it again.
                if(mUpHistoryList!=null)
                    mUpHistoryList.remove(catalogId);
            }
        });
        netAction.upSelfStudyMsg(mModuleID,mUserID,MarketBookID,"1",MarketBookCatalogID);
    }

    public void clearUpHistory(){
        if(mUpHistoryList!=null)
            mUpHistoryList.clear();
    }

}
