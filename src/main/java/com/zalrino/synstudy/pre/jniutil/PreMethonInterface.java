/*
 * Callbacks that LocalMethonUtill forwards to; the one implementation registered through
 * setPreMethonInterface receives each forwarded call.
 */
package com.zalrino.synstudy.pre.jniutil;

public interface PreMethonInterface {
    //开启支付
    void openPay(int modelId, int moduleId);
    //关闭模块
    void close();
    //课本初始化接口
    void  initCardSuc() ;
    //提示无字卡
    void toastNoWord(String bookName);
    //显示活动或分享
    void showActOrShare();
    //开始计时
    void countStart();
    //统计事件id
    void statisticsEvent(String eventId );
}
