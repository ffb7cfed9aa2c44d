/*
 * Backs a two-level expandable catalogue whose groups are the first-level chapters from the list
 * given to setDate. The children of each group are that chapter's second-level sections from
 * getConfiglist. Group and child rows reuse holders through view tags and show a title plus a
 * "第N页" starting-page label. The entry matching the XypointreadView's current stair and secondary
 * index gets one colour resource, and every other entry gets another. The list stays null until
 * setDate receives a non-empty list, so getGroupCount reports zero before then.
 */
package com.zalrino.english.youxue.xypointread;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrino.english.R;
import com.zalrino.english.youxue.xypointread.entity.XypointreadCatalogueInfor;
import com.zalrino.english.youxue.xypointread.entity.XypointreadSecondCatalogueInfor;
import com.zalrino.english.youxue.xypointread.logic.XypointreadModuleService;

import java.util.List;

public class XypointreadCatalogueListAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    /**
     * Holds the list passed to setDate, and stays null until a non-empty list arrives.
     */
    private List<XypointreadCatalogueInfor> list;
    /**
     * Asked for the current indices each time a row is bound, so the highlight reflects the view's
     * state at bind time.
     */
    XypointreadView pointreadView;

    public XypointreadCatalogueListAdapter(Context context, XypointreadView pointreadView) {
        this.mContext = context;
        this.pointreadView = pointreadView;
    }

    /**
     * 设置数据
     *
     * @param list
     */
    public void setDate(List<XypointreadCatalogueInfor> list) {
        // Null or empty input is ignored: the previous data stays and no refresh happens, so this
        // method cannot clear the catalogue.
        if (list != null && list.size() > 0) {
            this.list = list;
            notifyDataSetChanged();
        }
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public int getGroupCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * 子菜单个数
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns 0 when there is no data, when the group entry is null, or when its section list
        // is null; otherwise it returns the number of sections.
        if (list != null && list.size() > 0) {
            XypointreadCatalogueInfor bean = list.get(groupPosition);
            if (bean == null) {
                return 0;
            } else if (bean.getConfiglist() != null) {
                return bean.getConfiglist().size();
            }
        }
        return 0;
    }


    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder;
        if (convertView == null) {
            holder = new GroupHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.xypointread_diandu_father, null);
            holder.tv_FartherContent = (TextView) convertView.findViewById(R.id.tv_content);
            holder.tv_FatherNum = (TextView) convertView.findViewById(R.id.tv_num);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        // Reads the list without a null check; no group is bound while list is null because
        // getGroupCount then returns 0.
        XypointreadCatalogueInfor bean = list.get(groupPosition);
        if (bean != null) {
            holder.tv_FartherContent.setText("" + bean.getFirstTitle());
            // A chapter starting on page 12 shows "第12页".
            holder.tv_FatherNum.setText("第" + bean.getStartingPage() + "页");
        }

        // Only the stair index decides the group colour, so a chapter stays highlighted whichever
        // of its sections is selected.
        int currStairIndex = pointreadView.currStairIndex();
        int currSecondaryIndex = pointreadView.currSecondaryIndex();
        if (groupPosition == currStairIndex) {
            holder.tv_FartherContent.setTextColor(XypointreadModuleService.getInstance().iResource().getColor("xypointread_bg_color_blue"));
        } else {
            holder.tv_FartherContent.setTextColor(XypointreadModuleService.getInstance().iResource().getColor("xypointread_text_color_5e5c5c"));
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.xypointread_diandu_child, null);
            holder.tv_ChildContent = (TextView) convertView.findViewById(R.id.tv_content);
            holder.tv_ChildNum = (TextView) convertView.findViewById(R.id.tv_num);
            holder.viewLine = (ImageView) convertView.findViewById(R.id.img_line);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        XypointreadCatalogueInfor bean = list.get(groupPosition);
        if (bean != null) {
            if (bean.getConfiglist() != null) {
                List<XypointreadSecondCatalogueInfor> configlist = bean.getConfiglist();
                // childPosition stays within configlist because getChildrenCount reported that
                // list's size.
                XypointreadSecondCatalogueInfor secondBean = configlist.get(childPosition);
                if (secondBean != null) {
                    holder.tv_ChildContent.setText("" + secondBean.getSecondTitle());
                    holder.tv_ChildNum.setText("第" + secondBean.getStartingPage() + "页");
                }
                // The divider is hidden under the last section of a group; the else branch is
                // needed because a recycled row keeps whatever visibility it had before.
                if (childPosition == configlist.size() - 1) {//最后一个
                    holder.viewLine.setVisibility(View.GONE);
                } else {
                    holder.viewLine.setVisibility(View.VISIBLE);
                }
            }
        }

        int currStairIndex = pointreadView.currStairIndex();
        int currSecondaryIndex = pointreadView.currSecondaryIndex();
        // A section is highlighted only when both indices match: stair 1 with secondary 0 colours
        // just the first section of the second chapter.
        if (groupPosition == currStairIndex && childPosition == currSecondaryIndex) {
            holder.tv_ChildContent.setTextColor(XypointreadModuleService.getInstance().iResource().getColor("xypointread_bg_color_blue"));
        } else {
            holder.tv_ChildContent.setTextColor(XypointreadModuleService.getInstance().iResource().getColor("xypointread_text_color_5e5c5c"));
        }

        return convertView;
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child taps reach the list's child-click listener.
        return true;
    }

    private class Holder {
        TextView tv_ChildContent, tv_ChildNum;
        ImageView viewLine;
    }

    private class GroupHolder {
        TextView tv_FartherContent, tv_FatherNum;
    }


}
