/*
 * Renders the lettered answer options of a choice question as grid cells and keeps their heights
 * consistent. The constructor records the longest trimmed option length, and getView combines it
 * with each cell's line count to decide on vertical centring. When an option's text passes 40
 * characters, getView attaches a one-shot layout listener that records measured heights in the
 * shared QuesType18Listener. Once the last cell reports, the tallest height is stored as
 * setHeight, and notifyDataSetChanged re-renders every cell at that height. The value -99 in
 * QuesType18Listener marks a height not yet measured.
 */
package com.zalrino.sunnytask.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrino.sunnytask.bean.Question;
import com.zalrino.sunnytask.utils.StringUtils;
import com.zalrino.sunnytask.widgets.QuesType18Holder;
import com.sz.syslearning.R;

import java.util.List;

public class QuesType18Adapter extends LisSpeakingBaseAdapter {
	/**
	 * Height state shared with the caller; doListener writes it and getView reads setHeight to
	 * size each cell.
	 */
	QuesType18Listener listListener;
	int listPosition;
	private Context context;
	private List<Question.SelectList> selections;
	private LayoutInflater mInflater;
	private String mQuestionModel;
	private int maxLength = 0;
	private String type;
	GridView selectGridView;

	public QuesType18Adapter(QuesType18Listener listListener, int listPosition,
			String mQuestionModel, Context context,
			String smallQuestionModel, List<Question.SelectList> selections,
			String type, GridView selectGridView) {
		this.listPosition = listPosition;
		this.context = context;
		this.selections = selections;
		this.listListener = listListener;
		this.type = type;
		this.selectGridView = selectGridView;
		this.mQuestionModel = mQuestionModel;
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The scan starts from the first option, so the list must hold at least one entry or
		// get(0) throws IndexOutOfBoundsException. Example: options "cat", " dog house " and
		// "bird" give maxLength 9.
		maxLength = this.selections.get(0).getSelectItem().trim().length();
		for (int i = 0; i < this.selections.size(); i++) {
			if (maxLength < this.selections.get(i).getSelectItem().trim()
					.length()) {
				maxLength = this.selections.get(i).getSelectItem().trim()
						.length();
			}
		}
	}

	@Override
	public int getCount() {
		return selections.size();
	}

