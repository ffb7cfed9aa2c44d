/*
 * Parses each JSON result string given to ssoundCallBack and routes it by its keys: errors,
 * voice-activity and volume updates, end-of-stream or partial evaluations, and anything else as a
 * final result. Instances come only from newInstance; mIsRecordStop, mResultTag and mEngineState
 * are inherited state.
 */
package com.xs;

import android.content.Context;

import com.constraint.CoreProvideTypeEnum;
import com.tt.SSound;
import com.xs.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class SingEngine extends BaseSingEngine{

    private SingEngine(Context ctx) {
        super(ctx);
    }

    public static SingEngine newInstance(Context ctx) {
        return new SingEngine(ctx);
    }

    @Override
    protected void ssoundCallBack(String result) {
        long startTime = System.currentTimeMillis();
        LogUtil.w("BaseSingEngine","standard ssoundCallBack: start " + result+ "  thread:"+Thread.currentThread().getId());
        try {
            // Keys are tested in the order errId, vad_status or sound_intensity, eof, so a result
            // with several of them is handled only by the first branch that matches.
            JSONObject r = new JSONObject(result);
            if (r.has("errId")) {
                updateWssUrl(result);
                if (mIsRecordStop) {
                    stop();
                }
                buildEndResult(result);
            } else if (r.has("vad_status") || r.has("sound_intensity")) {
                int vadStatus = r.optInt("vad_status");
                LogUtil.e("vad_status",vadStatus+"");
                //静音检测
                notifyUpdateVolume(r.optInt("sound_intensity"));
                // vad_status 2 stops the engine and reports a back timeout only when mIsRecordStop
                // is set; 3 reports a front timeout under the same condition without calling stop.
                if(vadStatus == 2 && mIsRecordStop){//后检测
                    stop();
                    notifyBackVadTimeOut();
                }
                if(vadStatus == 3&&mIsRecordStop){//前检测
                    notifyFrontVadTimeOut();
                }
                LogUtil.w("MainActivity_Log", "vad_status: " + r.optInt("vad_status") );
            }else if (r.has("eof")){
                // eof 1 marks the last result and ends with code 0; any other eof value is passed
                // on as a real-time partial evaluation.
                if (r.optInt("eof")==1){
                    notifyResult(r);
                    buildEndResult(0, "success");
                    ssound_log(r);
                }else{
                    notifyRealTimeEval(r);
                }
            }else {
                notifyResult(r);
                buildEndResult(0, "success");
                ssound_log(r);
            }
        }catch (JSONException e) {
            // Unparsable text ends the session with code 70001 and the raw string goes to the
            // SSound log.
            buildEndResult(70001, "server result string error");
            LogUtil.w("MainActivity_Log", "result: " + result);
            SSound.ssound_log(mEngineState, "Error resault can't covert to json: " + result);
            e.printStackTrace();
        }
        LogUtil.w("BaseSingEngine","standard ssoundCallBack: end   thread:"+Thread.currentThread().getId()+"  time:  "+(System.currentTimeMillis()-startTime));
    }
    
    private void ssound_log(JSONObject r) {
        // Logs only when mResultTag equals the NATIVE provider value; a null tag skips it.
        if (mResultTag!=null&&mResultTag.equals(CoreProvideTypeEnum.NATIVE.getValue())){
            SSound.ssound_log(mEngineState, r.toString());
        }
    }
}
