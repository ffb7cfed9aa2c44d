/*
 * Backs a two-level expandable list of catalogue entries, where each group may hold second-level
 * entries, and lets the user tick entries whose page range contains at least one page with button
 * configs. Both getGroupView and getChildView call isExistSound to decide whether a checkbox may
 * show as selected or be toggled at all. isExistSound maps page numbers onto the pageConfigs list
 * through startPage. A toggle flips the entry's own selected flag, redraws the list and sends
 * message 1048641 to the handler given at construction. refreshTrumpet records which group and
 * child are playing so the animated sound icon appears on the matching row, and groupStatusMap
 * remembers the expand or collapse toggle that title clicks apply to each group.
 */
package com.zalrino.english.youxue.xylisten;

import android.content.Context;
import android.os.Handler;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrino.english.R;
import com.zalrino.english.youxue.xylisten.entity.XyListenCatalogueInfor;
import com.zalrino.english.youxue.xylisten.entity.XyListenPageConfig;
import com.zalrino.english.youxue.xylisten.entity.XyListenSecondCatalogueInfor;
import com.zalrino.english.youxue.xylisten.widget.XyListenPinnedHeaderExpandableListView;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import xl.kings.gif.ExtGifImageView;

public class XylistenMainAdapter extends BaseExpandableListAdapter implements XyListenPinnedHeaderExpandableListView.HeaderAdapter {

    private LayoutInflater inflater;

    /**
     * Stays an empty list when the constructor gets null, so the count and lookup methods still
     * work. Otherwise the caller's list object itself is held, so selection flags flipped here
     * change the caller's entries.
     */
    private List<XyListenCatalogueInfor> mXyListenCatalogueInfors = new ArrayList<>();
    /**
     * Indexed by page number minus startPage. isExistSound skips page numbers that fall outside
     * this list.
     */
    private List<XyListenPageConfig> pageConfigs = new ArrayList<>();

    private ExpandableListView listView;

    private Context context;

    /**
     * Maps a group position to the last status stored by a title click: 0 after expanding and 1
     * after collapsing. A group that has never been clicked reads as 0.
     */
    private SparseIntArray groupStatusMap;

    /**
     * 开始页
     */
    private int startPage = 0;

    /**
     * 当前播放喇叭的一级和二级位置
     */
    private int stairPosition = -1, secondaryPosition = -1;


    /**
     * Receives message 1048641 after each checkbox toggle, so it must be non-null before any entry
     * with buttons is tapped.
     */
    private Handler handler;


    /**
     * Null lists leave the empty defaults in place. The SparseIntArray only gets an initial
     * capacity equal to the group count and starts with no entries.
     */
    public XylistenMainAdapter(Context context, ExpandableListView listView,List<XyListenCatalogueInfor> mXyListenCatalogueInfors,
                               List<XyListenPageConfig> pageConfigs,
                               int startPage, Handler appendSoundHandler) {

        this.context = context;
        this.listView = listView;
        this.handler = appendSoundHandler;

        if (mXyListenCatalogueInfors != null) {
            this.mXyListenCatalogueInfors = mXyListenCatalogueInfors;
        }
        if (pageConfigs != null) {
            this.pageConfigs = pageConfigs;
        }

        this.startPage = startPage;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (mXyListenCatalogueInfors != null) {
            groupStatusMap = new SparseIntArray(mXyListenCatalogueInfors.size());
        } else {
            groupStatusMap = new SparseIntArray();
        }
    }


