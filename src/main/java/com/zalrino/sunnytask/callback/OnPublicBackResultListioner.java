package com.zalrino.sunnytask.callback;

/**
 * A question page that takes back the results of its own audio requests (QuesBaseHolder keeps it).
 */
public interface OnPublicBackResultListioner {
}
