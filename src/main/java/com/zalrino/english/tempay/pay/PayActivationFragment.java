/*
 * Shows a dialog where the user types a course activation code, which is reformatted as groups of
 * three characters and, once complete, verified with the server. newFragment packs the course
 * details into the arguments. onViewCreated reads them back and wires up the close and confirm
 * views, while afterTextChanged validates and reformats the input and decides whether confirm
 * responds. doSure sends the code, decrypts the returned key, adds the user and course ids, checks
 * the device limit carried in the response's error message, and reports through
 * PayActivationListener before dismissing. The isActivie flag is shared between the text watcher
 * and the click handler.
 */
package com.zalrino.english.tempay.pay;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.english.tempay.pay.entity.activation.ActivationDescEntity;
import com.zalrino.english.tempay.pay.entity.activation.PayDownloadKey;
import com.zalrino.english.tempay.pay.entity.activation.PayDownloadKeyInfo;
import com.zalrino.english.tempay.pay.entity.activation.PayMessage;
import com.zalrino.english.tempay.pay.logic.PayEnAndDescryption;
import com.zalrino.english.tempay.pay.net.PayActionDo;
import com.zalrino.english.tempay.support.TempayBaseDialogFragment;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.net.core.wrap.TestNetRecevier;
import com.cylafen.kinsun.ui.core.util.ToastUtil;
import com.cylafen.temppay.R;

import java.util.regex.Pattern;

import org.json.JSONObject;

public class PayActivationFragment extends TempayBaseDialogFragment implements View.OnClickListener, TextWatcher {

    PercentRelativeLayout rootView;
    TextView btn_sure;
    ImageView iv_close;
    TextView head_content;
    EditText editText;
    ActivationDescEntity payDescEntity;
    PayCommonActivity mPayMainActivity;
    /**
     * Set only by afterTextChanged; true exactly when the field holds the full eleven-character
     * formatted code.
     */
    boolean isActivie;
    private PayActivationListener mPayActivationListener;


    public void setPayActivationListener(PayActivationListener paramPayActivationFragmentListener) {
        this.mPayActivationListener = paramPayActivationFragmentListener;
    }

    /**
     * The four values travel as one serializable entity under the key "ActivationDescEntity",
     * which onViewCreated reads back, so both sides must use the same key.
     */
    public static PayActivationFragment newFragment(String classname, String courseID, String TotalMoney, String FeeComboID) {
        PayActivationFragment activationFragment = new PayActivationFragment();
        ActivationDescEntity entity = new ActivationDescEntity();
        entity.classname = classname;
        entity.courseID = courseID;
        entity.TotalMoney = TotalMoney;
        entity.FeeComboID = FeeComboID;
        Bundle bundle = new Bundle();
        bundle.putSerializable("ActivationDescEntity", entity);
        activationFragment.setArguments(bundle);
        return activationFragment;
    }


    @Override
    public int getUserLayoutId() {
        return R.layout.pay_info_select_yh_ticket;
    }

    @Override
    public void onViewCreated(View view) {
        payDescEntity = (ActivationDescEntity) getArguments().getSerializable("ActivationDescEntity");
        // rootActivity is cast to PayCommonActivity, so this dialog can only be hosted by a
        // subclass of it; any other host throws ClassCastException here.
        mPayMainActivity = (PayCommonActivity) rootActivity;

        head_content = (TextView) view.findViewById(R.id.head_content);
        btn_sure = (TextView) view.findViewById(R.id.btn_sure);

        iv_close = (ImageView) view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(this);
        btn_sure.setOnClickListener(this);

        editText = (EditText) view.findViewById(R.id.et_content);
        rootView = (PercentRelativeLayout) view.findViewById(R.id.rootView);
        // The root layout also gets the shared click listener, but its clicks match neither branch
        // in onClick.
        rootView.setOnClickListener(this);
        head_content.setText(payDescEntity.classname);
        editText.addTextChangedListener(this);

    }

