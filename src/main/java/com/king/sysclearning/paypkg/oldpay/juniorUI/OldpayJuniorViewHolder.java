/*
 * Binds one purchasable item row in a RecyclerView list. The constructor looks up the row's views
 * once and registers the holder as click listener on the row container. onBindViewHolder then
 * fills the price, check image, cover picture and name from a PayOptionResult each time the row is
 * reused. A click passes the clicked view's tag, cast to Integer, to the OldpayChangeGoodsInter
 * callback, so the row's tag has to hold an Integer.
 */
package com.king.sysclearning.paypkg.oldpay.juniorUI;

import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.king.sysclearning.paypkg.R;
import com.zalrino.english.tempay.pay.entity.PayOptionResult;
import com.cylafen.kinsun.core.holder.HelperUtil;

/**
 * Description: 商品列表 ItemViewHolder
 */
public class OldpayJuniorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    SimpleDraweeView sdv_good_pic, sdv_good_check_type;
    TextView tv_good_name, tv_good_odds, tv_good_price;
    RelativeLayout rl_item_goodlist;
    OldpayChangeGoodsInter changeGoodsInter;

    public OldpayJuniorViewHolder(View itemView, OldpayChangeGoodsInter changeGoodsInter) {
        super(itemView);
        sdv_good_pic = itemView.findViewById(R.id.sdv_good_pic);//商品封面
        tv_good_name = itemView.findViewById(R.id.tv_good_name);//商品名称
        tv_good_odds = itemView.findViewById(R.id.tv_good_odds);
        tv_good_price = itemView.findViewById(R.id.tv_good_price);//商品价格
        sdv_good_check_type = itemView.findViewById(R.id.sdv_good_check_type);
        rl_item_goodlist = itemView.findViewById(R.id.rl_item_goodlist);
        rl_item_goodlist.setOnClickListener(this);
        this.changeGoodsInter = changeGoodsInter;
    }

    public void onBindViewHolder(PayOptionResult getGoods, boolean showOdds) {
        HelperUtil.initSetText(tv_good_price, "¥ " + getGoods.getAndroidPrice());
        sdv_good_check_type.setImageResource(R.drawable.oldpay_junior_item_check_ivbg);
        if (getGoods.isSelected()) {
            sdv_good_check_type.setImageResource(R.drawable.oldpay_good_check_selected);
        } else {
            sdv_good_check_type.setImageResource(R.drawable.oldpay_good_check_normal);
        }
        // showOdds swaps both the odds label and the cover image; INVISIBLE rather than GONE keeps
        // the label's space, so the row layout does not shift.
        if (showOdds) {
            tv_good_odds.setVisibility(View.VISIBLE);
            sdv_good_pic.setImageResource(R.drawable.oldpay_item_good_pic_three);
        } else {
            tv_good_odds.setVisibility(View.INVISIBLE);
            sdv_good_pic.setImageResource(R.drawable.oldpay_item_good_pic_one);
        }
        // With an empty or null name the method returns here, so tv_good_name keeps whatever text
        // a previous bind left on this recycled view.
        if (TextUtils.isEmpty(getGoods.getGoodName())) return;// 没有内容就别搞事情了
    
        HelperUtil.initSetText(tv_good_name, getGoods.getGoodName());
        int startCircle = getGoods.getGoodName().indexOf("(");
        int entCircle = getGoods.getGoodName().indexOf(")");
        // A bracket at index 0 does not count because the test is greater than zero; for "VIP(3
        // months)" the '(' is at 3 and the ')' at 12.
        if (startCircle > 0 && entCircle > 0) {
            // 括号内的文字使用单独的字号
            SpannableStringBuilder style = new SpannableStringBuilder(getGoods.getGoodName());
            // The size is 40 pixels, since this constructor does not treat the value as dip.
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(40);
            // The end index is exclusive, so adding one includes the closing bracket: in the
            // example above, characters 3 through 12 are styled.
            style.setSpan(absoluteSizeSpan, startCircle, entCircle + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_good_name.setText(style);
        } else {
            HelperUtil.initSetText(tv_good_name, getGoods.getGoodName());
        }
    }

    @Override
    public void onClick(View v) {
        changeGoodsInter.changeGoodsItem((Integer) v.getTag());
    }
}
