/*
 * Shows a push entry as a transparent dialog over MainlistEnglishTeacherMainActivity and lets a
 * tap on its image open the push target. The push entity comes from the host activity in
 * onCreateView, and the dialog closes itself at once when there is none. The entity decides the
 * layout: an image when it has a location image, otherwise a title and body text. On each resume a
 * state update for the push is sent to the server through MainlistActionDo.
 */
package com.king.sysclearning.platform.mainlist.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.king.percent.support.PercentRelativeLayout;
import com.king.sysclearning.R;
import com.king.sysclearning.platform.mainlist.net.MainlistActionDo;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.net.core.OwnPushInfoEntity;
import com.cylafen.kinsun.ui.core.util.OwnPushActive;

public class MainlistACTDialogFragment extends DialogFragment implements View.OnClickListener {
    OwnPushInfoEntity ownPushInfoEntity;
    MainlistEnglishTeacherMainActivity mAppMainActivity;

    public static MainlistACTDialogFragment newInstance() {
        return new MainlistACTDialogFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast means this fragment may only be attached to MainlistEnglishTeacherMainActivity;
        // any other host throws ClassCastException here.
        mAppMainActivity = (MainlistEnglishTeacherMainActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Clears the dialog window background so only the inflated layout's own shapes are
        // visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (mAppMainActivity != null && mAppMainActivity.getAppMainActivEntity() != null) {
            ownPushInfoEntity = mAppMainActivity.getAppMainActivEntity().getPushSet();
        }
        // Without push data there is nothing to show, so the dialog closes and no view is
        // returned; onResume then skips the state update because the field is still null.
        if (ownPushInfoEntity == null) {
            dismiss();
            return null;
        }
        View view = LayoutInflater.from(getContext()).inflate(R.layout.mainlist_activity_dialogfragment, null);
        SimpleDraweeView iv = view.findViewById(R.id.iv);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_content = view.findViewById(R.id.tv_content);
        PercentRelativeLayout prl_text = view.findViewById(R.id.prl_text);
        // A null or empty image path falls back to the text panel, otherwise only the image is
        // shown, so exactly one of the two panels is visible.
        if (TextUtils.isEmpty(ownPushInfoEntity.getLocationImg())) {
            tv_title.setText(ownPushInfoEntity.getPushTitle());
            tv_content.setText(ownPushInfoEntity.getPushContent());
            prl_text.setVisibility(View.VISIBLE);
            iv.setVisibility(View.GONE);
        } else {
            iv.setImageURI(ownPushInfoEntity.getLocationImg());
            prl_text.setVisibility(View.GONE);
            iv.setVisibility(View.VISIBLE);
        }
        ImageView iv_dismiss = view.findViewById(R.id.iv_dismiss);
        iv_dismiss.setOnClickListener(this);
        // The image is the only link to the push target; in text mode it is GONE, so the dialog
        // can then only be closed through iv_dismiss.
        iv.setOnClickListener(this);
        return view;
    }

    /**
     * Sends the push's inner set ID with a state flag: isRead true sends "0", false sends "1".
     * Both callbacks are empty, so the result and any failure are ignored. Requires
     * ownPushInfoEntity to be non-null.
     */
    public void getReadOrExposure(boolean isRead) {
        new MainlistActionDo().setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier receiver, String jsonCode, String jsonBody) {
            }

            @Override
            public void onFailed(AbstractNetRecevier receiver, String errorCode, String errorMsg) {
            }
        }).UpdateActivityState(ownPushInfoEntity.getInnerPushSetID(), isRead ? "0" : "1", 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume of a dialog that holds push data sends the state with isRead false, that is
        // flag "1".
        if (ownPushInfoEntity != null) {
            getReadOrExposure(false);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_dismiss) {
            dismiss();
        } else if (id == R.id.iv) {
            // The dialog is dismissed first, then goToward is handed the host activity and the
            // push entity.
            dismiss();
            OwnPushActive.goToward(mAppMainActivity, 0, ownPushInfoEntity, "1");
        }
    }
}
