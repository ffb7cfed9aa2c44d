/*
 * Drives the class-creation screen. It builds six grades with twenty numbered classes each, and
 * shows three views: the grades in a list, the current grade's classes as checkboxes, and every
 * chosen class in a read-only grid. A class-list query marks classes that already exist. Each
 * checkbox tap writes its state into the shared gradeClasses map, recomputes the selected names
 * and the per-grade counts, and refreshes all three adapters. createClasses joins the selected
 * names with commas and sends them with the school id. initData must run first, because the click
 * handlers and makeSelectData use the adapters it creates.
 */
package com.king.sysclearning.platform.person.ui.grade;

import android.support.v4.util.SimpleArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.king.sysclearning.R;
import com.king.sysclearning.platform.person.entity.PersonGradeClassEntity;
import com.king.sysclearning.platform.person.entity.PersonGradeEntity;
import com.king.sysclearning.platform.person.entity.PersonGradeListEntity;
import com.king.sysclearning.platform.person.entity.PersonUserEntity;
import com.king.sysclearning.platform.person.logic.PersonModuleService;
import com.king.sysclearning.platform.person.net.PersonActionDo;
import com.zalrino.sunnytask.myview.GridViewForScrollView;
import com.cylafen.kinsun.core.holder.BaseDataViewAdapter;
import com.cylafen.kinsun.core.holder.BaseViewHolder;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonGradeCreatePresenter {

    private PersonGradeCreateActivity activity;
    private ListView listView;
    private GridView gridView;
    private GridViewForScrollView allgridView;
    private ArrayList<PersonGradeListEntity> entities = new ArrayList<>();
    private BaseDataViewAdapter<PersonGradeEntity> listAdapter;
    /**
     * The six grades in display order. A row's list position is its index here, and the grade
     * click listener uses that index. GradeName is the key into gradeClasses and is matched
     * against the first character of class names from the server.
     */
    private volatile PersonGradeEntity[] gradeEntities = new PersonGradeEntity[]{
            new PersonGradeEntity("一"),
            new PersonGradeEntity("二"),
            new PersonGradeEntity("三"),
            new PersonGradeEntity("四"),
            new PersonGradeEntity("五"),
            new PersonGradeEntity("六")
    };
    /**
     * The grade whose classes the checkbox grid shows. It is null until initData picks the first
     * grade.
     */
    private volatile PersonGradeEntity selectgrade;
    /**
     * Keyed by GradeName, each list holds twenty class entities. isSelect marks the user's picks
     * and isExist marks classes that were already created.
     */
    private volatile SimpleArrayMap<String, ArrayList<PersonGradeClassEntity>> gradeClasses = new SimpleArrayMap<>();//年级的班级
    /**
     * Full names built as grade name + "年级" + class name, for example "一年级1班". makeSelectData
     * clears and refills this same list object, which is also the list held by selectClassAdapter.
     */
    private volatile ArrayList<String> selectgradeClasses = new ArrayList<>();//已选的
    private BaseDataViewAdapter<PersonGradeClassEntity> gradeClassAdapter;
    private BaseDataViewAdapter<String> selectClassAdapter;

    PersonGradeCreatePresenter(PersonGradeCreateActivity activity,ListView listView, GridView gridView, GridViewForScrollView allgridView) {

        this.activity = activity;
        this.listView = listView;
        this.gridView = gridView;
        this.allgridView = allgridView;

    }

    public void initData() {
        // The first grade starts selected, so the class grid has a list to show when it is created
        // below.
        gradeEntities[0].isSelect = true;
        selectgrade = gradeEntities[0];
        for (PersonGradeEntity gradeEntity : gradeEntities) {//班级数据
            ArrayList<PersonGradeClassEntity> arrayList = new ArrayList<>();
            // Class i+1 gets number i+1 and the name "(i+1)班", giving "1班" through "20班" for every
            // grade.
            for (int i = 0; i < 20; i++) {
                arrayList.add(new PersonGradeClassEntity(i + 1, "" + (i + 1) + "班"));
            }
            gradeClasses.put(gradeEntity.GradeName, arrayList);
        }

        // The tag is the row position set in setItemView. All grade flags are cleared first so
        // that only one grade is highlighted. The grid is then switched to the new grade's class
        // list.
        View.OnClickListener gradelistener = (v) -> {
            int index = (int) v.getTag();
            // A negative tag leaves the selection unchanged, but the views are still refreshed.
            if (index >= 0) {
                for (PersonGradeEntity entity : gradeEntities) {
                    entity.isSelect = false;
                }
                gradeEntities[index].isSelect = true;
                selectgrade = gradeEntities[index];
            }
            listAdapter.setAdapterarray(gradeEntities);
            ArrayList<PersonGradeClassEntity> arrayList = gradeClasses.get(selectgrade.GradeName);
            gradeClassAdapter.setAdapterlist(arrayList);
        };

        listAdapter = new BaseDataViewAdapter<PersonGradeEntity>(activity, gradeEntities) {

            @Override
            protected View setItemView(int position, View v) {
                v = loadContentView(v, R.layout.person_activity_gradecreate_listview_item);
                TextView num = (TextView) BaseViewHolder.get(v, R.id.item_num);
                TextView item_text = (TextView) BaseViewHolder.get(v, R.id.item_text);
                item_text.setTag(position);
                item_text.setOnClickListener(gradelistener);
                PersonGradeEntity gradeEntity = adapterarray[position];
                item_text.setText(String.format("%s年级", gradeEntity.GradeName));
                Integer classCount = gradeEntity.ClassCount;
                // The count badge shows only when the grade has a selected or existing class.
                // INVISIBLE keeps the badge's space in the row layout.
                if (classCount > 0) {
                    num.setText(String.format(" %d ", classCount));
                    num.setTextColor(activity.iResource().getColor("person_color_FFFFFF"));
                    num.setVisibility(View.VISIBLE);
                } else {
                    num.setVisibility(View.INVISIBLE);
                }
                item_text.setTextColor(activity.iResource().getColor(gradeEntity.isSelect ? "person_color_FF8979" : "person_color_000000"));
                return v;
            }
        };
        listView.setAdapter(listAdapter);

        // The tag is a position within the current grade's list, so the lookup goes through
        // selectgrade. After the checkbox state is written to the entity, the selected names and
        // counts are rebuilt. The grade list is refreshed so its badges update, and the selected
        // grid is refreshed too.
        View.OnClickListener classlistener = (v) -> {
            int classindex = (int) v.getTag();
            CheckBox chk = ((CheckBox) v);
            ArrayList<PersonGradeClassEntity> arrayList = gradeClasses.get(selectgrade.GradeName);
            PersonGradeClassEntity grade_class = arrayList.get(classindex);
            grade_class.isSelect = chk.isChecked();
            arrayList.set(classindex, grade_class);
            gradeClassAdapter.setAdapterlist(arrayList);
            makeSelectData();
            makeSelectNum();
            listAdapter.setAdapterarray(gradeEntities);
            selectClassAdapter.setAdapterlist(selectgradeClasses);

        };

        // The tap has already toggled the checkbox, so toggling it again restores the checked
        // state. An existing class cannot be unchecked, and its isSelect is left as it was.
        View.OnClickListener existclick = (v) -> {
           activity.showToast("已创建班级请在班级管理中删除!");
            final CheckBox chk = ((CheckBox) v);
            chk.setChecked(!chk.isChecked());

        };

        gradeClassAdapter = new BaseDataViewAdapter<PersonGradeClassEntity>(activity, gradeClasses.get(selectgrade.GradeName)) {

            @Override
            protected View setItemView(int position, View v) {
                v = loadContentView(v, R.layout.person_activity_gradecreate_classgridview_item);
                final CheckBox chk = (CheckBox) BaseViewHolder.get(v, R.id.gridview_item_chk);
               PersonGradeClassEntity grade_class = adapterlist.get(position);
                // An existing class is always drawn checked and highlighted, even when isSelect is
                // false.
                chk.setChecked(grade_class.isSelect || grade_class.isExist);
                chk.setTextColor((grade_class.isSelect || grade_class.isExist) ?
                        activity.iResource().getColor("person_color_FFFFFF") :
                        activity.iResource().getColor("person_color_000000"));
                chk.setText(String.format("%s", grade_class.ClassName));
                chk.setTag(position);
                // Existing classes get existclick, so tapping them never reaches classlistener and
                // never changes isSelect.
                chk.setOnClickListener(grade_class.isExist ? existclick : classlistener);
                return v;
            }
        };
        gridView.setAdapter(gradeClassAdapter);

        selectClassAdapter = new BaseDataViewAdapter<String>(activity, selectgradeClasses) {

            @Override
            protected View setItemView(int position, View v) {
                v = loadContentView(v, R.layout.person_activity_gradecreate_classgridview_item);
                final CheckBox chk = (CheckBox) BaseViewHolder.get(v, R.id.gridview_item_chk);
                chk.setText(selectgradeClasses.get(position));
                // Disabled, because this grid only lists the chosen classes.
                chk.setEnabled(false);
                return v;
            }
        };
        allgridView.setAdapter(selectClassAdapter);

        final PersonActionDo pad = new PersonActionDo();
        pad.setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier netRecevier, String requestServiceId, String datajson) {
                ArrayList<PersonGradeListEntity> datas = (ArrayList<PersonGradeListEntity>) netRecevier.fromType(datajson);
                entities = datas;

                for (PersonGradeListEntity entity : datas) {
                    String ClassName = entity.ClassName;
                    // Takes the grade key from the first character and the class name from after
                    // "年级". For example, "三年级5班" gives grade "三" and class "5班", which marks 5班 of
                    // grade 三 as existing. If "年级" is absent, indexOf returns -1 and the class
                    // part starts at the second character. Names whose first character is not a
                    // grade key are skipped.
                    String gradeName = ClassName.substring(0, 1);
                    String className2 = ClassName.substring(ClassName.indexOf("年级") + 2);
                    if (gradeClasses.containsKey(gradeName)) {
                        ArrayList<PersonGradeClassEntity> grade_classes = gradeClasses.get(gradeName);
                        for (PersonGradeClassEntity theentity : grade_classes) {
                            if (theentity.ClassName.equals(className2)) {
                                theentity.isExist = true;
                            }
                        }
                    }
                }

                // Existing classes are added to the selected list and counted, alongside the
                // user's picks.
                makeSelectData();
                makeSelectNum();

                listAdapter.setAdapterarray(gradeEntities);
                selectClassAdapter.setAdapterlist(selectgradeClasses);
                // Redraws the grid so the new isExist flags show as checked.
                gradeClassAdapter.setAdapterlist(gradeClasses.get(selectgrade.GradeName));
            }

            @Override
            public void onFailed(AbstractNetRecevier netRecevier, String requestServiceId, String errorMsg) {
                if (activity != null) {
                    activity.showError();
                }
            }
        });
        pad.doQueryClassList(true);

    }

    /**
     * Rebuilds the names in grade order, then class order. The contains check keeps each name
     * once.
     */
    private void makeSelectData() {
        selectgradeClasses.clear();
        for (PersonGradeEntity gradeEntity : gradeEntities) {//循环年级
            final String gradeName = gradeEntity.GradeName;
            ArrayList<PersonGradeClassEntity> grade_classes = gradeClasses.get(gradeName);
            for (PersonGradeClassEntity entity : grade_classes) {
                if ( entity.isSelect || entity.isExist) {
                    String className = gradeName + "年级" + entity.ClassName;
                    if (!selectgradeClasses.contains(className)) {
                        selectgradeClasses.add(className);
                    }
                }
            }
        }
        selectClassAdapter.setAdapterlist(selectgradeClasses);
    }

    /**
     * For each grade key, counts the classes that are selected or existing, and stores the count
     * in the matching grade's ClassCount for the badge. For example, two existing classes and one
     * new pick give 3.
     */
    private void makeSelectNum() {
        for (int ii = 0; ii < gradeClasses.size(); ii++) {
            String gradeName =gradeClasses.keyAt(ii);
            int size = 0;
            ArrayList<PersonGradeClassEntity> grade_classes = gradeClasses.get(gradeName);
            for (PersonGradeClassEntity entity : grade_classes) {
                if (entity.isSelect || entity.isExist) {
                    size++;
                }
            }
            for (PersonGradeEntity gradeEntity : gradeEntities) {
                if (gradeEntity.GradeName.equals(gradeName)) {
                    gradeEntity.ClassCount = size;
                }
            }
        }
    }

    /**
     * v is disabled to block repeat taps until a response arrives or the selection turns out to be
     * empty. If activity is already null, the method returns before touching v.
     */
    public void createClasses(String schoolId, View v) {
        if (activity == null) {
            return;
        }
        v.setEnabled(false);
        StringBuilder selectClassBuilder = new StringBuilder();
        if (selectgradeClasses.size() == 0) {
            activity.showToast("请选择要创建的班级!");
            v.setEnabled(true);
            return;
        }
        for (String className : selectgradeClasses) {
            selectClassBuilder.append(className);
            selectClassBuilder.append(",");
        }
        String classstring = selectClassBuilder.toString();
        // Removes the trailing comma. For example, ["一年级1班","一年级2班"] becomes "一年级1班,一年级2班". The
        // list is non-empty here, so there is always a comma to remove.
        classstring = classstring.substring(0, classstring.length() - 1);

        PersonActionDo pad = new PersonActionDo();
        pad.setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier abstractNetRecevier, String s, String s1) {
                Log.e("TAG", "onSuccess: "+s1);
                int classCount = 0;
                try {
                    JSONObject job = new JSONObject(s1);
                    // If "Count" is missing or the body is not JSON, classCount stays 0, and 0 is
                    // still saved below.
                    classCount = job.getInt("Count");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                PersonUserEntity iUser = PersonModuleService.getInstance().iUser();
                // The same count is written to the shared preference "ClassNum" and to both user
                // fields.
                PersonModuleService.getInstance().iStorage().shareGlobalPreSave("ClassNum", classCount+"");
                iUser.setClassListNum(classCount+"");
                iUser.setClassCode(classCount+"");
                if (activity != null) {
                    activity.showToast("班级创建成功!");
                }
                // The button is re-enabled before createGradeFinish is called.
                v.setEnabled(true);
                if (activity != null) {
                    activity.createGradeFinish();
                }
            }

            @Override
            public void onFailed(AbstractNetRecevier abstractNetRecevier, String s, String s1) {
                if (activity != null) {
                    activity.showToast(s1);
                }
                v.setEnabled(true);
            }
        });
        pad.doTeaBindClass(classstring, schoolId);

    }

    /**
     * Drops the activity and view references. createClasses, the class list failure callback and
     * the create callbacks check activity for null afterwards.
     */
    public void onDestoryData(){
        if (listView != null)listView = null;
        if (gridView != null)gridView = null;
        if (allgridView != null)allgridView = null;
        if (activity != null)activity = null;
    }
}
