/*
 * Shows the signed-in user's profile (head image, name, phone, school, course) and lets the user
 * replace the head image or open the name editor. onViewCreated and onResume ask the presenter for
 * data, and the presenter calls back showView and, for teachers, showTeacher. A tap on face_layout
 * sets TakePhoto compression and options and opens a picker dialog. takeSuccess keeps the
 * compressed file, and setPicAfterCutting uploads it; doUpdateUsers then saves the returned URL to
 * the account and refreshes the cached user and the image view. TakePhoto needs its lifecycle
 * calls (create, save state, activity results, permission results) forwarded from this fragment,
 * and invoke parks a call that is still waiting for permission.
 */
package com.king.sysclearning.platform.person.ui.info;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.king.percent.support.PercentRelativeLayout;
import com.king.sysclearning.R;
import com.king.sysclearning.platform.person.entity.PersonUpdateUserEntity;
import com.king.sysclearning.platform.person.entity.PersonUserEntity;
import com.king.sysclearning.platform.person.logic.PersonMethodService;
import com.king.sysclearning.platform.person.net.PersonActionDo;
import com.king.sysclearning.platform.support.PlatformBaseFragment;
import com.cylafen.kinsun.core.holder.Onclick;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.core.network.wrap.OssResultEntity;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.io.File;

public class PersonInfoFragment extends PlatformBaseFragment implements PersonInfoContract.View ,TakePhoto.TakeResultListener,InvokeListener,View.OnClickListener{
    @Onclick
    View face_layout;

    @Onclick
    View nickname_layout;
    private PersonInfoContract.Presenter mPresenter;

    SimpleDraweeView face;
    TextView tvNickname;
    TextView tvPhone;
    TextView tvSchool;
    TextView tvCourse;
    PercentRelativeLayout courseLayout;
    View courseLine;
    /**
     * TakePhoto call that is waiting on a permission request; stored by invoke on WAIT and handed
     * back to PermissionManager in onRequestPermissionsResult.
     */
    private InvokeParam invokeParam;
    /**
     * Created lazily by getTakePhoto, first from onCreate; onClick reads the field directly, so it
     * relies on onCreate having run.
     */
    private TakePhoto takePhoto;//拍照上传
    /**
     * Compressed image from the last successful take; setPicAfterCutting uploads it only if the
     * file still exists.
     */
    private File headImage;
    @Override
    public int getUserLayoutId() {
        return R.layout.person_fragment_personal_info;
    }

    @Override
    public void onViewCreated(View view) {
        showContentView();
        // The presenter fills the views through showView; onResume asks again so edits made
        // elsewhere appear.
        getPresenter().getInfo();

    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        boolean t = view == face_layout;
        if (t) {
            //是否选择，对选择后的图片进行压缩

            CompressConfig config =
                    new CompressConfig.Builder().setMaxSize(100 * 1024).setMaxPixel(800).create();

            takePhoto.onEnableCompress(config, true);
//参数1：图库(相册)and相机是否可以同时存在;参数2：是否纠偏
            TakePhotoOptions.Builder b = new TakePhotoOptions.Builder();
            b.setWithOwnGallery(true);
            b.setCorrectImage(true);
            takePhoto.setTakePhotoOptions(b.create());

            // The dialog drives the same TakePhoto instance, so its result comes back to
            // takeSuccess, takeFail or takeCancel on this fragment.
            PersonInfoCrapDialog c = new PersonInfoCrapDialog(takePhoto);
            c.showDialog(rootActivity, "");
            return;
        } else if (view == nickname_layout) {

            Intent intent = new Intent(getActivity(), PersonInfoNameActivity.class);
            rootActivity.startActivity(intent);
        } else if (i == R.id.phone_layout) {

        } else if (i == R.id.shcool_layout) {

        }

    }

    /**
     * The face tag holds the last URI that was loaded. An image is loaded only for a non-null,
     * non-empty URI that differs from the tag, so repeated refreshes from onResume do not reload
     * it. Example: the first call with "u" loads it and sets the tag; a second call with "u" is
     * skipped. A URI containing the fixed string below shows the default drawable instead and
     * leaves the tag unset. Course text is kept when course is null.
     */
    @Override
    public void showView(String img_uri, String nickName, String phone, String shcool, String course) {
        String face_tag = null;
        if (face.getTag() != null) {
            face_tag = (String) face.getTag();
        }
        if (img_uri!=null) {
            if (!"".equals(img_uri) && !img_uri.equals(face_tag)) {
                if (!img_uri.contains("00000000-0000-0000-0000-000000000000")) {
                    PersonMethodService.load(Uri.parse(img_uri), face, 200, 200);
                    face.setTag(img_uri);
                } else {
                    face.setImageResource(R.drawable.person_icon_head);
                }


            }
        }
        tvNickname.setText(nickName);
        tvPhone.setText(phone);
        tvSchool.setText(shcool);
        if (course!=null)
            tvCourse.setText(course);
    }