	@Override
	public Object getItem(int position) {
		return selections.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(
					R.layout.item_gridview_select_text2, parent, false);
			holder.select = (TextView) convertView
					.findViewById(R.id.textView_select);
			holder.textView_abcderg = (TextView) convertView
					.findViewById(R.id.textView_abcderg);
			holder.textView_abcderf_layout = (RelativeLayout) convertView
					.findViewById(R.id.textView_abcderf_layout);
			StringUtils.setTextSHFace(holder.textView_abcderg, null,
					mQuestionModel);
			holder.update();
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.select.setTag(position);
		// In "S" models, an option containing the <fs> marker carries its letter inside the option
		// text and the separate label is hidden; otherwise the label shows the letter. Sort 1 plus
		// 64 is char 65, giving "A. ", and sort 2 gives "B. ".
		if ("S".equals(mQuestionModel.substring(0, 1))
				&& selections.get(position).getSelectItem()
						.indexOf("<fs>") != -1) {
			holder.textView_abcderg.setVisibility(View.GONE);
			StringUtils.setTextSHPYFace(holder.select, (char) (selections
					.get(position).getSort() + 64)
					+ ". "
					+ selections.get(position).getSelectItem().trim(),
					mQuestionModel, this.context);
		} else {
			holder.textView_abcderg.setText((char) (selections.get(position)
					.getSort() + 64) + ". ");
			StringUtils.setTextSHPYFace(holder.select, selections.get(position)
					.getSelectItem().trim(), mQuestionModel, this.context);
		}
		// A one-line option gets a 10-pixel left pad and vertical centring, but only when no
		// option in the whole list reaches 15 characters.
		if (holder.select.getLineCount() < 2 && maxLength < 15) {
			holder.select.setPadding(10, 0, 0, 0);
			holder.textView_abcderg.setGravity(Gravity.CENTER_VERTICAL);
			holder.select.setGravity(Gravity.CENTER_VERTICAL);
		}
		if (type.equals("StuDetails") || type.equals("TeaDetail")) {
			convertView.setClickable(false);
		}
		// Selected options get orange text and the selected background, all others grey text and
		// the plain background. Both branches set all three, so a recycled cell never keeps the
		// previous item's look.
		if (selections.get(position).isSelect()) {
			holder.select.setTextColor(Color.rgb(255, 148, 49));
			holder.textView_abcderg.setTextColor(Color.rgb(255, 148, 49));
			holder.textView_abcderf_layout
					.setBackgroundResource(R.drawable.item_gridview_select_2_select);
		} else {
			holder.select.setTextColor(Color.rgb(92, 92, 92));
			holder.textView_abcderg.setTextColor(Color.rgb(92, 92, 92));
			holder.textView_abcderf_layout
					.setBackgroundResource(R.drawable.item_gridview_select_2_no);
		}

		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.textView_abcderf_layout
				.getLayoutParams();
		int height = holder.textView_abcderf_layout.getMeasuredHeight();

		// Once a common height is known, each cell whose measured height differs is forced to it;
		// before that, cells are only measured and never resized.
		if (listListener.setHeight != -99) {
			if (height != listListener.setHeight) {
				params.height = listListener.setHeight;
				holder.textView_abcderf_layout.setLayoutParams(params);
			}
		} else {
			int selectCount = holder.select.getText().length();
			// The last cell also registers when an earlier option was long, because only the last
			// cell's callback publishes maxHeight. A list with no option text above 40 characters
			// never measures and keeps natural heights.
			if (position == this.getCount() - 1) {
				if(selectCount>40){
					listListener.existLongSelect = true;
				}
				if (listListener.existLongSelect){
					doListener(holder, position);
				}
			} else {
				if (selectCount > 40) {
					listListener.existLongSelect = true;
					doListener(holder, position);
				}
			}
		}

		return convertView;
	}

	// Measures long options after layout and equalises all item heights once the last one is measured
	private void doListener(final ViewHolder holder, final int position) {
		holder.textView_abcderf_layout.getViewTreeObserver()
				.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						// Removing the listener first makes each registration fire only once
						// instead of on every later layout pass.
						holder.textView_abcderf_layout.getViewTreeObserver()
								.removeOnGlobalLayoutListener(this);
						// Serialises the read-modify-write of the shared height fields.
						synchronized (QuesType18Listener.class) {
							int height = holder.textView_abcderf_layout
									.getMeasuredHeight();
							if (height > listListener.maxHeight) {
								listListener.maxHeight = height;
							}
							// Only the last cell's callback publishes. The lastmaxHeight check
							// skips the refresh when the maximum already equals the published
							// value. Example: heights 120, 180 and 150 give maxHeight 180, so
							// setHeight becomes 180 and the refresh resizes every cell to 180.
							if (position == getCount() - 1) {
								if (listListener.maxHeight != listListener.lastmaxHeight
										&& listListener.maxHeight != -99) {
									listListener.setHeight = listListener.lastmaxHeight = listListener.maxHeight;
									notifyDataSetChanged();
								}
							}
						}
					}
				});
	}

	private class ViewHolder {
		TextView select;
		TextView textView_abcderg;
		RelativeLayout textView_abcderf_layout;

		public void update() {

		}
	}

	/**
	 * Measurement state for one option grid: maxHeight, lastmaxHeight and setHeight start at -99
	 * for unset, and existLongSelect records that some option exceeded 40 characters.
	 */
	public static class QuesType18Listener {
		boolean reLayout = false;
		public int maxHeight = -99;
		public int lastmaxHeight = -99;
		public int setHeight = -99;
		public boolean existLongSelect = false;
		public QuesType18Holder.ListAdapter listAdapter;

		public QuesType18Listener(QuesType18Holder.ListAdapter listAdapter) {
			this.listAdapter = listAdapter;
		}
	}

}
