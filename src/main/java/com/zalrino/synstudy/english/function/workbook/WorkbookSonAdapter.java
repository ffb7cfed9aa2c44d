/*
 * Supplies the rows of one list of tertiary items shown inside WorkbookParentAdapter, with each
 * row's title and a sound icon that loops an animation when the item's isplay flag is set. Tapping
 * a row posts a sticky WorkbookSonItemEventMsg with the stored page and the row position. The
 * adapter registers with the default EventBus and subscribes on the main thread to
 * WorkBookSonItemFromAcEventMsg. On each such message it clears isplay on every item of every page
 * the parent adapter holds, sets the flag on the addressed item unless the tag is 2, and asks the
 * parent adapter to redraw. The isplay flags on the shared entity objects are the state that both
 * the event handling and the row drawing read.
 */
package com.zalrino.synstudy.english.function.workbook;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.workbook.entity.WorkBookSonItemFromAcEventMsg;
import com.zalrino.synstudy.english.function.workbook.entity.WorkbookEPage;
import com.zalrino.synstudy.english.function.workbook.entity.WorkbookETertiary;
import com.zalrino.synstudy.english.function.workbook.entity.WorkbookSonItemEventMsg;
import com.cylafen.kinsun.core.holder.HelperUtil;
import com.cylafen.kinsun.core.holder.ViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkbookSonAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Rows shown by this adapter; getCount and getView index into this list.
     */
    private List<WorkbookETertiary> eTertiaries;
    WorkbookParentAdapter workBookParentAdapter;
    /**
     * Pages list that the message's page and curTer index into when marking the playing item.
     */
    private List<WorkbookEPage> ePages;

    /**
     * Row index taken from the last received message.
     */
    private int curTer;
    public WorkbookSonAdapter(Context context, WorkbookParentAdapter workBookParentAdapter, List<WorkbookETertiary> eTertiaries,List<WorkbookEPage> ePages) {
        EventBus.getDefault().register(this);
        this.context = context;
        this.eTertiaries = eTertiaries;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.workBookParentAdapter = workBookParentAdapter;
         this.ePages = ePages;
    }

    //获取Activity发送的消息
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WorkBookSonItemFromAcEventMsg msg) {
        // Overwrites the page field, so row clicks made afterwards report this message's page.
        page = msg.curpage;
        curTer = msg.curTer;
        // Clears every flag first so that the previously playing item drops its animation.
        getAndResetUIPalyItem();
         // Tag 2 leaves the item unflagged, so the message acts as a stop; any other tag marks the
         // item as playing. Example: curpage 1, curTer 3, curTag 0 flags the fourth tertiary of
         // the second page.
         ePages.get(page).getTertiaries().get(curTer).isplay = msg.curTag != 2;
        // Refreshes through the parent adapter rather than through this adapter.
        workBookParentAdapter.notifyDataSetChanged();
    }



    /**
     * Replaces the row list without calling notifyDataSetChanged, so the caller must refresh the
     * view.
     */
    public void setData(List<WorkbookETertiary> eTertiaries) {
        this.eTertiaries = eTertiaries;
    }

    private int page;

    /**
     * Sets the page number that row clicks report.
     */
    public void setDetailLocation(int page) {
        this.page = page;
    }

    @Override
    public int getCount() {
        return eTertiaries.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row view when one is given and inflates the layout only when none is.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.workbook_act_adapter_item_son, parent, false);
        }
        WorkbookETertiary workbookETertiary = eTertiaries.get(position);
        TextView tv_son_content = ViewHolder.findViewById(convertView, R.id.tv_son_content);
        ImageView soundBtn = ViewHolder.findViewById(convertView,R.id.sound);
        HelperUtil.initSetText(tv_son_content, workbookETertiary.getTitle());
        RelativeLayout rl_son = ViewHolder.findViewById(convertView, R.id.layout_son);
        // Playing rows get blue text and the frame animation; other rows get grey text and the
        // static icon. Both branches set the image, background and colour because a recycled view
        // keeps the previous row's state.
        if(workbookETertiary.isplay){
            soundBtn.setBackgroundResource(0);
            tv_son_content.setTextColor(Color.parseColor("#1C9EEA"));
            soundBtn.setImageResource(R.drawable.workbook_function_anim);

           // The cast expects workbook_function_anim to be an AnimationDrawable; any other
           // drawable type would throw ClassCastException here.
           AnimationDrawable ad = (AnimationDrawable) soundBtn.getDrawable();
            ad.setOneShot(false);//设置是否循环播放
            ad.start();
        }else{
            soundBtn.setBackgroundResource(0);
            tv_son_content.setTextColor(Color.parseColor("#6B6D6E"));
            soundBtn.setImageResource(R.drawable.workbook_fuction_sound_default);
        }

        // A new listener is set on each bind so the captured position matches the current row;
        // page is read when the click happens, not at bind time.
        rl_son.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WorkbookSonItemEventMsg msg = new WorkbookSonItemEventMsg(page,position);
                EventBus.getDefault().postSticky(msg);
            }
        });

        return convertView;
    }

    /**
     * Walks every page of the parent adapter and sets each tertiary's isplay flag to false; an
     * empty page list changes nothing.
     */
    protected void getAndResetUIPalyItem() {
        List<WorkbookEPage> groups = workBookParentAdapter.getEPages();
        for (int i = 0, szgroups = groups.size(); i < szgroups; i++) {
            List<WorkbookETertiary> groupItem = groups.get(i).getTertiaries();
                for (int j = 0, szItem = groupItem.size(); j < szItem; j++) {
                    WorkbookETertiary item = groupItem.get(j);
                    if (item.isplay)
                        item.isplay = false;
                }
            }
        }

}
