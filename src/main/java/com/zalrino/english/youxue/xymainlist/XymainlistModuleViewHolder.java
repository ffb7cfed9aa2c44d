/*
 * Binds one grid cell to a downloadable learning module and moves the module through download,
 * pause, unzip and open as the user taps it. setData stores the module, hides the cell if it is
 * unavailable, otherwise restores the saved download state from storage, wires the tap listeners
 * and renders. A tap disables the image and branches on the current download state. Only when the
 * state is unzipped and the pressed animation finishes is the module opened, with an update check
 * first when online and the module is not unzipped-modular. Network callbacks re-enable the image
 * on failure, then either offer a retry dialog or open the local module.
 */
package com.zalrino.english.youxue.xymainlist;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.english.R;
import com.zalrino.english.youxue.xymainlist.entity.XymainlistModuleInfo;
import com.zalrino.english.youxue.xymainlist.logic.XymainListFileOperate;
import com.zalrino.english.youxue.xymainlist.logic.XymainlistDownloadManager;
import com.zalrino.english.youxue.xymainlist.logic.XymainlistModuleInfoProcessor;
import com.zalrino.english.youxue.xymainlist.logic.XymainlistModuleService;
import com.zalrino.english.youxue.xymainlist.net.XymainlistActionDo;
import com.zalrino.english.youxue.xypointread.entity.XypointreadAccessDesc;
import com.cylafen.kinsun.core.fresco.ExtDraweeView;
import com.cylafen.kinsun.core.holder.ViewHolder;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.core.util.FileOperate;
import com.cylafen.kinsun.ui.core.dialog.MaterialDialog;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import org.json.JSONObject;

public class XymainlistModuleViewHolder extends ViewHolder {
	private TextView tv_item_grid_module;
	private ExtDraweeView sdv_item_grid_module;
	private ImageButton ib_item_grid_module;
	private ProgressBar pgs_item_grid_module;
	/**
	 * Taken from the fragment's activity, so the list view passed in must be a
	 * XymainlistModuleListFragment or the constructor's cast throws ClassCastException.
	 */
	private Context context;
	private XymainlistModuleInfo data;
	/**
	 * Set true only by a tap in STATE_UNZIPED and cleared on every tap, so the pressed-animation
	 * callback acts only for modules that are ready to open.
	 */
	private boolean gifCompleteFlag = false;
	private XymainlistModuleListView moduleListView;
    /**
     * Made INVISIBLE when the module is unavailable, so the cell keeps its place in the grid but
     * shows nothing.
     */
    PercentRelativeLayout rootShowView;
	
	public XymainlistModuleViewHolder(XymainlistModuleListView moduleListView, ViewGroup container){
		super(container, R.id.class, R.layout.xymainlist_item_module);
		this.moduleListView = moduleListView;
		context = ((XymainlistModuleListFragment)moduleListView).getActivity();
	}
	
	/**
	 * Restores persisted state under a key built from the IDs, e.g. book "B1" and module "M3" give
	 * "B1M3"; for a book not bound to a course with second title "S2" it becomes "B1S2M3", else
	 * first title replaces it.
	 */
	private void specialDisposeDownloadState() {
		
		// A stored "ds" value read below overrides this, so saved state wins over the
		// unzipped-modular default.
		if(data.isUnzipModular()) { // 已解压的模块直接视为解压完成
			data.setDownloadingState(XymainlistDownloadManager.STATE_UNZIPED);
		}
		
		String key = data.getBookID() + data.getModuleID();
		
		// 数字书目录信息的兼容处理
		if(!data.isBinderOnCourse()){
			if(!TextUtils.isEmpty(data.getSecondTitleID())) {
				key = data.getBookID() + data.getSecondTitleID() + data.getModuleID();
			} else {
				key = data.getBookID() + data.getFirstTitleID() + data.getModuleID();
			}
		}
		
		// Suffix "ds" holds the state as a decimal string; a non-numeric value makes parseInt
		// throw NumberFormatException.
		String temp = XymainlistModuleService.getInstance().iStorage().sharePreGet(key + "ds");
		if(!TextUtils.isEmpty(temp)){
			data.setDownloadingState(Integer.parseInt(temp));
		}
		String str = XymainlistModuleService.getInstance().iStorage().sharePreGet(key + "up");
		// Unzip file name ("up") and version ("vc") are overwritten even when nothing was stored.
		data.setUnzipFileName(str);
		String str2 = XymainlistModuleService.getInstance().iStorage().sharePreGet(key + "vc");
		data.setModuleVersion(str2);
	}

