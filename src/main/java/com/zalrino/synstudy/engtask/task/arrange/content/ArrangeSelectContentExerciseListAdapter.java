/*
 * Backs a two-level ExpandableListView in which groups are ArrangeExerciseEntity categories and
 * children are each category's children. A group that has children acts as a header: its
 * add/remove button is hidden and tapping the row expands or collapses it. Groups without
 * children, and every child, show a button that toggles the entry's isSelect flag, swaps its
 * label, redraws the list and notifies fragment.onContentSelected. Tapping the body of such a row
 * opens fragment.goToExerciseDetail. Selection lives on the entity objects, so recycled rows read
 * it back on each bind.
 */
package com.zalrino.synstudy.engtask.task.arrange.content;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.zalrino.synstudy.engtask.R;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeExerciseEntity;
import com.cylafen.kinsun.core.holder.ViewHolder;

public class ArrangeSelectContentExerciseListAdapter extends BaseExpandableListAdapter {

    /**
     * May be null. getGroupCount then reports 0, so the list never asks for groups or children.
     */
    private ArrangeExerciseEntity arrangeExerciseEntity;
    private ArrangeSubExerciseFragment fragment;

    /**
     * Kept so a header row's click can expand or collapse its own group.
     */
    private ExpandableListView expandableListView;

    public ArrangeSelectContentExerciseListAdapter(ArrangeSubExerciseFragment fragment ,ExpandableListView expandableListView, ArrangeExerciseEntity arrangeExerciseEntity) {
        this.fragment = fragment;
        this.expandableListView = expandableListView;
        this.arrangeExerciseEntity = arrangeExerciseEntity;
    }

    public void setData(ArrangeExerciseEntity arrangeExerciseEntity) {
        // Replaces the whole tree and redraws; no diffing is done.
        this.arrangeExerciseEntity = arrangeExerciseEntity;
        this.notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return arrangeExerciseEntity == null || arrangeExerciseEntity.getCategories() == null ? 0 : arrangeExerciseEntity.getCategories().size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null children list counts as 0; categories itself is assumed non-null here.
        return arrangeExerciseEntity.getCategories().get(groupPosition).getChildren() == null ? 0 : arrangeExerciseEntity.getCategories().get(groupPosition).getChildren().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return arrangeExerciseEntity.getCategories().get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return arrangeExerciseEntity.getCategories().get(groupPosition).getChildren().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups, e.g. the first child of every group has id 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder = null;
        // Recycled views carry their holder in the tag, so only new rows inflate a layout.
        if (convertView == null) {
            holder = new GroupViewHolder(parent);
            convertView = holder.itemView;
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        // Rebinds on every call because a recycled view may have shown another group.
        holder.setData(arrangeExerciseEntity.getCategories().get(groupPosition), groupPosition);
        return convertView;
    }

    public class GroupViewHolder extends ViewHolder {

        private TextView tv_title;
        private Button btn_remove_and_add;

        public GroupViewHolder(ViewGroup parent) {
            super(parent, R.id.class, R.layout.arrange_workbook_first_item);
        }

        public void setData(final ArrangeExerciseEntity.ArrangeExerciseCatalogueEntity entity, final int groupPosition) {
            tv_title.setText(entity.getName());
            // The button's selected state mirrors the entity and is read back in its click
            // handler.
            btn_remove_and_add.setSelected(entity.isSelect());

            // Null and empty children lists both fall to the else branch, so such a group behaves
            // like a selectable leaf.
            if (entity.getChildren() != null && entity.getChildren().size() > 0) {
                btn_remove_and_add.setVisibility(View.GONE);
                // The listener is set again on every bind, replacing one left by the row's
                // previous group.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (expandableListView.isGroupExpanded(groupPosition)) {
                            expandableListView.collapseGroup(groupPosition);
                        } else {
                            expandableListView.expandGroup(groupPosition);
                        }
                    }
                });
            } else {
                if (entity.isSelect()) {
                    // Labels come from the fragment's resources by key: "arrange_remove" when
                    // selected, "arrange_add" otherwise.
                    btn_remove_and_add.setText(fragment.iResource().getString("arrange_remove"));
                } else {
                    btn_remove_and_add.setText(fragment.iResource().getString("arrange_add"));
                }

                btn_remove_and_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggles on the view's selected state, then keeps the entity and the
                        // label in step with it.
                        if (!v.isSelected()) {
                            v.setSelected(true);
                            entity.setSelect(true);
                            btn_remove_and_add.setText(fragment.iResource().getString("arrange_remove"));
                        } else {
                            v.setSelected(false);
                            entity.setSelect(false);
                            btn_remove_and_add.setText(fragment.iResource().getString("arrange_add"));
                        }
                        // The list is redrawn before the fragment is told, so all rows show the
                        // new state when onContentSelected runs.
                        notifyDataSetChanged();
                        fragment.onContentSelected();
                    }
                });
                btn_remove_and_add.setVisibility(View.VISIBLE);
                // The row body and the button have separate listeners, so tapping the button does
                // not open the detail.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fragment.goToExerciseDetail(entity);
                    }
                });
            }
        }
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder = null;
        if (convertView == null) {
            holder = new ChildViewHolder(parent);
            convertView = holder.itemView;
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        // The child is looked up again on each call, since a recycled view may belong to another
        // group.
        holder.setData(arrangeExerciseEntity.getCategories().get(groupPosition).getChildren().get(childPosition), groupPosition, childPosition);
        return convertView;
    }

    public class ChildViewHolder extends ViewHolder {

        private TextView tv_title;
        private Button btn_remove_and_add;

        public ChildViewHolder(ViewGroup parent) {
            super(parent, R.id.class, R.layout.arrange_workbook_second_item);
        }

        /**
         * Children have no further level, so the button is always shown and the row always opens
         * the detail.
         */
        public void setData(final ArrangeExerciseEntity.ArrangeExerciseCatalogueEntity entity, final int groupPosition, final int childPosition) {
            tv_title.setText(entity.getName());
            btn_remove_and_add.setSelected(entity.isSelect());

            if (entity.isSelect()) {
                btn_remove_and_add.setText(fragment.iResource().getString("arrange_remove"));
            } else {
                btn_remove_and_add.setText(fragment.iResource().getString("arrange_add"));
            }

            // Same toggle as for leaf groups: flip the view and entity state, relabel, redraw,
            // then notify the fragment.
            btn_remove_and_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!v.isSelected()) {
                        v.setSelected(true);
                        entity.setSelect(true);
                        btn_remove_and_add.setText(fragment.iResource().getString("arrange_remove"));
                    } else {
                        v.setSelected(false);
                        entity.setSelect(false);
                        btn_remove_and_add.setText(fragment.iResource().getString("arrange_add"));
                    }
                    notifyDataSetChanged();
                    fragment.onContentSelected();
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fragment.goToExerciseDetail(entity);
                }
            });
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child reports itself as selectable.
        return true;
    }
}
