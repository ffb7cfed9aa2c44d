/*
 * On-screen keyboard grid that shows lowercase letters, capitals or symbols and reports key
 * presses to a listener. initKeyBoardListDate rebuilds the key list from a QuestionTypes source
 * chosen by a mode tag and records that tag in mTag. getView colours each key by its label and
 * attaches a click handler that either switches mode through initKeyBoardListDate or calls add,
 * delete or sure on the listener. The save key's colour follows isTisSave, which setTisSave
 * changes before redrawing. The type given at construction disables every key in the StuDetails
 * and TeaDetail views.
 */
package com.zalrino.sunnytask.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrino.sunnytask.bean.M3_KeyBoardBean;
import com.zalrino.sunnytask.bean.QuestionTypes;
import com.zalrino.sunnytask.utils.StringUtils;
import com.sz.syslearning.R;

import java.util.ArrayList;
import java.util.List;

public class EnglishKeyBoardAdapter extends S_ListItemAdapter<M3_KeyBoardBean> {

    private List<M3_KeyBoardBean> keyBoardList = null;
    private M3_KeyBoardBean bean;
    KeyBordOnClikListener keyBordOnClikListener = null;
    String type;


    /**
     * Starts in lowercase mode. isTisSave is still false here, so the save key is first drawn
     * orange.
     */
    public EnglishKeyBoardAdapter(Context mContext, String type, KeyBordOnClikListener keyBordOnClikListeners) {
        super(mContext);
        this.type = type;
        this.keyBordOnClikListener = keyBordOnClikListeners;
        initKeyBoardListDate("小写", isTisSave);
    }

