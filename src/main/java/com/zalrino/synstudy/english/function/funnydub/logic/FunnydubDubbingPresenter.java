/*
 * Contract for a dubbing session: record and score one dialogue line to a file, cancel scoring,
 * and compose the finished video to an output path.
 */
package com.zalrino.synstudy.english.function.funnydub.logic;

import com.zalrino.synstudy.english.function.funnydub.entity.FunnydubVideoDialogInfo;
import com.zalrino.synstudy.english.function.funnydub.entity.FunnydubVideoInfo;

public interface FunnydubDubbingPresenter {
    void startRecord(FunnydubVideoDialogInfo Info , String filePath);
    void cancelEvaluate();
    void startCompose(FunnydubVideoInfo videoInfo , String outPath);
}
