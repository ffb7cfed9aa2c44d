/*
 * Shows the signed-in student's name, region, school, grade, class and phone in a form, lets the
 * student correct the name, and saves it before the oral test starts. initPersonData and the
 * listener in onHiddenChanged fetch the same student details, parse them into userEntity and copy
 * them into the edit texts, and every later step reads and writes that shared entity. A submit tap
 * checks the name, stores it in userEntity and asks for confirmation in a dialog. uploadUserInfo
 * then sends only the name and, on success, hands userEntity to the host activity and opens the
 * test list. btn_submit_message stays disabled from the tap until the user cancels, the upload
 * fails or the fragment is shown again.
 */
package com.zalrino.synstudy.english.function.oraltrain;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.oraltrain.entity.OraltrainTestUserEntity;
import com.zalrino.synstudy.english.function.oraltrain.entity.OraltrainTestUserEntity.ClassSchDetailListBean;
import com.zalrino.synstudy.english.function.oraltrain.net.OraltrainActionDo;
import com.zalrino.synstudy.english.function.support.FunctionBaseFragment;
import com.cylafen.kinsun.core.holder.Onclick;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

public class OraltrainTestSubmitInfoFragment extends FunctionBaseFragment implements View.OnClickListener
{
    @Override
    public int getUserLayoutId ()
    {
        return R.layout.oraltrain_test_submit_info_fragment;
    }

    /**
     * Set when the user leaves to change class, so the next onResume reloads details the change
     * may have altered; it is cleared after that reload.
     */
    private boolean isNeedRefresh = false;
    @Onclick
    private Button btn_submit_message, btn_changeclass;
    /**
     * Replaced as a whole by each successful details fetch; the submit path and the confirmation
     * dialog read it, so they rely on a fetch having succeeded first.
     */
    public OraltrainTestUserEntity userEntity;
    private EditText etxt_name, etxt_area, etxt_school, etxt_grade, etxt_class, etxt_city, etxt_phone;
    /**
     * Never assigned in this class, yet it is the dialog's context, the target of openTestList and
     * the receiver of the final userEntity, so it has to be set before the user submits.
     */
    public OraltrainTestMainActivity activity;

    @Override
    public void onViewCreated (View view)
    {
        initPersonData ();
    }

    @Override
    public void onResume ()
    {
        super.onResume ();

        if (isNeedRefresh)
        {
            initPersonData ();
            isNeedRefresh = false;
        }
    }

    @Override
    public void onRefresh ()
    {
        super.onRefresh ();
        initPersonData ();
    }

    /**
     * Shows the loading state and requests the student details with false as the request flag; the
     * reply either fills the form or switches to the error view.
     */
    private void initPersonData ()
    {
        showLoading ();
        NetSuccessFailedListener listener = new NetSuccessFailedListener ()
        {
            @Override
            public void onSuccess (AbstractNetRecevier recevier, String tag, String content)
            {
                // Each successful reply replaces userEntity and rewrites the fields, so a name the
                // user typed but did not submit is lost.
                userEntity = new Gson ().fromJson (content, OraltrainTestUserEntity.class);
                showContentView ();

                etxt_name.setText (userEntity.iBS_UserInfo.TrueName);
                // Province and City are joined with no separator, e.g. "A" and "B" become "AB".
                etxt_city.setText (String.format ("%s%s", userEntity.Province, userEntity.City));

                // Only the first class entry is shown; with an empty list, area, school, grade,
                // class and phone keep their previous text, phone included even though it comes
                // from the user info.
                if (userEntity.ClassSchDetailList.size () > 0)
                {
                    ClassSchDetailListBean classSchDetailListBean = userEntity.ClassSchDetailList.get (0);
                    etxt_area.setText (classSchDetailListBean.AreaName);
                    etxt_school.setText (classSchDetailListBean.SchName);
                    etxt_grade.setText (classSchDetailListBean.GradeName);
                    etxt_class.setText (classSchDetailListBean.ClassName);
                    etxt_phone.setText (userEntity.iBS_UserInfo.TelePhone);
                }

            }

            @Override
            public void onFailed (AbstractNetRecevier recevier, String tag, String content)
            {
                showError ();
            }
        };
        OraltrainActionDo actionDo = new OraltrainActionDo (listener);
        actionDo.doGetStudentDetailsByUserID (false);
    }

    /**
     * On becoming visible again the details are fetched afresh with true as the request flag, and
     * the submit button is re-enabled so a tap made before hiding does not leave it locked.
     */
    @Override
    public void onHiddenChanged (boolean hidden)
    {
        super.onHiddenChanged (hidden);

        if (!hidden)
        {
            NetSuccessFailedListener listener = new NetSuccessFailedListener ()
            {
                @Override
                public void onSuccess (AbstractNetRecevier recevier, String tag, String content)
                {
                    userEntity = new Gson ().fromJson (content, OraltrainTestUserEntity.class);
                    showContentView ();
                    etxt_name.setText (userEntity.iBS_UserInfo.TrueName);
                    etxt_city.setText (String.format ("%s%s", userEntity.Province, userEntity.City));
                    if (userEntity.ClassSchDetailList.size () > 0)
                    {
                        ClassSchDetailListBean classSchDetailListBean = userEntity.ClassSchDetailList.get (0);
                        etxt_area.setText (classSchDetailListBean.AreaName);
                        etxt_school.setText (classSchDetailListBean.SchName);
                        etxt_grade.setText (classSchDetailListBean.GradeName);
                        etxt_class.setText (classSchDetailListBean.ClassName);
                        etxt_phone.setText (userEntity.iBS_UserInfo.TelePhone);
                    }
                }

                @Override
                public void onFailed (AbstractNetRecevier recevier, String tag, String content)
                {
                    showError ();
                }
            };
            OraltrainActionDo actionDo = new OraltrainActionDo (listener);
            actionDo.doGetStudentDetailsByUserID (true);
            // Runs after the request call returns, not inside its callback, so the button is
            // usable before the fresh data arrives.
            btn_submit_message.setEnabled (true);
        }
    }