    /**
     * Lazily creates one presenter bound to this fragment and reuses it on later calls.
     */
    @Override
    public PersonInfoContract.Presenter getPresenter() {
        if (mPresenter == null) {

            mPresenter = new PersonInfoFragmentImpl(this);
        }
        return mPresenter;
    }

    /**
     * Reveals the course row and its separator; nothing here hides them again.
     */
    @Override
    public void showTeacher() {
        courseLayout.setVisibility(View.VISIBLE);
        courseLine.setVisibility(View.VISIBLE);
    }

    /**
     * 方法功能: 上传头像并设置图片显示相关
     */
    private void setPicAfterCutting() {

        if (headImage != null && headImage.exists()) {
            new PersonActionDo().setListener(new NetSuccessFailedListener() {
                @Override
                public void onSuccess(AbstractNetRecevier abstractNetRecevier, String s, String s1) {
                    // The response body s1 is parsed into an OssResultEntity, whose resultUrl
                    // feeds the second request that updates the account.
                    OssResultEntity ossResultEntity = (OssResultEntity) abstractNetRecevier.fromType(s1);
                    doUpdateUsers(ossResultEntity);
                }

                @Override
                public void onFailed(AbstractNetRecevier abstractNetRecevier, String s, String s1) {
                    ToastUtil.ToastString(getActivity(),"头像设置失败，请重试~");
                }
            }).doUploadUserHeadImage(headImage);
        }
    }

    /**
     * Second step of the head-image change: it sends the uploaded URL with the current true name,
     * so the name stays the same. Success needs a non-empty body. The cached user, the image view
     * and its tag are then updated, so a later showView with the same URI skips reloading.
     */
    private void doUpdateUsers(OssResultEntity ossResultEntity) {
        String img_uri = ossResultEntity.resultUrl;
        String nickName =iUser().getTrueName();

        //上传账户
        new PersonActionDo().setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier abstractNetRecevier, String s, String s1) {
                if (s1 != null && !s1.isEmpty()) {
                    PersonUpdateUserEntity entity = (PersonUpdateUserEntity) abstractNetRecevier.fromType(s1);
                    final String userImage = entity.getUserImage();
                    iUser().setUserImage(userImage);
                    PersonMethodService.load(Uri.parse(userImage),face,200,200);
                    face.setTag(userImage);
                    ToastUtil.ToastString(getActivity(), "头像设置成功");
                } else {
                    ToastUtil.ToastString(getActivity(), "头像设置失败，请重试~");
                }
            }

            @Override
            public void onFailed(AbstractNetRecevier abstractNetRecevier, String s, String s1) {
                ToastUtil.ToastString(getActivity(), "头像设置失败，请重试~");
            }
        }).doUpdateUsers(img_uri, nickName);
    }

    @Override
    public PersonUserEntity iUser() {
        return (PersonUserEntity) super.iUser();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every resume, for example after returning from PersonInfoNameActivity with
        // a new name.
        getPresenter().getInfo();
    }

        @Override
    public void onCreate(Bundle savedInstanceState) {
        // Builds TakePhoto before super.onCreate and lets it restore its saved state from the
        // bundle.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // TakePhoto handles camera and gallery results and then reports through takeSuccess,
        // takeFail or takeCancel.
        if (getTakePhoto() != null)
            getTakePhoto().onActivityResult(requestCode, resultCode, intent);
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Maps the grant results to a permission type, then lets PermissionManager continue or
        // cancel the parked invokeParam.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this.getActivity(), type, this.invokeParam, this);
    }

    @Override

    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Called through the invocation-handler proxy before a TakePhoto method runs; on WAIT the
        // call is kept so it can resume after the user answers.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;

    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Wraps TakePhotoImpl in a proxy bound to this fragment, so each call first goes
            // through invoke for permission checks; this fragment also receives the take results.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * ==========================拍照上传====================
     **/
    @Override
    public void takeSuccess(TResult result) {//拍照成功

        // Uses the compressed path, which exists because compression was enabled in onClick.
        if (result != null && result.getImage() != null) {
            headImage = new File(result.getImage().getCompressPath());
            setPicAfterCutting();
        } else {
            ToastUtil.ToastString(getActivity(),"头像设置失败");

        }
    }

    @Override
    public void takeFail(TResult result, String msg) {//拍照失败
        ToastUtil.ToastString(getActivity(),"头像设置失败");
    }

    @Override
    public void takeCancel() {

    }

    /**
     * ==========================拍照上传end====================
     **/

    @Override
    public String getModuleName() {
        return "person";
    }


}