    private String lastString;

    /**
     * 卡号格式化
     *
     * @return 格式化后的卡号
     */
    public static String addSpeaceByCredit(String s) {
        if (TextUtils.isEmpty(s)) {
            return "";
        }
        // Existing hyphens are removed first, so reformatting an already formatted string gives
        // the same result; for example, "abc-def-ghi" stays "abc-def-ghi".
        String newStr = s.replaceAll("-", "");
        if (TextUtils.isEmpty(newStr)) {
            return "";
        }
        // Anything past nine characters is dropped, so "abcdefghijk" becomes "abcdefghi".
        if (newStr.length() > 9) {
            newStr = newStr.substring(0, 9);
        }

        StringBuilder builder = new StringBuilder();
        for (int i = 1; i <= newStr.length(); i++) {
            // A hyphen follows every third character except the last one, so "abcdefg" becomes
            // "abc-def-g" and "abcdef" becomes "abc-def" with no trailing hyphen.
            if (i % 3 == 0 && i != newStr.length()) {
                builder.append(newStr.charAt(i - 1) + "-");
            } else {
                builder.append(newStr.charAt(i - 1));
            }
        }

        return builder.toString();
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    long time = 0;

    @Override
    public void onClick(View v) {
        // Clicks within one second of the last handled click are ignored; time is updated only for
        // clicks that pass this check.
        if (System.currentTimeMillis() - time < 1000) {
            return;
        }
        time = System.currentTimeMillis();
        // Confirm acts only once isActivie is set; the close button is matched by reference rather
        // than by id.
        if (v.getId() == R.id.btn_sure) {
            //发送请求确认激活
            if (isActivie) {
                doSure();
            }
        } else if (v == iv_close) {
            dismissAllowingStateLoss();
            //点掉
        }

    }

    private void doSure() {
        try {

            // Hyphens are stripped so the server receives the bare code of up to nine characters.
            String text = editText.getText().toString().replace("-", "");
            new PayActionDo(mPayMainActivity).setListener(new NetSuccessFailedListener() {
                @Override
                public void onSuccess(AbstractNetRecevier recevier, String taskTag, String listID) {

                    // A response flagged as unsuccessful goes straight to onFailed with the
                    // server's error text.
                    if (!recevier.Success) {
                        onFailed(recevier, taskTag, recevier.ErrorMsg);
                        return;
                    }

                    //成功
                    PayDownloadKey baseResponseResult = (PayDownloadKey) recevier.fromType(listID);

                    // The key object from the response is decrypted along with the string form of
                    // the raw response object; a null result means decryption gave nothing usable.
                    JSONObject orderObject = new PayEnAndDescryption().handleEncryptMessage(baseResponseResult, "" + recevier.getObj());
                    // 拿到key后返回给onsuccess
                    if (orderObject == null) {
                        onFailed(recevier, taskTag, "无法正确获取激活信息");
                        return;
                    }
                    try {

                        String orderJson = orderObject.toString();
                        TestNetRecevier testRecevier = (TestNetRecevier) recevier;
                        PayDownloadKeyInfo payKeyData = testRecevier.getGson().fromJson(orderJson, PayDownloadKeyInfo.class);
                        // The user and course ids are added to the decrypted key, which is then
                        // serialized again into orderJson2, the string handed to the listener.
                        String userID = iUser().getUserID();
                        //激活时,需要添加userId和courseId;
                        payKeyData.UserID = userID;
                        payKeyData.CourseID = payDescEntity.courseID;
                        String orderJson2 = testRecevier.getGson().toJson(payKeyData);

                        String ErrorMsg = recevier.ErrorMsg;

                        // On success, ErrorMsg carries the device usage as JSON, so an empty one
                        // counts as failure.
                        if (ErrorMsg == null || "".equals(ErrorMsg)) {
                            onFailed(recevier, taskTag, "无法正确获取激活次数");
                            return;
                        }

                        PayMessage o = testRecevier.getGson().fromJson(ErrorMsg, PayMessage.class);

                        int totalDeviceCount = Integer.valueOf(o.TotalDeviceCount);
                        String deviceCount = o.DeviceCount;
                        int i = Integer.valueOf(deviceCount);
                        // Remaining activations are total minus used; with total 3 and used 3 the
                        // result is 0 and still passes, while used 4 gives -1 and fails.
                        int i1 = totalDeviceCount - i;
                        if (i1 < 0) {
                            onFailed(recevier, taskTag, "激活码已超过使用次数");
                            return;
                        }

                        if (mPayActivationListener != null) {
                            mPayActivationListener.onSuccess(payDescEntity, orderJson2);
                        }

                        dismissAllowingStateLoss();

                    } catch (Exception e) {
                        // Any parsing error, such as a non-numeric count or a response that is not
                        // a TestNetRecevier, is reported as one generic failure.
                        onFailed(recevier, taskTag, "激活码信息解析异常");
                    }


                }

                @Override
                public void onFailed(AbstractNetRecevier recevier, String taskTag, String errMsg) {
                    try {
                        // A null message becomes empty, and messages over 20 characters are cut to
                        // their first 19, so a 25-character message shows 19 characters while a
                        // 20-character one shows in full.
                        if (errMsg == null) errMsg = "";
                        if (errMsg.length() > 20) {
                            errMsg = errMsg.substring(0, 19);
                        }

                        ToastUtil.ToastString(rootActivity, errMsg);
                        if (mPayActivationListener != null) {
                            mPayActivationListener.onFailed(payDescEntity, errMsg);
                        }
                    } catch (Exception e) {

                    }


                }
            }).getVerifyCourseActivateKey(true, mPayMainActivity, text, payDescEntity.courseID, payDescEntity.TotalMoney, payDescEntity.FeeComboID);

        } catch (Exception e) {
            // Exceptions thrown while building or sending the request are only printed; the dialog
            // stays open with no toast.
            e.printStackTrace();

        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        String str = s.toString();
        // An empty field returns early; this also ends the second call triggered by s.clear()
        // below.
        if (TextUtils.isEmpty(str)) {
            return;
        }
        // Only letters, digits, underscore and hyphen are allowed; anything else clears the field
        // and shows a toast.
        String checkString = "^[a-zA-Z_0-9-]+$";
        boolean matches = Pattern.matches(checkString, s.toString());
        if (!matches) {
            ToastUtil.ToastString(getActivity(), "请填写正确的激活码");
            s.clear();
            return;
        }

        String string = addSpeaceByCredit(str);
        String newStr = string;
        lastString = newStr;

        // Writing back the formatted text fires this watcher again, but that pass finds the text
        // already formatted, so the recursion stops after one step.
        if (!str.equals(newStr)) {
            editText.setText(newStr);
            editText.setSelection(newStr.length());
        }


        // Eleven characters means nine code characters plus two hyphens, the only complete form;
        // the button's background and enabled state follow isActivie.
        if (s.toString().length() == 11) {
            isActivie = true;
            btn_sure.setBackgroundResource(R.drawable.pay_dialog_activation_button_bg);
            btn_sure.setEnabled(isActivie);
        } else {
            isActivie = false;
            btn_sure.setBackgroundResource(R.drawable.pay_dialog_activation_button_bg_default);
            btn_sure.setEnabled(isActivie);
        }

    }

    @Override
    public String getModuleName() {
        return "pay";
    }


    /**
     * Receives the course entity on both outcomes: on success with the key info JSON, on failure
     * with the shortened message that was already toasted.
     */
    interface PayActivationListener {
        public void onSuccess(ActivationDescEntity entity, String keyInfo);

        public void onFailed(ActivationDescEntity entity, String errMsg);
    }


}
