/*
 * Declares one no-argument callback, goToMain, for implementers to provide.
 */
package com.zalrino.synstudy.engtask.task.arrange;

public interface ArrangeDoJumpPageDefiner {

    void goToMain();
}
