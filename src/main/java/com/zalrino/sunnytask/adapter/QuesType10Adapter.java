/*
 * Lists the answer options of a choice question, each shown as HTML text after a letter derived
 * from its sort number. In the StuDetails and TeaDetail views the correct answer is orange and the
 * rows are unclickable. In other views each item's isSelect flag decides orange or grey. The
 * constructor also computes maxLength as the longest trimmed option length.
 */
package com.zalrino.sunnytask.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrino.sunnytask.bean.Question;
import com.sz.syslearning.R;

import java.util.List;

public class QuesType10Adapter extends LisSpeakingBaseAdapter {

    private LayoutInflater mInflater;
    private List<Question.SelectList> selections;
    private String type;
    private int maxLength = 0;
    /**
     * selections must hold at least one item, because the first item seeds maxLength. Example:
     * options "cat ", "horse" and "ox" trim to lengths 3, 5 and 2, so maxLength ends at 5.
     */
    public QuesType10Adapter(Context context, String question,
                             List<Question.SelectList> selections, String type) {
        super();
        this.selections = selections;
        this.type = type;
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        maxLength = this.selections.get(0).getSelectItem().trim().length();
        for (int k = 0; k < this.selections.size(); k++) {
            maxLength = maxLength < this.selections.get(k).getSelectItem().trim().length() ? this.selections.get(k).getSelectItem().trim().length() : maxLength;
        }
    }

    @Override
    public int getCount() {
        return selections.size();
    }

    @Override
    public Object getItem(int position) {
        return selections.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    /**
     * The position argument is not used. Both notifications only ask attached views to refresh, so
     * the isSelect flags on the items must be updated before this call.
     */
    public void setSelect(int position) {
        this.notifyDataSetChanged();
        this.notifyDataSetInvalidated();
    }

    
    private class ViewHolder {
        TextView select;
        TextView textView_abcderg;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View mView = convertView;
        if (mView == null) {
            holder = new ViewHolder();
            mView = mInflater.inflate(R.layout.item_gridview_select_text2,
                    parent, false);
            holder.select = (TextView) mView
                    .findViewById(R.id.textView_select);
            holder.textView_abcderg = (TextView) mView.findViewById(R.id.textView_abcderg);

            mView.setTag(holder);
        } else {
            holder = (ViewHolder) mView.getTag();
        }

        // The sort number is offset by 64, so 1 becomes 'A', 2 becomes 'B', and so on; a sort of 0
        // would give '@'.
        char sn = (char) (selections.get(position).getSort() + 64);
        holder.textView_abcderg.setText(sn + ". ");//abcd序列
        // The text is trimmed before HTML parsing, the same way it was trimmed when measuring
        // maxLength.
        holder.select.setText(Html.fromHtml(selections.get(position).getSelectItem().trim()));

        // Colours set here for the correct answer are used in the details views; the selection
        // colours below apply otherwise.
        if (type.equals("StuDetails") || type.equals("TeaDetail")) {
            //正确答案设置颜色
            if (1 == selections.get(position).getIsAnswer()) {
                holder.textView_abcderg.setTextColor(Color.rgb(255, 148, 49));
                holder.select.setTextColor(Color.rgb(255, 148, 49));
            } else {
                holder.textView_abcderg.setTextColor(Color.rgb(92, 92, 92));
                holder.select.setTextColor(Color.rgb(92, 92, 92));
            }
            // Only detail rows are made unclickable; the other branches leave clickability as it
            // was. Every branch sets both text colours, so a recycled row keeps no stale
            // highlight.
            mView.setClickable(false);
        } else if (selections.get(position).isSelect()) {
            //点击时 ，textview颜色变化
            holder.textView_abcderg.setTextColor(Color.rgb(255, 148, 49));
            holder.select.setTextColor(Color.rgb(255, 148, 49));
        } else {
            holder.textView_abcderg.setTextColor(Color.rgb(92, 92, 92));
            holder.select.setTextColor(Color.rgb(92, 92, 92));
        }
        
        
        return mView;
    }

}
