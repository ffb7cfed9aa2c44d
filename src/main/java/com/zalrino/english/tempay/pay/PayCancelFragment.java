/*
 * Shows an undecorated dialog asking whether to keep paying or give up, and passes the choice to a
 * DialogListener as a number. Back presses and outside touches cannot close it, so it closes only
 * through one of its two buttons.
 */
package com.zalrino.english.tempay.pay;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylafen.temppay.R;

public class PayCancelFragment extends DialogFragment implements View.OnClickListener {

    private ImageView refuseImageView;
    private TextView payImageView;

    DialogListener dialogListener;

    @SuppressLint("NewApi")
    public interface DialogListener {
        public void payOrRefuse(int flag);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Color 0 is fully transparent, so only the inflated layout's own background shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // 设置dialog不可取消
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pay_info_pay_or_refuse_new, container);
        payImageView = (TextView) view.findViewById(R.id.continuepay);
        refuseImageView = (ImageView) view.findViewById(R.id.refuse);
        payImageView.setOnClickListener(this);
        refuseImageView.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Continue reports 0 and refuse reports 1; the dialog is dismissed before the listener
        // runs, and with no listener set a tap only closes it.
        if (id == R.id.continuepay) {
            dismiss();
            if (dialogListener != null) {
                dialogListener.payOrRefuse(0);
            }
        } else if (id == R.id.refuse) {
            dismiss();
            if (dialogListener != null) {
                dialogListener.payOrRefuse(1);
            }
        }
    }


    /**
     * Must be set before the user taps a button, or the choice is dropped.
     */
    public void setDialogListener(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }


}
