/*
 * Shows the oral exercises of the current textbook as an expandable list and lets the user pick
 * one exercise category to assign. The book comes from a JSON copy in shared preferences; without
 * one, the course chooser opens, and its result is saved and used. getOralTrainList fetches the
 * book's resources and flattens them into datas, where parent rows are followed by their children
 * only while expanded. Taps expand or collapse parents and select at most one child, held in
 * selectBean. The confirm button routes the chosen child's IDs onward, then either restarts the
 * host activity or closes it, depending on the returned result.
 */
package com.zalrino.synstudy.engtask.task.arrange.oraltrain;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.engtask.R;
import com.zalrino.synstudy.engtask.task.arrange.entity.ArrangeBookInfo;
import com.zalrino.synstudy.engtask.task.arrange.net.ArrangeActionDo;
import com.zalrino.synstudy.engtask.task.arrange.oraltrain.bean.OralExerciseResource;
import com.zalrino.synstudy.engtask.task.arrange.oraltrain.bean.OralTrainBean;
import com.zalrino.synstudy.engtask.task.arrange.oraltrain.bean.Oraltest;
import com.zalrino.synstudy.engtask.task.support.TaskBaseFragment;
import com.cylafen.kinsun.core.CylafenCoreOnResult;
import com.cylafen.kinsun.core.CylafenCoreOnRouter;
import com.cylafen.kinsun.core.holder.Onclick;
import com.cylafen.kinsun.core.holder.recycler.CommonRecycleAdapter;
import com.cylafen.kinsun.core.holder.recycler.CommonViewHolder;
import com.cylafen.kinsun.core.holder.recycler.MultipleTypeSupport;
import com.cylafen.kinsun.core.holder.recycler.RecyclerItemClickListener;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:播放口语主页面的fragment
 */
public class ArrangeOralTrainMainFragment extends TaskBaseFragment implements View.OnClickListener {
	
	@Onclick
	private PercentRelativeLayout prl_top;
	
	private TextView tv_course;
	private TextView tv_no_data;
	private ImageView iv_no_data;
	@Onclick
	private Button btn_confirm;

	private OralTrainChooseAdapter adapter = null;
	
	private RecyclerView rv_content;
	
	/**
	 * The flat list that the adapter displays: every parent, each followed directly by its
	 * children while expanded.
	 */
	private ArrayList<OralTrainBean> datas;
	/**
	 * The single chosen child, or null; the host activity reads it to decide whether leaving needs
	 * confirmation.
	 */
	private OralTrainBean selectBean = null;
	
	/**
	 * Null until a book is loaded from storage or returned by the course chooser.
	 */
	private ArrangeBookInfo bookInfo;
	private ArrangeOralTrainActivity activity;
	
	@Override
	public String getModuleName() {
		return "arrange";
	}
	
	public static ArrangeOralTrainMainFragment newInstance() {
		return new ArrangeOralTrainMainFragment();
	}
	
	@Override
	public int getUserLayoutId() {
		return R.layout.arrange_oraltrain_main_fragment;
	}

	@Override
	public void onViewCreated(View rootView) {
        // Assumes the host is ArrangeOralTrainActivity, which it calls back through
        // goToSelectClass.
        activity = (ArrangeOralTrainActivity) rootActivity;
		datas = new ArrayList<>();
		getCurrentBook();
	}

	/**
	 * 获取当前的课本信息，有则加载数据，没有的话先选课本
	 */
	private void getCurrentBook(){
		// With a stored book, the list is fetched straight away; otherwise the user must pick a
		// book first, and the chooser's result triggers the fetch.
		ArrangeBookInfo bookInfoInLocal = getBookInfoInLocal();
		if(bookInfoInLocal!=null){
			this.bookInfo = bookInfoInLocal;
			getOralTrainList();
		}else{
			switchCourse();
		}
	}
	
	@Override
	public void onRefresh() {
		super.onRefresh();
		getCurrentBook();
	}
	
	private void showNoDataView(int visibility) {
        iv_no_data.setVisibility(visibility);
        tv_no_data.setVisibility(visibility);
    }

