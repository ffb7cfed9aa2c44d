/*
 * Loads the subject list from the network and feeds it to the activity's ListView. initData must
 * run after construction: it creates an adapter over the list field, then requests the
 * classifications through PersonActionDo. On success the parsed list replaces the field, the
 * activity shows its content and the adapter is attached; on failure the activity shows its error
 * state. getSelectClassify reads the same field, so until the request succeeds it returns null for
 * every position.
 */
package com.king.sysclearning.platform.person.ui.info;

import android.view.View;
import android.widget.ListView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.king.sysclearning.R;
import com.king.sysclearning.platform.person.entity.PersonCourseVersionEntity;
import com.king.sysclearning.platform.person.net.PersonActionDo;
import com.cylafen.kinsun.core.holder.BaseDataViewAdapter;
import com.cylafen.kinsun.core.holder.BaseViewHolder;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;

import java.util.ArrayList;

/*
 * 文件作用: 选择科目时的Presenter
 * */
public class PersonChooseSubjectPresenter {

    /**
     * 数据的适配器
     */
    private BaseDataViewAdapter<PersonCourseVersionEntity> dataViewAdapter;

    /**
     * 列表的数据
     */
    ArrayList<PersonCourseVersionEntity> list = new ArrayList<>();

    /**
     * 列表
     */
    private ListView listView;

    /**
     * 需要持有的activity对象
     */
    private PersonChooseSubjectActivity activity;

    PersonChooseSubjectPresenter(PersonChooseSubjectActivity activity, ListView listview) {
        this.activity = activity;
        this.listView = listview;
    }

    /**
     * 初始化数据：创建适配器并请求科目列表
     */
    public void initData() {
        // The adapter is built over the initial empty list and is only attached to the ListView
        // once data arrives, so no rows render before then.
        dataViewAdapter = new BaseDataViewAdapter<PersonCourseVersionEntity>(activity, list) {
            @Override
            protected View setItemView(int position, View convertView) {
                View contentView = loadContentView(convertView, R.layout.person_activity_choose_subject_item);
                SimpleDraweeView personSubjectDraweeview = (SimpleDraweeView) BaseViewHolder.get(contentView,
                        R.id.person_choose_subject_draweeview);
                // Reads the presenter's list field, which onSuccess replaces with the parsed data
                // before the adapter is attached.
                String MarketClassifyName = PersonChooseSubjectPresenter.this.list.get(position).MarketClassifyName;
                // Icons are chosen by exact match on the display name for English, Chinese and
                // maths, and any other name sets no image here. Putting the literal first means a
                // null name does not throw.
                if (("英语").equals(MarketClassifyName)) {
                    personSubjectDraweeview.setImageResource(R.drawable.person_choose_subject_english);
                } else if (("语文").equals(MarketClassifyName)) {
                    personSubjectDraweeview.setImageResource(R.drawable.person_choose_subject_chinese);
                } else if (("数学").equals(MarketClassifyName)) {
                    personSubjectDraweeview.setImageResource(R.drawable.person_choose_subject_math);
                }
                return contentView;
            }
        };

        NetSuccessFailedListener netSuccessFailedListener = new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier recevier, String code, String dataJson) {
                // fromType parses dataJson, and the cast assumes the receiver produces a list of
                // PersonCourseVersionEntity. The field is replaced rather than filled, so later
                // calls to getSelectClassify see the new data.
                list = (ArrayList<PersonCourseVersionEntity>) recevier.fromType(dataJson);
                activity.showContentView();
                dataViewAdapter.setAdapterlist(list);
                listView.setAdapter(dataViewAdapter);
            }

            @Override
            public void onFailed(AbstractNetRecevier recevier, String code, String message) {
                activity.showError();

            }

        };
        PersonActionDo personActionDo = new PersonActionDo();
        // The listener is set before the request starts so that both outcomes reach it.
        personActionDo.setListener(netSuccessFailedListener);
        personActionDo.doGetMarketClassifies(false);
    }

    public PersonCourseVersionEntity getSelectClassify(int position) {
        // Guards both ends: with 3 subjects, positions 0 to 2 return an entry, while -1 or 3
        // return null.
        if (position>=0&&position<list.size()) {
            return list.get(position);
        }
        return null;
    }

}
