/*
 * Shows the workbook's top-level contents as an ExpandableListView whose groups all start expanded
 * and cannot be collapsed by tapping. The list comes from the hosting XyworkbookMainActivity, so
 * onAttach must run before onViewCreated for the activity reference to be set. Detaching stops the
 * shared media player.
 */
package com.zalrino.english.youxue.xyworkbook;

import android.app.Activity;
import android.view.View;
import android.widget.ExpandableListView;

import com.zalrino.english.R;
import com.zalrino.english.youxue.support.YouxueBaseFragment;
import com.zalrino.english.youxue.xyworkbook.entity.XyworkbookEStair;
import com.zalrino.english.youxue.xyworkbook.logic.XyMediaPlayerService;

import java.util.List;

public class XyworkbookListTitleFragment extends YouxueBaseFragment implements View.OnClickListener {
    List<XyworkbookEStair> eStairs = null;
    ExpandableListView ex_listview;
    XyworkbookMainActivity workBookActivity;
    XyworkbookListTitleAdapter workBookListTitleAdapter;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be XyworkbookMainActivity; any other activity makes this cast throw
        // ClassCastException.
        workBookActivity = (XyworkbookMainActivity) activity;
    }

    @Override
    public int getUserLayoutId() {
        return R.layout.xyworkbook_list_title;
    }

    @Override
    public void onViewCreated(View view) {
        showContentView();
        // This is the activity's own list instance, and the adapter below is built over that same
        // list.
        eStairs = workBookActivity.geteStairs();
        init(view);

    }


    private void init(View view) {
        ex_listview = (ExpandableListView) view.findViewById(R.id.ex_listview);
        workBookListTitleAdapter = new XyworkbookListTitleAdapter(workBookActivity, eStairs);
        // Hiding the indicator together with the consuming group-click listener removes every
        // visible and tappable way to collapse a group.
        ex_listview.setGroupIndicator(null);
        ex_listview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView elistview, View v, int groupPosition, long id) {
                // Returning true consumes the click, so ExpandableListView never runs its default
                // expand or collapse toggle.
                return true;
            }
        });
        ex_listview.setAdapter(workBookListTitleAdapter);
        // Runs after setAdapter, because expandGroup needs the adapter in place; an empty list
        // simply expands nothing.
        for (int i = 0; i < eStairs.size(); i++) {
            ex_listview.expandGroup(i);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }



    @Override
    public void onDetach() {
        // Stops audio before the fragment leaves its activity, so playback does not continue once
        // the list is gone.
        XyMediaPlayerService.stop();
        super.onDetach();
    }

    @Override
    public String getModuleName() {
        return "xyworkbook";
    }
}
