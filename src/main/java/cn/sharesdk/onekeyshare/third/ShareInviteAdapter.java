/*
 * Shows each channel of a share list as an icon with a title and reports taps by list position.
 * The list is held by reference, not copied, so the dialog and the adapter read the same data.
 */
package cn.sharesdk.onekeyshare.third;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.king.librarys.R;
import com.cylafen.kinsun.core.CylafenCoreShare;

import java.util.List;

public class ShareInviteAdapter extends RecyclerView.Adapter {

    private static final String TAG = "ShareInviteAdapter";
    private OnRecyclerViewListener onRecyclerViewListener;
    private List<CylafenCoreShare> list;

    public void setOnRecyclerViewListener(OnRecyclerViewListener onRecyclerViewListener) {
        this.onRecyclerViewListener = onRecyclerViewListener;
    }


    public ShareInviteAdapter(List<CylafenCoreShare> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item is inflated with no parent, so its XML layout params are dropped. Width is then
        // set to fill the grid cell and height to wrap the content.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.share_dialog_default_item, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        return new PersonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        PersonViewHolder personHolder = (PersonViewHolder) holder;
        // Stored at bind time and read by later clicks; it changes whenever the holder is rebound.
        personHolder.position = position;

        CylafenCoreShare entity = list.get(position);
        personHolder.shareIc.setImageResource(entity.getIcon());
        personHolder.shareTv.setText(entity.getTitle());
    }

    @Override
    public int getItemCount() {
        // A null list would fail here, and the dialog's create always passes a non-null list.
        return list.size();
    }

    /**
     * 交给外部接口调用   设置回调监听
     */
    public interface OnRecyclerViewListener {
        void onItemClick(int position);
    }

    class PersonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public int position;
        public ImageView shareIc;
        public TextView shareTv;

        public PersonViewHolder(View view) {
            super(view);
            shareIc = (ImageView) view.findViewById(R.id.share_icon);
            shareTv = (TextView) view.findViewById(R.id.share_name);
            // Only the icon and the name react to taps, not the rest of the item view.
            shareIc.setOnClickListener(this);
            shareTv.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no listener set, the tap is ignored.
            if (onRecyclerViewListener != null) {
                onRecyclerViewListener.onItemClick(position);
            }
        }
    }


}
