/*
 * Shows the holiday homework list for one book inside ArrangeHolidayContentActivity. When the view
 * is created it loads the book saved in shared preferences. If there is none, it opens the course
 * picker, whose result sets the book, saves it and loads the list. Each list request goes through
 * ArrangeActionDo, and initView draws either the list or an empty state. Tapping the top bar
 * reopens the picker, and the confirm button routes to a confirm screen. goToWeekDetail stores the
 * tapped row index so that getTaskItem can later hand that row to the host activity.
 */
package com.zalrino.synstudy.engtask.task.arrange.holiday;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.engtask.R;
import com.zalrino.synstudy.engtask.task.arrange.ArrangeSpaceItemDecoration;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeBookInfo;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeHolidayTaskEntity;
import com.zalrino.synstudy.engtask.task.arrange.net.ArrangeActionDo;
import com.zalrino.synstudy.engtask.task.support.TaskBaseFragment;
import com.cylafen.kinsun.core.CylafenCoreOnResult;
import com.cylafen.kinsun.core.CylafenCoreOnRouter;
import com.cylafen.kinsun.core.holder.Onclick;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;

public class ArrangeHolidayContentMainFragment extends TaskBaseFragment implements View.OnClickListener {

    /**
     * onClick compares the clicked view with this field to decide whether to reopen the course
     * picker.
     */
    @Onclick
    private PercentRelativeLayout prl_top;
    private TextView tv_course;
    private TextView tv_holiday_title;
    @Onclick
    private Button btn_confirm;

    /**
     * Set by casting rootActivity in onViewCreated, so the fragment must be hosted by
     * ArrangeHolidayContentActivity or the cast throws ClassCastException.
     */
    private ArrangeHolidayContentActivity activity;

    public static ArrangeHolidayContentMainFragment newInstance() {
        return new ArrangeHolidayContentMainFragment();
    }


    @Override
    public int getUserLayoutId() {
        return R.layout.arrange_holiday_content_main_fragment;
    }

    @Override
    public String getModuleName() {
        return "arrange";
    }

    /**
     * Comes from local storage or from the course picker result. getHolidayHomeworkList and
     * initView both dereference it, so it must be set before either runs.
     */
    private ArrangeBookInfo bookInfo;
    /**
     * Null after a failed request or a parse error. initView then shows the empty state, and the
     * confirm click does nothing.
     */
    private ArrangeHolidayTaskEntity entity;

    private ImageView iv_no_data;
    private TextView tv_no_data;

    private RecyclerView rv_content;
    private ArrangeHolidayMainAdapter adapter;

    @Override
    public void onViewCreated(View rootView) {
        activity = (ArrangeHolidayContentActivity) rootActivity;
        getCurrentBook();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Re-requests the list for the book already held in bookInfo.
        getHolidayHomeworkList();
    }

    private void showNoDataView(int visibility) {
        iv_no_data.setVisibility(visibility);
        tv_no_data.setVisibility(visibility);
    }

    /**
     * Prefers the saved book. Otherwise switchCourse opens the picker, and its result callback
     * sets bookInfo and loads the list.
     */
    private void getCurrentBook() {
        ArrangeBookInfo infoInLocal = getBookInfoInLocal();
        if (infoInLocal != null) {
            bookInfo = infoInLocal;
            getHolidayHomeworkList();
        } else {
            switchCourse();
        }
    }

    private void getHolidayHomeworkList() {
        // Hides the empty state before the request so an earlier empty result does not stay on
        // screen while the new one loads.
        showNoDataView(View.GONE);
        // Both callbacks end in initView, so the screen leaves its loading state whether the
        // request succeeds or fails.
        new ArrangeActionDo().setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier receiver, String requestId, String data) {
                try {
                    // A parse failure is handled the same way as a network failure: entity is null
                    // and the empty state is shown.
                    entity = receiver.fromType(data);
                } catch (Exception e) {
                    e.printStackTrace();
                    entity = null;
                }
                initView();
            }

