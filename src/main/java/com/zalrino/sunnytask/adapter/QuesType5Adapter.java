/*
 * Renders a choice question's options as lettered text cells in a grid and colours the selected
 * ones. It works like the type-18 adapter but sets the option text plainly and leaves cell heights
 * as laid out. The constructor scans all options for the longest trimmed text, and getView
 * combines it with each cell's line count to choose compact, vertically centred styling.
 */
package com.zalrino.sunnytask.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrino.sunnytask.bean.Question;
import com.sz.syslearning.R;

import java.util.List;

public class QuesType5Adapter extends LisSpeakingBaseAdapter {

	private List<Question.SelectList> selectList;
	private LayoutInflater mInflater;
	private int maxLength = 0;
	private String type;

	public QuesType5Adapter(Context context, String smallQuestionModel,
			List<Question.SelectList> selectList, String type, GridView gridView) {
		this.selectList = selectList;
		this.type = type;
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The list must be non-empty because the scan starts from get(0).
		maxLength = this.selectList.get(0).getSelectItem().trim().length();
		for (int i = 0; i < this.selectList.size(); i++) {
			if (maxLength < this.selectList.get(i).getSelectItem().trim()
					.length()) {
				maxLength = this.selectList.get(i).getSelectItem().trim()
						.length();
			}
		}
	}

	@Override
	public int getCount() {
		return selectList.size();
	}

	@Override
	public Object getItem(int position) {
		return selectList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every item reports id 0.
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

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The letter comes from the sort value: sort 3 plus 64 is 67, shown as "C. ".
		holder.textView_abcderg.setText((char) (selectList.get(position)
				.getSort() + 64) + ". ");
		holder.select.setText(selectList.get(position).getSelectItem().trim());
		// Centring applies only when this cell fits on one line and no option in the list reaches
		// 15 characters; a list with a single 20-character option keeps every cell top-aligned.
		if (holder.select.getLineCount() < 2 && maxLength < 15) {
			holder.select.setPadding(10, 0, 0, 0);
			holder.textView_abcderg.setGravity(Gravity.CENTER_VERTICAL);
			holder.select.setGravity(Gravity.CENTER_VERTICAL);
		}
		if (type.equals("StuDetails") || type.equals("TeaDetail")) {
			convertView.setClickable(false);
		}
		// Both branches set text colours and background, so recycled cells never keep the previous
		// item's selection look; orange marks selected and grey unselected.
		if (selectList.get(position).isSelect()) {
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
		return convertView;
	}

	private class ViewHolder {
		TextView select;
		TextView textView_abcderg;
		RelativeLayout textView_abcderf_layout;
	}

}
