/*
 * Inflates data-binding layouts for an activity, fragment or dialog host, either a business layout
 * alone or a business layout nested inside a root layout. Each constructor first records the host
 * as the event receiver when it implements CylafenCoreActivityDefiner. It then inflates unattached
 * bindings and gives the business root full-size RelativeLayout parameters. The host calls
 * createContentView to get the view to show, and injectViewContent to hand both bindings back to
 * itself. Both bindings stay readable through the getters.
 */
package com.cylafen.kinsun.ui.core.support;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.cylafen.kinsun.ui.core.CylafenCoreActivityDefiner;
import com.cylafen.kinsun.ui.core.CylafenCoreDialog;

/**
 * 这个类抽取databinding在activity、dialog 和 framgnet 中的共通部分
 * 1. 支持根布局+业务布局 模式的加载
 * 2. 支持单纯的业务布局的加载
 */
public class CylafenCoreDataBindingSupport {
    /**
     * 根布局
     */
    private ViewDataBinding rootBinding;
    /**
     * 用户业务布局
     */
    private ViewDataBinding userBinding;

    /**
     * Host that receives the bindings in injectViewContent; it is set only by
     * checkObjectBindingListener and is null when the host does not implement the interface.
     */
    private CylafenCoreActivityDefiner definer;

    /**
     * 根布局 + 用户业务布局 构造
     *
     * @param activity
     * @param rootLayout
     * @param userLayout
     */
    public CylafenCoreDataBindingSupport(Activity activity, int rootLayout, int userLayout) {
        checkObjectBindingListener(activity);
        // Both layouts are inflated with no parent and without attaching. Neither is in a view
        // tree until createContentView nests one in the other or the host shows the returned view.
        rootBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), rootLayout, null, false);
        userBinding = DataBindingUtil.inflate(activity.getLayoutInflater(), userLayout, null, false);
        // MATCH_PARENT on both axes, as RelativeLayout parameters, so the business view fills the
        // RelativeLayout container it is later added to.
        RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        userBinding.getRoot().setLayoutParams(contentParams);
    }

    /**
     * 用户业务布局
     *
     * @param activity
     * @param userLayout
     */
    public CylafenCoreDataBindingSupport(Activity activity, int userLayout) {
        checkObjectBindingListener(activity);
        userBinding = DataBindingUtil.inflate(activity.getLayoutInflater(), userLayout, null, false);
        RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        userBinding.getRoot().setLayoutParams(contentParams);
    }

    /**
     * 用户业务布局
     *
     * @param dialog
     * @param context
     * @param userLayout
     */
    public CylafenCoreDataBindingSupport(CylafenCoreDialog dialog, Context context, int userLayout) {
        checkObjectBindingListener(dialog);
        userBinding = DataBindingUtil.inflate(LayoutInflater.from(context), userLayout, null, false);
        RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        userBinding.getRoot().setLayoutParams(contentParams);
    }

    /**
     * Without a container id the business root is returned as is, even when a root binding exists.
     */
    public View createContentView() {
        return createContentView(null);
    }

    /**
     * 获取布局内容，没有根布局或容器id为null时只返回业务布局
     *
     * @return
     */
    public View createContentView(Integer resourceId) {
        // Nesting needs both a root binding and an id, and the id must name a RelativeLayout
        // inside the root layout; otherwise the cast fails, or the lookup returns null and the
        // addView call throws. With either one missing, the bare business root is returned.
        if (rootBinding != null && resourceId != null) {
            ((RelativeLayout) rootBinding.getRoot().findViewById(resourceId)).addView(userBinding.getRoot());
            return rootBinding.getRoot();
        }
        return userBinding.getRoot();
    }

    /**
     * 用户业务布局
     *
     * @param framgent
     * @param userLayout
     */
    public CylafenCoreDataBindingSupport(Fragment framgent, int userLayout) {
        checkObjectBindingListener(framgent);
        // Uses the fragment's activity inflater, so the fragment must already be attached;
        // getActivity() returns null before that.
        userBinding = DataBindingUtil.inflate(framgent.getActivity().getLayoutInflater(), userLayout, null, false);
        RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        userBinding.getRoot().setLayoutParams(contentParams);
    }

    /**
     * 检查是否实现了事件接口
     *
     * @param object
     */
    private void checkObjectBindingListener(Object object) {
        // A host that does not implement CylafenCoreActivityDefiner is accepted; definer stays
        // null and injectViewContent then does nothing.
        if (object instanceof CylafenCoreActivityDefiner) {
            definer = (CylafenCoreActivityDefiner) object;
        }
    }

    /**
     * 把创建好的布局交给实现了事件接口的对象
     */
    public void injectViewContent() {
        if (definer != null) {
            // For the single-layout constructors rootBinding is null, so the receiver gets null as
            // its second argument.
            definer.setContentViewCreated(userBinding, rootBinding);
        }
    }

    public ViewDataBinding getUserBinding() {
        return userBinding;
    }

    public ViewDataBinding getRootBinding() {
        return rootBinding;
    }
}
