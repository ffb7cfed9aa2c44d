/*
 * Binds one list row per question of a report, showing the question's title and a score icon.
 * getView reuses row views through a ViewHolder kept in each row's tag. The current holder is also
 * stored in a field that setStar reads, so setStar works only right after getView has set that
 * field. The question model decides whether the icon appears at all.
 */
package com.king.sysclearning.english.sunnytask.assign53;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.king.sysclearning.english.sunnytask.assign53.entity.Assign53RPQuesInfo;
import com.zalrino.sunnytask.bean.QuestionTypes;
import com.sz.syslearning.R;

import java.util.ArrayList;

/**
 * 说明:测评报告适配器
 */
public class Assign53TTReportAdapter extends BaseAdapter implements ListAdapter {
    LayoutInflater mInflater;
    /**
     * Kept by reference as passed in; getCount and getItem read it directly, so a null list makes
     * getCount throw.
     */
    ArrayList<Assign53RPQuesInfo> mQuestionList;
    ViewHolder viewHolder;
    Context mContext;
    class ViewHolder {  // 自定义控件集合
        public ImageView iv_rating;
        public TextView tv_name;
    }
    public Assign53TTReportAdapter(Context context, ArrayList<Assign53RPQuesInfo> questionlist) {
        this.mQuestionList = questionlist;
        this.mContext = context;
        mInflater = LayoutInflater.from(context);             //从XML中加载布局
    }
    @Override
    public int getCount() {
        return mQuestionList.size();
    }
    @Override
    public Object getItem(int position) {
        return mQuestionList.get(position);
    }
    @Override
    public long getItemId(int position) {
        // The row id is simply the position.
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.tt_item_report, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.name);
            viewHolder.iv_rating = (ImageView) convertView.findViewById(R.id.rb_item);
            convertView.setTag(viewHolder);  //将ViewHolder与该View关联以便复用
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        //设置选项名称
        viewHolder.tv_name.setText(mQuestionList.get(position).getQuestionTitle());
       // The score must be an integer string: "85.5" or null makes parseInt throw.
       int fen=Integer.parseInt(mQuestionList.get(position).getScore());
        QuestionTypes type = QuestionTypes.getType(mQuestionList.get(position).getQuestionModel().trim());

        //设置等级显示
        if (fen >=0)
            viewHolder.iv_rating.setVisibility(View.VISIBLE);
        else
            viewHolder.iv_rating.setVisibility(View.INVISIBLE);

        // M30 and M31 rows hide the icon. All other types show it for a non-negative score and
        // pick an image from the score.
        switch (type)
        {
            case M30:
            case M31:
                viewHolder.iv_rating.setVisibility(View.INVISIBLE);
                break;
            default:
                // A negative score hides the icon. A recycled row keeps its previous image when
                // the score is above 100, because setStar then changes nothing.
                viewHolder.iv_rating.setVisibility(fen >= 0 ? View.VISIBLE : View.INVISIBLE);
                setStar(fen);
                break;
        }

        return convertView;
    }

   /**
    * Picks one of five icons by score band, 0–39, 40–59, 60–79, 80–89 and 90–100, and sets it on
    * the holder from the current getView call. For 72 only the third test passes, giving yu3.
    */
   private  void setStar(int fen)
    {
        if(fen>=0&&fen<=39)
        {
            viewHolder.iv_rating.setImageResource(R.drawable.yu1);
        }
        if(fen>=40&&fen<=59)
        {
            viewHolder.iv_rating.setImageResource(R.drawable.yu2);
        }
        if (fen>=60&&fen<=79)
        {
            viewHolder.iv_rating.setImageResource(R.drawable.yu3);
        }
        if (fen>=80&&fen<=89)
        {
            viewHolder.iv_rating.setImageResource(R.drawable.yu4);
        }
        if (fen>=90&&fen<=100)
        {
            viewHolder.iv_rating.setImageResource(R.drawable.yu5);
        }
    }
}