    @Override
    public int getGroupCount() {
        return mXyListenCatalogueInfors.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The size check keeps get(groupPosition) from throwing when there are no groups. A group
        // whose configlist is null reports zero children.
        if (mXyListenCatalogueInfors.size() > 0 && mXyListenCatalogueInfors.get(groupPosition).getConfiglist() != null)
            return mXyListenCatalogueInfors.get(groupPosition).getConfiglist().size();
        else
            return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mXyListenCatalogueInfors.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Assumes the group has a non-null configlist and an index below the count from
        // getChildrenCount.
        return mXyListenCatalogueInfors.get(groupPosition).getConfiglist().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * 刷新喇叭位置
     *
     * @param stairPosition     一级位置
     * @param secondaryPosition 二级位置
     */
    public void refreshTrumpet(int stairPosition, int secondaryPosition) {
        // A stairPosition of -1, the initial value, matches no group, so no sound icon shows.
        // notifyDataSetChanged rebinds the visible rows so getGroupView and getChildView pick up
        // the new pair.
        this.stairPosition = stairPosition;
        this.secondaryPosition = secondaryPosition;
        notifyDataSetChanged();
    }

    private void setGifDisplay(ExtGifImageView imageView,boolean boo){
        if(boo){
            // The GIF resource is set only while the view has no default drawable, so a recycled
            // row that already holds it does not load it again. Hiding uses GONE so the icon takes
            // no space.
            if(imageView.getDefaultDrawable()==null){
                imageView.setGif(R.drawable.xylisten_gif_listenever_play);
            }
            imageView.setVisibility(View.VISIBLE);
        }else{
            imageView.setVisibility(View.GONE);
        }
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        final GroupViewHolder groupViewHolder;
        // Rows are recycled. A new row is inflated and its views are cached in a holder stored as
        // the tag, while a reused convertView hands back that holder. Every view state below must
        // therefore be set on each call, or the previous row's state would remain.
        if (convertView == null) {
            groupViewHolder = new GroupViewHolder();
            convertView = inflater.inflate(R.layout.xylisten_item_suishenting_stair, null);

            groupViewHolder.check = (ImageView) convertView.findViewById(R.id.iv_ck_stair_checkbox);
            groupViewHolder.title = (TextView) convertView.findViewById(R.id.tv_ck_stair_title);
            groupViewHolder.arrows = (ImageView) convertView.findViewById(R.id.iv_ck_stair_arrows);
            groupViewHolder.sound = (ImageView) convertView.findViewById(R.id.iv_ck_secondary_sound);
            groupViewHolder.gifSound = (ExtGifImageView) convertView.findViewById(R.id.egiv_stair_sound);
            groupViewHolder.line = convertView.findViewById(R.id.view_ck_stair_bottomline_default);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }

        groupViewHolder.title.setText(mXyListenCatalogueInfors.get(groupPosition).getFirstTitle());

        // An entry whose pages have no buttons always shows unchecked, even if its selected flag
        // is true.
        if (isExistSound(mXyListenCatalogueInfors.get(groupPosition).getStartingPage(), mXyListenCatalogueInfors.get(groupPosition).getEndingPage())) {
            groupViewHolder.check.setSelected(mXyListenCatalogueInfors.get(groupPosition).isSelected());
        }else{
            groupViewHolder.check.setSelected(false);
        }

        // The divider is hidden only under the last group.
        if (groupPosition < mXyListenCatalogueInfors.size() - 1) {
            groupViewHolder.line.setVisibility(View.VISIBLE);
        } else {
            groupViewHolder.line.setVisibility(View.GONE);
        }

        //一级目录的二级目录
        if (mXyListenCatalogueInfors.get(groupPosition).getConfiglist() == null || mXyListenCatalogueInfors.get(groupPosition).getConfiglist().size() == 0) {
            // A group without children has no arrow and shows the sound icon itself when it is the
            // playing group. A group with children never shows it here and leaves the icon to
            // getChildView.
            groupViewHolder.arrows.setVisibility(View.GONE);

            if (stairPosition == groupPosition ) {
                setGifDisplay(groupViewHolder.gifSound,true);
            } else {
                setGifDisplay(groupViewHolder.gifSound,false);
            }
        } else {
            groupViewHolder.arrows.setVisibility(View.VISIBLE);
            setGifDisplay(groupViewHolder.gifSound,false);
        }


            // Listeners are created anew on each bind because the row may be recycled from another
            // group and groupPosition is captured per call. An entry without buttons answers a tap
            // with a tip toast instead of toggling.
            groupViewHolder.check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isExistSound(mXyListenCatalogueInfors.get(groupPosition).getStartingPage(), mXyListenCatalogueInfors.get(groupPosition).getEndingPage())) {
                        //一级，直接确定点选状态
                        mXyListenCatalogueInfors.get(groupPosition).setSelected(!mXyListenCatalogueInfors.get(groupPosition).isSelected());
                        notifyDataSetChanged();

                        handler.sendEmptyMessage(1048641);
                    } else {
                        ToastUtil.ToastString(context, context.getResources().getString(R.string.xylisten_str_listenever_select_tips));
                    }
                }
            });


        groupViewHolder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Worked case: a group never clicked reads status 0, so its first title click
                // collapses it and stores 1. The next click expands it and stores 0.
                if (getGroupClickStatus(groupPosition) == 1) {
                    groupViewHolder.arrows.setImageResource(R.drawable.xylisten_icon_suishenting_arrows_expand);
                    listView.expandGroup(groupPosition);
                    setGroupClickStatus(groupPosition, 0);
                } else {
                    groupViewHolder.arrows.setImageResource(R.drawable.xylisten_icon_suishenting_arrows_collapse);
                    listView.collapseGroup(groupPosition);
                    setGroupClickStatus(groupPosition, 1);
                }
            }
        });

        groupViewHolder.arrows.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the arrow runs the same expand or collapse toggle as tapping the title.
                groupViewHolder.title.performClick();
            }
        });

        return convertView;
    }


    @Override
    public View getChildView(final int groupPosition,final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        ChildViewHolder childViewHolder;
        if (convertView == null) {
            childViewHolder = new ChildViewHolder();
            convertView = inflater.inflate(R.layout.xylisten_item_suishenting_secondary, null);

            childViewHolder.check = (ImageView) convertView.findViewById(R.id.iv_ck_secondary_checkbox);
            childViewHolder.title = (TextView) convertView.findViewById(R.id.tv_ck_secondary_title);
            childViewHolder.sound = (ImageView) convertView.findViewById(R.id.iv_ck_secondary_sound);
            childViewHolder.gifSound = (ExtGifImageView) convertView.findViewById(R.id.egiv_secondary_sound);
            childViewHolder.shadow = convertView.findViewById(R.id.view_ck_unfold_shadow);
            childViewHolder.line = convertView.findViewById(R.id.view_ck_stair_bottomline_default);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }

        // Kept final so the click listener below can test this entry's own page range.
        final XyListenSecondCatalogueInfor secondCatalogueInfor = mXyListenCatalogueInfors.get(groupPosition).getConfiglist().get(childPosition);

        if (isExistSound(secondCatalogueInfor.getStartingPage(), secondCatalogueInfor.getEndingPage())) {
            childViewHolder.check.setSelected(mXyListenCatalogueInfors.get(groupPosition).getConfiglist().get(childPosition).isSelected());
        } else {
            childViewHolder.check.setSelected(false);
        }

        childViewHolder.title.setText(mXyListenCatalogueInfors.get(groupPosition).getConfiglist().get(childPosition).getSecondTitle());

        // The first child draws a top shadow, and every child except the last draws a divider. For
        // example, with three children the shadow shows at index 0 and the divider at indexes 0
        // and 1.
        if (childPosition == 0) {
            childViewHolder.shadow.setVisibility(View.VISIBLE);
        } else {
            childViewHolder.shadow.setVisibility(View.GONE);
        }

        if (childPosition < mXyListenCatalogueInfors.get(groupPosition).getConfiglist().size() - 1) {
            childViewHolder.line.setVisibility(View.VISIBLE);
        } else {
            childViewHolder.line.setVisibility(View.GONE);
        }

        // Both coordinates must match, so the same child index in a different group stays hidden.
        if (childPosition == secondaryPosition && groupPosition == stairPosition) {
            setGifDisplay(childViewHolder.gifSound,true);
        } else {
            setGifDisplay(childViewHolder.gifSound,false);
        }

        // The whole child row, not just its checkbox, toggles the child's selection.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isExistSound(secondCatalogueInfor.getStartingPage(), secondCatalogueInfor.getEndingPage())) {
                    //二级,直接确定点选状态
                    mXyListenCatalogueInfors.get(groupPosition).getConfiglist().get(childPosition).setSelected(!mXyListenCatalogueInfors.get(groupPosition).getConfiglist().get(childPosition).isSelected());
                    notifyDataSetChanged();

                    handler.sendEmptyMessage(1048641);
                } else {
                    ToastUtil.ToastString(context, context.getResources().getString(R.string.xylisten_str_listenever_select_tips));
                }
            }
        });
        return convertView;
    }

    /**
     * Walks every page from startingPage to endPage inclusive, turns page number i into list index
     * i - startPage, and reports whether any in-range page has a non-empty button list. For
     * example, with startPage 5 and the range 6 to 8, indexes 1 to 3 are examined, and any index
     * past the end of pageConfigs is skipped rather than failing. A range with startingPage above
     * endPage examines nothing and yields false.
     */
    private boolean isExistSound(int startingPage, int endPage) {

        boolean boo = false;

        int count = 0;
        for (int i = startingPage; i <= endPage; i++) {

            int position = i - startPage;

            //过滤掉非法页码
            if (position < 0 || position >= pageConfigs.size())
                continue;

            XyListenPageConfig pageConfig = pageConfigs.get(position);

            if (pageConfig.getButtonConfigs() != null && pageConfig.getButtonConfigs().size() > 0) {
                count++;
            }
        }

        if (count > 0) {
            boo = true;
        }
        return boo;
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public void configureHeader(View header, final int groupPosition, int childPosition,
                                int alpha) {

    }

    @Override
    public void headerViewClickCheck(int groupPosition, int childPosition) {
    }

    @Override
    public void setGroupClickStatus(int groupPosition, int status) {
        // A later put for the same group overwrites the earlier status.
        groupStatusMap.put(groupPosition, status);

    }

    @Override
    public int getGroupClickStatus(int groupPosition) {
        // indexOfKey separates an unset group from one stored as 0, although both return 0 here.
        if (groupStatusMap.indexOfKey(groupPosition) >= 0) {
            return groupStatusMap.get(groupPosition);
        }
        return 0;
    }

    @Override
    public int getHeaderState(int groupPosition, int childPosition) {
        // Returns 2 when childPosition is the group's last child, 0 when it is -1 (the group row
        // itself) and the group is collapsed, and 1 otherwise. For a group with no children,
        // childCount - 1 is -1, so a childPosition of -1 returns 2 before the collapse test is
        // reached.
        int childCount = getChildrenCount(groupPosition);
        if (childPosition == childCount - 1) {
            return 2;
        } else if (childPosition == -1
                && !listView.isGroupExpanded(groupPosition)) {
            return 0;
        } else {
            return 1;
        }
    }


    /**
     * Holds the views that getChildView finds once at inflation and reuses on each rebind.
     */
    private class ChildViewHolder {
        ImageView check,sound;
        ExtGifImageView gifSound;

        TextView title;
        View shadow, line;
    }

    /**
     * Holds the views that getGroupView finds once at inflation and reuses on each rebind.
     */
    private class GroupViewHolder {
        ImageView sound, check, arrows;
        ExtGifImageView gifSound;
        TextView title;
        View line;
    }
}