    /**
	 * 获取播放口语选择内容页面的数据
	 */
	private void getOralTrainList() {
		ArrangeActionDo arrangeAction = new ArrangeActionDo();
		NetSuccessFailedListener listener = new NetSuccessFailedListener() {
			@Override
			public void onSuccess(final AbstractNetRecevier recevier, String showContent, String rawContent) {
				ArrayList<OralExerciseResource> list = (ArrayList<OralExerciseResource>) recevier.fromType(rawContent);
				datas.clear();
				// The old beans are discarded, so a previous selection could no longer match any
				// row.
				selectBean = null;
				if(list!=null&&list.size()>0){
					for(OralExerciseResource entity:list){
						OralTrainBean bean = new OralTrainBean();
                        // On a parent, isSelect means expanded; every parent starts collapsed.
                        bean.isParent = true;
                        bean.isSelect = false;
						bean.name = entity.getExerciseName();
						List<Oraltest> results = entity.getOraltest();
						// A parent with no tests keeps results null, so tapping it only flips its
						// flag.
						if(results!=null&&results.size()>0){
							List<OralTrainBean> children = new ArrayList<>();
							for(Oraltest child:results){
								OralTrainBean childBean = new OralTrainBean();
                                childBean.isParent = false;
                                childBean.isSelect = false;
                                childBean.name = child.getCatagoryName();
								childBean.ExerciseID = child.getExerciseID();
								childBean.CatagoryID = child.getCatagoryID();

								children.add(childBean);
							}

							bean.results = children;
						}
						datas.add(bean);
					}
				}
				// Called for an empty result as well, so the no-data view replaces an old list.
				initView();
			}

			@Override
			public void onFailed(AbstractNetRecevier recevier, String showContent, String rawContent) {
				// On failure the raw response is shown as the toast text.
				ToastUtil.ToastString(activity, rawContent);
                showError();
			}
		};
		arrangeAction.setListener(listener);
        arrangeAction.doGetOralExerciseResource(bookInfo.getBookID());
	}

	private void initView() {
		// The header shows the book as name/version.
		tv_course.setText(bookInfo.getDigitalBookName() + "/" + bookInfo.getDigitalBookAppVersion());
		if(datas.size() > 0){
			rv_content.setVisibility(View.VISIBLE);
			btn_confirm.setVisibility(View.VISIBLE);
			showNoDataView(View.GONE);
			// The adapter is created once and bound to datas; later loads only refresh it.
			if(adapter==null){
				// The row layout is chosen per item: parents and children use different layouts.
				adapter = new OralTrainChooseAdapter(rootActivity.getApplicationContext(),datas,new MultipleTypeSupport<OralTrainBean>(){
					@Override
					public int getLayoutId(OralTrainBean t) {
						if(t.isParent){
							return R.layout.arrange_oraltrain_list_parent_item;
						}else{
							return R.layout.arrange_oraltrain_list_child_item;
						}
					}
				});
				rv_content.setLayoutManager(new LinearLayoutManager(activity));
				rv_content.setAdapter(adapter);
				// Needs the adapter, so it runs right after creation and only once.
				initClick();
			}
			adapter.setDatas(datas);
			adapter.notifyDataSetChanged();
		}else{
			rv_content.setVisibility(View.GONE);
			btn_confirm.setVisibility(View.GONE);
			showNoDataView(View.VISIBLE);
		}
		showContentView();
	}

	@Override
	public void onClick(View v) {
		if(v==prl_top){
			switchCourse();
		}else if(v==btn_confirm){
			// Only a chosen child carries the IDs the confirm page needs.
			if(selectBean==null){
				ToastUtil.ToastString(activity,"当前课本没有选中布置的内容");
				return;
			}
            aRouter(new CylafenCoreOnRouter() {
                @Override
                public Postcard onRouter() {
                    return ARouter.getInstance()
                            .build("/arrange/ArrangeConfirmContentActivity")
                            .withInt("type",2)
                            .withInt("exerciseId", selectBean.ExerciseID)
                            .withInt("catagoryID", selectBean.CatagoryID)
                            .withString("exerciseName",selectBean.name);
                }
            }, new CylafenCoreOnResult() {
                @Override
                public void onResult(String newRet) {
                    if("IsContinueArrange".equals(newRet)){
                        //重新打开当前页面以继续布置
                        Intent preIntent = activity.getIntent();
                        activity.finish();
                        startActivity(preIntent);
                    }else{
                        //结束activity
                        activity.finish();
                    }
                }
            });
			
		}
	}
	
