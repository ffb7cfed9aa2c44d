package com.zalrino.english.youxue.xyfunnydub.logic;

import com.zalrino.english.youxue.xyfunnydub.entity.XyFunnydubVideoDialogInfo;
import com.zalrino.english.youxue.xyfunnydub.entity.XyFunnydubVideoInfo;

/**
 * Records and scores one dialogue line, and composes the dubbed video.
 */
public interface XyFunnydubDubbingPresenter {
    void startRecord(XyFunnydubVideoDialogInfo Info , String filePath);
    void startCompose(XyFunnydubVideoInfo videoInfo , String outPath);
}
