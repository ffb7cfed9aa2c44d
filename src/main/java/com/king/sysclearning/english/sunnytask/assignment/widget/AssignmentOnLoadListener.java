/*
 * Callback that asks for more data; the label identifies the pending load.
 */
package com.king.sysclearning.english.sunnytask.assignment.widget;

public interface AssignmentOnLoadListener {
    void onLoadmore(String label);
}
