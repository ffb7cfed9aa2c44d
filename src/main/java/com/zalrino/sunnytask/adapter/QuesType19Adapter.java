/*
 * Shows a true/false question's options as image cells in a grid, choosing a background and an
 * icon from each option's text and selected flag. The constructor also computes the longest
 * trimmed option length starting from the first option, so the list must not be empty.
 */
package com.zalrino.sunnytask.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalrino.sunnytask.bean.Question;
import com.sz.syslearning.R;

import java.util.List;

public class QuesType19Adapter extends LisSpeakingBaseAdapter {

	private List<Question.SelectList> selections;
	private LayoutInflater mInflater;
	private int maxLength = 0;
	private String type;

	public QuesType19Adapter(Context context, String smallQuestionModel,
			List<Question.SelectList> selections, String type) {
		this.selections = selections;
		this.type = type;
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
		// Every item reports id 0, so ids do not tell items apart.
		return 0;
	}

	/**
	 * Reuses an inflated cell through the GridHolder stored in its tag, so the view lookups run
	 * only when a new cell is inflated.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GridHolder holder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(
					R.layout.item_homework_type19_gridview_item, parent, false);
			holder = new GridHolder();
			holder.seletImg = (ImageView) convertView
					.findViewById(R.id.jude_item);
			holder.seletlog = (ImageView) convertView
					.findViewById(R.id.jude_log);
			convertView.setTag(holder);
		} else {
			holder = (GridHolder) convertView.getTag();
		}

		if (type.equals("StuDetails") || type.equals("TeaDetail")) {
			convertView.setClickable(false);
		}
		// The text must equal "TRUE" or "FALSE" exactly, case included; any other text leaves the
		// cell's images untouched. A selected option gets the selected background and the matching
		// selected icon, and an unselected one gets the plain background and the unselected icon.
		if (selections.get(position).getSelectItem().equals("TRUE")) {
			if(selections.get(position).isSelect()) {
				holder.seletImg.setBackgroundResource(R.drawable.bg_question_select);
				holder.seletlog.setBackgroundResource(R.drawable.true_select);
			} else {
				holder.seletImg.setBackgroundResource(R.drawable.quesion_unselect);
				holder.seletlog.setBackgroundResource(R.drawable.true_unselect);
			}
		} else if (selections.get(position).getSelectItem().equals("FALSE")) {
			if(selections.get(position).isSelect()) {
				holder.seletImg.setBackgroundResource(R.drawable.bg_question_select);
				holder.seletlog .setBackgroundResource(R.drawable.error_select);
			} else {
				holder.seletImg.setBackgroundResource(R.drawable.quesion_unselect);
				holder.seletlog .setBackgroundResource(R.drawable.error_unselect);
			}
		}
		return convertView;
	}

	/**
	 * Caches the background image and the true/false icon of one cell.
	 */
	class GridHolder {
		ImageView seletImg;
		ImageView seletlog;
	}

}
