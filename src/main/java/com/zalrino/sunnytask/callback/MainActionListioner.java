package com.zalrino.sunnytask.callback;

/**
 * The question screen as its pages see it: each page registers itself under its index, and a failed hand-in
 * asks it to hand in again.
 */
public interface MainActionListioner {
    void setmViewPagerListioner(OnViewPagerListioner listioner, int index);

    void SummitHomeWork();
}
