/*
 * Common contract for the evaluation engines that EvalControl drives. setDifficuty and setMode
 * default to doing nothing, so an engine that does not override them ignores those settings.
 */
package com.cylafen.zalrino.media.eval;

import android.content.Context;

public abstract class EvalParent {

    public abstract void init(Context context);

    //开始录音
    public abstract void start(String refText, String outPutPath);

    //结束
    public abstract void stop();

    //录音取消 录音
    public abstract void cancel();

    public abstract void destroy();

    public abstract void setEvalCallBack(EvalResultCallBack resultCallBack);

    public  void setDifficuty(float difficuty){
    }

    //录音模式
    public  void setMode(String mode){
    }
}
