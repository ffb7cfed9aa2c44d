/*
 * Fills a list of dialogue lines after a dub attempt, one row per line. Each row shows the
 * sentence in a bold asset font, word colouring from ViewTextHelp, a 1-to-5 count derived from the
 * line's score, an "n/total" index, and a divider on every row except the last.
 */
package com.zalrino.english.youxue.xyfunnydub.ui.box;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrino.english.R;
import com.zalrino.english.youxue.xyfunnydub.entity.XyFunnydubVideoDialogInfo;
import com.cylafen.zalrino.media.evalvoice_xs.ViewTextHelp;

import java.util.List;

public class XyFunnydubDialogDetailAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<XyFunnydubVideoDialogInfo> datas;
    private Typeface typeface;

    public XyFunnydubDialogDetailAdapter(Context context, List<XyFunnydubVideoDialogInfo> datas){
        this.context = context;
        this.datas = datas;
        // The font is loaded from assets once per adapter and shared by all rows.
        typeface = Typeface.createFromAsset(context.getAssets(), "youxue/xyfunnydub/fonts/SourceSansProBold.ttf");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.xyfunnydub_item_dub_dialog_detail,null);
        return new DubDialogHolder(rootView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        DubDialogHolder vh = (DubDialogHolder) holder ;
        final XyFunnydubVideoDialogInfo dialogInfo = datas.get(position);
        vh.text.setText(dialogInfo.getDialogueText());
        vh.text.setTypeface(typeface);
        ViewTextHelp.setViewTextColor(vh.text,dialogInfo.getWords());

        // Score bands: 90 and up gives 5, 80–89 gives 4, 60–79 gives 3, 40–59 gives 2, and below
        // 40 gives 1. For example, a score of 72 shows "×3".
        int fishNum = 1;
        if(dialogInfo.getScore() >= 90){
            fishNum = 5;
        }else if(dialogInfo.getScore() >= 80){
            fishNum = 4;
        }else if(dialogInfo.getScore() >= 60){
            fishNum = 3;
        }else if(dialogInfo.getScore() >= 40){
            fishNum = 2;
        }else {
            fishNum = 1;
        }
        vh.fishNum.setText("×" + fishNum);
        // The index is 1-based: position 2 of 10 shows "3/10".
        vh.index.setText( (position+1)+"/"+datas.size() );
        // Recycled holders keep their old visibility, so both branches must set it.
        if(position==datas.size()-1) {
            vh.line.setVisibility(View.GONE);
        }else{
            vh.line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        if(datas == null)return 0;
        return datas.size();
    }

    public class DubDialogHolder extends RecyclerView.ViewHolder{

        TextView text,index;
        TextView fishNum;
        View line;

        public DubDialogHolder(View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.tv_dialog);
            index = (TextView) itemView.findViewById(R.id.tv_index);
            fishNum = (TextView) itemView.findViewById(R.id.tv_fish_num);
            line = itemView.findViewById(R.id.v_bottom_line);
        }
    }
}
