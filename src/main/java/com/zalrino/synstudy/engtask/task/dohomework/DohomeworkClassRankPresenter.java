/*
 * Drives the class ranking screen. The constructor sets up the collapsing toolbar and reads the
 * homework ID from the activity's intent. initData builds a list adapter and then requests the
 * ranking for that ID. On success it stores the server time and the parsed entries, and each row
 * is drawn against them; on failure it shows a toast and the error view. The entities list and
 * systemTime are shared between the network callback and the adapter's row binding.
 */
package com.zalrino.synstudy.engtask.task.dohomework;

import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zalrino.synstudy.engtask.R;
import com.zalrino.synstudy.engtask.task.dohomework.entity.DohomeworkClassRankEntity;
import com.zalrino.synstudy.engtask.task.dohomework.net.DohomeworkActionDo;
import com.zalrino.synstudy.engtask.task.dohomework.weight.DohomeworkLinearListView;
import com.cylafen.kinsun.ui.core.bar.CylafenCoreStatusBarUtil;
import com.cylafen.kinsun.core.holder.BaseDataViewAdapter;
import com.cylafen.kinsun.core.holder.BaseViewHolder;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;

import java.util.ArrayList;

public class DohomeworkClassRankPresenter {
    NestedScrollView nestedscrollview;
    DohomeworkClassRankActivity activity;
    DohomeworkLinearListView listview;
    /**
     * Starts empty and is replaced with the parsed list when a request succeeds; each row is read
     * from this field.
     */
    ArrayList<DohomeworkClassRankEntity> entities = new ArrayList<>();
    BaseDataViewAdapter<DohomeworkClassRankEntity> adapter;
    /**
     * Taken from the SetHomeworkID intent extra and sent unchanged with the ranking request.
     */
    String setHomeworkID;

    // 系统时间
    long systemTime = Long.valueOf(0);

    /**
     * If the intent has no SetHomeworkID extra, the activity is finished. The constructor still
     * returns normally, and the presenter is still created.
     */
    DohomeworkClassRankPresenter(DohomeworkClassRankActivity activity, DohomeworkLinearListView listview, AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingtoolbarlayout, Toolbar toolbar, NestedScrollView nestedscrollview) {
        this.activity = activity;
        this.nestedscrollview = nestedscrollview;
        this.listview = listview;

        CylafenCoreStatusBarUtil.setTranslucentForImageView(activity, 0, toolbar);
        if (null != toolbar) {
            toolbar.setNavigationOnClickListener(v -> activity.onBackPressed());
        }
        collapsingtoolbarlayout.setTitle("");
        // 设置收缩状态下Toolbar上字体的颜色
        collapsingtoolbarlayout.setCollapsedTitleTextColor(activity.iResource().getColor("dohomework_White"));
        // 设置展开状态下Toolbar上字体的颜色
        collapsingtoolbarlayout.setExpandedTitleColor(activity.iResource().getColor("dohomework_White"));
        // This call overrides the white expanded color set just above, so the title cannot be seen
        // while the bar is expanded.
        collapsingtoolbarlayout.setExpandedTitleColor(Color.TRANSPARENT);

        // Fires as the app bar scrolls. Once the absolute offset reaches the full scroll range,
        // for example an offset of -300 with a range of 300, the bar has collapsed fully and the
        // toolbar title is set to white. Nothing here changes the title color back when the bar
        // expands again.
        appBarLayout.addOnOffsetChangedListener((appBarLayout1, verticalOffset) -> {
            if (Math.abs(verticalOffset) >= appBarLayout1.getTotalScrollRange()) {
                if (null != toolbar) {
                    toolbar.setTitleTextColor(activity.iResource().getColor("dohomework_White"));
                }
            }
        });

        Intent intent = activity.getIntent();
        if (null != intent) {
            setHomeworkID = intent.getStringExtra("SetHomeworkID");
        } else {
            activity.finish();
        }
        if (null == setHomeworkID) {
            activity.finish();
        }
    }

    /**
     * The adapter is rebuilt before the request is sent, so each call starts from a new adapter
     * over the current entities.
     */
    void initData() {
        initAdapter();
        DohomeworkActionDo netActionDo = new DohomeworkActionDo();
        netActionDo.setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier netRecevier, String code, String message) {
                // Long.parseLong throws NumberFormatException if SystemTime is null or not
                // numeric. It runs before the rows are bound, so their dates are measured from the
                // server's time.
                systemTime = Long.parseLong(netRecevier.SystemTime);
                // Replaces the presenter's list; the adapter's rows read this field, so it must be
                // set before the adapter is attached.
                entities = (ArrayList<DohomeworkClassRankEntity>) netRecevier.fromType(message);
                activity.showContentView();
                // The adapter is given the same new list, so its item count matches what
                // setItemView reads from entities.
                adapter.setAdapterlist(entities);
                listview.setAdapter(adapter);
            }

