package com.zalrino.sunnytask.adapter;

import android.widget.BaseAdapter;

/**
 * Base of the option lists of the listening and speaking questions.
 */
public abstract class LisSpeakingBaseAdapter extends BaseAdapter {
}
