/*
 * Shows the holiday picture-book list for one book and homework item, and tracks whether only one
 * entry is still unread. onViewCreated styles the bar, builds the list and requests data. Each
 * successful response replaces the list, refreshes the adapter and recomputes isLast and lastPoint
 * through getLastPointMsg. Tapping an item opens PicturebookReaderActivity for a result with
 * request code 100, adding lastPosition only for the single remaining unread entry. When the
 * reader returns result code 100 with that same position, the activity reports a score of "100.00"
 * through aRouterResultOk and closes; any other return reloads the list.
 */
package com.zalrino.synstudy.english.function.picturebook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.picturebook.entity.PicturebookVideoInfo;
import com.zalrino.synstudy.english.function.picturebook.net.PicturebookActionDo;
import com.zalrino.synstudy.english.function.support.FunctionBaseBarActivity;
import com.cylafen.kinsun.core.holder.recycler.CommonRecycleAdapter;
import com.cylafen.kinsun.core.holder.recycler.CommonViewHolder;
import com.cylafen.kinsun.core.holder.recycler.RecyclerItemClickListener;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.ui.core.CylafenCoreApplication;
import com.cylafen.kinsun.ui.core.bar.CylafenCoreStatusBarColor;

import java.util.ArrayList;
import java.util.List;

/**
 * 寒暑假
 */
@Route(path = "/Picturebook/Holiday")
public class PictruebookHolidayActivity extends FunctionBaseBarActivity {

    private String TAG = "PictruebookHolidayActivity";
    /**
     * 上下文对象
     */
    private Context mContext = null;

    /**
     * 内容列表
     */
    private RecyclerView rv_content = null;

    private PictruebookHolidayAdapter adapter = null;

    /**
     * Holds the list the adapter shows and the click handler indexes into. Each successful load
     * replaces it with the parsed response, so the adapter must be handed the same new list.
     */
    private List<PicturebookVideoInfo> picturebooHolidayBeanList = null;

    /**
     * True only when exactly one entry has getIsDo() equal to 0; getLastPointMsg sets it after
     * each successful load.
     */
    private boolean isLast = false;  // 是否最后一篇

    /**
     * Index of an unread entry found by getLastPointMsg. It keeps its previous value, starting at
     * -1, when no entry is unread, so it is only meaningful while isLast is true.
     */
    private int lastPoint = -1;   // 最后一篇的标示位置

    @Autowired
    String ModuleID;
    @Autowired
    String ModuleName;
    @Autowired
    String SetHomeworkID;
    @Autowired
    String SetHomeworkItemID;
    @Autowired
    String CatalogID;
    @Autowired
    String BookID;
    @Autowired
    String CatalogName;
    @Autowired
    String ModelID;
    @Autowired
    int DoTimes;//做练习的次数
    @Autowired
    int HomeworkType;//布置作业类型
    @Autowired
    boolean isDo;//是不是已经做过的题了

    @Override
    public int getUserLayoutId() {
        return R.layout.picturebook_holiday_activity;
    }

    @Override
    protected int getBackIconId() {
        return iResource().getDrawableId("picturebook_holiday_back");
    }

