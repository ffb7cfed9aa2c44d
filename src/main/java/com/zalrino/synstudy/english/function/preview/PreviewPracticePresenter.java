/*
 * Runs the multiple-choice practice page. The constructor takes the entity and isCount from the
 * intent and keeps the exercise question list, and currentPosition indexes into that list.
 * initDataWithCurrentPosition redraws the index, question text and choices for the current
 * position and starts the entry animations; initNextPosition steps forward one question and
 * redraws. A tap on a choice checks isAnswer: a wrong pick is tinted red and shaken, and a right
 * pick raises either the next arrow or, on the last question, the next-module button.
 * lastClickView keeps only one choice selected at a time.
 */
package com.zalrino.synstudy.english.function.preview;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringChain;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.preview.entity.PreviewMainEntity;
import com.zalrino.synstudy.english.function.preview.weight.PreviewLinearListView;
import com.cylafen.kinsun.core.holder.BaseDataViewAdapter;
import com.cylafen.kinsun.core.holder.BaseViewHolder;
import com.cylafen.kinsun.core.util.FileOperate;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.util.List;

public class PreviewPracticePresenter {
    // region 成员变量
    private PreviewPracticeActivity activity;
    private PreviewLinearListView listview;
    private TextView txtIndex;
    private TextView txtQuestion;
    private ImageView btnNext;
    private Button btnNextModule;

    PreviewMainEntity entity;
    /**
     * True when this is the last module; the next-module button is then relabelled "完成".
     */
    boolean isCount;

    private List<PreviewMainEntity.QuestionBean> questions;
    /**
     * Starts at 0 and only ever grows by one, in initNextPosition.
     */
    private int currentPosition = 0;
    /**
     * The choice tapped last, kept so that a new tap can clear its selected state.
     */
    private View lastClickView;

    PreviewPracticePresenter(PreviewPracticeActivity activity, PreviewLinearListView listview,
                             TextView txtIndex, TextView txtQuestion, ImageView btnNext, Button btnNextModule) {
        this.activity = activity;
        this.listview = listview;
        this.txtIndex = txtIndex;
        this.txtQuestion = txtQuestion;
        this.btnNext = btnNext;
        this.btnNextModule = btnNextModule;
        Intent intent = activity.getIntent();
        entity = intent.getParcelableExtra("Data");//获取首页数据实体
        isCount = intent.getBooleanExtra("isCount",false);//是否是最后一个模块
        if (isCount){
            btnNextModule.setText("完成");
        }
        questions = entity.ExerciseCatalog.questionslist;
     }

