/*
 * Bridges Java and native code: the native methods send data and events to native code, and each
 * static Java method logs its call and forwards it to one PreMethonInterface listener shared by
 * the whole process. The listener is held in a static field, so registering a new one replaces the
 * old one. Until one is set, the forwarding methods only log. Calling a native method before its
 * library is loaded throws UnsatisfiedLinkError, and nothing here loads one.
 */
package com.zalrino.synstudy.pre.jniutil;

import android.util.Log;

//回调java中函数类
public  class LocalMethonUtill {
    private static  PreMethonInterface preMethonInterface;
    public static void setPreMethonInterface(PreMethonInterface preMethonInterface) {
        LocalMethonUtill.preMethonInterface = preMethonInterface;
    }
    //传入cpp的数据
    public static native void transData(String string);
    public static native void  paySuc(String payID);
    public static native void exitPre();
    //是否有活动
    public static native void setIsHaveAct(boolean flag);
    public static native void  setHasBuyData(String hasBuyData);
    public static native void     setBasePath(String path);
    public static native void     setSystemVersion(String dpi,String jpgName);
    /**
     * The log labels skuID as modelId and pos as moduleId, matching the order in which
     * PreMethonInterface.openPay takes them.
     */
    public static void openPay(int skuID,int pos){
        Log.e("LocalMethonUtill","openPay::"+"modelId="+skuID+",moduleId="+pos);
        if(null!=preMethonInterface){
            preMethonInterface.openPay(skuID,pos);
        }
    }
    public static void close(){
        Log.e("LocalMethonUtill","close="+"");
        if(null!=preMethonInterface){
            preMethonInterface.close();
        }
    }

    public static void initCardSuc(){
        Log.e("LocalMethonUtill","initCardSuc="+"");
        if(null!=preMethonInterface){
            preMethonInterface.initCardSuc();
        }
    }
    public static void toastNoWord(String data ){
        Log.e("LocalMethonUtill","toastNoWord="+"");
        if(null!=preMethonInterface){
            preMethonInterface.toastNoWord(data);
        }
    }
    public static void showActOrShare(){
        Log.e("LocalMethonUtill","showActOrShare="+"");
        if(null!=preMethonInterface){
            preMethonInterface.showActOrShare();
        }
    }

    public static void countStart(){
        Log.e("LocalMethonUtill","countStart="+"");
        if(null!=preMethonInterface){
            preMethonInterface.countStart();
        }
    }

    /**
     * Goes to statisticsEvent; this is the one forwarding method whose name differs from its
     * listener call.
     */
    public static void clickEvent(String id){
        Log.e("LocalMethonUtill","clickEvent="+id);
        if(null!=preMethonInterface){
            preMethonInterface.statisticsEvent(id);
        }
     }

}
