/*
 * Lets the user pick a school. The intent carries either "AreaId" or "AreaString", and the
 * presenter loads the matching list. setList shows the list and reveals the search box once a
 * non-empty list arrives. Each text change asks the presenter for a filtered list. Tapping a
 * school entry returns it under "schoolinfo" with result code 2 and finishes. A tap outside the
 * focused text field hides the soft keyboard.
 */
package com.king.sysclearning.platform.person.ui.info;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.king.sysclearning.R;
import com.king.sysclearning.platform.person.PersonBaseViewAdapter;
import com.king.sysclearning.platform.person.PersonOnItemListener;
import com.king.sysclearning.platform.person.entity.PersonBase;
import com.king.sysclearning.platform.person.entity.PersonInfoRoleSchoolEntity;
import com.king.sysclearning.platform.person.entity.PersonInfoRoleSchoolPinyinEntity;
import com.king.sysclearning.platform.support.PlatformBaseBarActivity;
import com.cylafen.kinsun.ui.core.CylafenCoreActivityDefiner;
import com.cylafen.kinsun.ui.core.support.CylafenCoreUiToolbarSupport;

import java.util.HashMap;
import java.util.List;

public class PersonInfoRoleSchoolActivity extends PlatformBaseBarActivity implements PersonInfoRoleSchoolContract.View, PersonOnItemListener {

    private PersonInfoRoleSchoolContract.Presenter mPresenter;
    private PersonBaseViewAdapter adapter;
    /**
     * After onViewCreated, only one of areaString and areaId is non-null, depending on which extra
     * the intent carried.
     */
    public String areaString;
    private String areaId;
    RecyclerView lvPersonalCenterContent;
    PersonInfoSearchEditText searchEdit;

    @Override
    public int getUserLayoutId() {
        return R.layout.person_fragment_personal_search_school;
    }

    @Override
    protected int getBackIconId() {
        return R.drawable.person_icon_back;
    }

    @Override
    public CylafenCoreUiToolbarSupport geteUiToolbarSupport(CylafenCoreActivityDefiner definer) {


        return new PersonInfoRoleSchoolToolbar(definer);
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        setTitle("选择学校");
        // Every edit re-queries the presenter with the full current text. The search button
        // callback does nothing.
        searchEdit.setOnSearchClickListener(new PersonInfoSearchEditText.OnSearchClickListener() {
            @Override
            public void onSearchClick(View view) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String key = searchEdit.getText().toString();
                getPresenter().getSearchList(key);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        lvPersonalCenterContent.setLayoutManager(manager);
        // The search box stays hidden until setList receives a non-empty list.
        searchEdit.setVisibility(View.GONE);
        searchEdit.clearFocus();

        Intent intent = getIntent();
        areaId = intent.getStringExtra("AreaId");

        // 如果areaid为null对应的为区域信息
        if (areaId == null) {

            areaString = intent.getStringExtra("AreaString");
            areaId = null;
        } else {
            areaString = null;
        }
        // areaId is null here when the intent carried AreaString instead.
        getPresenter().getDataList(areaId);

    }


    /**
     * 解决键盘问题重新构造dispatchTouchEvent
     * 当键盘出现的时候，点击键盘之外的区域，使其键盘消失
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a touch-down is checked. The event always continues to super, so the tap still
        // reaches its target after the keyboard hides.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only when an EditText has focus and the touch falls outside its window bounds.
     * The comparisons are strict: for a field at left 100 with width 200, x = 150 keeps the
     * keyboard, while x = 300, on the edge, hides it.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left
                    + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }


    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (im != null) {
                // HIDE_NOT_ALWAYS leaves a keyboard that was opened with SHOW_FORCED on screen.
                im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void setList(List<PersonBase> list) {
        showContentView();

        // The search box is never hidden again, so an empty search result leaves it visible for
        // further typing.
        if (list != null && list.size() > 0) {
            searchEdit.setVisibility(View.VISIBLE);
        }
        // Every list gets a new adapter from getAdapter, which replaces the previous one.
        lvPersonalCenterContent.setAdapter(getAdapter(list));
    }

    @Override
    public PersonInfoRoleSchoolContract.Presenter getPresenter() {
        // Created lazily on first use, which is the getDataList call in onViewCreated unless a
        // text change comes first.
        if (mPresenter == null) {
            mPresenter = new PersonInfoRoleSchoolImpl(this);
        }
        return mPresenter;
    }

    @Override
    public PersonBaseViewAdapter getAdapter(List<PersonBase> list) {
        // Maps each entity class in the list to the holder class that renders it.
        HashMap hashMap = new HashMap<>();
        hashMap.put(PersonInfoRoleSchoolEntity.class, PersonInfoRoleSchoolHolder.class);
        hashMap.put(PersonInfoRoleSchoolPinyinEntity.class, PersonInfoRoleSchoolPinyinHolder.class);
        adapter = new PersonBaseViewAdapter(getActivity(), list, hashMap);
        adapter.setItemClickListener(this);
        return adapter;
    }

    @Override
    public void onItemClick(Object data, int type) {

    }

    @Override
    public void onItemClick(Object item) {

        // Only school entities react to taps, and pinyin entities are ignored.
        if (item != null && item instanceof PersonInfoRoleSchoolEntity) {

            PersonInfoRoleSchoolEntity personInfoRoleSchoolEntity = (PersonInfoRoleSchoolEntity) item;

            Intent intent = new Intent();
            intent.putExtra("schoolinfo", personInfoRoleSchoolEntity);
            // Result code 2 is not RESULT_OK, so the caller has to check for 2 to read
            // "schoolinfo".
            setResult(2, intent);
            finish();

        }
    }

    @Override
    public void onItemLongClick(Object data) {

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    public void requetHelp() {
        // A new help dialog is created on every call.
        PersonInfoRoleSchoolDialog helpDialog = new PersonInfoRoleSchoolDialog();
        helpDialog.showDialog(rootActivity, "");
    }

    @Override
    public String getModuleName() {
        return "person";
    }
}
