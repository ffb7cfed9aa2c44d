/*
 * Renders one page's tertiary items as rows with a title and a sound icon, highlighting and
 * animating any row whose isplay flag is true. A row tap posts a XyworkbookSonItemEventMsg with
 * this adapter's page index and the row position. XyworkbookSonItemFromAcEventMsg messages coming
 * back rewrite the isplay flags across every page held by the parent adapter, which is then
 * notified so all rows redraw. EventBus registration follows the count of registered
 * DataSetObservers, so the adapter only listens while some list view observes it.
 */
package com.zalrino.english.youxue.xyworkbook;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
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

/**
 * Row adapter for one page's tertiary items. Each instance registers itself on the default
 * EventBus while a view observes it, so every attached instance receives playback-state messages.
 */
public class XyworkbookListTitleSonAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<XyworkbookETertiary> eTertiaries;
    private Context context;
    /**
     * Page index sent with each tap. setDetailLocation sets it, and every incoming playback
     * message overwrites it.
     */
    private int page;
    /**
     * Item index from the last playback message.
     */
    private int currLocation;
    XyworkbookParentAdapter workBookParentAdapter;
    /**
     * The full page list, used to find the item that a playback message names by its page and item
     * indexes.
     */
    private List<XyworkbookEPage> ePages;
    /**
     * Counts the registered DataSetObservers; it decides when this adapter leaves the EventBus.
     */
    private int observerCount;

    public XyworkbookListTitleSonAdapter(Context context, XyworkbookParentAdapter workBookParentAdapter, List<XyworkbookETertiary> eTertiaries, List<XyworkbookEPage> ePages) {
        this.context = context;
        this.eTertiaries = eTertiaries;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.workBookParentAdapter = workBookParentAdapter;
        this.ePages = ePages;
    }

    /**
     * Only swaps the list; the caller must call notifyDataSetChanged for the rows to redraw.
     */
    public void setData(List<XyworkbookETertiary> eTertiaries) {
        this.eTertiaries = eTertiaries;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        super.registerDataSetObserver(observer);
        observerCount++;
        // A ListView registers an observer when this adapter is set on it. The isRegistered check
        // is needed because EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        super.unregisterDataSetObserver(observer);
        observerCount--;
        // Unregisters only when the last observer leaves. The <= 0 test also covers extra
        // unregister calls that push the count below zero.
        if (observerCount <= 0 && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void setDetailLocation(int location) {
        this.page = location;
    }


    @Override
    public int getCount() {
        return eTertiaries.size();
    }


    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the tertiary item.
        return i;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        if (view == null) {
            view = inflater.inflate(R.layout.xyworkbook_act_adapter_item_son, viewGroup,false);
        }
        XyworkbookETertiary workBookETertiary = eTertiaries.get(position);
        TextView tv_son_content = (TextView) XyworkbookViewHolder.findViewById(view, R.id.tv_son_content);
        ImageView ib_play = (ImageView) XyworkbookViewHolder.findViewById(view, R.id.sound);

        HelperUtil.initSetText(tv_son_content, workBookETertiary.getTitle());

        RelativeLayout layout_son = (RelativeLayout) XyworkbookViewHolder.findViewById(view, R.id.layout_son);

        // Playing rows get the highlight color and a looping frame animation; other rows get grey
        // text and the static icon. Both branches clear the background and reset the image, so a
        // recycled row keeps nothing from its earlier binding.
        if (workBookETertiary.isplay) {
            ib_play.setBackgroundResource(0);
            tv_son_content.setTextColor(Color.parseColor("#1C9EEA"));
            ib_play.setImageResource(R.drawable.xyworkbook_anim);
            // The cast requires xyworkbook_anim to be a frame-animation drawable.
            AnimationDrawable animation = (AnimationDrawable) ib_play.getDrawable();
            animation.setOneShot(false);// 设为true的话则表示只执行一次
            animation.start();
        } else {
            ib_play.setBackgroundResource(0);
            tv_son_content.setTextColor(Color.parseColor("#6B6D6E"));
            ib_play.setImageResource(R.drawable.xyworkbook_sound_default);
        }
        // The listener is set on every bind, so a recycled view posts its current position. page
        // is read when the tap happens, not when the row is bound.
        layout_son.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XyworkbookSonItemEventMsg workbookSonItemEventMsg = new XyworkbookSonItemEventMsg(page, position);
                EventBus.getDefault().post(workbookSonItemEventMsg);
            }
        });
        return view;
    }

    /**
     * Runs on the main thread because it changes flags and notifies an adapter. It clears every
     * flag, then sets the named item's flag unless curTag is 2, the tag the sender posts for
     * paused or finished. For example, page 1, item 3, tag 1 leaves only pages[1].tertiaries[3]
     * playing. Every registered instance handles the same message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(XyworkbookSonItemFromAcEventMsg workbookSonItemEventMsg) {
        page = workbookSonItemEventMsg.curpage;
        currLocation = workbookSonItemEventMsg.curTer;
        getAndResetUIPalyItem();
        XyworkbookETertiary workBookETertiary = ePages.get(page).getTertiaries().get(currLocation);
        if (workbookSonItemEventMsg.curTag == 2) {
            workBookETertiary.isplay = false;

        } else {
            workBookETertiary.isplay = true;
        }
        // Notifying the parent makes it rebind each page row and its nested adapter, so the
        // highlight change shows everywhere.
        workBookParentAdapter.notifyDataSetChanged();

    }

    /**
     * 清除所有条目的播放状态
     */
    protected void getAndResetUIPalyItem() {
        // Walks every page held by the parent adapter, not only this adapter's page, so no stale
        // highlight survives on other pages.
        List<XyworkbookEPage> ePages = workBookParentAdapter.getEPages();
        for (int i = 0; i < ePages.size(); i++) {
            XyworkbookEPage workBookEPage = ePages.get(i);
            List<XyworkbookETertiary> workBookETertiaries = workBookEPage.getTertiaries();
            for (int j = 0; j < workBookETertiaries.size(); j++) {
                XyworkbookETertiary workBookETertiary = workBookETertiaries.get(j);
                if (workBookETertiary.isplay) {
                    workBookETertiary.isplay = false;
                }
            }
        }
    }

}
