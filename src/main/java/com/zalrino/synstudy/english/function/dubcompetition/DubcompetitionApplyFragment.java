/*
 * Shows the signed-in student's registration details for the dubbing competition and submits the
 * registration. On view creation and on each refresh it fetches the student's details from the
 * network and then fills the rows in initView. The name and class rows open other screens, and
 * their result triggers a new fetch. The confirm button opens a dialog that summarizes the rows'
 * current text. Its own confirm button registers the student, using the match id held by the host
 * DubcompetitionMainActivity and the first class in the fetched list. On success the host reloads.
 */
package com.zalrino.synstudy.english.function.dubcompetition;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.dubcompetition.entity.DubcompetitionUserInfo;
import com.zalrino.synstudy.english.function.dubcompetition.net.DubcompetitionActionDo;
import com.zalrino.synstudy.english.function.support.FunctionBaseFragment;
import com.cylafen.kinsun.core.CylafenCoreOnResult;
import com.cylafen.kinsun.core.holder.Onclick;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

/**
 * 报名信息页
 */
public class DubcompetitionApplyFragment extends FunctionBaseFragment implements View.OnClickListener {
    private DubcompetitionApplyItemView aiv_city, aiv_area, aiv_school, aiv_teacher, aiv_telephone;
    @Onclick private DubcompetitionApplyItemView aiv_name;
    @Onclick private Button btn_confirm;
    @Onclick private DubcompetitionApplyItemView aiv_class;
    /**
     * Details from the last successful fetch, null before that; initView and doApply both read it.
     */
    private DubcompetitionUserInfo userInfo;
    /**
     * Host activity, which supplies the match info for registration and is refreshed after a
     * successful registration.
     */
    private DubcompetitionMainActivity activity;
    /**
     * Created on the first confirm and reused afterwards; each showing gets a freshly inflated
     * content view.
     */
    private AlertDialog dialog;
    public static DubcompetitionApplyFragment newInstance() {
        return new DubcompetitionApplyFragment();
    }
    @Override public int getUserLayoutId() {
        return R.layout.dubcompetition_apply_fragment;
    }
    @Override public void onViewCreated(View view) {
    // The cast throws ClassCastException if this fragment is placed in any other activity.
    activity = (DubcompetitionMainActivity)rootActivity;
    getDataFromNet();
    }
    private void getDataFromNet() {
    // On success the reply s1 is parsed into DubcompetitionUserInfo, and the content view is shown
    // before the rows are filled. On failure the message s1 is toasted and the error view shown.
    new DubcompetitionActionDo().setListener(new NetSuccessFailedListener() {
    @Override
    public void onSuccess(AbstractNetRecevier abstractNetRecevier, String s, String s1) {
    userInfo = abstractNetRecevier.fromType(s1);
    showContentView();
    initView();
    }
    @Override public void onFailed(AbstractNetRecevier abstractNetRecevier, String s, String s1) {
    ToastUtil.ToastString(rootActivity, s1);
    showError();
    }
    }).GetStudentDetailsByUserID();
    }
    /**
     * Also runs when the name or class screen returns a result, so the rows show the edited
     * values.
     */
    @Override public void onRefresh() {
    super.onRefresh();
    getDataFromNet();
    }
    private void initView() {
    // Leaves every row untouched when no user is signed in or the details or their nested user
    // info are missing.
    if (iUser() == null || userInfo == null || userInfo.getIBS_UserInfo() == null) return;
    aiv_name.setTitle("姓名：");
    // An empty or null real name shows a "not filled in yet" placeholder rather than a blank row.
    if (TextUtils.isEmpty(userInfo.getIBS_UserInfo().getTrueName()))
    aiv_name.setText("暂未填写", true);
    else
    aiv_name.setText(userInfo.getIBS_UserInfo().getTrueName(), true);
    aiv_name.setArrowVisiable(View.VISIBLE);
    // The boolean sets the TextViews' enabled state. Only the clickable name and class rows are
    // enabled; the read-only rows are passed false.
    aiv_city.setTitle("城市：", false);
    // Province and city are joined with no separator.
    aiv_city.setText(userInfo.getProvince()+userInfo.getCity(), false);
    aiv_area.setTitle("区/县：", false);
    aiv_school.setTitle("学校：", false);
    aiv_class.setTitle("班级：");
    // Only the first class entry is used. With a null or empty list, the area, school and class
    // rows are not given any text here.
    if (userInfo.getClassSchDetailList() != null && userInfo.getClassSchDetailList().size() > 0) {
        aiv_area.setText(userInfo.getClassSchDetailList().get(0).getAreaName(), false);
        aiv_school.setText(userInfo.getClassSchDetailList().get(0).getSchName(), false);
        aiv_class.setText(userInfo.getClassSchDetailList().get(0).getClassName(), true);
    }
    aiv_class.setArrowVisiable(View.VISIBLE);
    aiv_teacher.setTitle("教师：", false);
    if (TextUtils.isEmpty(userInfo.getTchName())) {
        aiv_teacher.setText("暂未填写", false);
    } else
        aiv_teacher.setText(userInfo.getTchName(), false);
    aiv_telephone.setTitle("手机：", false);
    aiv_telephone.setText(userInfo.getIBS_UserInfo().getTelePhone(), false);
    }
    @Override public void onClick(View v) {
    if (v == aiv_name)
    aRouter(() -> ARouter.getInstance().build("/info/PersonInfoName"), new CylafenCoreOnResult() {
    @Override public void onResult(String result) {
    onRefresh();
    }
    });
    else if (v == aiv_class)
    aRouter(() -> ARouter.getInstance().build("/person/PersonGradeStudentJoinClassActivity"), new CylafenCoreOnResult() {
    @Override public void onResult(String result) {
    onRefresh();
    }
    });
    else if (v == btn_confirm)
    showConfirmDialog();
    }
    /**
     * The dialog is shown before its window is sized. Its width is the smaller screen dimension,
     * so 1080x1920 and 1920x1080 both give 1080, and it never spans a landscape screen.
     */
    private void showConfirmDialog() {
    if (dialog == null) {
    dialog = new AlertDialog.Builder(rootActivity, R.style.Core_Common_Custom_Dialog).create();
    dialog.setCanceledOnTouchOutside(true);
    dialog.setCancelable(true);
    }
    dialog.show();
    dialog.getWindow().setGravity(Gravity.CENTER);
    DisplayMetrics dm = new DisplayMetrics();
    activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
    WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
    params.width = dm.widthPixels < dm.heightPixels?dm.widthPixels:dm.heightPixels;
    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
    dialog.getWindow().setAttributes(params);
    View view = LayoutInflater.from(rootActivity).inflate(R.layout.dubcompetition_apply_dialog, null, false);
    // Built from the rows' displayed text, so placeholders appear as shown. The region line joins
    // the city row and the area row directly.
    String content = "姓名：" + aiv_name.getText() + "\n" +
    "区域：" + aiv_city.getText() + aiv_area.getText() + "\n" +
    "学校：" + aiv_school.getText() + "\n" +
    "班级：" + aiv_class.getText() + "\n" +
    "手机号：" + aiv_telephone.getText();
    TextView tv_text = view.findViewById(R.id.tv_text);
    tv_text.setText(content);
    Button btn_cancel = view.findViewById(R.id.btn_cancel);
    // This local button shadows the field of the same name and belongs to the dialog layout, not
    // the page.
    Button btn_confirm = view.findViewById(R.id.btn_confirm);
    btn_cancel.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
    // Only dismisses; the dialog instance is kept for the next confirm.
    dialog.dismiss();
    }
    });
    btn_confirm.setOnClickListener(new View.OnClickListener() {
    @Override public void onClick(View v) {
    doApply();
    }
    });
    // Replaces the dialog's content with the view inflated on this call.
    dialog.setContentView(view);
    }
    private void doApply() {
    // Registration needs the host's match info and at least one class. Otherwise a toast says the
    // activity or class info is wrong, and no request is sent.
    if (activity.getMatchInfo() == null || userInfo.getClassSchDetailList() == null || userInfo.getClassSchDetailList().size() == 0) {
    ToastUtil.ToastString(rootActivity, "活动信息或班级信息有误");
    return;
    }
    // On success the dialog closes and the host reloads the match info, which switches back to the
    // poster. On failure the dialog stays open and the server message s1 is toasted.
    new DubcompetitionActionDo().setListener(new NetSuccessFailedListener() {
    @Override public void onSuccess(AbstractNetRecevier abstractNetRecevier, String s, String s1) {
    dialog.dismiss();
    activity.onRefresh();
    }
    @Override public void onFailed(AbstractNetRecevier abstractNetRecevier, String s, String s1) {
    ToastUtil.ToastString(rootActivity, s1);
    }
    }).RegisterDubbingGame(activity.getMatchInfo().getDubbingGameID(), userInfo.getClassSchDetailList().get(0).getClassID());
    }
    @Override public String getModuleName() {
        return "dubcompetition";
    }
}
