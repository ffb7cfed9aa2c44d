/*
 * Feeds the package list to a RecyclerView with one OldpayJuniorViewHolder per item. Each holder
 * gets the selection callback so row taps reach the activity. Binding tells the holder whether its
 * item is the last one and tags the row view with its position.
 */
package com.king.sysclearning.paypkg.oldpay.juniorUI;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.king.sysclearning.paypkg.R;
import com.zalrino.english.tempay.pay.entity.PayOptionResult;

import java.util.ArrayList;

public class OldPayJuniorGoodsAdapter extends RecyclerView.Adapter {
    OldpayChangeGoodsInter changeGoodsInter;
    ArrayList<PayOptionResult> payOptionResults;

    public OldPayJuniorGoodsAdapter(ArrayList<PayOptionResult> payOptionResults, OldpayChangeGoodsInter oldpayChangeGoodsInter) {
        this.payOptionResults = payOptionResults;
        this.changeGoodsInter = oldpayChangeGoodsInter;
    }

    /**
     * Swaps in the given list reference and redraws every row; the activity passes the same list
     * it has just changed.
     */
    public void notifyDataChange(ArrayList<PayOptionResult> payOptionResults) {
        this.payOptionResults = payOptionResults;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View inflate = inflater.inflate(R.layout.oldpay_junior_pay_item, parent, false);
        RecyclerView.ViewHolder viewHolder = new OldpayJuniorViewHolder(inflate,changeGoodsInter);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // onCreateViewHolder creates every holder as this type, so this check passes for every
        // row.
        if (holder instanceof OldpayJuniorViewHolder) {
            boolean last = false;
            // Only the final position is flagged: with 3 items, only position 2 gets last = true.
            if (payOptionResults.size() == position + 1) {
                last = true;
            }
            ((OldpayJuniorViewHolder) holder).onBindViewHolder(payOptionResults.get(position),last);
            holder.itemView.setTag(position);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return payOptionResults != null ? payOptionResults.size() : 0;
    }
}
