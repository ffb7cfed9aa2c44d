/*
 * Screen for changing the textbook subject. On creation it sets the title and requests the subject
 * categories, then builds or refreshes the list, and shows an error view on failure. Tapping an
 * entry routes to CourseMainActivity with that category's ID and name. When that screen returns a
 * result, the list is redrawn, or reloaded if no adapter exists yet. The loaded list is kept in
 * courseVersionEntities and is shared by the adapter and itemClick.
 */
package com.king.sysclearning.platform.course;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.king.sysclearning.R;
import com.king.sysclearning.platform.course.entity.CourseVersionEntity;
import com.king.sysclearning.platform.course.net.CourseActionDo;
import com.king.sysclearning.platform.support.PlatformBaseBarActivity;
import com.cylafen.kinsun.core.CylafenCoreOnResult;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.ui.core.CylafenCoreActivityDefiner;
import com.cylafen.kinsun.ui.core.support.CylafenCoreUiToolbarSupport;

import java.util.List;

@Route(path = "/course/CourseSubjectSelectActivity")
public class CourseSubjectSelectActivity extends PlatformBaseBarActivity {

    /**
     * Created on first request and reused after that, so the same toolbar instance is returned
     * every time.
     */
    CourseSubjectToolbarImpl toolbar;
    @Override
    public CylafenCoreUiToolbarSupport geteUiToolbarSupport(CylafenCoreActivityDefiner defaultDefiner) {
        if(toolbar == null)
            toolbar = new CourseSubjectToolbarImpl(this);
        return toolbar;
    }

    RecyclerView rv_content;

    @Override
    public int getColorThemeId() {
        return iResource().getColorId("course_color_bg_theme");
    }

    @Override
    protected int getBackIconId() {
        return iResource().getDrawableId("course_subject_icon_back");
    }

    @Override
    public int getPageBgColor() {
        return iResource().getColorId("course_color_bg_theme");
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
    }

    CourseSubjectSelectAdapter adapter;
    /**
     * Last list parsed from the server; itemClick indexes into it by the position the adapter
     * reports.
     */
    private List<CourseVersionEntity> courseVersionEntities;

    @Override
    public int getUserLayoutId() {
        return R.layout.course_subject_select_activity;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        setTitle("更换课本");
        getSubjects();
    }

    private void getSubjects() {
        new CourseActionDo().setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier recevier, String title, String jsonData) {
                try {
                    // The content view is shown before parsing; if parsing or binding throws, the
                    // catch switches to the error view instead.
                    showContentView();
                    courseVersionEntities = recevier.fromType(jsonData);
                    // The first success creates the adapter and layout manager; later loads, such
                    // as after onRefresh, only swap the data in.
                    if(adapter == null){
                        adapter = new CourseSubjectSelectAdapter(CourseSubjectSelectActivity.this,courseVersionEntities);
                        rv_content.setAdapter(adapter);
                        rv_content.setLayoutManager(new LinearLayoutManager(rootActivity));
                    }else{
                        adapter.setDatas(courseVersionEntities);
                    }
                } catch (Exception e) {
                    showError();
                }
            }

            @Override
            public void onFailed(AbstractNetRecevier recevier, String title, String jsonData) {
                showError();
            }
        }).doGetSubjectCategory(true);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Fetches the categories again after the base refresh, reusing the existing adapter.
        getSubjects();
    }

    public void itemClick(int position) {
        // Taps are ignored while no categories are loaded.
        if(courseVersionEntities != null && courseVersionEntities.size()>0) {
            aRouter(() -> {
                        Postcard postcard = ARouter.getInstance().build("/course/CourseMainActivity");
                        // Passes the tapped category's ID and name to CourseMainActivity as the
                        // extras mClassifyID and mClassifyName.
                        postcard.withString("mClassifyID", courseVersionEntities.get(position).getDigitalClassifyID())
                                .withString("mClassifyName",courseVersionEntities.get(position).getDigitalClassifyName());
                        return postcard;
                    },
                    new CylafenCoreOnResult() {
                        @Override
                        public void onResult(String resultCode) {
                            // Redrawing makes each row look up its appointed book again, so a book
                            // chosen on the next screen appears. Without an adapter, the whole
                            // list is fetched again.
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            } else {
                                onRefresh();
                            }
                        }
                    });
        }
    }

    @Override
    public String getModuleName() {
        return "course";
    }

}
