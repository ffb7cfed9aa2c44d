package com.zalrino.english.youxue.xyfunnydub.ui.box;

/**
 * Implemented by the result screen: the module folder of the dub and the end of its upload.
 */
public interface XyFunnydubResultView {
    String getResourceUrl();

    /**
     * The activity stores this argument as the uploaded file id.
     */
    void uploadSuccess(String videoUrl);
}