	/**
	 * Reads the book saved by switchCourse; missing or unparseable data gives null, which sends
	 * the user to the course chooser.
	 */
	private ArrangeBookInfo getBookInfoInLocal() {
		try {
			String fileText = iStorage().sharePreGet("bookInfoFile.txt");
			// Gson returns null for null input, so a missing preference also yields null.
			return new Gson().fromJson(fileText, (new TypeToken<ArrangeBookInfo>(){}).getType());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

    /**
     * 切换课本
     */
	private void switchCourse() {
        // Opens the course chooser for the user's subject, passing the current book as JSON when
        // one is known so it can be preselected.
        aRouter(new CylafenCoreOnRouter() {
            @Override
            public Postcard onRouter() {
                Postcard postcard = ARouter.getInstance().build("/course/CourseMainActivity")
                        .withString("mClassifyID", iUser().getSubjectID())
                        .withString("mClassifyName", iUser().getSubjectName())
                        .withInt("operateMode",1)
                        .withBoolean("isSelectArrangeContent",false);
                Gson gson = new Gson();
                if (bookInfo != null) {
                    ArrangeBookInfo.RecieveBookInfo recieveBookInfo = new ArrangeBookInfo.RecieveBookInfo(bookInfo);
                    String selectBookJson = gson.toJson(recieveBookInfo);
                    postcard.withString("selectedBookOnArrange", selectBookJson);
                }
                return postcard;
            }
        }, new CylafenCoreOnResult() {
            @Override
            public void onResult(String newRet) {
                // A non-empty result becomes the new book; it is saved for later visits, and the
                // list is reloaded for it.
                if (!TextUtils.isEmpty(newRet)) {
                    ArrangeBookInfo.RecieveBookInfo recieveBookInfo = new Gson().fromJson(newRet, new TypeToken<ArrangeBookInfo.RecieveBookInfo>() {
                    }.getType());
                    if (recieveBookInfo != null) {
                        bookInfo = new ArrangeBookInfo(recieveBookInfo);
                        try {
                            iStorage().sharePreSave("bookInfoFile.txt", new Gson().toJson(bookInfo));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        //改变book之后，重新装载列表
                        getOralTrainList();
                    }
                } else {
                    //如果bookInfo为空就返回选择班级页面
                    if (bookInfo == null) {
                        // The content step cannot work without a book, so cancelling with none
                        // returns to class selection.
                        activity.goToSelectClass();
                    }
                }
            }
        });

	}
	
	/**
	 * Tapping a parent expands or collapses it in place. For example, with datas [A, B] and A
	 * having children [a1, a2], tapping A at position 0 inserts them after it, giving [A, a1, a2,
	 * B]; a second tap removes them, restoring [A, B].
	 */
	private void initClick() {
		adapter.setItemClickListener(new RecyclerItemClickListener() {
			
			@Override
			public void onItemClick(View view, int position) {
				OralTrainBean currParentBean = datas.get(position);
				if(currParentBean.isParent){
					if(currParentBean.results!=null){
						if(currParentBean.isSelect){
							datas.removeAll(currParentBean.results);
						}else{
							datas.addAll(position+1, currParentBean.results);
						}
					}
					currParentBean.isSelect = !currParentBean.isSelect;
				}else{
					// Clear the flag on the previous choice, whether or not it is in the visible
					// list, so that only one child shows as chosen.
					if(selectBean!=null&&selectBean!=currParentBean){
						selectBean.isSelect = false;
						int i = 0;
						for(;i<datas.size();i++){
							OralTrainBean temp = datas.get(i);
							if(temp==selectBean){
								temp.isSelect = false;
								break;
							}
						}
					}
					// Tapping the chosen child again deselects it and clears selectBean.
					currParentBean.isSelect = !currParentBean.isSelect;
					if(currParentBean.isSelect){
						selectBean = currParentBean;
					}else{
						selectBean = null;
					}
				}
				// A full refresh is used because expanding or collapsing shifts the positions of
				// later rows.
				adapter.notifyDataSetChanged();
			}
		});
	}
	
	public OralTrainBean getSelectBean(){
		return selectBean;
	}
	
	private class OralTrainChooseAdapter extends CommonRecycleAdapter<OralTrainBean>{

		public OralTrainChooseAdapter(Context context, List<OralTrainBean> mDatas, MultipleTypeSupport<OralTrainBean> mTypeSupport) {
			super(context, mDatas, mTypeSupport);
		}

		@Override
		protected void convert(CommonViewHolder holder, OralTrainBean t, int position) {
			holder.setText(R.id.tv_course,t.name);
			if(datas.get(position).isParent){
				if(datas.get(position).isSelect){
					// An expanded parent gets the noexpand arrow drawable; a collapsed one gets
					// the expand drawable.
					holder.getView(R.id.iv_arrow).setBackground(activity.getResources().getDrawable(R.drawable.arrange_right_arrow_noexpand));
				}else{
					holder.getView(R.id.iv_arrow).setBackground(activity.getResources().getDrawable(R.drawable.arrange_right_arrow_expand));
				}
			}
			if(!datas.get(position).isParent){
				if(datas.get(position).isSelect){
					// The chosen child's button reads "移除" (remove) and is marked selected; every
					// other child reads "选入" (add).
					holder.setText(R.id.btn_listen_remove_and_add, "移除");
					holder.getView(R.id.btn_listen_remove_and_add).setSelected(true);
				}else{
					holder.setText(R.id.btn_listen_remove_and_add, "选入");
					holder.getView(R.id.btn_listen_remove_and_add).setSelected(false);
				}
			}
			
		}
		
	}

	
}
