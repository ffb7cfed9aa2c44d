/*
 * Hosts a Cocos2d-x screen for a pre-reading module. onCreate reads intent extras, parses the
 * purchase list and share-activity info with Gson, and hands them to LocalMethonUtill; it also
 * shows a loading image that blocks touches and registers a broadcast receiver. A
 * PreMethonInterface callback registered on LocalMethonUtill lets that side close the screen,
 * request payment, hide the loading image, show toasts and open sharing. Purchase and share
 * broadcasts update the shared mEntities list and the levelDataS JSON, which is then resent
 * through LocalMethonUtill.paySuc. Lifecycle methods turn the protect-eye mask on and off by
 * broadcast and dismiss the share dialog.
 */
package com.zalrino.synstudy.english.function.prereader;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.prereader.entity.PreReaderPayMessageEntity;
import com.zalrino.synstudy.english.function.prereader.entity.PreReaderPayResultEntity;
import com.zalrino.synstudy.english.function.prereader.logic.PrereaderModuleService;
import com.zalrino.synstudy.english.function.prereader.net.PrereaderActionDo;
import com.zalrino.synstudy.english.function.prereader.net.PrereaderConstant;
import com.zalrino.synstudy.pre.jniutil.LocalMethonUtill;
import com.zalrino.synstudy.pre.jniutil.PreMethonInterface;
import com.cylafen.kinsun.core.CylafenCoreOnResult;
import com.cylafen.kinsun.core.CylafenCoreShare;
import com.cylafen.kinsun.core.CylafenCoreShareService;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.core.util.FileDirUtils;
import com.cylafen.kinsun.core.util.StringUtils;
import com.cylafen.kinsun.net.core.OwnPushInfoEntity;
import com.cylafen.kinsun.net.core.ProtectEyeInfoEntity;
import com.cylafen.kinsun.ui.core.dialog.MaterialDialog;
import com.cylafen.kinsun.ui.core.util.CommonUtils;
import com.cylafen.kinsun.ui.core.util.OwnStatistics;
import com.cylafen.kinsun.ui.core.util.Statistics;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PreReaderActivity extends Cocos2dxActivity {
    protected Handler mUiHandler = null;
    private AlertDialog tipsDialog = null;
    private String TAG = PreReaderActivity.class.getSimpleName();
    private Context mContext = null;
    private ImageView bgImg = null;
    private String filepath = null;
    /**
     * Fallback module id, parsed with Integer.parseInt in openPay when the caller passes an id of
     * zero or less.
     */
    private String module_id = "";
    private String userId = "";
    private String appId = "";
    /**
     * Purchase-state JSON array. It starts as the intent extra, is rebuilt or edited by the
     * receiver after purchases or shares, and is read by openPay to build the module id list.
     */
    private String levelDataS = "";
    /**
     * Stays false until the loading image is hidden; while false, dispatchTouchEvent swallows
     * ACTION_DOWN.
     */
    private boolean isCanTouch = false;
    /**
     * Set in finish() so toasts already queued by toastNoWord are skipped once the screen is
     * closing.
     */
    private boolean isFinish = false;
    /**
     * Purchase-success action matched by myReceiver; broadShare declares a local ACTION that
     * shadows this field.
     */
    private final String ACTION = "com.zalrino.synstudy.english.pay.paysucceed";
    /**
     * True only when the first parsed share-activity entity has a non-empty link; this decides
     * what showActOrShare does.
     */
    private boolean isHaveAct = false;
    private ArrayList<OwnPushInfoEntity> mShareActEntities;
    private OwnPushInfoEntity mShareActivityEntity = null;

    private CylafenCoreShareService onShareDialog = null;
    List<CylafenCoreShare> sharePlaformList = null;
    /**
     * Parsed once from levelDataS in initIntentData; changeEntity and changeArrayEntity mutate
     * this same list and return it, so purchases accumulate across broadcasts.
     */
    private ArrayList<PreReaderPayMessageEntity> mEntities;
    private static final String TIME_KEY = "PROTECT_EYE_TIPS";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OwnStatistics.resetStatisticsState();
        mContext = this;
        Log.e(TAG, "system=" + System.currentTimeMillis());
        // Limits the GL view to single touch.
        getGLSurfaceView().setMultipleTouchEnabled(false);
        // initView must run before initCallBack, because initCallBack schedules the 6000 ms
        // fallback on mUiHandler, which initView creates.
        initIntentData();
        initView();
        initCallBack();
        PrereaderConstant.isHadOpenCocos=true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (onShareDialog != null) {
            onShareDialog.dismissShare();
        }
        // Checks one known resource under filepath on every resume; if it is missing, the screen
        // shows a toast and closes.
        boolean isT = FileDirUtils.isFileExists(filepath + "pre_res/mainpager/mainpager_fish_mouth.png");
        if (!isT) {
            ToastUtil.ToastString(this, "资源文件不存在");
            finish();
        }
        // Turns the mask on at each resume; onStop turns it off only when the whole app is in the
        // background, so moving to another screen of the same app leaves it on.
        broadProtectEyeMessage(true);
        OwnStatistics.onResume(this);
    }

    public void showTipsDialog(final boolean state, final int minutes) {
        // Any existing dialog is cancelled first, so at most one is shown, and a false state only
        // closes it.
        if (tipsDialog != null) {
            tipsDialog.cancel();
            tipsDialog = null;
        }
        if (!state) return;
        tipsDialog = MaterialDialog.showProtectEyeTipsDialog(this, minutes, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the dialog broadcasts the same state and minutes back under the init
                // action.
                Intent intent = new Intent("com.cylafen.kinsun.ui.core.protect.eye.tips.init");
                intent.putExtra("state", state);
                intent.putExtra("minutes", minutes);
                mContext.sendBroadcast(intent);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses module statistics through the module service on every pause.
        PrereaderModuleService.getInstance().setOwnStatisticsPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (CommonUtils.isAppIsInBackground(this)) {
            broadProtectEyeMessage(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in initView; onCreate always reaches that call.
        unregisterReceiver(myReceiver);
        if (onShareDialog != null) {
            onShareDialog.dismissShare();
        }
    }

    public void broadShare(String platformName, String url, String shareImag, String title, String content) {
        // The action is built from the package name plus ".share"; the local constant shadows the
        // ACTION field.
        final String ACTION = mContext.getPackageName() + ".share";
        Intent intent = new Intent(ACTION);
        intent.putExtra("platformName", platformName);
        intent.putExtra("url", url);
        intent.putExtra("shareImag", shareImag);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        mContext.sendBroadcast(intent);
    }

    public void broadProtectEyeMessage(boolean state) {
        Intent intent = new Intent("com.cylafen.kinsun.ui.core.protect.eye.mask");
        intent.putExtra("state", state);
        mContext.sendBroadcast(intent);
    }

    private void initView() {
        mUiHandler = new Handler();
        // Lays the loading image over the whole GL view until removeLaunchImage or the 6000 ms
        // fallback hides it.
        addContentView(createLaunchImage(), new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT));
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(ACTION);
        myIntentFilter.addAction("com.cylafen.kinsun.ui.core.protect.eye.show.tips.dialog");
        // Highest priority, so this receiver comes first among ordered-broadcast receivers.
        myIntentFilter.setPriority(Integer.MAX_VALUE);
        // From API 33 the flag overload registers the receiver as not exported.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(myReceiver, myIntentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(myReceiver, myIntentFilter);
        }
    }

    protected ImageView createLaunchImage() {
        bgImg = new ImageView(this);
        bgImg.setImageResource(R.drawable.prereader_loading_bg);
        return bgImg;
    }

    public void removeLaunchImage() {
        // Posting through mUiHandler, created in onCreate, runs the view change on the main thread
        // whichever thread calls this method.
        mUiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (bgImg != null) {
                    bgImg.setVisibility(View.GONE);
                    isCanTouch = true;
                }
            }
        });
    }

    private void initIntentData() {
        filepath = getIntent().getStringExtra("filePath");
        String data = getIntent().getStringExtra("data");
        module_id = getIntent().getStringExtra("module_id");
        levelDataS = getIntent().getStringExtra("levelDataS");
        userId = getIntent().getStringExtra("userId");
        appId = getIntent().getStringExtra("appId");
        Log.e(TAG, "levelDataS===" + levelDataS);
        try {
            Gson gson = new Gson();
            java.lang.reflect.Type type = new TypeToken<ArrayList<PreReaderPayMessageEntity>>() {
            }.getType();
            // If parsing throws, mEntities stays null; changeEntity and changeArrayEntity then
            // return null, and the receiver skips paySuc.
            mEntities = gson.fromJson(levelDataS, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e(TAG, "module_id=" + module_id + ",filepath===" + filepath + "===data===" + data);
        // Runs before the LocalMethonUtill setup below, so the has-act flag is passed on first.
        initIsHaveAct();
        // Order of hand-off: system version, purchase data (only when non-empty), base path, and
        // finally transData with the raw data extra.
        LocalMethonUtill.setSystemVersion(android.os.Build.VERSION.RELEASE, android.os.Build.MODEL);
        if (!StringUtils.isEmpty(levelDataS)) {
            LocalMethonUtill.setHasBuyData(levelDataS);
        }
        LocalMethonUtill.setBasePath(filepath);
        LocalMethonUtill.transData(data);
    }

    private void initIsHaveAct() {
        String shareActivityInfo = getIntent().getStringExtra("GetShareActivityInfo");
        // Only the first entity of the parsed list is considered, and only when its link is
        // non-empty.
        if (!StringUtils.isEmpty(shareActivityInfo)) {
            try {
                Gson gson = new Gson();
                java.lang.reflect.Type type = new TypeToken<ArrayList<OwnPushInfoEntity>>() {
                }.getType();
                mShareActEntities = gson.fromJson(shareActivityInfo, type);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (mShareActEntities != null && mShareActEntities.size() > 0) {
                OwnPushInfoEntity entity = mShareActEntities.get(0);
                if (!StringUtils.isEmpty(entity.getLink())) {
                    isHaveAct = true;
                    mShareActivityEntity = entity;
                }
            }
        }
        // Always called, so LocalMethonUtill gets false when the extra is missing or cannot be
        // parsed.
        LocalMethonUtill.setIsHaveAct(isHaveAct);
    }

    private void initCallBack() {
        LocalMethonUtill.setPreMethonInterface(new PreMethonInterface() {
            @Override
            public void close() {
                // Pauses and resets statistics before finishing, so a closed module does not keep
                // counting.
                PrereaderModuleService.getInstance().setOwnStatisticsPause();
                OwnStatistics.resetStatisticsState();

                finish();
            }

            @Override
            public void openPay(int modelId, int moduleId) {
                Log.e(TAG, "initCallBack.openPay,modelId=" + modelId + ", moduleId=" + moduleId);
                int moduleid = moduleId;
                // For example, openPay(3, 0) with module_id "12" requests payment for module 12
                // with model "3".
                if (moduleId <= 0) {
                    moduleid = Integer.parseInt(module_id);
                }
                // The second argument puts the requested module id first and the other known ids
                // after it; the result callback only logs.
                PrereaderModuleService.getInstance().aRoutePay(new CylafenCoreOnResult() {
                    @Override
                    public void onResult(String result) {
                        Log.e(TAG, "aRoutePay.onResult,resule=" + result);
                    }
                }, changeToModulIds(levelDataS, moduleid + ""), PrereaderModuleService.getInstance().getModuleName(), String.valueOf(modelId));
            }

            @Override
            public void initCardSuc() {
                removeLaunchImage();
                Log.e(TAG, "initCardSuc system=" + System.currentTimeMillis());
            }

            @Override
            public void toastNoWord(final String showContent) {
                // Posted to the main thread and dropped if finish() has already run by the time it
                // executes.
                mUiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinish) ToastUtil.ToastString(PreReaderActivity.this, showContent);
                    }
                });
            }

            @Override
            public void showActOrShare() {
                Log.e(TAG, "showActOrShare");
                mUiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // With an activity link, the click is reported and the H5 share screen
                        // opens with the entity as extra; without one, only a toast is shown.
                        if (isHaveAct) {
                            updateActivityClick(userId, appId);
                            Intent intent = new Intent(PreReaderActivity.this, PreReaderShareH5Activity.class);
                            intent.putExtra("actBean", mShareActivityEntity);
                            startActivity(intent);
                        } else {
                            ToastUtil.ToastString(PreReaderActivity.this, "哎哟，分享功能暂时用不了啦~");
                        }
                    }
                });
            }

            @Override
            public void countStart() {
                // Starts module statistics only when they are not already running, which avoids a
                // second start.
                if(!OwnStatistics.isStatisicRun()){
                    OwnStatistics.startOnceModuleStatistics(mContext, 1);
                }
            }

            @Override
            public void statisticsEvent(String evenId) {
                Statistics.onEvent(mContext,evenId);
            }
        });

        // Fallback with the same body as removeLaunchImage: if initCardSuc never arrives, the
        // image is hidden and touches are enabled after 6000 ms.
        mUiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (bgImg != null) {
                    bgImg.setVisibility(View.GONE);
                    isCanTouch = true;
                }
            }
        }, 6000);

    }

    private void updateActivityClick(String userId, String appId) {
        // Does nothing when there is no share entity or it has no activity.
        if (mShareActivityEntity == null || mShareActivityEntity.getActivity() == null)
            return;
        // The listener ignores both success and failure, so the UI never waits on this request.
        new PrereaderActionDo().setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier recevier, String msg, String data) {
            }

            @Override
            public void onFailed(AbstractNetRecevier recevier, String msg, String data) {
            }
        }).UpdateActivityState(userId, appId, mShareActivityEntity.getInnerPushSetID(), "0", 3);
    }

    private String getPreReadBugLevel(ArrayList<PreReaderPayMessageEntity> mEntities) {
        // Returns "" for an empty list; otherwise a compact JSON array with ModuleID, HasBuy,
        // IsCharge and ModelID for each entity, leaving out any entity whose put throws.
        String json = "";
        int count = mEntities.size();
        if (count > 0) {
            JSONArray jsonArray = new JSONArray();
            for (int index = 0; index < count; index++) {
                try {
                    JSONObject json_test = new JSONObject();
                    PreReaderPayMessageEntity entity = mEntities.get(index);
                    json_test.put("ModuleID", entity.getModuleID());
                    json_test.put("HasBuy", entity.getHasBuy());
                    json_test.put("IsCharge", entity.getIsCharge());
                    json_test.put("ModelID", entity.getModelID());
                    jsonArray.put(json_test);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            json = jsonArray.toString();
        }
        return json;
    }

    // 接收购买成功、分享成功及护眼提示的广播，更新已购买模块数据
    private BroadcastReceiver myReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // One intent may carry "text", "ModuleIDArray" and "shareSuc" together; each is
            // handled on its own, and each later step works on the levelDataS the earlier one
            // produced.
            if (ACTION.equals(intent.getAction())) {
                final Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    String text = bundle.getString("text");
                    if (!StringUtils.isEmpty(text)) {
                        ArrayList<PreReaderPayMessageEntity> entities = changeEntity(text);
                        if (entities != null) {
                            levelDataS = getPreReadBugLevel(entities);
                            LocalMethonUtill.paySuc(levelDataS);
                        }
                    }
                    String[] mids = bundle.getStringArray("ModuleIDArray");
                    if (mids != null && mids.length > 0) {
                        ArrayList<PreReaderPayMessageEntity> entities = changeArrayEntity(mids);
                        if (entities != null) {
                            levelDataS = getPreReadBugLevel(entities);
                            LocalMethonUtill.paySuc(levelDataS);
                        }
                    }
                    String shareData = bundle.getString("shareSuc");
                    if (!StringUtils.isEmpty(shareData) && !StringUtils.isEmpty(levelDataS)) {
                        // A share success unlocks everything: String.replace sets every "HasBuy":0
                        // to 1, but it matches only the form without spaces that
                        // JSONArray.toString produces.
                        if(levelDataS.contains("\"HasBuy\":0")){
                            levelDataS = levelDataS.replace("\"HasBuy\":0","\"HasBuy\":1");
                            LocalMethonUtill.paySuc(levelDataS);
                        }
                    }
                }
            } else if ("com.cylafen.kinsun.ui.core.protect.eye.show.tips.dialog".equals(intent.getAction())) {
                boolean state = intent.getBooleanExtra("state", false);
                // When the extra is missing, minutes defaults to the first entry of
                // PROTECT_EYE_INTERVAL.
                int minutes = intent.getIntExtra("minutes", ProtectEyeInfoEntity.PROTECT_EYE_INTERVAL[0]);
                showTipsDialog(state, minutes);
            }
        }
    };
    //    转换模块数据
    private ArrayList<PreReaderPayMessageEntity> changeArrayEntity(String[] mids) {
        if (mEntities == null) {
            return null;
        }
        // Each id marks the first entity with an equal module id as bought (IsCharge 0, HasBuy 1);
        // ids with no match are ignored.
        for (int index = 0; index < mids.length; index++) {
            String mid = mids[index];
            for (PreReaderPayMessageEntity entity : mEntities) {
                if (mid.equals(entity.getModuleID())) {
                    entity.setIsCharge(0);
                    entity.setHasBuy(1);
                    break;
                }
            }
        }
        // Returns the shared list itself, so the change also applies to later broadcasts and to
        // the fallback in changeToModulIds.
        return mEntities;
    }

    private ArrayList<PreReaderPayMessageEntity> changeEntity(String text) {
        ArrayList<PreReaderPayResultEntity> mResultEntities = null;
        try {
            Gson gson = new Gson();
            java.lang.reflect.Type type = new TypeToken<ArrayList<PreReaderPayResultEntity>>() {
            }.getType();
            mResultEntities = gson.fromJson(text, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Checked after parsing; when the result text cannot be parsed, mResultEntities stays null
        // and mEntities comes back unchanged, so the receiver resends the current state.
        if (mEntities == null) {
            return null;
        }
        if (mResultEntities != null) {
            for (PreReaderPayResultEntity baseObjs : mResultEntities) {
                for (PreReaderPayMessageEntity entity : mEntities) {
                    // Module ids are compared as strings, and only the first match for each result
                    // is marked as bought.
                    if (entity.getModuleID().equals(baseObjs.getModuleID())) {
                        entity.setIsCharge(0);
                        entity.setHasBuy(1);
                        break;
                    }
                }
            }
        }
        return mEntities;
    }

    //    拼接模块ID，当前模块在前
    private String changeToModulIds(String nowlevelDataS, String module_id) {
        // The given id always comes first. For example, levelDataS with ids 3, 5 and 7 and
        // module_id "5" gives "5,3,7".
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(module_id);
        try {
            Gson gson = new Gson();
            java.lang.reflect.Type type = new TypeToken<ArrayList<PreReaderPayResultEntity>>() {
            }.getType();
            ArrayList<PreReaderPayResultEntity> mList = gson.fromJson(nowlevelDataS, type);
            if (mList != null) {
                for (PreReaderPayResultEntity entity : mList) {
                    String module = entity.getModuleID();
                    if (!module.equals(module_id))
                        stringBuilder.append("," + module);
                }
            } else {
                // When levelDataS parses to null (Gson returns null for null or empty input), ids
                // come from mEntities instead.
                for (PreReaderPayMessageEntity entity : mEntities) {
                    String module = entity.getModuleID();
                    if (!module.equals(module_id))
                        stringBuilder.append("," + module);
                }

            }
        } catch (Exception e) {
            // On an exception the ids appended so far are returned, which is at least the given
            // module id.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Consuming only ACTION_DOWN keeps any gesture from starting while the loading image is
        // up; events of a gesture already under way still pass through.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && !isCanTouch) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void startHideService() {
        // Starts PreReaderProcessService with an explicit intent that carries no extras.
        Intent intent = new Intent(PreReaderActivity.this, PreReaderProcessService.class);
        startService(intent);
    }

    @Override
    public void finish() {
        // Set before super.finish() so that runnables already posted can see that the screen is
        // closing.
        isFinish = true;
        super.finish();
    }
}