            @Override
            public void onFailed(AbstractNetRecevier netRecevier, String code, String message) {
                activity.showToast(message);
                activity.showError();
            }
        });
        // A null setHomeworkID is passed on as it is; this method does not check it.
        netActionDo.doGetClassRank(setHomeworkID);
    }

    /**
     * Builds an adapter whose row binding draws one ranking entry per position, styled by that
     * position.
     */
    private void initAdapter() {
        adapter = new BaseDataViewAdapter<DohomeworkClassRankEntity>(activity.getApplicationContext(), entities) {
            @Override
            protected View setItemView(int position, View convertView) {
                convertView = loadContentView(convertView, R.layout.dohomework_classrank_listviewitem);

                ImageView classrank_item_rank_image = BaseViewHolder.get(convertView, R.id.classrank_item_rank_image);
                TextView classrank_item_rank_text = BaseViewHolder.get(convertView, R.id.classrank_item_rank_text);
                SimpleDraweeView classrank_item_headimage = BaseViewHolder.get(convertView, R.id.classrank_item_headimage);
                TextView classrank_item_usernikename = BaseViewHolder.get(convertView, R.id.classrank_item_usernikename);
                TextView classrank_item_userdateweekseconds = BaseViewHolder.get(convertView, R.id.classrank_item_userdateweekseconds);
                TextView classrank_item_userscore = BaseViewHolder.get(convertView, R.id.classrank_item_userscore);
                View toponegreylinelong = BaseViewHolder.get(convertView, R.id.toponegreylinelong);
                View toponegreylineshort = BaseViewHolder.get(convertView, R.id.toponegreylineshort);

                // Reads the presenter's entities field rather than the adapter's own list; after a
                // successful load both point to the same list.
                DohomeworkClassRankEntity classRankEntity = entities.get(position);

                // The rank comes from the entity's Rank value, not from the row position.
                classrank_item_rank_text.setText(String.format("%d", classRankEntity.Rank));

                // A circular rounding hierarchy is built for every row each time it is bound, so
                // recycled views also get circular avatars.
                RoundingParams roundingParams = new RoundingParams();
                roundingParams.setRoundAsCircle(true);
                GenericDraweeHierarchy hierarchy = GenericDraweeHierarchyBuilder
                        .newInstance(activity.getResources())
                        .setRoundingParams(roundingParams)
                        .build();
                classrank_item_headimage.setHierarchy(hierarchy);

                // A null image, or one whose text contains the default_img_zero string, shows the
                // local head placeholder; any other value is loaded as an image URI.
                if (null != classRankEntity.UserImg) {
                    String headimage = classRankEntity.UserImg;
                    if (headimage.contains(context.getString(R.string.default_img_zero))) {
                        classrank_item_headimage.setImageResource(R.drawable.dohomework_worksheets_icon_head);
                    } else {
                        classrank_item_headimage.setImageURI(headimage);
                    }
                } else {
                    classrank_item_headimage.setImageResource(R.drawable.dohomework_worksheets_icon_head);
                }

                classrank_item_usernikename.setText(classRankEntity.UserName);
                // formatScore2 gets the average score as a string and returns at least two parts,
                // which are joined with nothing between them.
                String[] string = DohomeworkUtil.formatScore2(classRankEntity.AvgScore + "");
                classrank_item_userscore.setText(String.format("%s%s", string[0], string[1]));
                // The date is formatted against systemTime from the last successful response,
                // followed by two spaces and the formatted total seconds.
                classrank_item_userdateweekseconds.setText(DohomeworkUtil.getDateDetail2(classRankEntity.DoDate, systemTime) + "  " + DohomeworkUtil.formatSecond(classRankEntity.TotalSeconds));

                // Row style depends on position. Position 0 hides the medal, uses the rank
                // background with white text, and is marked selected. Positions 1 to 3 show a
                // medal, clear the background, and use white text. Position 4 and above hide the
                // medal and use the background with black text. For example, position 2 shows the
                // medal image set below with white rank text.
                if (position == 0) {
                    classrank_item_rank_image.setVisibility(View.INVISIBLE);
                    classrank_item_rank_text.setBackground(activity.iResource().getDrawable("dohomework_classrank_item_rank_bg"));
                    classrank_item_rank_text.setTextColor(activity.iResource().getColor("dohomework_White"));
                    classrank_item_rank_text.setSelected(true);
                } else if (position <= 3) {
                    classrank_item_rank_text.setBackground(null);
                    classrank_item_rank_text.setTextColor(activity.iResource().getColor("dohomework_White"));
                    classrank_item_rank_image.setVisibility(View.VISIBLE);
                } else {
                    classrank_item_rank_image.setVisibility(View.INVISIBLE);
                    classrank_item_rank_text.setBackground(activity.iResource().getDrawable("dohomework_classrank_item_rank_bg"));
                    classrank_item_rank_text.setTextColor(activity.iResource().getColor("dohomework_Black"));
                }

                // Only the first row gets the long divider; every other row gets the short one.
                toponegreylinelong.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                toponegreylineshort.setVisibility(position == 0 ? View.GONE : View.VISIBLE);

                // The medal image is chosen only for positions 1 to 3, the same positions where
                // the branch above makes it visible.
                if (position == 1) {
                    classrank_item_rank_image.setImageResource(activity.iResource().getDrawableId("dohomework_classrank_one"));
                } else if (position == 2) {
                    classrank_item_rank_image.setImageResource(activity.iResource().getDrawableId("dohomework_classrank_two"));
                } else if (position == 3) {
                    classrank_item_rank_image.setImageResource(activity.iResource().getDrawableId("dohomework_classrank_three"));
                }

                return convertView;
            }
        };
    }
}