    //isTisSave 保存键是否显示为红色
    boolean isTisSave;
    /**
     * Holds the last mode tag passed to initKeyBoardListDate. In fixed-capitals mode it makes the
     * symbol and lowercase keys do nothing.
     */
    private String mTag;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final KeyBoardHolder holder;
        View view = convertView;
        if (view == null) {
            holder = new KeyBoardHolder();
            view = View.inflate(context, R.layout.s_m3_keyboard_item, null);
            holder.keyboard_tv = (TextView) view.findViewById(R.id.keyboard_tv);
            holder.keyboard_ll = (LinearLayout) view.findViewById(R.id.keyboard_ll);
            holder.keyboard_ll_iv = (LinearLayout) view.findViewById(R.id.keyboard_ll_iv);
            holder.keyboard_iv = (ImageView) view.findViewById(R.id.keyboard_iv);
            view.setTag(holder);
        } else {
            holder = (KeyBoardHolder) view.getTag();
        }
        final M3_KeyBoardBean bean = myList.get(position);
        holder.keyboard_tv.setText(bean.getName());
        // Green is the default and is then overridden: an empty label clears the background, mode
        // and confirm keys turn orange, and the save key turns orange or red depending on
        // isTisSave. The background is set again on every call, so a recycled view keeps no
        // earlier colour.
        holder.keyboard_ll.setBackgroundResource(R.drawable.s_m3_bg_green);
        if (StringUtils.isEmpty(bean.getName())) {
            holder.keyboard_ll.setBackground(null);
        }
        if (bean.getName().equals("delete") || bean.getName().equals("符号") ||
                bean.getName().equals("字母") ||
                bean.getName().equals("小写") ||
                bean.getName().equals("大写") ||
                bean.getName().equals("确定")) {
            holder.keyboard_ll.setBackgroundResource(R.drawable.s_m3_bg_orange);
        }
        if (bean.getName().equals("保存") && !isTisSave) {
            holder.keyboard_ll.setBackgroundResource(R.drawable.s_m3_bg_orange);
        } else if (bean.getName().equals("保存") && isTisSave) {
            holder.keyboard_ll.setBackgroundResource(R.drawable.s_m3_bg_red);
        }
        // The delete key shows an icon instead of its text. Every other key hides the icon
        // container, which matters when a recycled view last held the delete key.
        if (bean.getName().equals("delete")) {
            holder.keyboard_tv.setVisibility(View.GONE);
            holder.keyboard_ll_iv.setVisibility(View.VISIBLE);
            holder.keyboard_iv.setBackgroundResource(R.drawable.s_keyboard_delete);
        } else {
            holder.keyboard_tv.setVisibility(View.VISIBLE);
            holder.keyboard_ll_iv.setVisibility(View.GONE);
        }
        holder.keyboard_ll.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                // Taps are ignored entirely in the StuDetails and TeaDetail views.
                if (!"StuDetails".equals(type) && !"TeaDetail".equals(type)) {
                    if (bean.getName().equals("符号")) {
                        // In fixed-capitals mode the symbol key does nothing, so the capital
                        // layout stays.
                        if (!"固定大写".equals(mTag)) {
                            initKeyBoardListDate("符号", isTisSave);
                        }
                    } else if (bean.getName().equals("字母")) {
                        initKeyBoardListDate("字母", isTisSave);
                    } else if (bean.getName().equals("delete") && !"hightWrongLook".equals(type)) {
                        keyBordOnClikListener.delete();
                    } else if (bean.getName().equals("小写")) {
                        if (!"固定大写".equals(mTag)) {
                            initKeyBoardListDate("小写", isTisSave);
                        }
                    } else if (bean.getName().equals("大写")) {
                        initKeyBoardListDate("大写", isTisSave);
                    } else if (bean.getName().equals("空格")) {
                        // The space key inserts one space character; the save and confirm keys
                        // both call sure.
                        keyBordOnClikListener.add(" ", v);
                    } else if (bean.getName().equals("保存")) {
                        keyBordOnClikListener.sure();
                    } else if (bean.getName().equals("确定")) {
                        keyBordOnClikListener.sure();
                    } else {
                        keyBordOnClikListener.add(bean.getName(), v);
                    }
                }
            }
        });
        return view;
    }

    /**
     * 初始化键盘数据
     */
    public void initKeyBoardListDate(String tag, boolean isTisSave) {
        // The tag is stored before the rebuild so that later clicks can check the current mode.
        // Each call builds a new list, gives every key type "0" and passes the list to setList.
        // "字母" and "小写" load the same lowercase source. "固定大写" loads the same capitals as "大写" but
        // also blocks mode switches. Any other tag passes an empty list.
        this.mTag = tag;
        keyBoardList = new ArrayList<M3_KeyBoardBean>();
        if (tag.equals("符号")) {
            for (int i = 0; i < QuestionTypes.KBSymbolArrayList.size(); i++) {
                bean = new M3_KeyBoardBean();
                bean.setName(QuestionTypes.KBSymbolArrayList.get(i));
                bean.setType("0");
                keyBoardList.add(bean);
            }
        } else if (tag.equals("大写")) {
            for (int i = 0; i < QuestionTypes.KBCapitalData.size(); i++) {
                bean = new M3_KeyBoardBean();
                bean.setName(QuestionTypes.KBCapitalData.get(i));
                bean.setType("0");
                keyBoardList.add(bean);
            }
        } else if (tag.equals("小写") || tag.equals("字母")) {
            for (int i = 0; i < QuestionTypes.KBLowlerArrayList.size(); i++) {
                bean = new M3_KeyBoardBean();
                bean.setName(QuestionTypes.KBLowlerArrayList.get(i));
                bean.setType("0");
                keyBoardList.add(bean);
            }
        } else if (tag.equals("固定大写")) {
            for (int i = 0; i < QuestionTypes.KBCapitalData.size(); i++) {
                bean = new M3_KeyBoardBean();
                bean.setName(QuestionTypes.KBCapitalData.get(i));
                bean.setType("0");
                keyBoardList.add(bean);
            }
        }
        setList(keyBoardList);
    }

    /**
     * Redraws every key so the save key switches between orange (false) and red (true).
     */
    public void setTisSave(boolean tisSave) {
        isTisSave = tisSave;
        notifyDataSetChanged();
    }

    /**
     * add receives the key label, or a single space, together with the tapped view. sure is called
     * for both the save key and the confirm key.
     */
    public interface KeyBordOnClikListener {
        void add(String s, View view);

        void delete();

        void sure();
    }

    class KeyBoardHolder {
        private TextView keyboard_tv;
        private LinearLayout keyboard_ll;
        private LinearLayout keyboard_ll_iv;
        private ImageView keyboard_iv;
    }
}
