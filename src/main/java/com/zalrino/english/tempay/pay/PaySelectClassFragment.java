/*
 * Dialog that lets the user pick a course book from a grid. The course list and the last confirmed
 * index live in static fields, so later dialogs reuse them. The list is fetched through
 * PayActionDo only when the cache is empty. After a fetch, the course matching the current book ID
 * is highlighted. Confirming sends the highlighted course to the SelectClassTransfer. The
 * PayMainFragment's callback then either dismisses the dialog on "true" or shows the returned text
 * as a toast.
 */
package com.zalrino.english.tempay.pay;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.english.tempay.pay.entity.PayCourseEntity;
import com.zalrino.english.tempay.pay.logic.PayModuleService;
import com.zalrino.english.tempay.pay.net.PayActionDo;
import com.zalrino.english.tempay.support.TempayBaseDialogFragment;
import com.cylafen.kinsun.core.holder.HelperUtil;
import com.cylafen.kinsun.core.holder.ViewHolder;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.ui.core.util.ToastUtil;
import com.cylafen.temppay.R;

import java.util.ArrayList;

public class PaySelectClassFragment extends TempayBaseDialogFragment implements View.OnClickListener {

    TextView btn_sure;
    GridView gridView;
    GridBaseAdapter bGridBaseAdapter;
    /**
     * Index confirmed with btn_sure, shared across dialog instances. -1 means nothing has been
     * confirmed yet.
     */
    public static int selectPosition = -1;
    /**
     * Shared course cache. PayMainActivity.onDestroy replaces it with an empty list.
     */
    public static ArrayList<PayCourseEntity> courseInfors = new ArrayList<>();
    PayCourseEntity courseInfor;
    PercentRelativeLayout rootView;
    PayCommonActivity mPayMainActivity;
    PayMainFragment mPayMainFragment;


    @Override
    public int getUserLayoutId() {
        return R.layout.pay_info_select_bookcatalog;
    }

    @Override
    public void onViewCreated(View contentView) {

        // The host activity must be a PayCommonActivity, or this cast throws.
        mPayMainActivity = (PayCommonActivity) rootActivity;
        init(contentView);
        doNet();
    }

