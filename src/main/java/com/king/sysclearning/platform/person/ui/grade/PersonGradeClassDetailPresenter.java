/*
 * Loads and shows the students of one class, and deletes them on request. The class id and student
 * count come from the launching Intent's SelectClassId and StudentNum extras. initData builds a
 * list adapter over the entities field, attaches it, then requests the roster from PersonActionDo
 * and hands the parsed list to the adapter. Each row's delete button carries its position as a
 * tag, which the shared delete listener uses to find the student to remove on the server and then
 * locally.
 */
package com.king.sysclearning.platform.person.ui.grade;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.king.sysclearning.R;
import com.king.sysclearning.platform.person.entity.PersonGradeClassDetailEntity;
import com.king.sysclearning.platform.person.net.PersonActionDo;
import com.cylafen.kinsun.core.holder.BaseDataViewAdapter;
import com.cylafen.kinsun.core.holder.BaseViewHolder;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;

import java.util.ArrayList;

public class PersonGradeClassDetailPresenter {
	private PersonGradeClassDetailActivity activity;
	private BaseDataViewAdapter<PersonGradeClassDetailEntity> adapter;
	private ListView listview;
	/**
	 * Row data: it starts empty and is replaced by the parsed server list. The adapter rows and
	 * the delete listener read this field, not a captured list, so they follow the replacement.
	 */
	private ArrayList<PersonGradeClassDetailEntity> entities = new ArrayList<>();
	private String ClassId;
	
	PersonGradeClassDetailPresenter(PersonGradeClassDetailActivity activity, ListView listview, TextView countview) {
		this.activity = activity;
		this.listview = listview;
		Intent intent = activity.getIntent();
		if (intent != null) {
			ClassId = intent.getStringExtra("SelectClassId");
			countview.setText(intent.getStringExtra("StudentNum") + "人");
		} else {
			// With no Intent the screen is closed, and ClassId stays null.
			activity.finish();
		}
	}
	
	public void initData() {
		
		View.OnClickListener deleteListener = view -> {//删除按钮监听事件
			// The tag is the row position set in setItemView; the bounds check drops taps on a row
			// whose index is past the current end of the list.
			int tag = (int) view.getTag();
			if (tag < entities.size()) {
				PersonGradeClassDetailEntity target = entities.get(tag);
				String userid = target.UserId;
				PersonActionDo pad = new PersonActionDo();
				pad.setListener(new NetSuccessFailedListener() {
					
					@Override
					public void onSuccess(AbstractNetRecevier receiver, String flag, String message) {
						// Removes the deleted student by object, not by index.
						entities.remove(target);
						adapter.notifyDataSetChanged();
					}
					
					@Override
					public void onFailed(AbstractNetRecevier receiver, String flag, String message) {
						activity.showToast("" + message);
					}
				});
				pad.doDeleteStudentList(ClassId, userid);
			}
		};
		
		this.adapter = new BaseDataViewAdapter<PersonGradeClassDetailEntity>(activity, entities) {
			@Override
			protected View setItemView(int position, View itemConverView) {
				itemConverView = loadContentView(itemConverView, R.layout.person_activity_gradeclassdetail_item);
				TextView tv_item_name = (TextView) BaseViewHolder.get(itemConverView, R.id.item_text);
				SimpleDraweeView sdv_item_img = (SimpleDraweeView) BaseViewHolder.get(itemConverView, R.id.item_image);
				View btnDel = BaseViewHolder.get(itemConverView, R.id.btnDel);
				TextView item_phonenum = (TextView) BaseViewHolder.get(itemConverView, R.id.item_phonenum);
				
				PersonGradeClassDetailEntity entity = entities.get(position);
				tv_item_name.setText(entity.UserName);
				if (entity.TelePhone != null) {
					int telePhoneCount = entity.TelePhone.length();
					// Numbers of 11 or more characters show the first three and last four digits
					// around a mask, so 12345678901 becomes 123****8901. Shorter ones are shown
					// unchanged, and null is shown as empty.
					if (telePhoneCount >= 11) {
						String lastString = entity.TelePhone.substring(telePhoneCount - 4, telePhoneCount);
						item_phonenum.setText(String.format("%s****%s", entity.TelePhone.substring(0, 3),
								lastString));
					} else {
						item_phonenum.setText(entity.TelePhone);
					}
				} else {
					item_phonenum.setText("");
				}
				btnDel.setTag(position);
				btnDel.setOnClickListener(deleteListener);
				
				String imgurl = entity.AvatarUrl;
				RoundingParams roundingParams = new RoundingParams();
				roundingParams.setRoundAsCircle(true);
				sdv_item_img.setHierarchy(GenericDraweeHierarchyBuilder.newInstance(activity.getResources())
						.setRoundingParams(roundingParams)
						.build());
				// Avatar URLs containing this fixed id use the bundled head icon instead of a
				// network load.
				if (imgurl.contains("00000000-0000-0000-0000-000000000000")) {
					sdv_item_img.setImageResource(R.drawable.person_icon_head);
				} else {
					sdv_item_img.setImageURI(imgurl);
				}
				return itemConverView;
			}
		};
		listview.setAdapter(adapter);
		
		PersonActionDo pad = new PersonActionDo();
		pad.setListener(new NetSuccessFailedListener() {
			
			@Override
			public void onSuccess(AbstractNetRecevier receiver, String flag, String message) {
				// Only bodies longer than two characters are parsed, so an empty body or a
				// two-character one such as "[]" leaves the list as it was.
				if (!"".equals(message) && message.length() > 2) {
					entities = (ArrayList<PersonGradeClassDetailEntity>) receiver.fromType(message);
				}
				adapter.setAdapterlist(entities);
				activity.showContentView();
			}
			
			@Override
			public void onFailed(AbstractNetRecevier receiver, String flag, String message) {
				// An ErrorCode of "0" is treated like an empty result and shows the current list;
				// any other code shows the error page.
				if ("0".equals(receiver.ErrorCode)) {
					adapter.setAdapterlist(entities);
					activity.showContentView();
				} else {
					activity.showError();
				}
			}
		});
		pad.doGetStuListByClassID(ClassId);
	}
}
