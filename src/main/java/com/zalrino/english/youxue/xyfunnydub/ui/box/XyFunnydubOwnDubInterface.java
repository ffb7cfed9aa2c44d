package com.zalrino.english.youxue.xyfunnydub.ui.box;

/**
 * Empty type, implemented by XyFunnydubNotPublishAdapter.
 */
public interface XyFunnydubOwnDubInterface {
}
