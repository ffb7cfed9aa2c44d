/*
 * Edits the user's true name. onViewCreated pre-fills the input with the cached name and limits
 * typing to 20 characters. The toolbar's confirm button calls saveUserInfo, which validates the
 * text and only then calls doUploadUserInfo. That request sends the trimmed name with the
 * unchanged image URL; on success it stores the server's name in the cached user, reports an OK
 * result to the router caller and finishes.
 */
package com.king.sysclearning.platform.person.ui.info;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.king.sysclearning.R;
import com.king.sysclearning.platform.person.entity.PersonUpdateUserEntity;
import com.king.sysclearning.platform.person.entity.PersonUserEntity;
import com.king.sysclearning.platform.person.logic.PersonMethodService;
import com.king.sysclearning.platform.person.net.PersonActionDo;
import com.king.sysclearning.platform.support.PlatformBaseBarActivity;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.ui.core.CylafenCoreActivityDefiner;
import com.cylafen.kinsun.ui.core.support.CylafenCoreUiToolbarSupport;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

@Route(path="/info/PersonInfoName")
public class PersonInfoNameActivity extends PlatformBaseBarActivity {
	/**
	 * Name at screen start; saveUserInfo compares against it to detect that nothing changed.
	 */
	private String nickName;
	private PersonInfoNameClearEditText input;
	/**
	 * Used both by the input filter and by the length check in saveUserInfo.
	 */
	private final int Max_Char_Length=20;
	private InputFilter lengthFilter=new InputFilter.LengthFilter(Max_Char_Length);
	private boolean isFoucus;
	@Override
	public int getUserLayoutId() {
		return R.layout.person_fragment_modify_nickname;
	}

	@Override
	public CylafenCoreUiToolbarSupport geteUiToolbarSupport(CylafenCoreActivityDefiner coreDefiner) {
		// Supplies the toolbar that holds the confirm button which calls saveUserInfo.
		return new PersonInfoNameToolbar(coreDefiner);
	}
	@Override
	protected int getBackIconId() {
		return R.drawable.person_icon_back;
	}

	@Override
	public void onViewCreated(Bundle savedInstanceState) {
		showContentView();

		setTitle("修改姓名");
		input=(PersonInfoNameClearEditText)findViewById(R.id.et_modify_nickname_input);
		nickName = iUser().getTrueName();
		if (nickName != null) {
			input.setText(nickName);
			input.requestFocus();
		}
		input.setFilters(new InputFilter[]{lengthFilter});
	}

	/**
	 * Checks run in order: unchanged (only when the original name is non-empty), empty, shorter
	 * than 2, longer than 20, then the allowed-character rule from isRegNickname. Example: "A"
	 * passes the first two checks and stops at the length-2 check. Validation uses the raw text;
	 * the upload uses the trimmed text.
	 */
	public void saveUserInfo(){
		if(!TextUtils.isEmpty(nickName) &&nickName.equals(input.getText().toString())){
			ToastUtil.ToastString(rootActivity, "姓名未发生变化");
		}else  if (TextUtils.isEmpty(input.getText().toString())) {
			ToastUtil.ToastString(rootActivity, "请输入正确的姓名");
		} else if (input.getText().toString().length() < 2) {
			ToastUtil.ToastString(rootActivity, "请输入正确的姓名");
		}else if (input.getText().toString().length() > Max_Char_Length) {
			ToastUtil.ToastString(rootActivity, "请输入正确的姓名");
		} else {
			boolean isRegNickname = PersonMethodService.isRegNickname(input.getText().toString());
			if (!isRegNickname) {
				ToastUtil.ToastString(rootActivity, "请输入正确的姓名,仅允许汉语英文和数字");
			} else {
				doUploadUserInfo();
			}
		}
	}

	@Override
	public PersonUserEntity iUser() {
		return (PersonUserEntity) super.iUser();
	}

	/***
	 * 修改姓名
	 */
	private void doUploadUserInfo() {
		// The current image URL is resent as is, so only the name changes.
		String img_url=iUser().getUserImage();
		final String nickName = input.getText().toString().trim();
		new PersonActionDo().setListener(new NetSuccessFailedListener() {
			@Override
			public void onSuccess(AbstractNetRecevier abstractNetRecevier, String s, String s1) {
				PersonUpdateUserEntity entity = (PersonUpdateUserEntity) abstractNetRecevier.fromType(s1);
				ToastUtil.ToastString(rootActivity, "姓名修改成功~");
				// Updating the cached user lets PersonInfoFragment show the new name on its next
				// onResume.
				iUser().setTrueName(entity.getTrueName());
				aRouterResultOk();
				finish();
			}
			@Override
			public void onFailed(AbstractNetRecevier abstractNetRecevier, String s, String s1) {
				ToastUtil.ToastString(rootActivity, "姓名修改失败，请重试");
			}
		}).doUpdateUsers(img_url,nickName);
	}

	@Override
	public String getModuleName() {
		return "person";
	}
}