            @Override
            public void onFailed(AbstractNetRecevier receiver, String requestId, String error_data) {
                entity = null;
                initView();
            }
        }).doGetHolidayHomeworkList(bookInfo.getBookID(),true);
    }

    private void initView() {
        showContentView();
        btn_confirm.setVisibility(View.VISIBLE);
        // The label joins the version and the name with no separator between them.
        tv_course.setText(bookInfo.getDigitalBookAppVersion() + bookInfo.getDigitalBookName());
        // With no data, the title falls back to a fixed text, and the list and confirm button are
        // hidden behind the no-data views.
        if (entity == null) {
            tv_holiday_title.setText("暑期任务");
            rv_content.setVisibility(View.GONE);
            btn_confirm.setVisibility(View.GONE);
            showNoDataView(View.VISIBLE);
            return;
        }
        tv_holiday_title.setText(entity.getExerciseName());
        // The adapter, decoration and layout manager are set up only once. Later refreshes call
        // setData, because addItemDecoration appends a decoration on every call and would stack
        // the spacing.
        if (adapter == null) {
            adapter = new ArrangeHolidayMainAdapter(this, entity);
            rv_content.setAdapter(adapter);
            rv_content.addItemDecoration(new ArrangeSpaceItemDecoration(15));
            rv_content.setLayoutManager(new LinearLayoutManager(rootActivity));
        } else {
            adapter.setData(entity);
        }
        rv_content.setVisibility(View.VISIBLE);

    }

    @Override
    public void onClick(View v) {
        if (v == prl_top) {
            switchCourse();
        } else if (v == btn_confirm) {
            if (entity == null) {
                return;
            }
            // Routes to the confirm screen with type 1 and the exercise id and name of the loaded
            // list.
            aRouter(new CylafenCoreOnRouter() {
                @Override
                public Postcard onRouter() {
                    return ARouter.getInstance().build("/arrange/ArrangeConfirmContentActivity")
                            .withInt("type", 1)
                            .withInt("exerciseId", entity.getExerciseID())
                            .withString("exerciseName", entity.getExerciseName());
                }
            }, new CylafenCoreOnResult() {
                @Override
                public void onResult(String result) {
                    // For IsContinueArrange, the host's intent is taken before finish and then
                    // restarted, so the arrange screen opens fresh. Any other result, including
                    // null, only closes the host.
                    if ("IsContinueArrange".equals(result)) {
                        Intent intent = activity.getIntent();
                        activity.finish();
                        startActivity(intent);
                    } else {
                        activity.finish();
                    }
                }
            });
        }
    }

    /**
     * Row index written by goToWeekDetail and read by getTaskItem. It starts at 0.
     */
    private int clickPosition;

    /**
     * 查看更多
     */
    public void goToWeekDetail(int position) {
        // Stored before the activity is called so that getTaskItem returns the row that was
        // tapped.
        clickPosition = position;
        activity.goToWeekDetail();
    }

    public ArrangeHolidayTaskEntity.Item getTaskItem() {
        // Returns null when the data or the list is missing or the index is out of range. For
        // example, position 3 with a list of size 3 gives null.
        if (entity != null && entity.getHolidayHomeworkItemList() != null &&
                entity.getHolidayHomeworkItemList().size() > clickPosition) {
            return entity.getHolidayHomeworkItemList().get(clickPosition);
        }
        return null;
    }

    private ArrangeBookInfo getBookInfoInLocal() {
        try {
            // Uses the same key as saveBookInfoInLocal. Gson returns null for null input, and
            // parse errors are caught and return null. Either case makes getCurrentBook open the
            // course picker.
            String info = iStorage().sharePreGet("bookInfoFile.txt");
            ArrangeBookInfo entity = new Gson().fromJson(info,
                    new TypeToken<ArrangeBookInfo>() {
                    }.getType());
            return entity;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void switchCourse() {
        aRouter(new CylafenCoreOnRouter() {
            @Override
            public Postcard onRouter() {
                // Opens the course screen for the user's subject. The current book is added as
                // RecieveBookInfo JSON only when one is already known.
                Postcard postcard = ARouter.getInstance().build("/course/CourseMainActivity");
                postcard.withString("mClassifyID",
                        iUser().getSubjectID())
                        .withString("mClassifyName",
                                iUser().getSubjectName())
                        .withInt("operateMode", 1)
                        .withBoolean("isSelectArrangeContent", false);
                Gson gson = new Gson();
                if (bookInfo != null) {
                    postcard.withString("selectedBookOnArrange", gson.toJson(new ArrangeBookInfo.RecieveBookInfo(bookInfo)));
                }
                return postcard;
            }
        }, new CylafenCoreOnResult() {
            @Override
            public void onResult(String result) {
                // A non-empty result is parsed, converted to ArrangeBookInfo, saved and loaded. An
                // empty result keeps the current book, or goes to class selection if no book was
                // ever chosen.
                if (!TextUtils.isEmpty(result)) {
                    ArrangeBookInfo.RecieveBookInfo entity = new Gson().fromJson(result,
                            new TypeToken<ArrangeBookInfo.RecieveBookInfo>() {
                            }.getType());
                    if (entity != null) {
                        bookInfo = new ArrangeBookInfo(entity);
                        saveBookInfoInLocal();
                        getHolidayHomeworkList();
                    }
                } else {
                    if (bookInfo == null) {
                        activity.goToSelectClass();
                    }
                }
            }
        });
    }

    private void saveBookInfoInLocal() {
        try {
            // Save errors are only logged; the book stays in memory for this session.
            iStorage().sharePreSave("bookInfoFile.txt", new Gson().toJson(bookInfo));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