    @Override
    public int getColorThemeId() {
        return iResource().getColorId("picturebook_color_player_title_bg");
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {

        CylafenCoreStatusBarColor.StatusBarLightMode(rootActivity, iResource().getColorById(getColorThemeId()));

        setTitle(ModuleName);

        mContext = this;

        // The list must exist before initView, because the adapter is built around it and starts
        // out empty.
        picturebooHolidayBeanList = new ArrayList<>();

        initView();

        initNetData();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();

        // A refresh reruns the same request, so the list, the read badges and the last-entry state
        // are all rebuilt from the new response.
        initNetData();

    }

    private void initView() {

        adapter = new PictruebookHolidayAdapter(mContext, picturebooHolidayBeanList, R.layout.picturebook_holiday_book_item);

        rv_content.setLayoutManager(new LinearLayoutManager(this));
        rv_content.setAdapter(adapter);

        adapter.setItemClickListener(new RecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // 跳转查看绘本

                Intent intent = new Intent(mContext, PicturebookReaderActivity.class);

                // When the position is past the current list, the book extra is left out instead
                // of throwing, and the reader still starts.
                if (picturebooHolidayBeanList != null && picturebooHolidayBeanList.size() > position) {
                    PicturebookVideoInfo picturebookVideoInfo = picturebooHolidayBeanList.get(position);
                    intent.putExtra("picturebookVideoInfo", picturebookVideoInfo);
                }

                intent.putExtra("HomeworkType", HomeworkType);
                intent.putExtra("DoTimes", DoTimes);

                // lastPosition is attached only for the one remaining unread entry.
                // onActivityResult reads it back with -2 as the default, which never equals
                // lastPoint, so results for other entries only reload the list.
                if (isLast) {
                    if (position == lastPoint) {
                        intent.putExtra("lastPosition", position);
                    }
                }

                // Request code 100 is the one onActivityResult checks for.
                startActivityForResult(intent, 100);
            }
        });

    }

    private void initNetData() {

        // 请求数据
        new PicturebookActionDo().setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier recevier, String TAG, String json) {
                try {
                    // The cast is unchecked; a parse or type failure throws inside the try and
                    // ends in showError. A null result keeps the old list but still shows the
                    // content view.
                    List<PicturebookVideoInfo> arrayList = (List<PicturebookVideoInfo>) recevier.fromType(json);
                    if (arrayList != null) {

                        picturebooHolidayBeanList = arrayList;
                        adapter.setDatas(picturebooHolidayBeanList);
                        adapter.notifyDataSetChanged();

                        // Must run after the field is replaced, because it scans
                        // picturebooHolidayBeanList.
                        getLastPointMsg();
                    }
                    showContentView();
                } catch (Exception ex) {
                    showError();
                }
            }

            @Override
            public void onFailed(AbstractNetRecevier recevier, String s, String s1) {
                showError();
            }
        }).getHolidayReaderList(BookID, SetHomeworkID, SetHomeworkItemID);
    }

    // 获取最后一篇有没做的和标示点
    private void getLastPointMsg() {

        // Counts unread entries (getIsDo() == 0) and stops at the second. For flags [1, 0, 1], num
        // ends at 1, lastPoint at 1 and isLast true. For [0, 1, 0], num reaches 2 at index 2, so
        // lastPoint is 2 but isLast is false. With no unread entries, num stays 0 and isLast is
        // false.
        int num = 0;
        for (int i = 0; i < picturebooHolidayBeanList.size(); i++) {
            // 获取最后一篇
            if (picturebooHolidayBeanList.get(i).getIsDo() == 0) {
                num++;
                lastPoint = i;
                if (num > 1) {
                    break;
                }
            }
        }

        if (num == 1) {
            isLast = true;
        } else {
            isLast = false;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // 是不是最后一题
        if (requestCode == 100 && resultCode == 100) {
            // Getting the marked entry back means the last unread book was read, so the homework
            // is closed with a full score. Any other position reloads the list to pick up new read
            // marks.
            int lastPosition = data.getIntExtra("lastPosition", -2);
            if (isLast) {
                if (lastPoint == lastPosition) {
                    // 提交成绩
                    aRouterResultOk("100.00");
                    finish();
                } else {
                    initNetData();
                }
            } else {
                initNetData();
            }

        }

    }

    @Override
    public String getModuleName() {
        return "picturebook";
    }

    private class PictruebookHolidayAdapter extends CommonRecycleAdapter<PicturebookVideoInfo> {
        public PictruebookHolidayAdapter(Context context, List<PicturebookVideoInfo> list, int typeId) {
            super(context, list, typeId);
        }

        @Override
        protected void convert(CommonViewHolder holder, PicturebookVideoInfo mData, int position) {

            holder.setText(R.id.tv_title, mData.getReaderName());
            holder.setText(R.id.tv_describe, mData.getDescribe());
            holder.setImagePath(R.id.sdv_cover, new MyHolderImageLoader(mData.getReaderPicUrl()));

            // The read badge shows only when getIsDo() is exactly 1; any other value hides it.
            if (mData.getIsDo() == 1) {
                holder.setVisibility(R.id.iv_read_state, View.VISIBLE);
            } else {
                holder.setVisibility(R.id.iv_read_state, View.GONE);
            }

        }
    }

    public class MyHolderImageLoader extends CommonViewHolder.HolderImageLoader {

        public MyHolderImageLoader(String path) {
            super(path);
        }

        @Override
        public void loadImage(SimpleDraweeView imageView, String uri) {

            // A new circular Fresco hierarchy is built on each bind; the URI is set first and the
            // rounding hierarchy is applied after it.
            RoundingParams roundingParams = new RoundingParams();
            roundingParams.setRoundAsCircle(true);

            GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(CylafenCoreApplication.getInstance().getResources())
                    .build();
            hierarchy.setRoundingParams(roundingParams);

            imageView.setImageURI(uri);
            imageView.setHierarchy(hierarchy);
        }
    }

}
