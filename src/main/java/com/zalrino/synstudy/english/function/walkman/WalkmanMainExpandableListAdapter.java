/*
 * Feeds an ExpandableListView with catalog entries as group rows and each entry's
 * V_MarketBookCatalogs as child rows, keeping selection in the entities' isSelect,
 * SelectGroupIndex and SelectChildIndex fields. Tapping a row's title or check icon toggles
 * selection through groupSelect or childSelect, which update the entities and visible icons, then
 * pass the whole list to OnDataChangeListener. setPlayingIndex and playStop record which row is
 * playing, and the bind methods show a looping animation on that row. Entries without an MP3 are
 * grayed and disabled. When setHomeWork(true) is combined with a homework type other than 1, every
 * selection tap is ignored.
 */
package com.zalrino.synstudy.english.function.walkman;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.walkman.entity.WalkmanCatalogEntity;
import com.zalrino.synstudy.english.function.walkman.entity.WalkmanMainPlayEntity;
import com.zalrino.synstudy.english.function.walkman.util.WalkmanViewHolder;

import java.util.ArrayList;
import java.util.List;

public class WalkmanMainExpandableListAdapter extends BaseExpandableListAdapter {
    /**
     * Replaced as a whole by setData. Only getGroupCount tolerates null, so the other methods need
     * a non-null list.
     */
    private volatile ArrayList<WalkmanCatalogEntity> entities;
    private WalkmanMainActivity activity;
    /**
     * Group and child position of the playing row; -1 in both means nothing is playing.
     */
    private int groupSelectGif = -1;
    private int groupChildSelectGif = -1;
    private boolean isHomeWork = false;
    /**
     * Type 1 shows each row's finish icon and allows selection even in homework mode.
     */
    private int mHomeworkType = 0;
    private OnDataChangeListener changeListener;
    private ExpandableListView expandablelistview;

    WalkmanMainExpandableListAdapter(ArrayList<WalkmanCatalogEntity> data, WalkmanMainActivity activity, OnDataChangeListener onDataChangeListener, ExpandableListView expandableListView) {
        this.entities = data;
        this.activity = activity;
        changeListener = onDataChangeListener;
        expandablelistview = expandableListView;
    }

    public void setData(ArrayList<WalkmanCatalogEntity> arrayList) {
        entities = arrayList;
        notifyDataSetChanged();
    }

    public void setHomeWork(boolean _isHomeWork) {
        isHomeWork = _isHomeWork;
    }

