/*
 * Loads the teacher's classes into a list. Each row shows the class name, its student count and a
 * delete button, and tapping the name opens class detail. initData builds the adapter and the two
 * click listeners once. initDataQueryClassList fetches the list, swaps it in and switches between
 * the list and the empty-state views. The rows and both listeners read the entities field when
 * they run, so they always see the latest list.
 */
package com.king.sysclearning.platform.person.ui.grade;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.king.percent.support.PercentRelativeLayout;
import com.king.sysclearning.R;
import com.king.sysclearning.platform.person.entity.PersonGradeListEntity;
import com.king.sysclearning.platform.person.net.PersonActionDo;
import com.cylafen.kinsun.core.holder.BaseDataViewAdapter;
import com.cylafen.kinsun.core.holder.BaseViewHolder;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.ui.core.util.Statistics;

import java.util.ArrayList;

public class PersonGradeListPresenter {

    private PersonGradeListActivity activity;
    Button invite_student;
    Button createclass;
    private ListView listView;
    /**
     * Replaced by each successful query. Rows are drawn from this field by position, not from the
     * adapter's own list.
     */
    private ArrayList<PersonGradeListEntity> entities = new ArrayList<>();
    private BaseDataViewAdapter<PersonGradeListEntity> adapter;
    PercentRelativeLayout layout_noclass;

    PersonGradeListPresenter(PersonGradeListActivity activity, ListView listView, Button invite_student, Button createclass, PercentRelativeLayout layout_noclass) {
        this.activity = activity;
        this.listView = listView;
        this.invite_student = invite_student;
        this.createclass = createclass;
        this.layout_noclass = layout_noclass;

    }

    public void initData() {

        View.OnClickListener myDeleteOnClick = (v) -> {
            Object tag = v.getTag();
            // Rows carry their position as an Integer tag. A position past the end of the current
            // list is ignored.
            if (tag != null && tag instanceof Integer) {
                Statistics.onEvent(activity,"tch_class_deleteClass");
                int i = (int) tag;
                if (i < entities.size()) {
                    PersonGradeListEntity entity = entities.get(i);
                    // A class that still has students is refused with a toast, and no request is
                    // sent.
                    if (entity.StudentNum > 0) {
                        activity.showToast("不能删除有学生的班级!");
                        return;
                    }
                    String id = entity.Id;
                    PersonActionDo pad = new PersonActionDo();
                    pad.setListener(new NetSuccessFailedListener() {
                        @Override
                        public void onSuccess(AbstractNetRecevier abstractNetRecevier, String s, String s1) {
                            // Removes the row whose Id matches the deleted class.
                            for (int k = 0; k < entities.size(); k++) {
                                // Matching by Id instead of the tapped position finds the right
                                // row even if entities was replaced or reordered before the
                                // response arrived. Only the first match is removed.
                                if (id != null && id.equals(entities.get(k).Id)) {
                                    entities.remove(k);
                                    break;
                                }
                            }
                            adapter.notifyDataSetChanged();
                            // Once the last class is deleted, the empty state and the create
                            // button are shown in place of the list.
                            if (entities.size() == 0) {
                                invite_student.setVisibility(View.GONE);
                                listView.setVisibility(View.GONE);
                                layout_noclass.setVisibility(View.VISIBLE);
                                createclass.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onFailed(AbstractNetRecevier abstractNetRecevier, String s, String s1) {
                            activity.showToast(s1);
                        }
                    });
                    pad.doUnBindClassByTeaID(id);
                }
            }
        };

        View.OnClickListener myonClick = (v) -> {
            // The tag is the row position set in setItemView.
            int index = (int) v.getTag();
            if (index >= 0 && index < entities.size()) {
                PersonGradeListEntity entity = entities.get(index);
                // The check is >= 0, so classes with no students open as well.
                if (entity.StudentNum >= 0) {
                    Statistics.onEvent(activity,"tch_class_joinInClass");
                    activity.openClassDetail(entity.Id, entity.StudentNum);
                }
            }
        };

        // The adapter is built with the application context rather than the activity.
        adapter = new BaseDataViewAdapter<PersonGradeListEntity>(activity.getApplicationContext(), entities) {

            @Override
            protected View setItemView(int position, View v) {

                v = loadContentView(v, R.layout.person_activity_gradelist_item);
                TextView text = (TextView) BaseViewHolder.get(v, R.id.person_gradelist_item_text);
                TextView num = (TextView) BaseViewHolder.get(v, R.id.person_gradelist_item_num);
                Button btnDel = (Button) BaseViewHolder.get(v, R.id.btnDel);
                btnDel.setTag(position);
                btnDel.setOnClickListener(myDeleteOnClick);
                PersonGradeListEntity entity = entities.get(position);
                text.setText(entity.ClassName);
                text.setTag(position);
                text.setOnClickListener(myonClick);
                num.setText(String.format("%d人", entity.StudentNum));
                return v;
            }
        };
        listView.setAdapter(adapter);

    }

    public void initDataQueryClassList() {

        PersonActionDo pad = new PersonActionDo();
        pad.setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier recevier, String requestServiceId, String datajson) {
                ArrayList<PersonGradeListEntity> datas = (ArrayList<PersonGradeListEntity>) recevier.fromType(datajson);
                entities = datas;
                // adapter is null if initData has not run yet. In that case only showCreateClass
                // below updates the views.
                if (adapter != null) {
                    adapter.setAdapterlist(entities);
                    adapter.notifyDataSetChanged();
                    if (entities.size() == 0) {
                        invite_student.setVisibility(View.GONE);
                        listView.setVisibility(View.GONE);
                        layout_noclass.setVisibility(View.VISIBLE);
                        createclass.setVisibility(View.VISIBLE);
                    } else {
                        // The invite button is hidden whether or not there are classes.
                        invite_student.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                        layout_noclass.setVisibility(View.GONE);
                        createclass.setVisibility(View.GONE);
                    }
                }
                // showCreateClass sets the same list and empty-state visibility again.
                // showContentView then replaces the loading state started in onViewCreated.
                activity.showCreateClass(entities.size() == 0);
                activity.showContentView();
            }

            @Override
            public void onFailed(AbstractNetRecevier recevier, String requestServiceId, String errorMsg) {
                activity.showError();
            }
        });
        pad.doQueryClassList(false);
    }
}
