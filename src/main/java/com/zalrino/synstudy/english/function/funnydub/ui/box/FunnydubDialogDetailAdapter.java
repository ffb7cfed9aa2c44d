/*
 * Binds one row per dubbed dialogue line, showing its text, a fish count earned from its score,
 * its position as "n/total" and a divider after every row but the last. `getItemCount` and
 * `onBindViewHolder` both read the same list, so the list passed to the constructor sets both how
 * many rows there are and what each one shows.
 */
package com.zalrino.synstudy.english.function.funnydub.ui.box;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.funnydub.entity.FunnydubVideoDialogInfo;
import com.cylafen.zalrino.media.evalvoice_xs.ViewTextHelp;

import java.util.List;

public class FunnydubDialogDetailAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * The list reference passed in is kept as is, with no copy, and a null list shows no rows.
     */
    private List<FunnydubVideoDialogInfo> datas;

    public FunnydubDialogDetailAdapter(Context context,List<FunnydubVideoDialogInfo> datas) {
        this.context = context;
        this.datas=datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.funnydub_item_dub_dialog_detail, null);
        return new DubDialogHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        DubDialogHolder dubDialogHolder = (DubDialogHolder) holder;
        FunnydubVideoDialogInfo dialogInfo=datas.get(i);
        dubDialogHolder.text.setText(dialogInfo.getDialogueText());
        ViewTextHelp.setViewTextColor(dubDialogHolder.text,dialogInfo.getWords());
        // Score to fish: 90 or more gives 5, 80 to 89 gives 4, 60 to 79 gives 3, 40 to 59 gives 2
        // and anything lower keeps 1; for example 85 gives "×4" and 39 gives "×1".
        int fishNum = 1;
        if(dialogInfo.getScore()>=90){
            fishNum=5;
        }else if(dialogInfo.getScore()>=80){
            fishNum=4;
        }else if(dialogInfo.getScore()>=60){
            fishNum=3;
        }else if(dialogInfo.getScore()>=40){
            fishNum=2;
        }
        dubDialogHolder.fishNum.setText("×" + fishNum);
        // Java evaluates left to right, so i + 1 is added as numbers before the string join: i = 0
        // with 5 lines shows "1/5", not "01/5".
        dubDialogHolder.index.setText(i + 1 + "/" + datas.size());

        // Both branches set visibility because holders are recycled, and a holder that last showed
        // the final row would otherwise keep its divider hidden.
        if(i==datas.size()-1){
            dubDialogHolder.line.setVisibility(View.GONE);
        }else{
            dubDialogHolder.line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // When the list is null the count is zero, so `onBindViewHolder` never runs and never
        // calls `datas.get` on null.
        if(datas==null)
            return 0;
        else
           return datas.size();
    }

    /**
     * Looks up the four row views once per inflated row, so binding only sets their content.
     */
    public class DubDialogHolder extends RecyclerView.ViewHolder {
         TextView text;
         TextView index;
         TextView fishNum;
         View line;
        public DubDialogHolder(View view) {
            super(view);
            text =  view.findViewById(R.id.tv_dialog);
            index =  view.findViewById(R.id.tv_index);
            fishNum =  view.findViewById(R.id.tv_fish_num);
            line =  view.findViewById(R.id.v_bottom_line);
        }
    }
}
