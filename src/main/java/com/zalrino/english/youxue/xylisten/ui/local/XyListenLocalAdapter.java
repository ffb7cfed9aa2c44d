/*
 * Turns a list of catalogue entries into the group and child rows of an ExpandableListView. Each
 * entry's configlist supplies the children. Rows show a selection checkbox, an expand arrow, and
 * an animated sound GIF for the row chosen through refreshTrumpet. Tapping a checkbox or a child
 * row flips the entity's selected state in place, redraws through notifyDataSetChanged and sends
 * message 1048641 to the Handler that was passed in. groupStatusMap holds each group's expand and
 * collapse click state, which the pinned-header list view reads and writes through the
 * HeaderAdapter methods.
 */
package com.zalrino.english.youxue.xylisten.ui.local;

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
import com.zalrino.english.youxue.xylisten.entity.XylistenLocalCatalogueEntity;
import com.zalrino.english.youxue.xylisten.logic.XyListenModuleService;
import com.zalrino.english.youxue.xylisten.widget.XyListenPinnedHeaderExpandableListView;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import xl.kings.gif.ExtGifImageView;

public class XyListenLocalAdapter extends BaseExpandableListAdapter implements
        XyListenPinnedHeaderExpandableListView.HeaderAdapter {
    private ExpandableListView listView;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Starts out as an empty list, so the count methods return 0 when the constructor gets null.
     */
    private List<XylistenLocalCatalogueEntity> mCatalogueEntitys = new ArrayList<XylistenLocalCatalogueEntity>();
    private Handler handler;
    /**
     * Key is the group position. A value of 1 means the next title click expands the group. A
     * value of 0, or no key at all, means the next click collapses it.
     */
    private SparseIntArray groupStatusMap;// 一级列表点击map

    //喇叭显示动画
    private int stairPosition = -1;
    private int secondaryPosition = -1;

    public XyListenLocalAdapter(Context context,
                                ExpandableListView listView, List<XylistenLocalCatalogueEntity> stairs, Handler handler) {
        this.context = context;
        this.listView = listView;
        this.handler = handler;
        // The caller's list is kept by reference, not copied. Selection flags set here are visible
        // to the caller, and changes the caller makes appear on the next redraw.
        if (stairs != null) {
            mCatalogueEntitys = stairs;
        }
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (stairs != null) {
            // Sized to the initial group count to avoid regrowth.
            groupStatusMap = new SparseIntArray(stairs.size());
        } else {
            groupStatusMap = new SparseIntArray();
        }
    }


    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public void configureHeader(View header, int groupPosition,
                                int childPosition, int alpha) {
    }



    @Override
    public int getGroupCount() {
        return mCatalogueEntitys.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns 0 for an empty list or a null configlist. The size check does not bound
        // groupPosition itself.
        if (mCatalogueEntitys.size() > 0)
            if (mCatalogueEntitys.get(groupPosition).getConfiglist() != null)
                return mCatalogueEntitys.get(groupPosition).getConfiglist()
                        .size();
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mCatalogueEntitys.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mCatalogueEntitys.get(groupPosition).getConfiglist()
                .get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Picks which row shows the GIF, for example (2, 0) for the first child of group 2. A
     * childless group animates when position matches and secondPosition is anything, because group
     * rows check only stairPosition. Passing -1 clears the animation.
     */
    public void refreshTrumpet(int position,int secondPosition){
        stairPosition=position;
        secondaryPosition=secondPosition;
        notifyDataSetChanged();
    }

    private void setGifDisplay(ExtGifImageView gif, boolean isVisable) {
        if (isVisable) {
            // Loads the GIF resource only once per view, so a recycled view that already has a
            // drawable is not reloaded.
            if (gif.getDefaultDrawable() == null) {
                gif.setGif(R.drawable.xylisten_gif_listenever_play);
            }
            gif.setVisibility(View.VISIBLE);
        } else {
            gif.setVisibility(View.GONE);
        }
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        GroupViewHolder holder = null;
        // Standard view-holder reuse: inflate and cache the child views only for a fresh row,
        // otherwise take them from the tag.
        if (convertView == null) {
            holder = new GroupViewHolder();
            convertView = inflater.inflate(R.layout.xylisten_item_suishenting_stair, null);
            holder.check = (ImageView) convertView.findViewById(R.id.iv_ck_stair_checkbox);
            holder.title = (TextView) convertView.findViewById(R.id.tv_ck_stair_title);
            holder.arrows = (ImageView) convertView.findViewById(R.id.iv_ck_stair_arrows);
            holder.sound = (ImageView) convertView.findViewById(R.id.iv_ck_secondary_sound);
            holder.gifSound = (ExtGifImageView) convertView.findViewById(R.id.egiv_stair_sound);
            holder.line = convertView.findViewById(R.id.view_ck_stair_bottomline_default);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        holder.title.setText(mCatalogueEntitys.get(groupPosition).getFirstTitle());

        // The checkbox shows as selected only when the group or one of its children has a sound.
        // Otherwise it is forced off, even if the entity's flag is set.
        if (isExistSound(mCatalogueEntitys.get(groupPosition)))
            holder.check.setSelected(mCatalogueEntitys.get(groupPosition).isSelected());
        else
            holder.check.setSelected(false);
        // Hides the bottom divider on the last group only.
        if (groupPosition < mCatalogueEntitys.size() - 1)
            holder.line.setVisibility(View.VISIBLE);
        else
            holder.line.setVisibility(View.GONE);

        // A group with children shows an arrow and never the GIF. A childless group acts as a
        // playable row and animates when it is stairPosition.
        if (mCatalogueEntitys.get(groupPosition).getConfiglist() != null &&
                mCatalogueEntitys.get(groupPosition).getConfiglist().size() != 0) {
            holder.arrows.setVisibility(View.VISIBLE);
            setGifDisplay(holder.gifSound, false);
        } else {
            holder.arrows.setVisibility(View.GONE);
            if (stairPosition == groupPosition) {
                setGifDisplay(holder.gifSound, true);
            } else {
                setGifDisplay(holder.gifSound, false);
            }
        }

        // Listeners are set again on every bind, because a recycled view must capture the current
        // groupPosition, not the one from its last use.
        holder.check.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isExistSound(mCatalogueEntitys.get(groupPosition))) {
                    // Flips only the group entity's own flag, then redraws before notifying the
                    // handler.
                    mCatalogueEntitys.get(groupPosition).setSelected(!mCatalogueEntitys.get(groupPosition).isSelected());
                    notifyDataSetChanged();
                    handler.sendEmptyMessage(1048641);
                } else {
                    ToastUtil.ToastString(context, context.getResources().getString(R.string.xylisten_str_listenever_select_tips));
                }
            }
        });
        final GroupViewHolder finalHolder = holder;
        holder.title.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Status 1 expands and stores 0. Anything else collapses and stores 1. For
                // example, the first click on a group with no stored status collapses it.
                if (getGroupClickStatus(groupPosition) == 1) {
                    finalHolder.arrows
                            .setImageResource(R.drawable.xylisten_icon_suishenting_arrows_expand);
                    listView.expandGroup(groupPosition);
                    setGroupClickStatus(groupPosition, 0);
                } else {
                    finalHolder.arrows
                            .setImageResource(R.drawable.xylisten_icon_suishenting_arrows_collapse);
                    listView.collapseGroup(groupPosition);
                    setGroupClickStatus(groupPosition, 1);
                }
            }
        });
        holder.arrows.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Tapping the arrow runs the same toggle as tapping the title.
                finalHolder.title.performClick();
            }
        });

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        ChildViewHolder childHolder;
        if (convertView == null) {
            childHolder = new ChildViewHolder();
            convertView = inflater.inflate(R.layout.xylisten_item_suishenting_secondary, null);
            childHolder.check = (ImageView) convertView
                    .findViewById(R.id.iv_ck_secondary_checkbox);
            childHolder.title = (TextView) convertView.findViewById(R.id.tv_ck_secondary_title);
            childHolder.sound = (ImageView) convertView.findViewById(R.id.iv_ck_secondary_sound);
            childHolder.gifSound = (ExtGifImageView) convertView.findViewById(R.id.egiv_secondary_sound);
            childHolder.shadow = convertView.findViewById(R.id.view_ck_unfold_shadow);
            childHolder.line = convertView.findViewById(R.id.view_ck_stair_bottomline_default);
            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildViewHolder) convertView.getTag();
        }
        // Captured as final so the click listener below tests the same child entity that was
        // bound.
        final XylistenLocalCatalogueEntity.SecondariesEntity secondCatalogueInfor = mCatalogueEntitys.get(groupPosition)
                .getConfiglist().get(childPosition);
        if (isExistSound(secondCatalogueInfor))
            childHolder.check.setSelected(mCatalogueEntitys.get(groupPosition)
                    .getConfiglist().get(childPosition).isSelected());
        else
            childHolder.check.setSelected(false);
        childHolder.title.setText(mCatalogueEntitys.get(groupPosition)
                .getConfiglist().get(childPosition).getSecondTitle());

        // Only the first child of each group shows the top shadow.
        if (childPosition == 0) {
            childHolder.shadow.setVisibility(View.VISIBLE);
        } else {
            childHolder.shadow.setVisibility(View.GONE);
        }
        // The divider is hidden under the last child of a group.
        if (childPosition < mCatalogueEntitys.get(groupPosition).getConfiglist().size() - 1)
            childHolder.line.setVisibility(View.VISIBLE);
        else
            childHolder.line.setVisibility(View.GONE);
        // Both indices must match, so a child with the same index in another group does not
        // animate.
        if (childPosition == secondaryPosition && groupPosition == stairPosition) {
            setGifDisplay(childHolder.gifSound, true);
        } else {
            setGifDisplay(childHolder.gifSound, false);
        }
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isExistSound(secondCatalogueInfor)) {
                    // Hands the parent entity and the inverted flag to the child's
                    // setGroupSelected, which decides how the flags change.
                    mCatalogueEntitys.get(groupPosition)
                            .getConfiglist().get(childPosition).setGroupSelected(
                            mCatalogueEntitys.get(groupPosition),
                            !mCatalogueEntitys.get(groupPosition)
                                    .getConfiglist().get(childPosition).isSelected());
                    notifyDataSetChanged();
                    handler.sendEmptyMessage(1048641);

                } else {
                    ToastUtil.ToastString(context, context.getResources().getString(R.string.xylisten_str_listenever_select_tips));
                }
            }
        });

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Returns true when the group's own Sound is non-empty under the module service's isEmpty, or
     * when any child's Sound is. A group with no sound and a null or empty configlist returns
     * false.
     */
    private boolean isExistSound(XylistenLocalCatalogueEntity data) {
        XyListenModuleService instance = XyListenModuleService.getInstance();
        if (!instance.moduleService().isEmpty(data.Sound))
            return true;
        if (data.getConfiglist() != null) {
            List<XylistenLocalCatalogueEntity.SecondariesEntity> children = data.getConfiglist();
            for (int i = 0; i < children.size(); i++) {
                XylistenLocalCatalogueEntity.SecondariesEntity getSecond = children.get(i);
                if (!instance.moduleService().isEmpty(getSecond.Sound))
                    return true;
            }
        }
        return false;
    }

    private boolean isExistSound(XylistenLocalCatalogueEntity.SecondariesEntity data) {
        XyListenModuleService instance = XyListenModuleService.getInstance();
        if (!instance.moduleService().isEmpty(data.Sound))
            return true;
        return false;
    }

    @Override
    public void setGroupClickStatus(int groupPosition, int status) {
        groupStatusMap.put(groupPosition, status);
    }

    @Override
    public int getGroupClickStatus(int groupPosition) {
        // Checks for the key first, so a group never clicked reads as 0.
        if (groupStatusMap.indexOfKey(groupPosition) >= 0) {
            return groupStatusMap.get(groupPosition);
        } else {
            return 0;
        }
    }

    /**
     * Cached child views of a group row, stored as the row's tag.
     */
    private class GroupViewHolder {
        ImageView check;
        TextView title;
        ImageView arrows;
        ImageView sound;
        ExtGifImageView gifSound;
        View line;
    }

    /**
     * Cached child views of a child row. It has a shadow view, which group rows do not.
     */
    private class ChildViewHolder {
        ImageView check;
        TextView title;
        ImageView sound;
        ExtGifImageView gifSound;
        View shadow;
        View line;
    }

    @Override
    public int getHeaderState(int groupPosition, int childPosition) {
        // 2: header pushed up, 0: header gone, 1: header visible
        final int childCount = getChildrenCount(groupPosition);
        // With 3 children, childPosition 2 returns 2. For a childless group, childCount - 1 is -1,
        // so childPosition -1 returns 2 before the collapsed check is reached.
        if (childPosition == childCount - 1) {
            return 2;
        } else if (childPosition == -1
                && !listView.isGroupExpanded(groupPosition)) {
            // Only a collapsed group whose header row is at the top hides the pinned header.
            return 0;
        } else {
            return 1;
        }
    }


    @Override
    public void headerViewClickCheck(int groupPosition, int childPosition) {

    }


}
