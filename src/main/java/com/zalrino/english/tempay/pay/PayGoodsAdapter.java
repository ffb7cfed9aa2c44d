/*
 * Binds the purchasable options of a PayGoodEntity to list rows. Each row shows the option's name,
 * its price (with the original price struck through when it differs), its validity in months, a
 * selection mark and an image. The constructor and notifypayGoodChange take the option list from
 * the entity's commodity details, while notifyDataChange swaps in a list directly. Row taps on the
 * pay area and the activation area are passed as positions to the ClickListener, so
 * setClickListener must be called before any row can be tapped.
 */
package com.zalrino.english.tempay.pay;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalrino.english.tempay.pay.entity.PayGoodEntity;
import com.zalrino.english.tempay.pay.entity.PayOptionResult;
import com.cylafen.kinsun.core.holder.HelperUtil;
import com.cylafen.temppay.R;

import java.util.ArrayList;

public class PayGoodsAdapter extends BaseAdapter {
    LayoutInflater mInflater;
    ArrayList<PayOptionResult> mOptionResults;

    PayCommonActivity mPayMainActivity;

    PayGoodEntity mpayGoodEntity;

    public PayGoodsAdapter(PayGoodEntity mpayGoodEntity,Context context) {
        super();
        this.mpayGoodEntity=mpayGoodEntity;
        // A null entity leaves the list null, which getCount reports as zero rows instead of
        // failing.
        if(this.mpayGoodEntity==null)
            mOptionResults=null;
        else
            mOptionResults=this.mpayGoodEntity.getCommodityDetails();
        // The cast means the context passed in must be a PayCommonActivity, or construction throws
        // ClassCastException.
        mPayMainActivity=(PayCommonActivity) context;
        mInflater = LayoutInflater.from(context);
    }
    //数据改变
    public void notifyDataChange(ArrayList<PayOptionResult> optionResults){
        // Only the list is replaced. mpayGoodEntity keeps the entity it held before.
        mOptionResults = optionResults;
        notifyDataSetChanged();
    }

    //数据改变
    public void notifypayGoodChange(PayGoodEntity payGoodEntity){
        this.mpayGoodEntity=payGoodEntity;
        mOptionResults=this.mpayGoodEntity.getCommodityDetails();
        // The whole entity has been replaced, so the view is told the data has changed. The
        // entity passed in must not be null.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mOptionResults == null ? 0 : mOptionResults.size();
    }

    @Override
    public Object getItem(int position) {
        // The boxed position is returned rather than the option, so callers must index into the
        // list themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.pay_info_item, null);
            holder = new ViewHolder();
            holder.paycontent = (TextView) convertView.findViewById(R.id.paycontent);
            holder.usetime = (TextView) convertView.findViewById(R.id.usetime);
            holder.usemoney = (TextView) convertView.findViewById(R.id.usemoney);
            holder.tv_freeprice = (TextView) convertView.findViewById(R.id.tv_freeprice);
            holder.iv_selected = (ImageView) convertView.findViewById(R.id.iv_selected);
            holder.prl_yxcontent=(RelativeLayout) convertView .findViewById(R.id.prl_yxcontent);
            holder.rtl_pay=(RelativeLayout) convertView .findViewById(R.id.rtl_pay);
            holder.sdv_good_pic=(SimpleDraweeView)convertView.findViewById(R.id.sdv_good_pic);
            // The holder is stored on the row view so a recycled row can skip the findViewById
            // lookups below.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Recycled rows may still carry INVISIBLE from a previous binding, so both texts are made
        // visible again before this row's state is applied.
        holder.paycontent.setVisibility(View.VISIBLE);
        holder.tv_freeprice.setVisibility(View.VISIBLE);
        /**
         * 是否处于点亮状态
         * goodsWay 1 点亮的商品必须要处于点亮下
         *
         */
        if(mOptionResults.get(position).getIsActivate()==1&&mOptionResults.get(position).getGoodWay()==1)
        {
            // The activation area shows only when getIsActivate() and getGoodWay() both return 1.
            // Any other pair hides it with GONE, so it takes no space.
            holder.prl_yxcontent.setVisibility(View.VISIBLE);
        }
        else
            holder.prl_yxcontent.setVisibility(View.GONE);

        // Listeners are reattached on every bind so that a recycled row reports its current
        // position, captured through the final parameter.
        holder.prl_yxcontent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClickListener.onClickActivation(position);
            }
        });

        holder.rtl_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClickListener.onClickPayItem(position);
            }
        });

        HelperUtil.initSetText(holder.paycontent, mOptionResults.get(position).getGoodName());
        // For example, original 30 and Android price 30 hides the old price and shows "¥30".
        // Original 50 and Android price 30 shows a struck "¥50" beside "¥30".
        if (mOptionResults.get(position).getGoodsOriginalPrice() == mOptionResults.get(position).getAndroidPrice()) {
            // INVISIBLE keeps the old-price slot's space, so prices line up across rows.
            holder.tv_freeprice.setVisibility(View.INVISIBLE);
            HelperUtil.initSetText(holder.usemoney, "¥" + mOptionResults.get(position).getAndroidPrice());
        } else {
            String payprice = "¥" + mOptionResults.get(position).getGoodsOriginalPrice();
            SpannableString spannableString = new SpannableString(payprice);
            StrikethroughSpan span = new StrikethroughSpan();
            // The span runs from 0 to the full length, so the "¥" sign is struck through as well.
            spannableString.setSpan(span, 0, payprice.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            holder.tv_freeprice.setText(spannableString);
            HelperUtil.initSetText(holder.usemoney, "¥" + mOptionResults.get(position).getAndroidPrice());
        }
        if (mOptionResults.get(position).isSelected()) {
            holder.iv_selected.setVisibility(View.VISIBLE);
        }
        else{
            holder.iv_selected.setVisibility(View.INVISIBLE);
        }
        // Renders as "有效期：" followed by the month count and "月", for example "有效期：12月".
        HelperUtil.initSetText(holder.usetime, "有效期：" + mOptionResults.get(position).getGoodsBpolicyMonths() + "月");
       holder.sdv_good_pic.setImageURI(mOptionResults.get(position).getGoodImg());
        return convertView;
    }


    public class ViewHolder {
        TextView paycontent;
        RelativeLayout prl_yxcontent;
        TextView usetime;
        TextView usemoney;
        TextView tv_freeprice;
        ImageView iv_selected;
        SimpleDraweeView sdv_good_pic;
        TextView useactivation;
        View space;
        RelativeLayout rtl_pay;
    }

    /**
     * Both methods receive the adapter position of the tapped row.
     */
    public interface ClickListener
    {
       void onClickActivation(int index);

        void onClickPayItem(int index);
    }

    ClickListener mClickListener;//点击点亮事件监听


    /**
     * The listener parameter is typed as PayMainFragment, so only that fragment can receive row
     * clicks.
     */
    public void setClickListener(PayMainFragment payMainFragment)
    {
        mClickListener=payMainFragment;
    }
}
