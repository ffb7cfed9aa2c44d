package com.zalrino.english.youxue.xylisten.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListView;

/**
 * The units (groups) and sections (children) of the listen screens; its adapters keep each group's open state and
 * tell how a group header stands at a position (HeaderAdapter).
 */
public class XyListenPinnedHeaderExpandableListView extends ExpandableListView {

    public interface HeaderAdapter {
        /** The header hides */
        int PINNED_HEADER_GONE = 0;
        /** The header shows */
        int PINNED_HEADER_VISIBLE = 1;
        /** The header is pushed up by the next group */
        int PINNED_HEADER_PUSHED_UP = 2;

        /** How the header of groupPosition stands when childPosition (-1 for the group row) is first visible */
        int getHeaderState(int groupPosition, int childPosition);

        /** Fills the header view with the group's title */
        void configureHeader(View header, int groupPosition, int childPosition, int alpha);

        /** Keeps whether the group is open (1) or closed (0) */
        void setGroupClickStatus(int groupPosition, int status);

        int getGroupClickStatus(int groupPosition);

        /** A tap on the header of the group */
        void headerViewClickCheck(int groupPosition, int childPosition);
    }

    public XyListenPinnedHeaderExpandableListView(Context context) {
        super(context);
    }

    public XyListenPinnedHeaderExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XyListenPinnedHeaderExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
