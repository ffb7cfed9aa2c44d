package com.zalrino.english.youxue.xyfunnydub;

/**
 * Implemented by XyFunnydubMainActivity. currPosition must be an index into its current video list.
 */
public interface XyFunnydubMainView {
    void selectVideoItem(int currPosition);
}
