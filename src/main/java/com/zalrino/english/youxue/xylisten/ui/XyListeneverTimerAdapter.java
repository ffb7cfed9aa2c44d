/*
 * Lists seven countdown choices and marks the chosen one: position 0 means off and position n
 * means n times ten minutes. A click records the position and redraws the list. It then sends the
 * caller's handler a message with what 1048642 and the position in arg1. This matches the scale of
 * startCountDown in the listening service, where position n also gives n * 10 minutes.
 */
package com.zalrino.english.youxue.xylisten.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrino.english.R;

public class XyListeneverTimerAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	/**
	 * Fixed count: off, then 10 to 60 minutes in steps of ten.
	 */
	private final int items = 7;
	private int select = 0;
	private Handler handler;

	public XyListeneverTimerAdapter(Context context, Handler handler,int currentSelect) {
		this.context = context;
		this.handler = handler;
		this.select = currentSelect;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	private class ViewHolder {
		TextView text;
		ImageView check;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			// Inflated without a parent, so layout parameters on the item root are not applied.
			convertView = inflater.inflate(R.layout.xylisten_item_timer, null);
			viewHolder.text = (TextView) convertView.findViewById(R.id.tv_ck_title);
			viewHolder.check = (ImageView) convertView.findViewById(R.id.iv_checkbox);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		if(position==0){
			viewHolder.text.setText("不开启");
		}else{
			// For example, position 3 reads 听30分钟.
			viewHolder.text.setText("听" + (position * 10) + "分钟");
		}
		if(select==position){
			viewHolder.check.setSelected(true);
		}else{
			viewHolder.check.setSelected(false);
		}
		// A new listener is set on every bind, so the captured position matches the row being
		// shown even when the view is recycled.
		convertView.setOnClickListener(new android.view.View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				select = position;
				notifyDataSetChanged();
				Message message = new Message();
				message.arg1 = select;
				message.what = 1048642;
				handler.sendMessage(message);
			}
		});
		return convertView;
	}

	@Override
	public int getCount() {
		return items;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

}
