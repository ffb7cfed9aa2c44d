/*
 * Callback that carries one string result from StudyfilmMethodService's launch.
 */
package com.zalrino.synstudy.english.function.studyfilm;

public interface StudyfilmResultInterface {
    void onResult(String result);
}
