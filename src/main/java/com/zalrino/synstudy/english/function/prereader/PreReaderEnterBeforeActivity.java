/*
 * Transparent step that runs before PreReaderActivity opens. It first stores the catalogue and
 * module ids in the PrereaderModuleService singleton. With a network, it starts two requests at
 * once: the word list and the share activity info. Each callback sets a status flag and then calls
 * dealWithResult. That method waits until both flags have left -1. A failed word list just
 * finishes the screen; otherwise it forwards the routed extras, both responses and the user and
 * app ids to PreReaderActivity, then finishes. With no network it shows a toast and finishes at
 * once.
 */
package com.zalrino.synstudy.english.function.prereader;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalrino.synstudy.english.function.prereader.logic.PrereaderModuleService;
import com.zalrino.synstudy.english.function.prereader.net.PrereaderActionDo;
import com.zalrino.synstudy.english.function.support.FunctionBaseTransparentActivity;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.core.util.FileOperate;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

/**
 *
 * 第一次进入快读预习界面跳转
 */
@Route(path = "/english/function/prereader/PreReaderEnterBeforeActivity")
public class PreReaderEnterBeforeActivity extends FunctionBaseTransparentActivity {

    private String TAG = "PreReaderEnterBeforeActivity";

    @Autowired(name = "module_resource_url")
    public String path;

    @Autowired(name = "id")
    public String module_id;

    @Autowired(name = "levelDataS")
    public String levelDataS;

    @Autowired(name = "CatalogueId")
    public String CatalogueId;

    private Context mContext;
    /**
     * Raw word-list response, forwarded as the "data" extra; stays null unless that request
     * succeeded.
     */
    private String getWordListString = null;
    /**
     * 默认-1未返回，0成功，1失败
     */
    private int getWordListSuc = -1;

    /**
     * 分享数据返回结果
     */
    private String getShareActivityInfoString = null;
    /**
     * 分享活动是否异常，1异常
     */
    private int getShareActivityInfoSuc = -1;

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        mContext = this;
        // The same CatalogueId is stored as both the source catalogue and the catalogue.
        PrereaderModuleService.getInstance().setSelfLearnSourceCatalogue(CatalogueId);
        PrereaderModuleService.getInstance().setSelfLearnCatalogue(CatalogueId);
        PrereaderModuleService.getInstance().setSelfLearnModule(module_id);
        if (FileOperate.isNetworkAvailable(mContext)) {
            // Both requests are started with nothing between them; the order they complete in is
            // not fixed.
            getNetWords();
            GetShareActivityInfo();
        } else {
            ToastUtil.ToastString(rootActivity, PrereaderModuleService.getInstance().iResource().getString("prereader_str_network_inavailable"));
            rootActivity.finish();
        }

    }

    private void startHideService() {
        Intent hideService = new Intent(PreReaderEnterBeforeActivity.this,
                PreReaderProcessService.class);
        startService(hideService);
    }

    public void getNetWords() {
        PrereaderActionDo actionDo = new PrereaderActionDo();
        actionDo.setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier queue, String action, String msg) {
                try {
                    getWordListString = msg;
                    getWordListSuc = 0;
                } catch (Exception e) {
                    e.printStackTrace();
                    getWordListSuc = 1;
                }
                // Each callback calls dealWithResult; only the call made after both requests have
                // reported gets past its guard.
                dealWithResult();
            }

            @Override
            public void onFailed(AbstractNetRecevier queue, String action, String msg) {
                getWordListSuc = 1;
                // Shows the server's message. The failed status later makes dealWithResult finish
                // this screen.
                ToastUtil.ToastString(rootActivity, msg);
                dealWithResult();
            }
        });
        actionDo.GetWordList(this.module_id);
    }

    /**
     * 获取分享活动数据
     */
    private void GetShareActivityInfo() {
        PrereaderActionDo actionDo = new PrereaderActionDo();
        actionDo.setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier queue, String action, String msg) {
                try {
                    getShareActivityInfoString = msg;
                    getShareActivityInfoSuc = 0;
                } catch (Exception e) {
                    e.printStackTrace();
                    getShareActivityInfoSuc = 1;
                }

                dealWithResult();
            }

            @Override
            public void onFailed(AbstractNetRecevier queue, String action, String msg) {
                // A share-info failure shows no toast and does not block the launch;
                // getShareActivityInfoString just stays null.
                getShareActivityInfoSuc = 1;

                dealWithResult();
            }
        });
        actionDo.GetShareActivityInfo();
    }

    /**
     * 获取相关参数完毕
     */
    private void dealWithResult() {
        // Waits for both answers. Example: the word list succeeds first (0) while share is still
        // -1, so it returns. Share then fails (1), both are now non-negative, and it goes on.
        if (getShareActivityInfoSuc < 0 || getWordListSuc < 0) {
            return;
        }
        // Only the word-list status decides between finishing and launching; the share status only
        // has to be known.
        if (getWordListSuc > 0) {//获取单词练习失败
            rootActivity.finish();
        } else {
            Intent intent2 = new Intent(this, PreReaderActivity.class);
            intent2.putExtra("filePath", path);
            intent2.putExtra("data", getWordListString);
            intent2.putExtra("module_id",module_id);
            intent2.putExtra("levelDataS",levelDataS);

            // May be null if the share request failed.
            intent2.putExtra("GetShareActivityInfo",getShareActivityInfoString);
            intent2.putExtra("userId",iUser().getUserID());
            intent2.putExtra("appId",moduleService().getAppId());
            Log.e(TAG, "system=" + System.currentTimeMillis());
            // Started through rootActivity, then this transparent screen finishes so it does not
            // stay under the reader.
            rootActivity.startActivity(intent2);

            finish();
        }
    }

    @Override
    public String getModuleName() {
        return "prereader";
    }
}