    /**
     * 设置底部菜单
     */
    public void setBottomControl(View... Views) {
        Views[1].setVisibility(View.GONE);
        Views[2].setVisibility(View.GONE);
        Views[3].setVisibility(View.GONE);
        Views[4].setVisibility(View.GONE);
        if (entity.ExerciseCatalog != null) {
            List<PreviewMainEntity.QuestionBean> ExerciseCatalog = entity.ExerciseCatalog.questionslist;
            boolean isShowExercise = ExerciseCatalog != null && ExerciseCatalog.size() > 0;
            Views[1].setVisibility(isShowExercise ? View.VISIBLE : View.GONE);
            Views[2].setVisibility(isShowExercise ? View.VISIBLE : View.GONE);
        }
        if (entity.ReadFollow != null) {
            List<PreviewMainEntity.ListmoduleBean> listmodule = entity.ReadFollow.listmodule;
            boolean isShowReadFollow = listmodule != null && listmodule.size() > 0;
            Views[3].setVisibility(isShowReadFollow ? View.VISIBLE : View.GONE);
            Views[4].setVisibility(isShowReadFollow ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 根据当前数据记录，初始化当前界面数据
     */
    public void initDataWithCurrentPosition() {
        // The display is one-based: with 5 questions and currentPosition 2, the index reads "3/5"
        // and the question starts with "3.".
        txtIndex.setText(String.format("%d/%d", currentPosition + 1, questions.size()));
        txtQuestion.setText(String.format("%d.%s", currentPosition + 1, questions.get(currentPosition).content));

        // Every redraw resets the buttons before an answer is given: the next arrow is visible and
        // the next-module button is hidden.
        btnNext.setVisibility(View.VISIBLE);
        btnNextModule.setVisibility(View.GONE);
        animNextClose();

        // The adapter is rebuilt first so that animListViewStart springs the list children that
        // exist at that moment.
        initListViewAdapter();
        animListViewStart();
    }

    /**
     * 跳转到下一题目
     */
    public void initNextPosition() {
        // Advancing stops at the last index. With 4 questions the position moves 0→1→2→3; at 3 the
        // test 3+1<4 fails and nothing changes.
        if (currentPosition >= 0 && (currentPosition + 1) < questions.size()) {
            currentPosition += 1;
            initDataWithCurrentPosition();
        }
    }

    private void initListViewAdapter() {
        View.OnClickListener clickListener = v -> {
            // The tag set in setItemView gives the choice index. An isAnswer of 0 means a wrong
            // choice; any other value means a right one.
            int p = (int) v.getTag();
            int isAnswer = questions.get(currentPosition).choices.get(p).isAnswer;
            if (isAnswer == 0) {
                // On a wrong pick the button gets the red error background, and its parent row is
                // shaken. The return leaves the next buttons untouched.
                v.setBackground(activity.iResource().getDrawable("preview_practice_btn_blue_red_error"));
                v.setSelected(true);
                jitterErrorItemAnim((View) v.getParent());
                // Only one choice stays selected: the previous button is deselected unless the
                // same button was tapped again.
                if (lastClickView != null) {
                    if (lastClickView != v)
                        lastClickView.setSelected(false);
                }
                lastClickView = v;
                return;
            } else {
                v.setSelected(true);
                if (lastClickView != null) {
                    if (lastClickView != v)
                        lastClickView.setSelected(false);
                }
                lastClickView = v;
                btnNext.setVisibility(View.VISIBLE);
                boolean isNextModule = false;
                // On the last question the next-module button replaces the next arrow, and
                // animNextStart is told which of the two to move.
                if (currentPosition + 1 == questions.size()) {
                    btnNextModule.setVisibility(View.VISIBLE);
                    isNextModule = true;
                    btnNext.setVisibility(View.GONE);
                }
                animNextStart(isNextModule);
            }
        };
        BaseDataViewAdapter<PreviewMainEntity.ChoiceBean> adapter;
        adapter = new BaseDataViewAdapter<PreviewMainEntity.ChoiceBean>(questions.get(currentPosition).choices, activity.getApplicationContext()) {
            @Override
            protected View setItemView(int position, View view) {
                view = this.loadContentView(view, R.layout.preview_practice_listview_item);
                Button button = BaseViewHolder.get(view, R.id.preview_practice_btn_item);
                String item = "";
                // Letters A to D follow the position. A fifth or later choice gets no letter, so
                // its text starts with ".".
                switch (position) {
                    case 0:
                        item = "A";
                        break;
                    case 1:
                        item = "B";
                        break;
                    case 2:
                        item = "C";
                        break;
                    case 3:
                        item = "D";
                        break;
                    default:
                        break;
                }
                button.setText(item + "." + adapterlist.get(position).item);
                button.setTag(position);
                button.setOnClickListener(clickListener);
                return view;
            }
        };
        listview.setAdapter(adapter);
    }

    /**
     * This must be the last call on the presenter. Only the button spring listeners check these
     * fields for null; the other methods use them directly.
     */
    public void destory() {
        activity = null;
        listview = null;
        txtIndex = null;
        txtQuestion = null;
        btnNext = null;
        btnNextModule = null;
    }

    /**
     * 题目弹性动画
     */
    private void animListViewStart() {

        // One spring is chained per current list child, and each spring drives that child's
        // translationY.
        SpringChain chain = SpringChain.create(20, 6, 50, 7);
        final int childCount = listview.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View view = listview.getChildAt(i);
            chain.addSpring(new SimpleSpringListener() {
                @Override
                public void onSpringUpdate(Spring spring) {
                    view.setTranslationY((float) spring.getCurrentValue());
                }
            });
        }

        List<Spring> springs = chain.getAllSprings();
        for (int i = 0; i < springs.size(); i++) {
            // Every choice starts 1400 pixels below its place. Moving the control spring at index
            // 0 to 0 lets the chain pull the others after it, so the choices rise one after
            // another.
            springs.get(i).setCurrentValue(1400);
        }

        chain.setControlSpringIndex(0).getControlSpring().setEndValue(0);
    }

    /**
     * 下一按钮上移弹性动画
     */
    private void animNextStart(boolean isNextModule) {
        // The button starts 500 pixels below its place and springs back to 0. isNextModule decides
        // whether btnNextModule or btnNext moves.
        SpringChain chain = SpringChain.create(40, 6, 70, 7);

        chain.addSpring(new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                float value = (float) spring.getCurrentValue();
                if (isNextModule) {//显示下一模块
                    if (btnNextModule != null)
                        btnNextModule.setTranslationY(value);
                } else {
                    if (btnNext != null) {
                        btnNext.setTranslationY(value);
                    }
                }
            }
        });

        List<Spring> springs = chain.getAllSprings();
        springs.get(0).setCurrentValue(500);

        chain.setControlSpringIndex(0).getControlSpring().setEndValue(0);
    }

    /**
     * 下一按钮下移弹性动画
     */
    private void animNextClose() {
        // The spring runs from 0 toward -500, and the listener negates its value. btnNext's
        // translation therefore goes from 0 to 500, pushing it down out of view.
        SpringChain chain = SpringChain.create(40, 6, 70, 7);

        chain.addSpring(new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                float value = -(float) spring.getCurrentValue();
                if (btnNext != null) {
                    btnNext.setTranslationY(value);
                }
            }
        });

        List<Spring> springs = chain.getAllSprings();
        springs.get(0).setCurrentValue(0);
        springs.get(0).setEndValue(-500);

        chain.setControlSpringIndex(0);
    }

    /**
     * 错误选择弹性动画
     */
    private void jitterErrorItemAnim(final View view) {

        Spring spring = SpringSystem.create().createSpring();
        // A new spring system is made for each wrong pick. Tension 100 with friction 1 lets it
        // swing back and forth, rotating the row from -25 degrees back to 0 as a shake.
        spring.setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(100, 1));
        spring.addListener(new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                float value = (float) spring.getCurrentValue();
                view.setRotation(value);
            }
        });

        spring.setCurrentValue(-25);
        spring.setEndValue(0);
    }

    /**
     * 下一模块
     */
    public void nextModule() {
        // This behaves like the play page: RESULT_OK is returned only when a network is available,
        // otherwise a toast appears and the page stays open.
        boolean check = FileOperate.isNetworkAvailable(activity.getApplicationContext());
        if (check) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            ToastUtil.toastShow("请检查网络!");
        }
    }
}
