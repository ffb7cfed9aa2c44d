/*
 * Binds a mixed list of listen entries, exercise catalogue entries and speak sub-module entries
 * into one row layout. Each row's content is chosen by the item's runtime type: listen rows get a
 * play button, and the other two types get an arrow. The adapter keeps the index of the one listen
 * row that is playing. Tapping an unselected button records that index, asks the fragment to play,
 * and rebinds every row so the other buttons turn off. Row taps on exercise and speak entries go
 * to the fragment's detail methods.
 */
package com.zalrino.synstudy.engtask.task.arrange.holiday;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrino.synstudy.engtask.R;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeExerciseEntity;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeHolidayListenInfo;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeSpeakInfo;
import com.cylafen.kinsun.core.holder.ViewHolder;

import java.util.List;

/*
 * @explain 假期安排普通内容列表适配器
 */
public class ArrangeHolidayNoramlAdapter extends RecyclerView.Adapter {
    /**
     * Items of any other type match no branch in setData, so their row keeps the title and
     * visibility its recycled views last had.
     */
    private List<Object> datas;
    private ArrangeHolidayContentNormalFragment fragment;
    /** 当前播放的位置 */
    private int curPlayPosition = -1;

    public ArrangeHolidayNoramlAdapter(ArrangeHolidayContentNormalFragment fragment, List<Object> datas) {
        this.fragment = fragment;
        this.datas = datas;
    }

    /**
     * Swaps the list reference and redraws every row. curPlayPosition is left as it was, so a
     * playing index carries over to the new list.
     */
    public void setDatas(List<Object> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * 重置当前播放的位置
     */
    public void resetCurPlayPosition() {
        // Only clears the index. A button already drawn as selected stays selected until its row
        // is bound again, when it no longer matches -1 and is turned off.
        curPlayPosition = -1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ArrangeHolidayNormalHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ((ArrangeHolidayNormalHolder) viewHolder).setData(position);
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty.
        return datas != null ? datas.size() : 0;
    }


    /**
     * 普通内容列表项
     */
    public class ArrangeHolidayNormalHolder extends ViewHolder {

        private ImageButton ib_listen;
        private TextView tv_title;
        private ImageView iv_arrow;

        public ArrangeHolidayNormalHolder(ViewGroup parent) {
            super(parent, R.id.class, R.layout.arrange_holiday_content_normal_item);
        }

        public void setData(final int position){
            final Object data = datas.get(position);

            if(data instanceof ArrangeHolidayListenInfo){
                final ArrangeHolidayListenInfo listenInfo = (ArrangeHolidayListenInfo) data;

                iv_arrow.setVisibility(View.GONE);
                ib_listen.setVisibility(View.VISIBLE);

                tv_title.setText(listenInfo.getMarketCatalogName());

                // This check only turns buttons off, so the playing row keeps the selected state
                // its view already has. Example: row 2 plays and row 5 is tapped, so
                // curPlayPosition becomes 5 and the rebind turns row 2 off.
                if(position != curPlayPosition){
                    ib_listen.setSelected(false);
                }
                ib_listen.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The button's own selected state decides the action: off means start
                        // playing this item, on means stop.
                        if(!v.isSelected()){
                            curPlayPosition = position;
                            fragment.clickTrumpet(listenInfo);
                            notifyDataSetChanged();
                        }else {
                            fragment.stopSound();
                        }
                        // Runs after either branch and flips the button, so the next tap does the
                        // opposite.
                        v.setSelected(!v.isSelected());
                    }
                });
            }else if(data instanceof ArrangeExerciseEntity.ArrangeExerciseCatalogueEntity){
                ArrangeExerciseEntity.ArrangeExerciseCatalogueEntity entity = (ArrangeExerciseEntity.ArrangeExerciseCatalogueEntity) data;
                iv_arrow.setVisibility(View.VISIBLE);
                ib_listen.setVisibility(View.GONE);
                tv_title.setText(entity.getName());
            }else if(data instanceof ArrangeSpeakInfo.ArrangeSpeakSubModuleInfo){
                ArrangeSpeakInfo.ArrangeSpeakSubModuleInfo info = (ArrangeSpeakInfo.ArrangeSpeakSubModuleInfo) data;
                iv_arrow.setVisibility(View.VISIBLE);
                ib_listen.setVisibility(View.GONE);
                tv_title.setText(info.getSecondModuleName());
            }

            // Set on every row, but listen rows fall through both checks, so tapping a listen row
            // outside its button does nothing.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(data instanceof ArrangeExerciseEntity.ArrangeExerciseCatalogueEntity){
                        fragment.goToExerciseDetail((ArrangeExerciseEntity.ArrangeExerciseCatalogueEntity) data);
                    }else if(data instanceof ArrangeSpeakInfo.ArrangeSpeakSubModuleInfo){
                        fragment.goToSpeakDetail((ArrangeSpeakInfo.ArrangeSpeakSubModuleInfo) data);
                    }
                }
            });

        }

    }


}
