/*
 * Backs a list of one page's third-level entries. Each row shows the entry title split into a
 * number and a text, plus a speaker icon that animates while the entry's isplay flag is set.
 * Tapping a row only posts an XyworkbookSonItemEventMsg with the current page and row position.
 * Play state comes back as an XyworkbookSonItemFromAcEventMsg, which clears every flag across the
 * parent adapter's pages, sets the one addressed entry, and refreshes through the parent adapter.
 * The adapter is subscribed to EventBus only while at least one DataSetObserver is attached, so
 * events posted while no list observes it do not reach it.
 */
package com.zalrino.english.youxue.xyworkbook;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrino.english.R;
import com.zalrino.english.youxue.xyworkbook.entity.XyworkbookEPage;
import com.zalrino.english.youxue.xyworkbook.entity.XyworkbookETertiary;
import com.zalrino.english.youxue.xyworkbook.entity.XyworkbookSonItemEventMsg;
import com.zalrino.english.youxue.xyworkbook.entity.XyworkbookSonItemFromAcEventMsg;
import com.zalrino.english.youxue.xyworkbook.entity.XyworkbookViewHolder;
import com.cylafen.kinsun.core.holder.HelperUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class XyworkbookSonAdapter extends BaseAdapter {

    /**
     * 二级目录中的内容
     */
    private List<XyworkbookETertiary> eTertiaries;

    private LayoutInflater inflater;
    private Context context;
    /**
     * Supplies the page list that getAndResetUIPalyItem clears, and is the adapter notified after
     * a play-state change.
     */
    XyworkbookParentAdapter workBookParentAdapter;

    /**
     * 当前三级界面的页码
     */
    private int page;
    /**
     * 当前页的坐标
     */
    private int currLocation;

    /**
     * Indexed by the event's curpage and then curTer in onMessageEvent, so both indexes must be in
     * range for this list or get throws IndexOutOfBoundsException.
     */
    private List<XyworkbookEPage> ePages;

    /**
     * Counts attached observers so the EventBus subscription is dropped only when the last one
     * detaches, not at the first unregister.
     */
    private int observerCount;

    /**
     * 获取二级界面数据关系
     *
     * @param context
     */
    public XyworkbookSonAdapter(Context context, XyworkbookParentAdapter workBookParentAdapter, List<XyworkbookETertiary> eTertiaries,
                                List<XyworkbookEPage> ePages) {
        this.context = context;
        this.eTertiaries = eTertiaries;
        // The inflater is fetched once here and reused for every row inflated in getView.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.workBookParentAdapter = workBookParentAdapter;
        this.ePages = ePages;
    }

    /**
     * Registered on EventBus while a list observes it, so every attached adapter receives every
     * XyworkbookSonItemFromAcEventMsg, not only the one whose page is on screen.
     */
    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        super.registerDataSetObserver(observer);
        observerCount++;
        // EventBus throws if a subscriber registers twice, so a second observer only raises the
        // count.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        super.unregisterDataSetObserver(observer);
        observerCount--;
        // The `<= 0` test also covers an unregister that arrives without a matching register.
        if (observerCount <= 0 && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread, so the flag changes and the notify that follows can touch the list
     * views directly. Example: curpage 1, curTer 3, curTag 0 leaves only entry 3 of page 1
     * playing, while curTag 2 leaves no entry playing at all.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(XyworkbookSonItemFromAcEventMsg xyworkbookSonItemFromAcEventMsg) {
        page = xyworkbookSonItemFromAcEventMsg.curpage;
        currLocation = xyworkbookSonItemFromAcEventMsg.curTer;
        // The reset has to come before the flag is set below, or it would clear the entry just
        // marked as playing.
        getAndResetUIPalyItem();
        XyworkbookETertiary eTertiary = ePages.get(page).getTertiaries().get(currLocation);
        if (xyworkbookSonItemFromAcEventMsg.curTag == 2) {
            eTertiary.isplay = false;
        } else {
            eTertiary.isplay = true;
        }
        // The refresh goes to the parent adapter, not to this one.
        workBookParentAdapter.notifyDataSetChanged();
    }


    /**
     * 设置二级数据列表
     *
     * @param eSecondaries
     */
    public void setData(List<XyworkbookETertiary> eSecondaries) {
        // Only swaps the reference and does not notify, so the caller has to call
        // notifyDataSetChanged for the list to redraw.
        this.eTertiaries = eSecondaries;
    }

    /**
     * 获取三级界面的页码
     *
     * @param detailLocation
     */
    public void setDetailLocation(int detailLocation) {
        // Sets the page number that row taps report in their XyworkbookSonItemEventMsg.
        page = detailLocation;
    }

    @Override
    public int getCount() {
        return eTertiaries.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the entry, so callers must look the entry up in
        // the list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates only when there is no recycled row. A recycled row keeps the view cache
            // that XyworkbookViewHolder stored in its tag.
            convertView = inflater.inflate(R.layout.xyworkbook_act_adapter_item_son, parent, false);
        }

        XyworkbookETertiary xyworkbookETertiary = eTertiaries.get(position);
        TextView son_content = XyworkbookViewHolder.findViewById(convertView, R.id.tv_son_content);
        TextView tv_son_num = XyworkbookViewHolder.findViewById(convertView, R.id.tv_son_num);
        ImageView son_sound = XyworkbookViewHolder.findViewById(convertView, R.id.sound);

        // The title is split at its first '.', so "3. Hello" gives num "3." and content "Hello".
        // With no '.', indexOf is -1, so num is empty and content is the whole title. A null or
        // empty title clears both texts.
        if (!TextUtils.isEmpty(xyworkbookETertiary.getTitle())) {
            int indexOf = xyworkbookETertiary.getTitle().indexOf(".");
            String num = xyworkbookETertiary.getTitle().substring(0, indexOf + 1).trim();
            String content = xyworkbookETertiary.getTitle().substring(indexOf + 1, xyworkbookETertiary.getTitle().length()).trim();
            HelperUtil.initSetText(tv_son_num, num);
            HelperUtil.initSetText(son_content, content);
        } else {
            tv_son_num.setText("");
            son_content.setText("");
        }
        RelativeLayout layout_son = XyworkbookViewHolder.findViewById(convertView, R.id.layout_son);

        // Both branches reset the background and replace the image, so a recycled row that was
        // animating loses its animation when it is bound to an idle entry.
        if (xyworkbookETertiary.isplay) {
            son_sound.setBackgroundResource(0);//将资源背景转换为空
            son_content.setTextColor(context.getResources().getColor(R.color.xyworkbook_bg_color_blue));
            son_sound.setImageResource(R.drawable.xyworkbook_anim);//设置喇叭播放动画
            AnimationDrawable animationDrawable = (AnimationDrawable) son_sound.getDrawable();
            // With one-shot off the animation loops until the image is replaced.
            animationDrawable.setOneShot(false);
            animationDrawable.start();//开始播放动画
        } else {
            son_sound.setBackgroundResource(0);//将资源背景转换为空
            son_content.setTextColor(Color.parseColor("#6B6D6E"));
            son_sound.setImageResource(R.drawable.xyworkbook_sound_default);//为暂停或者是播放完成设置播放音乐的默认图片
        }

        // A new listener is set on each bind. The position is captured at bind time, but `page` is
        // read from the field when the tap happens, so a later setDetailLocation or event changes
        // the page that is reported.
        layout_son.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XyworkbookSonItemEventMsg xyWorkSonAdapterMessageEvent = new XyworkbookSonItemEventMsg(page, position);
                EventBus.getDefault().post(xyWorkSonAdapterMessageEvent);
            }
        });

        return convertView;
    }

    /**
     * 重置界面数据关系
     */
    protected void getAndResetUIPalyItem() {
        // Walks every tertiary of every page held by the parent adapter and sets isplay to false.
        // On return no entry in those pages is flagged as playing.
        List<XyworkbookEPage> ePages = workBookParentAdapter.getEPages();
        for (int i = 0; i < ePages.size(); i++) {
            List<XyworkbookETertiary> tertiaries = ePages.get(i).getTertiaries();
            //循环所有的List数据
            for (int j = 0; j < tertiaries.size(); j++) {
                XyworkbookETertiary eTertiary = tertiaries.get(j);
                if (eTertiary.isplay) {
                    eTertiary.isplay = false;
                }
            }
        }
    }
}
