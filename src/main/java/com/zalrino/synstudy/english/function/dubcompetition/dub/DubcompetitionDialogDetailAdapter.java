/*
 * Lists a dub's per-line results. Each row shows the line's text colored by word results, a fish
 * count from its score, its index out of the total, and a separator that is hidden on the last
 * row. Rows come either from a list of line beans used as-is, or from a report record whose
 * dialogue entries are copied into new line beans. Both sources therefore bind the same way.
 */
package com.zalrino.synstudy.english.function.dubcompetition.dub;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.dubcompetition.entity.DubcompetitionDubDetailInfo;
import com.zalrino.synstudy.english.function.dubcompetition.entity.DubcompetitionResourceInfo;
import com.cylafen.zalrino.media.evalvoice_xs.ViewTextHelp;

import java.util.ArrayList;
import java.util.List;

public class DubcompetitionDialogDetailAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<DubcompetitionResourceInfo.UserVideosBean.ChildrenBean> datas;



    /**
     * Keeps a reference to the caller's list rather than a copy.
     */
    public DubcompetitionDialogDetailAdapter(Context context, List<DubcompetitionResourceInfo.UserVideosBean.ChildrenBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    /**
     * Builds rows from a report. If the record has no dialogue list, datas stays null and the list
     * shows no rows.
     */
    public DubcompetitionDialogDetailAdapter(Context context, DubcompetitionDubDetailInfo.RecordBean recordBean) {
        this.context = context;
        this.initDataFromReport(recordBean);
    }

    public void setDatas(List<DubcompetitionResourceInfo.UserVideosBean.ChildrenBean> datas) {
        this.datas = datas;
        this.notifyDataSetChanged();
    }

    public void setDatas(DubcompetitionDubDetailInfo.RecordBean recordBean) {
        this.initDataFromReport(recordBean);
        this.notifyDataSetChanged();
    }

    /**
     * Copies only the number, text, score and word results; times and recording paths stay unset.
     * If dialogueList is null, datas keeps its previous value.
     */
    private void initDataFromReport(DubcompetitionDubDetailInfo.RecordBean recordBean){
        List<DubcompetitionDubDetailInfo.RecordBean.DialogueListBean> dialogueList = recordBean.getDialogueList();

        if(dialogueList != null){
            datas = new ArrayList<>();
            for(int  i = 0; i < dialogueList.size(); i++){
                DubcompetitionResourceInfo.UserVideosBean.ChildrenBean childrenBean = new DubcompetitionResourceInfo.UserVideosBean.ChildrenBean();
                childrenBean.setDialogueNumber(dialogueList.get(i).getNum());
                childrenBean.setDialogueText(dialogueList.get(i).getText());
                childrenBean.setScore(dialogueList.get(i).getScore());
                childrenBean.setWords(dialogueList.get(i).getWords());
                datas.add(childrenBean);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root layout params from the XML are not applied.
        View root = LayoutInflater.from(context).inflate(R.layout.dubcompetition_item_dub_dialog_detail, null);
        RecyclerView.ViewHolder viewHolder = new DubDialogHolder(root);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        DubDialogHolder dialogHolder = (DubDialogHolder) holder;
        DubcompetitionResourceInfo.UserVideosBean.ChildrenBean data = datas.get(position);
        dialogHolder.text.setText(data.getDialogueText());
        // A failure while coloring words is only printed; the row keeps its plain text and the
        // rest of it still binds.
        try {
            ViewTextHelp.setViewTextColor(dialogHolder.text,data.getWords());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Score bands map to 1 to 5 fish: 85 gives 4, 59.9 gives 2, and anything under 40 gives 1.
        // The page adapter uses the same thresholds to pick its fish image.
        int fishNum;
        if (data.getScore() >= 90) {
            fishNum = 5;
        } else if (data.getScore() >= 80) {
            fishNum = 4;
        } else if (data.getScore() >= 60) {
            fishNum = 3;
        } else if (data.getScore() >= 40) {
            fishNum = 2;
        } else {
            fishNum = 1;
        }
        dialogHolder.fishNum.setText("×" + fishNum);

        // One-based, so the third of seven rows reads 3/7.
        dialogHolder.index.setText(position + 1 + "/" + datas.size());
        // Views are recycled, so visibility is set in both branches; otherwise a reused last-row
        // view would keep its separator hidden.
        if (position == datas.size() - 1) {
            dialogHolder.line.setVisibility(View.GONE);
        } else {
            dialogHolder.line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        if (datas == null) {
            return 0;
        }
        return datas.size();
    }

    public class DubDialogHolder extends RecyclerView.ViewHolder {

        TextView text;
        TextView fishNum;
        TextView index;
        View line;

        public DubDialogHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.tv_dialog);
            index = itemView.findViewById(R.id.tv_index);
            fishNum = itemView.findViewById(R.id.tv_fish_num);
            line = itemView.findViewById(R.id.v_bottom_line);
        }
    }
}