    @Override
    public void onClick (View v)
    {
        if (btn_submit_message == v)
        {
            // Disabled first so repeated taps cannot open several dialogs; each path that stops
            // short turns it back on.
            btn_submit_message.setEnabled (false);
            String name = etxt_name.getText ().toString ().trim ();
            // The name is trimmed, so one made only of spaces counts as empty and is refused with
            // a toast.
            if (name.length () == 0)
            {
                ToastUtil.toastShow ("请填写姓名~");
                btn_submit_message.setEnabled (true);
                return;
            }
            // The name goes only into userEntity here; the dialog shows it and uploadUserInfo
            // sends it.
            userEntity.iBS_UserInfo.TrueName= name;
            showConfirmDialog ();
        }
        else if (btn_changeclass == v)
        {
            // The flag is set before leaving so onResume reloads the class data when this screen
            // comes back.
            isNeedRefresh = true;
            aRouter (()-> ARouter.getInstance ().build ("/person/PersonGradeStudentJoinClassActivity"));
        }
    }

    /**
     * Builds a modal confirmation from userEntity; cancel returns to the form with submit enabled,
     * confirm dismisses and uploads.
     */
    void showConfirmDialog ()
    {
        final AlertDialog dialog = new AlertDialog.Builder (activity, R.style.oraltrain_showtime_dialog_style).create ();
        dialog.setCanceledOnTouchOutside (false);
        // With both flags off, the dialog closes only through its two buttons, which keeps the
        // enabled state of btn_submit_message in step.
        dialog.setCancelable (false);
        try
        {
            // show is skipped when the activity is missing or finishing, and any exception from
            // showing is only logged; the view is still built either way.
            if (activity != null && !activity.isFinishing ())
            {
                dialog.show ();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace ();
        }
        View view = LayoutInflater.from (activity).inflate (R.layout.oraltrain_test_message_dialog, null);
        // Set after show because an AlertDialog installs its own layout when first shown, which
        // would replace a view set earlier.
        dialog.setContentView (view);
        TextView txt_name = (TextView) view.findViewById (R.id.txt_name);
        TextView txt_area = (TextView) view.findViewById (R.id.txt_area);
        TextView txt_school = (TextView) view.findViewById (R.id.txt_school);
        TextView txt_class = (TextView) view.findViewById (R.id.txt_class);
        TextView txt_phone = (TextView) view.findViewById (R.id.txt_phone);
        Button btn_cancel = (Button) view.findViewById (R.id.btn_cancel);
        Button btn_submit = (Button) view.findViewById (R.id.btn_submit);
        txt_name.setText (String.format ("姓名：%s", userEntity.iBS_UserInfo.TrueName));
        // Labels are set only when a class entry exists; the buttons work either way.
        if (userEntity.ClassSchDetailList.size () > 0)
        {
            ClassSchDetailListBean classSchDetailListBean = userEntity.ClassSchDetailList.get (0);
            txt_area.setText (String.format ("区域：%s", classSchDetailListBean.AreaName));
            txt_school.setText (String.format ("学校：%s", classSchDetailListBean.SchName));
            txt_class.setText (String.format ("班级：%s", classSchDetailListBean.ClassName));
            txt_phone.setText (String.format ("手机号：%s", userEntity.iBS_UserInfo.TelePhone));
        }
        btn_cancel.setOnClickListener (new View.OnClickListener ()
        {
            @Override
            public void onClick (View v)
            {
                if (dialog.isShowing ())
                {
                    dialog.dismiss ();
                }
                btn_submit_message.setEnabled (true);
            }
        });
        btn_submit.setOnClickListener (new View.OnClickListener ()
        {
            @Override
            public void onClick (View v)
            {
                // Disabling the dialog's own submit stops a double tap from starting a second
                // upload before the dismiss takes effect.
                btn_submit.setEnabled (false);
                if (dialog.isShowing ())
                {
                    dialog.dismiss ();
                }
                uploadUserInfo ();
            }
        });
    }

    /**
     * 上传用户名
     */
    private void uploadUserInfo ()
    {
        // Only TrueName is sent. A reply with Success set hands userEntity to the host and opens
        // the test list, while a reply without it or a failed request shows a toast and re-enables
        // the form's submit button.
        OraltrainActionDo actionDo = new OraltrainActionDo (new NetSuccessFailedListener ()
        {
            @Override
            public void onSuccess (AbstractNetRecevier recevier, String tag, String content)
            {
                // A reply can reach onSuccess yet still report failure through recevier.Success,
                // so both outcomes are handled here.
                if (recevier.Success)
                {
                    // The host receives the entity with the edited name before the list opens.
                    activity.userEntity = userEntity;
                    activity.openTestList ();
                } else
                {
                    ToastUtil.ToastString (rootActivity, "提交失败~");
                    btn_submit_message.setEnabled (true);
                }
            }

            @Override
            public void onFailed (AbstractNetRecevier recevier, String tag, String content)
            {
                ToastUtil.ToastString (rootActivity, "提交失败:" + content);
                btn_submit_message.setEnabled (true);
            }
        });
        actionDo.doSaveAppUserInfo (userEntity.iBS_UserInfo.TrueName);
    }

    /**
     * Module key handed to the base fragment.
     */
    @Override
    public String getModuleName ()
    {
        return "oraltrain";
    }
}
