/*
 * Renders every item of a BaseAdapter as a direct child of a percent linear layout, so all item
 * views are built at once and none are recycled. setAdapter stores the adapter and calls
 * bindLinearLayout right away, which rebuilds every child. The click and touch listeners are
 * copied onto items only during that rebuild, so set them before setAdapter. setOpenLoadMore must
 * also come before setAdapter. setLoadAllFinish comes after it and hides the load-more footer
 * placed after the items.
 */
package com.zalrino.synstudy.engtask.task.dohomework.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import com.king.percent.support.PercentLinearLayout;
import com.zalrino.synstudy.engtask.R;

/**
 * 自定义LinearLayout 模仿ListView的格式 适用在不可以滚动的ScrollView中
 */
public class DohomeworkLinearListView extends PercentLinearLayout {

    private BaseAdapter      adapter            = null;
    private OnClickListener  onClickListener    = null;
    private OnTouchListener  onTouchListener    = null;
    private boolean          isLoadAllFinish    = false;//是否跟多不存在了
    private boolean          isOpenLoadMore     = false;//是否打开加载更多

    public DohomeworkLinearListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 函数的说明：设置是否打开加载更多特性，在setAdapter 之前使用
     * @param isOpenLoadMore
     * @return void
     */
    public void setOpenLoadMore(boolean isOpenLoadMore){
        this.isOpenLoadMore=isOpenLoadMore;
    }

    /**
     * Drops all children and inflates one fresh view per item, with no convertView, giving each an
     * id and tag equal to its position. With 3 items and load-more open but not finished, children
     * 0 to 2 are items and the footer is at index 3. An empty adapter gets no footer.
     */
    public void bindLinearLayout() {
        this.removeAllViews();
        if (adapter!= null) {
            int count = adapter.getCount();
            if (count>0) {
                for (int i = 0; i < count; i++) {
                    View v = adapter.getView(i, null, null);
                    v.setOnTouchListener(onTouchListener);
                    v.setOnClickListener(onClickListener);
                    v.setId(i);
                    v.setTag(i);
                    this.addView(v, i);
                }
                if(isOpenLoadMore&&!isLoadAllFinish){
                    this.addView(LayoutInflater.from(getContext()).inflate(R.layout.dohomework_main_listview_loadmore, null),count);
                }
            }

            Log.v("countTAG", "" + count);
        }

    }

    /**
     * 函数的说明：设置是否是全部加载完毕，在调用setAdapter 之后
     * @param isLoadAllFinish 拉到最顶端了还是有更多
     * @return void
     */
    public void setLoadAllFinish(boolean isLoadAllFinish){
        this.isLoadAllFinish=isLoadAllFinish;
        // The footer sits at the child index equal to the adapter count, e.g. getChildAt(3) for 3
        // items. If no footer was added, the lookup returns null and nothing changes. Passing
        // false does not show the footer again.
        if(isOpenLoadMore&&isLoadAllFinish){//需要打开了加载更多特性才能去设置是否是已经加载完全了
            int count = adapter.getCount();
            if(count>0){
                View childAtView = this.getChildAt(count);
                if(childAtView != null){
                    childAtView.setVisibility(GONE);
                }
            }
        }
    }

    public ListAdapter getAdpater() {
        return adapter;
    }

    public void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        bindLinearLayout();
    }

    public OnClickListener getOnclickListner() {
        return onClickListener;
    }

    public void setOnclickLinstener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public OnTouchListener getOnTouchListener() {
        return onTouchListener;
    }

    /**
     * Keeps the listener for the item views instead of registering it on this layout. It reaches
     * the items only at the next bindLinearLayout.
     */
    @Override
    public void setOnTouchListener(OnTouchListener onTouchListener) {
        this.onTouchListener = onTouchListener;
    }

}
