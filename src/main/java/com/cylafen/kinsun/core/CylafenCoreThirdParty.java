package com.cylafen.kinsun.core;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.view.View;

import com.cylafen.kinsun.core.application.SimpleNavigationCallback;

import java.io.File;
import java.util.List;

/**
 * 三方框架,接口
 */

public interface CylafenCoreThirdParty {

    /**
     * 分享
     *
     * @param coreShareService （得到VisualingCoreShareService的实现）
     * @param type             分享渠道
     * @param title            标题
     * @param titleUrl         内容
     * @param shareUrl         内容连接URL
     * @param bitmap           缩略图bitmap
     * @param listener         listener 响应监听
     **/
    void aShare(CylafenCoreShareService coreShareService, List<CylafenCoreShare> type, String title, String titleUrl, String shareUrl, Bitmap bitmap, Object listener);


    /**
     * 分享
     *
     * @param coreShareService （得到VisualingCoreShareService的实现）
     * @param type             分享渠道
     * @param title            标题
     * @param titleUrl         内容
     * @param shareUrl         内容连接URL
     * @param imagePath        本地图片
     * @param listener         listener 响应监听
     **/
    void aShare(CylafenCoreShareService coreShareService, List<CylafenCoreShare> type, String title, String titleUrl, String shareUrl, File imagePath, Object listener);

    /**
     * 分享
     *
     * @param coreShareService （得到VisualingCoreShareService的实现）
     * @param type             分享渠道
     * @param title            标题
     * @param titleUrl         内容
     * @param shareUrl         内容连接URL
     * @param imagePath        本地图片
     **/
    void aShare(CylafenCoreShareService coreShareService, List<CylafenCoreShare> type, String title, String titleUrl, String shareUrl, File imagePath);


    /**
     * 分享
     *
     * @param coreShareService （得到VisualingCoreShareService的实现）
     * @param type             分享渠道
     * @param title            标题
     * @param titleUrl         内容
     * @param shareUrl         内容连接URL
     * @param netImgUrl        网络图片url
     * @param listener         listener 响应监听
     **/
    void aShare(CylafenCoreShareService coreShareService, List<CylafenCoreShare> type, String title, String titleUrl, String shareUrl, String netImgUrl, Object listener);

    /**
     * 分享
     *
     * @param coreShareService （得到VisualingCoreShareService的实现）
     * @param type             分享渠道
     * @param title            标题
     * @param titleUrl         内容
     * @param shareUrl         内容连接URL
     * @param imagePath        本地图片
     * @param imgBitmap        缩略图bitmap
     * @param netImgUrl        网络图片url
     * @param listener         listener 响应监听
     **/
    void aShare(CylafenCoreShareService coreShareService, List<CylafenCoreShare> type, String title, String titleUrl, String shareUrl, File imagePath, Bitmap imgBitmap, String netImgUrl, Object listener);


    /**
     * CylafenCoreOnRouter 界面跳转 使用主库的路由
     *
     * @param context        上下文（可以通过getActivity()|getContent()获得，推荐在非fragment使用这种）
     * @param onRouter       路由的 相关属性
     * @param onNavigationCB 路由不同阶段的回调：onFound（找到某个页面）;onLost(找不到某个界面);onArrival;onInterrupt。SimpleNavigationCallback为简单的空实现注意其回调。
     **/ void aRouter(Context context, CylafenCoreOnRouter onRouter, SimpleNavigationCallback onNavigationCB);

    /**
     * CylafenCoreOnRouter 界面跳转 使用主库的路由
     *
     * @param context  上下文（可以通过getActivity()|getContent()获得，推荐在非fragment使用这种）
     * @param onRouter 路由的 相关属性
     **/
    void aRouter(Context context, CylafenCoreOnRouter onRouter);

    /**
     * CylafenCoreOnRouter 界面跳转 使用主库的路由
     *
     * @param context  上下文（可以通过getActivity()|getContent()获得）
     * @param onRouter 路由的 相关属性
     * @param onResult 回调监听,目标界面调用aRouterResultOk时回调onResult(String value); 请注意其回调,实现VisualingCoreOnResult接口
     **/
    void aRouter(Context context, CylafenCoreOnRouter onRouter, CylafenCoreOnResult onResult);

    /**
     * CylafenCoreOnRouter 界面跳转 使用主库的路由 Fragment 里面使用的话，尽可能单列回调至外层使用
     *
     * @param context        the app context
     * @param onRouter       impl this interface
     * @param onResult       callback result  // 在不使用这个回调函数的时候请尽可能设置为null使用
     * @param onNavigationCB 请尽可能单列回调至外层使用
     */
    void aRouter(Context context, CylafenCoreOnRouter onRouter, SimpleNavigationCallback onNavigationCB, CylafenCoreOnResult onResult);

    /**
     * 返回给requestActivity的信息。类似于startActivityForResult的onActivityResult方法
     *
     * @param requestActivity 通过路由打开的界面的参数
     * @param result          返回的信息。
     */
    void aRouterResultOk(CylafenCoreOnArgument requestActivity, String result);


    /**
     * 取消返回给requestActivity的信息。类似于startActivityForResult没调用时执行onActivityResult方法
     *
     * @param requestActivity 通过路由打开的界面的参数
     */
    void aRouterResultCancel(CylafenCoreOnArgument requestActivity);

    /**
     * 隐藏
     **/
    void setVisibilityHidden(final View view);

    /**
     * 显示
     **/
    void setVisibilityShow(View view);


    /**
     * Passes object, clazz and any number of data-binding instances through for view injection.
     * The varargs may be empty.
     */
    void injectView(Object object, Class<?> clazz, ViewDataBinding... binding);


    /**
     * Same injection, but the views are taken from a single root View instead of data-binding
     * instances.
     */
    void injectView(Object object, View view, Class<?> clazz);


    /**
     * Calls a method chosen by class name and method name, with args passed as the call's
     * arguments, and returns whatever the call returns. The shown implementation matches on name
     * only and calls with no instance, so the target must be static. It returns null when the
     * class or method is not found, when the call throws, or when the method returns nothing.
     * Callers therefore cannot tell a failure from a void or null result.
     */
    Object gotoInvoke(String clazz, String method, Object... args);

}
