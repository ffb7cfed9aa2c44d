/*
 * Lets the user pick a different book from a six-column grid and returns the choice to the caller.
 * initView creates the empty list and adapter, initNetData fills them from getBookCatalog, and
 * initClick wires the back button and item taps. initClick must run after initView, because it
 * registers on the adapter. A tap on a loaded item sets result code 100 with the book's
 * MarketBookID, ReelID and name as bookId, reelID and bookName, then finishes. The back button
 * finishes without setting a result.
 */
package com.zalrino.synstudy.english.function.picturebook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.picturebook.entity.CourseEntity;
import com.zalrino.synstudy.english.function.picturebook.net.PicturebookActionDo;
import com.zalrino.synstudy.english.function.support.FunctionBaseBarNoActivity;
import com.cylafen.kinsun.core.holder.recycler.CommonRecycleAdapter;
import com.cylafen.kinsun.core.holder.recycler.CommonViewHolder;
import com.cylafen.kinsun.core.holder.recycler.RecyclerItemClickListener;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 更换绘本界面
 */
public class PicturebookChangeActivity extends FunctionBaseBarNoActivity {

    private String TAG = "PicturebookChangeActivity";
    /**
     * 上下文对象
     */
    private Context mContext = null;

    private RecyclerView picturebook_change_recyclerview = null;

    private ImageView picturebook_change_back = null;

    /**
     * Shared by the adapter and the click handler; a successful load swaps in the parsed list, so
     * taps index the same data that is shown.
     */
    private ArrayList<CourseEntity> arrayList = null;

    private PicturebookChangeAdapter adapter = null;

    @Override
    public int getUserLayoutId() {
        return R.layout.picturebook_change_activity;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {

        mContext = PicturebookChangeActivity.this;

        initView();

        initNetData();

        initClick();

        // The content view is shown before the request completes, so the empty grid appears first,
        // and the response or an error replaces it.
        showContentView();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();

        initNetData();
    }

    private void initView() {

        arrayList = new ArrayList<CourseEntity>();

        adapter = new PicturebookChangeAdapter(mContext, arrayList, R.layout.picturebook_change_recycle_item);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(PicturebookChangeActivity.this, 6);

        picturebook_change_recyclerview.setLayoutManager(gridLayoutManager);
        picturebook_change_recyclerview.setAdapter(adapter);
    }

    private void initNetData() {

        // 请求数据
        new PicturebookActionDo().setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier recevier, String TAG, String json) {
                Log.e(PicturebookChangeActivity.this.TAG, "getBookCatalog ==" + json);
                try {
                    ArrayList<CourseEntity> arrayList = (ArrayList<CourseEntity>) recevier.fromType(json);
                    if (arrayList != null) {
                        // Assigns the outer field, not the local of the same name, so the click
                        // handler sees the new list.
                        PicturebookChangeActivity.this.arrayList = arrayList;

                        adapter.setDatas(arrayList);
                        adapter.notifyDataSetChanged();
                    }
                    showContentView();
                } catch (Exception ex) {
                    // A parse failure is logged and shown as an error.
                    ex.printStackTrace();
                    showError();
                }
            }

            @Override
            public void onFailed(AbstractNetRecevier recevier, String s, String s1) {
                showError();
            }
        }).getBookCatalog();
    }

    private void initClick() {
        picturebook_change_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        adapter.setItemClickListener(new RecyclerItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {

                // Taps beyond the current list, or on a null entry, do nothing.
                if (arrayList != null && arrayList.size() > position) {
                    CourseEntity courseEntity = arrayList.get(position);
                    if (courseEntity != null) {

                        Intent intent = new Intent();
                        intent.putExtra("bookId", courseEntity.getMarketBookID());
                        intent.putExtra("reelID", courseEntity.getReelID());
                        intent.putExtra("bookName", courseEntity.getMarketBookName());
                        // Result code 100 tells the caller that a book was chosen.
                        PicturebookChangeActivity.this.setResult(100, intent);
                        PicturebookChangeActivity.this.finish();
                    }
                }

            }
        });

    }

    @Override
    public String getModuleName() {
        return "picturebook";
    }

    private class PicturebookChangeAdapter extends CommonRecycleAdapter<CourseEntity> {
        public PicturebookChangeAdapter(Context context, List<CourseEntity> list, int typeId) {
            super(context, list, typeId);
        }

        @Override
        protected void convert(CommonViewHolder holder, CourseEntity mData, int position) {

            // ReelID 2 is shown as the 下 volume with 下册 removed from the name. Every other ReelID
            // is shown as 上 with 上册 removed, so a name ending in 上册 keeps only the part before it,
            // and 上 goes to the unit label.
            if (mData.getReelID() == 2) {
                String name = mData.getMarketBookName().replace("下册", "");
                holder.setText(R.id.picturebook_change_item_name, name);
                holder.setText(R.id.picturebook_change_item_unit, "下");
            } else {
                String name = mData.getMarketBookName().replace("上册", "");
                holder.setText(R.id.picturebook_change_item_name, name);
                holder.setText(R.id.picturebook_change_item_unit, "上");
            }

        }
    }

}
