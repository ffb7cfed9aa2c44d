/*
 * Binds work entries to rows showing the author's avatar, name and time. An entry with a file path
 * gets a play button, and one without gets a not-finished label instead. Tapping play stops any
 * earlier player, starts a new one for that path, and sets the play flag only on that entry, which
 * switches its icon on the next bind. When playback completes or errors, every flag is cleared.
 * The activity replaces or extends the list through setDatas and addDatas and calls stopPlayer on
 * back.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.readrecite;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalrino.synstudy.primary.chinese.R;
import com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.entity.ReadreciteClassProductionInfo;
import com.cylafen.zalrino.media.MediaPlayer;
import com.cylafen.zalrino.media.support.MediaUtil;
import com.cylafen.kinsun.core.fresco.ExtDraweeView;
import com.cylafen.kinsun.core.holder.ViewHolder;

import java.util.List;

public class ReadreciteClassProductionAdapter extends RecyclerView.Adapter {
    private ReadreciteClassProductionActivity activity;
    private List<ReadreciteClassProductionInfo> datas;

    public ReadreciteClassProductionAdapter(ReadreciteClassProductionActivity activity, List<ReadreciteClassProductionInfo> datas) {
        this.activity = activity;
        this.datas = datas;
    }

    public void setDatas(List<ReadreciteClassProductionInfo> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void addDatas(List<ReadreciteClassProductionInfo> datas) {
        // Appends into the list object passed earlier through the constructor or setDatas, so that
        // list must support addAll. The first page's list is the one that keeps growing.
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ClassProductionViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ClassProductionViewHolder viewHolder = (ClassProductionViewHolder) holder;
        viewHolder.setData(position);
    }

    @Override
    public int getItemCount() {
        if (datas != null) {
            return datas.size();
        }
        return 0;
    }

    /**
     * One player is shared by all rows. At most one entry plays at a time because playerUrl stops
     * the previous player first.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Clears every entry's play flag and sets it only on the entry at playPosition; -1 matches
     * none, so it clears all. indexOf returns the first equal element, so among equal entries only
     * the first can be marked.
     */
    private void refreshPlayBtnState(int playPosition) {
        for (ReadreciteClassProductionInfo data : datas) {
            data.setPlay(false);
            if (datas.indexOf(data) == playPosition) {
                data.setPlay(true);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Removes the completion listener before stopping, so that handler can no longer run for this
     * player, then releases it.
     */
    protected void stopPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
    /**
     * The new player only starts in onPrepared once it is ready. The listeners set here are the
     * ones stopPlayer detaches from.
     */
    private void playerUrl(String url) {
        stopPlayer();
        mediaPlayer = MediaUtil.create(activity, true, Uri.parse(url));
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.start();
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                // On error the player is stopped and all play icons are reset. Returning false
                // reports the error to the player as unhandled.
                mediaPlayer.stop();
                refreshPlayBtnState(-1);
                return false;
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mediaPlayer.stop();
                refreshPlayBtnState(-1);
            }
        });
    }

    private class ClassProductionViewHolder extends ViewHolder {
        SimpleDraweeView sdv_head;
        TextView tv_name;
        TextView tv_time;
        View v_bottom;
        ExtDraweeView edv_play;
        TextView tv_not_finish;

        View v_top;
        public ClassProductionViewHolder(ViewGroup parent) {
            super(parent, R.id.class, R.layout.readrecite_class_production_item);
        }

        public void setData(int position) {
            ReadreciteClassProductionInfo data = datas.get(position);
            sdv_head.setImageURI(Uri.parse(data.getUserImage()));
            tv_name.setText(data.getStuName());
            tv_time.setText(data.getCreateTime());
            // Only the last row shows the bottom view. Because addDatas refreshes the whole list,
            // the previous last row is rebound and hides it again.
            if (position == getItemCount() - 1) {
                v_bottom.setVisibility(View.VISIBLE);
            } else {
                v_bottom.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(data.getVideoFilePath())) {
                edv_play.setVisibility(View.GONE);
                tv_not_finish.setVisibility(View.VISIBLE);
            } else {
                edv_play.setVisibility(View.VISIBLE);
                tv_not_finish.setVisibility(View.GONE);
                // The flagged entry shows the effect drawable and the others show the normal play
                // drawable.
                if (data.isPlay()) {
                    edv_play.setImageRes(Uri.parse("res:///" + R.drawable.readrecite_main_list_play_effect), true);
                } else {
                    edv_play.setImageRes(Uri.parse("res:///" + R.drawable.readrecite_main_list_play_normal));
                }
                edv_play.setTag(position);
                // The listener captures this bind's data and position. Playback starts before the
                // flags are refreshed, and the position is matched against list positions in
                // refreshPlayBtnState.
                edv_play.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        playerUrl(data.getVideoFilePath());
                        refreshPlayBtnState(position);
                    }
                });
            }
        }
    }
}
