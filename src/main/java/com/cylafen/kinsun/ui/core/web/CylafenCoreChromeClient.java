/*
 * Connects the X5 web view's chrome callbacks to a CylafenCoreWebViewDefiner and its host
 * activity. Progress and title updates go to the definer. File chooser requests start an image
 * picker through the activity with one of two request codes, and the stored callback waits until
 * the activity passes the result back through mUploadMessage or mUploadMessageForAndroid5. A
 * full-screen custom view is tracked in mXCustomView: showing one switches to landscape and hides
 * the web view, and hiding it reverses that. inCustomView lets the activity decide how to handle
 * back.
 */
package com.cylafen.kinsun.ui.core.web;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebStorage;
import com.tencent.smtt.sdk.WebView;

public class CylafenCoreChromeClient extends WebChromeClient {
	

	private View mXCustomView;
	private IX5WebChromeClient.CustomViewCallback mXCustomViewCallback;
	private View mXProgressVideo;
	/**
	 * When false, titles reported by the web view are dropped instead of passed to the definer; it
	 * is toggled through setReceivedTitle.
	 */
	boolean receivedTitle = true;
	
    private CylafenCoreWebViewDefiner mCoreWebViewDefiner;

    private AppCompatActivity mActivity;

    /**
     * The host activity is read once here, so the definer must already return it at construction;
     * it is later used to start the picker and change orientation.
     */
    public CylafenCoreChromeClient(CylafenCoreWebViewDefiner coreWebViewDefiner){
        mCoreWebViewDefiner = coreWebViewDefiner;
        mActivity = coreWebViewDefiner.getHostActivity();
    }
	@Override
	public void onProgressChanged(WebView webView, int newProgress) {
		super.onProgressChanged(webView, newProgress);
		// Passes the raw 0–100 value; the definer multiplies it by 10 for its own bar.
		mCoreWebViewDefiner.progressChanged(newProgress);
	}

	/**
	 * 设置title
	 */
	@Override
	public void onReceivedTitle(WebView webView, String title) {
		super.onReceivedTitle(webView, title);
		if(receivedTitle){
            mCoreWebViewDefiner.setTitle(title);
		}
	}
	

	/**
	 * The single-Uri overloads ignore acceptType and capture and always request images.
	 */
	public void openFileChooser(ValueCallback<Uri> valueCallback) {
		openFileChooserImpl(valueCallback);
	}

	public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
		openFileChooserImpl(valueCallback);
	}

	@Override
	public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
		openFileChooserImpl(valueCallback);
	}

	@Override
	public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
			WebChromeClient.FileChooserParams fileChooserParams) {
		// Returning true tells the web view that this client keeps filePathCallback and completes
		// it later through mUploadMessageForAndroid5.
		openFileChooserImplForAndroid5(filePathCallback);
		return true;
	}

	private ValueCallback<Uri> mUploadMessage;
	private ValueCallback<Uri[]> mUploadMessageForAndroid5;
	/**
	 * The host activity compares these request codes in onActivityResult to choose which pending
	 * callback to complete.
	 */
	public static int FILECHOOSER_RESULTCODE = 1; 
	public static int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 2;

	/**
	 * Only one single-Uri callback is kept, so a second request before a result arrives replaces
	 * the first callback.
	 */
	private void openFileChooserImpl(ValueCallback<Uri> uploadMsg) {
		mUploadMessage = uploadMsg;
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		mActivity.startActivityForResult(Intent.createChooser(i,"文件选择"), FILECHOOSER_RESULTCODE);
	}
	
	private void openFileChooserImplForAndroid5(ValueCallback<Uri[]> uploadMsg){
		mUploadMessageForAndroid5 = uploadMsg;  
        Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);  
        contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);  
        contentSelectionIntent.setType("image/*");  
  
        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);  
        chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "图片选择");  
        mActivity.startActivityForResult(chooserIntent, FILECHOOSER_RESULTCODE_FOR_ANDROID_5);  
	}
	
	/**
	 * Called by the host activity with the picker result. A null intent or any result other than
	 * RESULT_OK delivers null. Clearing the field afterwards makes a repeated call return early.
	 */
	public void mUploadMessage(Intent intent, int resultCode){
		if (null == mUploadMessage) return;
        Uri result = intent == null || resultCode != AppCompatActivity.RESULT_OK ? null : intent.getData();
        mUploadMessage.onReceiveValue(result);
        mUploadMessage = null;
	}
	
	public void mUploadMessageForAndroid5(Intent intent, int resultCode){
		if(null == mUploadMessageForAndroid5)return;
		Uri result = (intent == null || resultCode != AppCompatActivity.RESULT_OK) ? null : intent.getData();
        // A successful pick gives a one-element array, and a cancel gives an empty array rather
        // than null.
        if(result != null){  
            mUploadMessageForAndroid5.onReceiveValue(new Uri[]{result});
        }  
        else{  
            mUploadMessageForAndroid5.onReceiveValue(new Uri[0]);
        }  
        mUploadMessageForAndroid5 = null;
	}
	
	@Override
	public void onShowCustomView(View view,IX5WebChromeClient.CustomViewCallback callback) {
		mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		mCoreWebViewDefiner.hindWebView();
		// If a custom view is already showing, the new one is refused by telling its callback
		// right away that it was hidden.
		if (mXCustomView != null) {
			callback.onCustomViewHidden();
			return;
		}
        // The definer hosts the view in its full-screen container. The view and callback are kept
        // so that onHideCustomView can remove it and notify the web view.
        mCoreWebViewDefiner.fullViewAddView(view);
		mXCustomView = view;
		mXCustomViewCallback = callback;
        mCoreWebViewDefiner.showVideoFullView();
	}
	
	@Override
	public void onHideCustomView() {
		// Returns early when nothing is shown, so extra back presses or hide calls change nothing.
		if (mXCustomView == null)
			return;
		mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		mXCustomView.setVisibility(View.GONE);
        if(mCoreWebViewDefiner.getVideoFullView() != null) {
        	mCoreWebViewDefiner.getVideoFullView().removeView(mXCustomView);
		}
		// Cleared before the callback runs, so inCustomView already reports false when the web
		// view reacts.
		mXCustomView = null;
        mCoreWebViewDefiner.hindVideoFullView();
		mXCustomViewCallback.onCustomViewHidden();
        mCoreWebViewDefiner.showWebView();
	}
	@Override
	public View getVideoLoadingProgressView() {
		// Inflated once from the definer's layout id and reused on every later call.
		if (mXProgressVideo == null) {			
			mXProgressVideo = LayoutInflater.from(mActivity).inflate(mCoreWebViewDefiner.getLaodingProgress(), null);			
		}
		return mXProgressVideo;
	}
	 @Override
     public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota,
             long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
         super.onExceededDatabaseQuota(url, databaseIdentifier, currentQuota, estimatedSize,
             totalUsedQuota, quotaUpdater);
         // Grants 10 MiB (1024 * 1024 * 10 = 10,485,760 bytes) whatever estimatedSize asks for.
         quotaUpdater.updateQuota(1024 * 1024 * 10);
     }
	
	public boolean inCustomView() {
		return (mXCustomView != null);
	}
	public void setReceivedTitle(boolean receivedTitle) {
		this.receivedTitle = receivedTitle;
	}

}