	private void setOnClick(){
		sdv_item_grid_module.setImageDisplayListener(new ExtDraweeView.ImageDisplayListener() {

			@Override
			public void onPressedImageComplete() {
				// Returns without re-enabling; onClick's branch or a later setProgress re-enables
				// the image instead.
				if(!gifCompleteFlag){
					return;
				}
				if(data.getDownloadingState() == XymainlistDownloadManager.STATE_UNZIPED){
					// Online and not unzipped-modular checks the server for an update first;
					// offline opens the local copy directly.
					if(FileOperate.isNetworkAvailable(context)){
						if(data.isUnzipModular()){
							chooseMoudle();
						} else {
							getModuleUpdateInfo();
						}
					} else {
						chooseMoudle();
					}
				}
				sdv_item_grid_module.setEnabled(true);
				
			}

			@Override
			public void onClick() {
				// Disabled so repeated taps are ignored until a branch, a network callback or
				// setProgress enables it again.
				sdv_item_grid_module.setEnabled(false);
				gifCompleteFlag = false;
				setModularClickState(sdv_item_grid_module);
			}
		});
		
		ib_item_grid_module.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The button forwards its tap to the image so both share one click path.
				sdv_item_grid_module.performClick();
			}
		});
	}
	

    /**
     * Dispatches on the state before the tap; each branch either starts work or re-enables the
     * view passed in.
     */
    private void setModularClickState(View v){
	
		if(data == null) return;	
		switch (data.getDownloadingState()) {
		//按钮点击状态，该状态为没点击之前的状态，点击后改变成下载中状态
		case XymainlistDownloadManager.STATE_NONE://等待下载 
			// A fresh module needs its address, version and MD5 from the server before download
			// can start.
			if(FileOperate.isNetworkAvailable(context)){
			    getModuleLatestInfo();
			} else {
				v.setEnabled(true);
				MaterialDialog.showSureDialog("提示", "哎呀，出错了！\n请检查您的设备是否联网", null);
			}
			break;			
			
		case XymainlistDownloadManager.STATE_WAITING://下载中
			//取消下载
			XymainlistDownloadManager.getInstance(moduleListView).cancelDownload(data);
			// Cancelling keeps partial progress: progress 0.4 becomes PAUSED, progress 0 goes back
			// to NONE so the cell shows the plain button again.
			if(data.getProgress() > 0){
				data.setDownloadingState(XymainlistDownloadManager.STATE_PAUSED);//暂停下载
			} else {
				data.setDownloadingState(XymainlistDownloadManager.STATE_NONE);//等待下载
			}
			setProgress();
			break;
		case XymainlistDownloadManager.STATE_DOWNLOADING:
			//取消下载
			XymainlistDownloadManager.getInstance(moduleListView).cancelDownload(data);
			//暂停下载
			data.setDownloadingState(XymainlistDownloadManager.STATE_PAUSED);
			
			setProgress();
			break;
		case XymainlistDownloadManager.STATE_PAUSED://点击暂停下载
		// Paused and failed downloads both resume through the download manager when online.
		case XymainlistDownloadManager.STATE_ERROR:
			if(FileOperate.isNetworkAvailable(context)){
				//点击后变成下载状态
				XymainlistDownloadManager.getInstance(moduleListView).download(data);
			} else {
				v.setEnabled(true);
				ToastUtil.ToastString(context, context.getResources().getString(R.string.xymainlist_str_network_inavailable));
			}
			break;
		case XymainlistDownloadManager.STATE_DOWNLOADED:
		// A finished or interrupted download is handed to the unzip step.
		case XymainlistDownloadManager.STATE_START_UNZIP:
			//点击后变成解压中状态
			XymainlistDownloadManager.getInstance(moduleListView).unZip(data);
			setProgress();
			break;
		case XymainlistDownloadManager.STATE_UNZIPED://解压完成
			// Lets onPressedImageComplete open the module once the pressed animation ends.
			gifCompleteFlag = true;
			break;
		default:
			break;
		}
	}
	
    private boolean isCurrentCourseHasPermissions(){
	    // Without an app action no permission can be checked, so access is denied.
	    if(XymainlistModuleService.getInstance().iAppAction() == null){
	    	return false;
	    }
	    
		// Access is judged by the current digital book's ID, not this module's.
		XypointreadAccessDesc xypointreadAccessDesc = new XypointreadAccessDesc(XymainlistModuleService.getInstance().iDigitalBooks().getBookID());
		if(XymainlistModuleService.getInstance().iAppAction().hasPermissionsAccess(xypointreadAccessDesc)){
			return true;
		}
    	
    	return false;
    }
			
	public void setDisplayContent(){
		//设置标题字体和颜色
		int gifNormal = data.getDefaultGif();
		int gifSelected = data.getPressedGif();

		tv_item_grid_module.setTypeface(moduleListView.getNormalTypeface());
		tv_item_grid_module.setTextColor(context.getResources().getColor(R.color.xymainlist_text_color_orange));

		// Clears the previous controller because the holder is reused for other modules.
		sdv_item_grid_module.setController(null);
		
		Uri gifNormalUri = Uri.parse("res:///" + gifNormal);
		Uri gifSelectedUri = Uri.parse("res:///" + gifSelected);
		sdv_item_grid_module.setImageRes(gifNormalUri, gifSelectedUri);
		
		//设置标题
		tv_item_grid_module.setText(data.getShowName().trim());
		
		setProgress();
	}
	
	/**
	 * Shows the title, progress bar and button for the current state; progress is a fraction
	 * turned into whole percent, e.g. 0.375 gives 37.
	 */
	public void setProgress(){
		if(data == null) return;	
		switch (data.getDownloadingState()) {
		case XymainlistDownloadManager.STATE_NONE://按钮点击状态
			pgs_item_grid_module.setVisibility(View.INVISIBLE);
			ib_item_grid_module.setVisibility(View.VISIBLE);
		    if(data.getModuleAddress() != null && !data.getModuleAddress().equals("")){
		    	tv_item_grid_module.setVisibility(View.VISIBLE);
		    	ib_item_grid_module.setVisibility(View.VISIBLE);
		    } else {
		    	tv_item_grid_module.setVisibility(View.VISIBLE);
		    	ib_item_grid_module.setVisibility(View.VISIBLE);
		    }
		    ib_item_grid_module.setSelected(false);
			break;			
		case XymainlistDownloadManager.STATE_WAITING://下载中
			tv_item_grid_module.setVisibility(View.INVISIBLE);
			pgs_item_grid_module.setVisibility(View.VISIBLE);
			ib_item_grid_module.setVisibility(View.VISIBLE);
			pgs_item_grid_module.setProgress((int)(data.getProgress() * 100));
			ib_item_grid_module.setSelected(true);
			break;
		case XymainlistDownloadManager.STATE_DOWNLOADING:
			tv_item_grid_module.setVisibility(View.INVISIBLE);
			pgs_item_grid_module.setVisibility(View.VISIBLE);
			ib_item_grid_module.setVisibility(View.VISIBLE);
			pgs_item_grid_module.setProgress((int)(data.getProgress() * 100));
			ib_item_grid_module.setSelected(true);
			break;
		case XymainlistDownloadManager.STATE_PAUSED://点击暂停下载
			ib_item_grid_module.setVisibility(View.VISIBLE);
			if(data.getProgress() > 0){
				tv_item_grid_module.setVisibility(View.INVISIBLE);
				pgs_item_grid_module.setVisibility(View.VISIBLE);
				pgs_item_grid_module.setProgress((int)(data.getProgress() * 100));
			} else {
				tv_item_grid_module.setVisibility(View.VISIBLE);
				pgs_item_grid_module.setVisibility(View.INVISIBLE);
			}
			ib_item_grid_module.setSelected(false);
			break;
		// Title and progress visibility stay as the previous render left them.
		case XymainlistDownloadManager.STATE_ERROR:
			ib_item_grid_module.setVisibility(View.VISIBLE);
			ib_item_grid_module.setSelected(false);
			break;
		case XymainlistDownloadManager.STATE_UNZIPED://解压完成
			tv_item_grid_module.setVisibility(View.VISIBLE);
			pgs_item_grid_module.setVisibility(View.INVISIBLE);
			ib_item_grid_module.setVisibility(View.INVISIBLE);
			break;
		default:
			break;
		}
		// Re-enabled after every render, including states with no case.
		sdv_item_grid_module.setEnabled(true);
	}
	
	/**
	 * 获取最新模块信息
	 */
	public void getModuleLatestInfo(){
	    // Modules bound to a course use the large-module endpoint, others the normal one; both
	    // read the same reply.
	    if(data.isBinderOnCourse()){
	    	new XymainlistActionDo().setListener(new NetSuccessFailedListener() {
	    		
	    		@Override
	    		public void onSuccess(AbstractNetRecevier netRecevier, String url, String result) {
	    			try {
	    				JSONObject json = new JSONObject(result);
	    				// The reply must be JSON with ModuleAddress, ModuleVersion and MD5; a
	    				// missing key throws and leads to the retry dialog.
	    				data.setModuleAddress(json.getString("ModuleAddress"));
	    				data.setModuleVersion(json.getString("ModuleVersion"));
	    				data.setMD5(json.getString("MD5"));
	    				XymainlistDownloadManager.getInstance(moduleListView).download(data);
	    			} catch (Exception e) {				
	    				e.printStackTrace();
	    				sdv_item_grid_module.setEnabled(true);
	    				getModuleLatestInfoFailedDialog();
	    			}
	    		}
	    		
	    		@Override
	    		public void onFailed(AbstractNetRecevier netRecevier, String url, String result) {
	    			sdv_item_grid_module.setEnabled(true);
	    			getModuleLatestInfoFailedDialog();
	    		}
	    	}).getLargeModuleLatestInfo(data, false); 
	    } else {
	    	new XymainlistActionDo().setListener(new NetSuccessFailedListener() {
	    		
	    		@Override
	    		public void onSuccess(AbstractNetRecevier netRecevier, String url, String result) {
	    			try {
	    				JSONObject json = new JSONObject(result);
	    				data.setModuleAddress(json.getString("ModuleAddress"));
	    				data.setModuleVersion(json.getString("ModuleVersion"));
	    				data.setMD5(json.getString("MD5"));
	    				
	    				XymainlistDownloadManager.getInstance(moduleListView).download(data);
	    			} catch (Exception e) {
	    				sdv_item_grid_module.setEnabled(true);
	    				getModuleLatestInfoFailedDialog();
	    			}
	    		}
	    		
	    		@Override
	    		public void onFailed(AbstractNetRecevier netRecevier, String url, String result) {
	    			sdv_item_grid_module.setEnabled(true);
	    			getModuleLatestInfoFailedDialog();
	    		}
	    	}).getModuleLatestInfo(data, false); 
	    }
		
		
	}
	
	/**
	 * "重新加载" repeats the whole request; "关闭" only closes the dialog and leaves the image enabled.
	 */
	public void getModuleLatestInfoFailedDialog(){		
		MaterialDialog.showTwoButtonDialog("提示", "加载失败", "重新加载", new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				getModuleLatestInfo();				
			}
		}, "关闭", null);
	}

	/**
	 * 获取模块更新信息
	 */
	public void getModuleUpdateInfo(){
		// An update check failure is not fatal: the existing local module is opened instead.
		if(data.isBinderOnCourse()){
			new XymainlistActionDo().setListener(new NetSuccessFailedListener() {
				
				@Override
				public void onSuccess(AbstractNetRecevier netRecevier, String url, String result) {
					getModuleUpdateSuccess(result);
				}
				
				@Override
				public void onFailed(AbstractNetRecevier netRecevier, String url, String result) {
					sdv_item_grid_module.setEnabled(true);
					chooseMoudle();
				}
			}).getLargeModuleUpdateInfo(data, false); 
		} else {
			new XymainlistActionDo().setListener(new NetSuccessFailedListener() {
				
				@Override
				public void onSuccess(AbstractNetRecevier netRecevier, String url, String result) {
					getModuleUpdateSuccess(result);
				}
				
				@Override
				public void onFailed(AbstractNetRecevier netRecevier, String url, String result) {
					sdv_item_grid_module.setEnabled(true);
					chooseMoudle();
				}
			}).getModuleUpdateInfo(data, false); 
		}
	}
	
	/**
	 * Clears the Fresco image cache before the new files arrive.
	 */
	private void getModuleUpdateSuccess(String result) {
	    XymainListFileOperate.clearFrescoCache();
				ToastUtil.ToastStringLong(context, "模块资源有更新，正在下载，请稍候");
				try {
					JSONObject json = new JSONObject(result);
					data.setModuleAddress(json.getString("ModuleAddress"));
					data.setModuleVersion(json.getString("ModuleVersion"));
					data.setMD5(json.getString("MD5"));
					// State NONE and progress 0 make the download start from the beginning instead
					// of resuming the old file.
					data.setDownloadingState(XymainlistDownloadManager.STATE_NONE);
					data.setProgress(0);
					XymainlistDownloadManager.getInstance(moduleListView).download(data);
				} catch (Exception e) {
					e.printStackTrace();
					sdv_item_grid_module.setEnabled(true);
					// If the reply cannot be parsed, the current local module is opened.
					chooseMoudle();
				}
	}
	
	/**
	 * Opens the module with the application context and the list's catalogue JSON; the processor
	 * picks the action by module type.
	 */
	private void chooseMoudle(){
		/**
		 * 根据模块类型和播放器模式，走不同事件
		 */
			XymainlistModuleInfoProcessor.moudleCase(
					context.getApplicationContext(), data, moduleListView.getCatalogueJson());

	}
	
	/**
	 * A null argument keeps the previously bound module; the title is refreshed only when a name
	 * exists.
	 */
	public void setData(XymainlistModuleInfo data) {		
		// 获得模块信息
		if(data != null){
			this.data = data;
		}
		
		//设置标题字体和颜色
		if(data != null && data.getShowName() != null ){
			tv_item_grid_module.setTypeface(moduleListView.getNormalTypeface());
			tv_item_grid_module.setTextColor(context.getResources().getColor(R.color.xymainlist_text_color_orange));
			tv_item_grid_module.setText(data.getShowName().trim());	
			tv_item_grid_module.setVisibility(View.VISIBLE);
		}
		
		// Unavailable modules lose both listeners, so taps on the hidden cell do nothing.
		if(!this.data.isAvaialbeUse()){
			sdv_item_grid_module.setImageDisplayListener(null);
		    ib_item_grid_module.setOnClickListener(null);
			rootShowView.setVisibility(View.INVISIBLE);
			return;
		}
        rootShowView.setVisibility(View.VISIBLE);
		// State is restored before the listeners and the render so both see the saved download
		// state.
		specialDisposeDownloadState();
		setOnClick() ;
		setDisplayContent();
	}
	public XymainlistModuleInfo getData() {
		return data;
	}
}
