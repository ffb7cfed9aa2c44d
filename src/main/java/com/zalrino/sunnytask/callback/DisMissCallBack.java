package com.zalrino.sunnytask.callback;

/**
 * A dialog that a MyHandler serves; MyHandler keeps it only as a weak reference.
 */
public interface DisMissCallBack {
}