    @Override
    public int getGroupCount() {
        return entities != null ? entities.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return entities.get(groupPosition).V_MarketBookCatalogs.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return entities.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return entities.get(groupPosition).V_MarketBookCatalogs.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds returns false, so child ids repeat across
        // groups.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    public void setHomeworkType(int _homeworkType) {
        mHomeworkType = _homeworkType;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.walkman_main_item_group, null);
            if (convertView.getTag() instanceof String) {
                convertView.setTag(null);
            }
        }
        final WalkmanCatalogEntity entity = entities.get(groupPosition);

        final ImageView imgArrow = WalkmanViewHolder.get(convertView, R.id.group_iv_arrow);
        TextView txtTitle = WalkmanViewHolder.get(convertView, R.id.group_tv_title);
        ImageView imgCheck = WalkmanViewHolder.get(convertView, R.id.group_iv_check);
        ImageView imgRun = WalkmanViewHolder.get(convertView, R.id.group_iv_run);

        txtTitle.setText(entity.MarketBookCatalogName);

        if (entity.V_MarketBookCatalogs.isEmpty()) {
            imgArrow.setVisibility(View.GONE);
        } else {
            imgArrow.setVisibility(View.VISIBLE);
            // A new listener is set on every bind, so it uses this bind's groupPosition. A
            // selected arrow means collapsed: the first tap selects it and collapses the group,
            // and the next tap expands it.
            imgArrow.setOnClickListener(v -> {
                imgArrow.setSelected(!imgArrow.isSelected());
                if (imgArrow.isSelected()) {
                    expandablelistview.collapseGroup(groupPosition);
                } else {
                    expandablelistview.expandGroup(groupPosition);
                }
            });
        }

        // The group row shows the playing animation only for a childless entry; a group with
        // children shows it on the playing child instead. Example: after setPlayingIndex with
        // SelectGroupIndex 2, a childless group 2 animates.
        if (groupSelectGif != -1 && groupSelectGif == groupPosition && entity.V_MarketBookCatalogs.isEmpty()) {
            imgRun.setVisibility(View.VISIBLE);
            AnimationDrawable animationDrawable = (AnimationDrawable) imgRun.getBackground();
            animationDrawable.setOneShot(false);
            animationDrawable.start();
        } else {
            imgRun.setVisibility(View.GONE);
        }

        // Outside type 1 the finish icon's visibility is not touched here.
        if (mHomeworkType == 1) {
            ImageView homeworkState = WalkmanViewHolder.get(convertView, R.id.group_iv_finish_satae);
            if (entity.homeWorkFinish) {
                homeworkState.setVisibility(View.VISIBLE);
            } else {
                homeworkState.setVisibility(View.GONE);
            }
        }

        // Disabled views ignore clicks, so an entry without an MP3 cannot be toggled from its row.
        if (!entity.isExistMP3) {
            int gray = activity.iResource().getColor("walkman_color_greier");
            txtTitle.setTextColor(gray);
            imgCheck.setEnabled(false);
            txtTitle.setEnabled(false);
        } else {
            txtTitle.setTextColor(Color.BLACK);
            imgCheck.setEnabled(true);
            txtTitle.setEnabled(true);
        }

        txtTitle.setVisibility(View.VISIBLE);
        txtTitle.setOnClickListener(v -> {
            groupSelect(groupPosition, imgCheck);
        });
        // The Integer tag lets getChildView find this group's check icon with
        // findViewWithTag(groupPosition).
        imgCheck.setTag(groupPosition);
        imgCheck.setSelected(entity.isSelect);
        imgCheck.setOnClickListener(v -> {
            groupSelect(groupPosition, imgCheck);
        });
        return convertView;
    }

    private void groupSelect(int groupPosition, ImageView imgCheck) {
        // Selection is blocked only in homework mode with a type other than 1.
        if (!(isHomeWork && mHomeworkType != 1)) {
            boolean select = !imgCheck.isSelected();
            final WalkmanCatalogEntity groupEntity = entities.get(groupPosition);
            groupEntity.isSelect = select;
            groupEntity.SelectGroupIndex = groupPosition;
            imgCheck.setSelected(select);
            List<WalkmanCatalogEntity> children = entities.get(groupPosition).V_MarketBookCatalogs;
            // Only children with an MP3 follow the group. Example: with three children where the
            // second lacks an MP3, the first and third take the new state and the second keeps its
            // old one.
            for (int i = 0; i < children.size(); i++) {
                WalkmanCatalogEntity child = entities.get(groupPosition).V_MarketBookCatalogs.get(i);
                if (child.isExistMP3) {
                    child.isSelect = select;
                    child.SelectGroupIndex = groupPosition;
                    child.SelectChildIndex = i;
                }
            }
            // Redraws so that visible child rows show their new states.
            notifyDataSetChanged();
            changeListener.onChange(entities);
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable through the list; taps reach the title and check listeners
        // set in getChildView instead.
        return false;
    }

    public interface OnDataChangeListener {
        void onChange(ArrayList<WalkmanCatalogEntity> data);
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.walkman_main_item_child, null);
            //删除 mini添加的tag
            if (convertView.getTag() instanceof String) {
                convertView.setTag(null);
            }
        }
        // Null when the group row is not currently attached to the list; childSelect then updates
        // only the group's isSelect, which the row shows when it is drawn again.
        final ImageView groupCheckBox = parent.findViewWithTag(groupPosition);

        final WalkmanCatalogEntity entity = entities.get(groupPosition).V_MarketBookCatalogs.get(childPosition);
        final ImageView imgCheck = WalkmanViewHolder.get(convertView, R.id.child_iv_check);
        final TextView txtTitle = WalkmanViewHolder.get(convertView, R.id.child_tv_title);
        final ImageView imgRun = WalkmanViewHolder.get(convertView, R.id.child_iv_run);

        // Both indices must match, so a child animates only within the playing group.
        if (groupChildSelectGif == childPosition && groupSelectGif == groupPosition) {
            imgRun.setVisibility(View.VISIBLE);
            AnimationDrawable animationDrawable = (AnimationDrawable) imgRun.getBackground();
            animationDrawable.setOneShot(false);
            animationDrawable.start();
        } else {
            imgRun.setVisibility(View.GONE);
        }

        txtTitle.setVisibility(View.VISIBLE);
        txtTitle.setText(entity.MarketBookCatalogName);

        if (mHomeworkType == 1) {
            ImageView homeworkState = WalkmanViewHolder.get(convertView, R.id.child_iv_finish_satae);
            if (entity.homeWorkFinish) {
                homeworkState.setVisibility(View.VISIBLE);
            } else {
                homeworkState.setVisibility(View.GONE);
            }
        }

        if (!entity.isExistMP3) {
            int gray = activity.iResource().getColor("walkman_color_greier");
            txtTitle.setTextColor(gray);
            imgCheck.setEnabled(false);
            txtTitle.setEnabled(false);
        } else {
            txtTitle.setTextColor(Color.BLACK);
            imgCheck.setEnabled(true);
            txtTitle.setEnabled(true);
        }
        txtTitle.setOnClickListener(v -> {
            childSelect(groupPosition, childPosition, imgCheck, groupCheckBox);
        });

        imgCheck.setSelected(entity.isSelect);
        imgCheck.setOnClickListener(v -> {
            childSelect(groupPosition, childPosition, imgCheck, groupCheckBox);
        });
        return convertView;
    }

    private void childSelect(int groupPosition, int childPosition, ImageView imgCheck, ImageView groupCheckBox) {
        if (!(isHomeWork && mHomeworkType != 1)) {
            boolean isSelect = true;

            boolean select = !imgCheck.isSelected();
            List<WalkmanCatalogEntity> child = entities.get(groupPosition).V_MarketBookCatalogs;
            final WalkmanCatalogEntity childEntity = entities.get(groupPosition).V_MarketBookCatalogs.get(childPosition);

            childEntity.isSelect = select;
            childEntity.SelectChildIndex = childPosition;
            childEntity.SelectGroupIndex = groupPosition;
            imgCheck.setSelected(select);

            // The group counts as selected only if every child is selected, including children
            // without an MP3, which groupSelect leaves unchanged. Example: with two of three
            // children selected, tapping the third selects the group, and unselecting any child
            // clears it.
            for (WalkmanCatalogEntity subChild : child) {
                if (!subChild.isSelect) {
                    isSelect = false;
                    break;
                }
            }

            entities.get(groupPosition).isSelect = isSelect;
            // No full redraw happens here; the group icon is updated directly only when its row is
            // attached.
            if (groupCheckBox != null) {
                groupCheckBox.setSelected(isSelect);
            }

            changeListener.onChange(entities);
        }
    }

    void setPlayingIndex(WalkmanMainPlayEntity entity) {
        groupSelectGif = -1;
        groupChildSelectGif = -1;

        // The entity's indices decide which row animates, and notifyDataSetChanged redraws so that
        // the previous row stops.
        groupSelectGif = entity.SelectGroupIndex;
        groupChildSelectGif = entity.SelectChildIndex;
        notifyDataSetChanged();
    }

    void playStop() {
        // -1 matches no position, so no row shows the animation after the redraw.
        groupSelectGif = -1;
        groupChildSelectGif = -1;
        notifyDataSetChanged();
    }
}
