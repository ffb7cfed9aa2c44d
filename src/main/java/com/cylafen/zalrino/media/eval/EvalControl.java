/*
 * Keeps one shared controller that parses a JSON list of per-module engine settings, builds the
 * speech evaluation engine chosen for a module number, and forwards recording and callback calls
 * to that engine. Call setEvalConfig, then setType or setXsType; until an engine exists, or after
 * destroy, the other calls do nothing.
 */
package com.cylafen.zalrino.media.eval;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * @class describe 评测引擎配置与调度
 */
public class EvalControl {
    private String TAG = "EvalControl";
    //数据处理
    private List<EvalDisposeBean> evalDisposeBeanList = null;
    //评测类型
    private int EvalType = 1;

    /**
     * 分配评测类
     */
    private EvalParent evalParent = null;

    private static EvalControl instance;

    public static EvalControl getInstance() {
        // The lock is taken on every call, so concurrent first calls still create only one
        // instance.
        synchronized (EvalControl.class) {
            if (instance == null) {
                instance = new EvalControl();
            }
        }
        return instance;
    }

    private EvalControl() {
        evalDisposeBeanList = new ArrayList<>();
    }


    /**
     * @param config ModelID          配置号
     *               EngineType       评测类型   2.EvalXs   其他.云之声
     *               difficuty        难度系数
     */
    public void setEvalConfig(String config) {
        // Expects a JSON array of objects keyed like EvalDisposeBean's fields; a JSON null gives
        // an empty list, while a parse failure only prints the trace and keeps the old list.
        try {
            Gson gson = new Gson();
            List<EvalDisposeBean> parsed = gson.fromJson(config
                    , new TypeToken<List<EvalDisposeBean>>() {
                    }.getType());
            evalDisposeBeanList = parsed != null ? parsed : new ArrayList<EvalDisposeBean>();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public EvalDisposeBean getModelEvalConfig(int type) {
        // When ModelIDs repeat, the first match wins; the method returns null when none matches.
        for (EvalDisposeBean bean : evalDisposeBeanList) {
            if (bean.getModelID() == type) {
                return bean;
            }
        }
        return null;
    }

    /**
     * @param type      模块配置号  会根据配置获取引擎，无配置时使用云之声 难度1.8F
     * @param context
     */
    public void setType(int type, Context context) {
        // EngineType 2 picks EvalXs and any other value picks the Yzs engine; an unmatched type
        // uses Yzs at 1.8. Example: ModelID 5 with EngineType 2 and difficulty 1.2 gives EvalXs at
        // 1.2.
        EvalDisposeBean modelEvalConfig = getModelEvalConfig(type);
        if (modelEvalConfig != null) {
            if (modelEvalConfig.getEngineType() == 2) {
                initXs(context, modelEvalConfig.getDifficuty());
            } else {
                initYzs(context, modelEvalConfig.getDifficuty());
            }
        } else {
            initYzs(context, 1.8F);
        }
    }

    public void setXsType(Context context, float difficuty) {
        initXs(context, difficuty);

    }

    /**
     * 参数设置部分
     */
    private void initYzs(Context context, float difficuty) {
        evalParent = new EvalYzs();
        // init comes first because EvalYzs applies the difficulty only once its record manager
        // exists.
        evalParent.init(context);
        evalParent.setDifficuty(difficuty);
    }


    /**
     * 参数设置部分
     */
    private void initXs(Context context, float difficuty) {
        evalParent = new EvalXs();
        evalParent.init(context);
        evalParent.setDifficuty(difficuty);
    }

    //评测回调
    public void setEvalCallBack(EvalResultCallBack resultCallBack) {
        // Binds only to the current engine, so call it again after each setType, since setType
        // replaces evalParent.
        if (evalParent != null) {
            evalParent.setEvalCallBack(resultCallBack);
        }
    }

    //开始录音
    public void start(String refText, String outPutPath) {
        if (evalParent != null) {
            evalParent.start(refText, outPutPath);
        }
    }

    //结束
    public void stop() {
        if (evalParent != null) {
            evalParent.stop();
        }
    }

    //录音取消 录音
    public void cancel() {
        if (evalParent != null) {
            evalParent.cancel();
        }
    }

    public void destroy() {
        if (evalParent != null) {
            evalParent.destroy();
            // Cleared so later calls are no-ops until setType runs again.
            evalParent = null;
        }
    }

    //录音模式
    public void setMode(String mode) {
        if (evalParent != null) {
            evalParent.setMode(mode);
        }
    }
}