    private void init(View contentView) {
        btn_sure = (TextView) contentView.findViewById(R.id.btn_sure);
        gridView = (GridView) contentView.findViewById(R.id.gridview);
        rootView = (PercentRelativeLayout) contentView.findViewById(R.id.rootView);
        btn_sure.setOnClickListener(this);
        rootView.setOnClickListener(this);
        bGridBaseAdapter = new GridBaseAdapter();
        gridView.setAdapter(bGridBaseAdapter);
        // A tap only moves the highlight. Nothing is committed until btn_sure is pressed.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                bGridBaseAdapter.showPosition = position;
                bGridBaseAdapter.notifyDataSetChanged();
            }
        });

        // This restores the last confirmed choice. With -1, no cell is highlighted.
        bGridBaseAdapter.showPosition = selectPosition;

    }

    private void doNet() {
        // The network is used only when the cache is null or empty. Otherwise the grid redraws
        // from the cached list.
        if (courseInfors == null || courseInfors.size() == 0){
            new PayActionDo(mPayMainActivity).setListener(new NetSuccessFailedListener() {
                @Override
                public void onSuccess(AbstractNetRecevier recevier, String actionCode, String data) {
                    // Any exception while converting the data, such as a failed cast, is routed to
                    // onFailed. The toast is shown and the cache is left unchanged.
                    try {
                        ArrayList<PayCourseEntity> listentity = new ArrayList<>();
                        listentity = (ArrayList<PayCourseEntity>) recevier.fromType(data);

                        courseInfors = listentity;
                        refreshUI();
                        // After a fresh fetch, the highlight moves to the current book, replacing
                        // any restored selection.
                        showCurrentClass();
                    } catch (Exception e) {
                        onFailed(recevier, actionCode, data);
                    }
                }

                @Override
                public void onFailed(AbstractNetRecevier recevier, String actionCode, String data) {
                    ToastUtil.ToastString(mPayMainActivity, "获取不到相应的课程信息");
                }
            }).doGetCourseList(true);
        }
        else {
            refreshUI();
        }
    }

    private void showCurrentClass() {
        courseInfor = getCurrentCourse(PayModuleService.getInstance().iDigitalBooks().getBookID(), courseInfors);
    
        // When no course matches, the highlight stays where it was and refreshUI has already
        // redrawn the grid.
        if(courseInfor == null){
            return ;
        }
        bGridBaseAdapter.notifyDataSetChanged();
    }


    /**
     * The actionCode parameter carries a book ID. The loop scans every entry, so the last match
     * wins: for IDs [A, B, A] and target A, showPosition becomes 2.
     */
    private PayCourseEntity getCurrentCourse(String actionCode, ArrayList<PayCourseEntity> courseInfors) {
        PayCourseEntity courseInfor = null;
        for (int i = 0; i < courseInfors.size(); i++) {
            if (courseInfors.get(i).getMarketBookID().equals(actionCode)) {
                courseInfor = courseInfors.get(i);
                bGridBaseAdapter.showPosition = i;
            }
        }
        return courseInfor;
    }

    @Override
    public void onClick(View v) {

        int i = v.getId();
        if (i == R.id.btn_sure) {
            // Confirming with no highlighted cell only shows a hint toast.
            if (bGridBaseAdapter.showPosition != -1) {
                // The index is stored statically so the next dialog instance reopens with this
                // course highlighted.
                selectPosition = bGridBaseAdapter.showPosition;
                if (selectClassTransfer != null) {
                    selectClassTransfer.transSelectClassValue(courseInfors.get(selectPosition));
                }
            } else {
                ToastUtil.ToastString(mPayMainActivity, "请更换册别");
            }
        } else if (i == R.id.rootView) {
            dismissAllowingStateLoss();

        }
    }


    public class GridBaseAdapter extends BaseAdapter {
        /**
         * Index of the highlighted cell, where -1 means none. It is read on every getView call.
         */
        public int showPosition = -1;

        @Override
        public int getCount() {
            return courseInfors.size();
        }

        @Override
        public Object getItem(int position) {
            // getItem returns the position, not the course entity.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Recycled views are reused. Text, color and background are reset on every call, so a
            // reused cell does not keep a stale highlight.
            if (convertView == null) {
                convertView = LayoutInflater.from(mPayMainActivity).inflate(R.layout.pay_info_select_bookcatalog_item, null);
            }
            TextView tv_class_item = ViewHolder.findViewById(convertView, R.id.tv_class_item);
            TextView tv_paymessage = ViewHolder.findViewById(convertView, R.id.tv_paymessage);
            RelativeLayout ll_class_item = ViewHolder.findViewById(convertView, R.id.ll_class_item);
            HelperUtil.initSetText(tv_class_item, courseInfors.get(position).getMarketBookName());
            // The payment message is always hidden in this grid.
            tv_paymessage.setVisibility(View.INVISIBLE);
            tv_class_item.setTextColor(mPayMainActivity.getResources().getColor(R.color.pay_bg_teacher_guanzhu));
            if (showPosition == position) {
                ll_class_item.setBackground(getActivity().getResources().getDrawable(R.drawable.pay_info_open_learn_item_selected_bg));
                tv_class_item.setTextColor(Color.WHITE);
            } else {
                ll_class_item.setBackground(getActivity().getResources().getDrawable(R.drawable.pay_info_open_learn_item_bg));
            }
            return convertView;
        }
    }

    private void refreshUI() {
        bGridBaseAdapter.notifyDataSetChanged();
    }

    SelectClassTransfer selectClassTransfer;

    /**
     * The first transfer set must be a PayMainFragment, or the cast throws. Each call registers a
     * new result callback on the stored fragment.
     */
    public void setSelectClassTransfer(SelectClassTransfer selectClassTransfer){
        this.selectClassTransfer = selectClassTransfer;
        if(mPayMainFragment == null){
            mPayMainFragment = (PayMainFragment) selectClassTransfer;
        }
        mPayMainFragment.selectedNotifyView(new PayMainFragment.NotifyClassSelectedView() {
            @Override
            public void notifyClassSelectedView(String result) {
                // A result of "true" means the choice was accepted. Any other string is shown as
                // the error text.
                if("true".equals(result)){
                    dismissAllowingStateLoss();
                }else {
                    ToastUtil.ToastString(mPayMainActivity,result);
                }
            }
        });

    }

    public interface SelectClassTransfer{
        void transSelectClassValue(PayCourseEntity payCourseEntity);
    }

    @Override
    public String getModuleName() {
        return "pay";
    }

}
