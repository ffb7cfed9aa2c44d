/*
 * Callbacks the result screen implements for its source path and upload outcomes.
 */
package com.zalrino.synstudy.english.function.funnydub.ui.box;

public interface FunnydubResultView {
    String getResourceUrl();

    void uploadSuccess(String videoUrl);

    void uploadHomeWorkSuccess(String sign, String id);
}
