/*
 * Binds one order entity to a list row and reports taps on that row. setData fills the name, order
 * number, creation time, validity range, price, product image and refund marker, and it only does
 * so when the data is a PersonOrderEntity. Tapping anywhere on the row hands the bound data to the
 * item listener. The date helpers all take either a "/Date(millis)/" string or a
 * "yyyy-MM-dd'T'HH:mm:ss" timestamp, except formatDate, which reads "yyyy-MM-dd HH:mm:ss" and
 * returns the input unchanged when it cannot parse it.
 */
package com.king.sysclearning.platform.person.ui.info;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.king.sysclearning.R;
import com.king.sysclearning.platform.person.PersonBaseViewHolderItem;
import com.king.sysclearning.platform.person.PersonOnItemListener;
import com.king.sysclearning.platform.person.entity.PersonOrderEntity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * T is left open. Any data that is not a PersonOrderEntity is stored for clicks, but none of the
 * views are touched.
 */
public class PersonInfoOrderHolder<T> extends PersonBaseViewHolderItem<T> implements View.OnClickListener {
    /**
     * Kept so that onClick can report whatever was last passed to setData, including null.
     */
    private T data;
    private PersonOnItemListener listener;

    TextView tvName;
    SimpleDraweeView icon;
    View driverLine;
    TextView tvMoney;
    TextView tvOrderid;
    TextView tvCreate;
    TextView tvTime;
    ImageView personal_order_backmoney_img;

    private SpannableString spannableString;

    public PersonInfoOrderHolder(ViewGroup parent, int layoutId) {
        super(parent, R.id.class, layoutId);
        // The whole row is the click target, so a tap on any child view without its own listener
        // reaches onClick.
        itemView.setOnClickListener(this);
    }

    public static PersonBaseViewHolderItem build(Context context, ViewGroup parent) {
        return new PersonInfoOrderHolder<>(parent, R.layout.person_item_personal_order);
    }

    @Override
    public PersonBaseViewHolderItem setData(final T data) {
        this.data = data;
        if (this.data != null && this.data instanceof PersonOrderEntity) {
            PersonOrderEntity personOrderEntity = (PersonOrderEntity) data;
            String GoodName = personOrderEntity.GoodName;
            // A null name shows a single space and a non-null name is trimmed.
            tvName.setText(String.format("%s",GoodName == null ?" ":GoodName.trim()));
            String OrderID = personOrderEntity.OrderID;
            tvOrderid.setText(String.format("订单编号:%s",OrderID==null?" ":OrderID.trim()));
            String CreateDate =  personOrderEntity.CreateDate;
            // A null date becomes " ", which is shorter than 3 characters, so the next step leaves
            // it as it is instead of calling substring with a negative end.
            String time = CreateDate==null?" ":CreateDate.trim();
            // drop the trailing seconds (":ss")
            String mCreateDate = time.length() >= 3 ? time.substring(0,time.length()-3) : time;
            tvCreate.setText(mCreateDate);
            // Each end goes through formatDate. A null end date comes back as null, and "%s"
            // prints it as the text "null". An unparseable end date is shown exactly as received.
            tvTime.setText(String.format("有效期: %s-%s",formatDate(personOrderEntity.StartDate),formatDate(personOrderEntity.EndDate)));
            // PayMoney is printed through its string form, with no rounding or currency formatting
            // applied here.
            tvMoney.setText(String.format("价格: %s元",personOrderEntity.PayMoney));
            // A row without an image URL collapses the image view, so recycled rows do not keep an
            // earlier row's picture.
            if (personOrderEntity.GoodImg != null) {
                icon.setImageURI(personOrderEntity.GoodImg);
                icon.setVisibility(View.VISIBLE);
            } else {
                icon.setVisibility(View.GONE);
            }

            // Status 1 hides the refund marker and status 2 shows it. Any other value leaves the
            // visibility from the previous bind of this recycled view.
            if (personOrderEntity.Status==1){
                personal_order_backmoney_img.setVisibility(View.GONE);
            }else if (personOrderEntity.Status==2){
                personal_order_backmoney_img.setVisibility(View.VISIBLE);
            }
        }
        return this;
    }

    @Override
    public PersonBaseViewHolderItem setItemListener(PersonOnItemListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // With no listener, taps do nothing. The listener may receive null or data that is not an
        // order.
        if (listener != null) {
            listener.onItemClick(data);
        }
    }

    /**
     * Date时间转换函数
     */
    public String getTime(String mIssueDate) {
        if (TextUtils.isEmpty(mIssueDate)) {
            return "";
        }
        mIssueDate = mIssueDate.replace("/Date(", "").replace(")/", "");
        Date date2 = null;
        try {
            long time = Long.parseLong(mIssueDate);
            date2 = new Date(time);
        } catch (Exception e) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                date2 = sdf.parse(mIssueDate);
            } catch (ParseException e1) {
                e1.printStackTrace();
            }
        }
        return new SimpleDateFormat("yyyy/MM/dd HH:mm").format(date2);
    }

    /**
     * Parses the same way as getTime, but prints only the day as yyyy.MM.dd. Empty or null input
     * returns an empty string.
     */
    public String getTimeMonth(String mIssueDate) {
        StringBuilder message = new StringBuilder();
        if (TextUtils.isEmpty(mIssueDate)) {
            return message.toString();
        }
        mIssueDate = mIssueDate.replace("/Date(", "").replace(")/", "");
        Date date2 = null;
        try {
            long time = Long.parseLong(mIssueDate);
            date2 = new Date(time);
        } catch (Exception e) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                date2 = sdf.parse(mIssueDate);
            } catch (ParseException e1) {
                e1.printStackTrace();
            }
        }
        message.append(new SimpleDateFormat("yyyy.MM.dd").format(date2));
        return message.toString();
    }

    /**
     * Parses like getTimeMonth, then adds six calendar months before formatting as yyyy.MM.dd.
     * Calendar clamps the day, so the 31st of a month moves to the last day of a shorter target
     * month.
     */
    private String get6TimeMonth(String mIssueDate, String addString) {
        StringBuilder message = new StringBuilder();
        if (TextUtils.isEmpty(mIssueDate)) {
            return message.toString();
        }
        mIssueDate = mIssueDate.replace("/Date(", "").replace(")/", "");
        Date date2 = null;
        try {
            long time = Long.parseLong(mIssueDate);
            date2 = new Date(time);
        } catch (Exception e) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ss");
                date2 = sdf.parse(mIssueDate);
            } catch (ParseException e1) {
                e1.printStackTrace();
            }
        }
        Calendar date = Calendar.getInstance();
        date.setTime(date2);
        date.add(Calendar.MONTH, 6);
        Date date3 = date.getTime();
        message.append(new SimpleDateFormat("yyyy.MM.dd")
                .format(date3));
        return message.toString();
    }

    /**
     * Turns "yyyy-MM-dd HH:mm:ss" into "yyyy.MM.dd". When parsing fails, or the input is null,
     * date stays null and the input is returned unchanged.
     */
    private String formatDate(String time) {
        Date date = null;
        String format = "";

        try {
            SimpleDateFormat sdf = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss");
            if (time != null) {
                date = sdf.parse(time);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date != null) {
            format = new SimpleDateFormat("yyyy.MM.dd").format(date);
            return format;
        }
        return time;
    }
}
