/*
 * Screen with no title bar whose content is a set of fragments in one container. onViewCreated
 * registers lifecycle callbacks before the subclass's initFragment runs. As a result, each
 * fragment attached to this manager is recorded in ownerFragments and reports page start and end
 * to Statistics. switchFragment and replaceFragment use that list to hide or remove the fragments
 * other than the target.
 */
package com.cylafen.kinsun.ui.core;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;

import com.cylafen.kinsun.ui.core.util.Statistics;

import java.util.ArrayList;
import java.util.List;

/**
 * 不带头部,带Fragment内容的Activity
 *
 */
public abstract class CylafenCoreBarNoFragmentActivity extends CylafenCoreBarNoActivity implements CylafenCoreFragmentActivityDefiner {

    //  Fragment容器
    private List<Fragment> ownerFragments = new ArrayList<>();


    @Override
    protected final void onCreateLoad(Bundle savedInstanceState) {
        // Declared final so subclasses cannot change the parent's layout loading and hook in
        // through initFragment instead.
        super.onCreateLoad(savedInstanceState);
    }

    @Override
    public final void onViewCreated(Bundle savedInstanceState) {
        //  初始化
        initFragmentManager();
        // Runs after the callbacks are registered, so fragments added here are already tracked.
        initFragment();
    }

    /**
     * 初始化FragmentManager
     */
    private void initFragmentManager() {
        // The false flag limits the callbacks to this manager's own fragments and leaves out their
        // child fragments.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentAttached(FragmentManager fm, Fragment fragment, Context context) {
                super.onFragmentAttached(fm, fragment, context);
                ownerFragments.add(fragment);
            }

            @Override
            public void onFragmentDetached(FragmentManager fm, Fragment fragment) {
                super.onFragmentDetached(fm, fragment);
                // remove drops one equal entry, which keeps the list in step with attach and
                // detach.
                ownerFragments.remove(fragment);
            }

            @Override
            public void onFragmentResumed(FragmentManager fm, Fragment f) {
                super.onFragmentResumed(fm, f);
                // Pages are keyed by the fragment's full class name.
                Statistics.onPageStart(f.getClass().getName());
            }

            @Override
            public void onFragmentPaused(FragmentManager fm, Fragment f) {
                super.onFragmentPaused(fm, f);
                Statistics.onPageEnd(f.getClass().getName());
            }
        }, false);
    }

    @Override
    public abstract int getFragmentContentId();

    @Override
    public abstract void initFragment();

    //  切换Fragment
    @Override
    public void switchFragment(Fragment fragment) {


        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        String currentFragmentTag = fragment.getClass().getSimpleName();
        // The tag is the simple class name, so there is one tracked instance per name. If one
        // exists it is shown, and the passed instance is not added.
        Fragment targetFragment = fm.findFragmentByTag(fragment.getClass().getSimpleName());
        if (targetFragment != null) {
            transaction.show(targetFragment);
        } else {
            // Only new fragments get intent extras. With no arguments the extras become the
            // arguments; otherwise putAll copies them over and replaces keys the two share.
            if (fragment.getArguments() == null) {
                if(getIntent()!=null&&getIntent().getExtras()!=null) {
                    fragment.setArguments(getIntent().getExtras());
                }
            } else {
                if(getIntent()!=null&&getIntent().getExtras()!=null) {
                    fragment.getArguments().putAll(getIntent().getExtras());
                }
            }
            transaction.add(getFragmentContentId(), fragment, fragment.getClass().getSimpleName());
        }
        List<Fragment> fragments = getFragments();
        if (fragments != null && fragments.size() > 0) {
            Log.d("switchFragment", "fragments.size(): " + fragments.size());
            // For example, with HomeFragment and MineFragment tracked, switching to MineFragment
            // hides HomeFragment. A newly added fragment is not in the list yet, because it
            // attaches only when the transaction runs.
            for (Fragment item : fragments) {
                if (!item.getClass().getSimpleName().equals(fragment.getClass().getSimpleName())) {
                    transaction.hide(item);
                }
            }
        }
        // Commits even after the state is saved, accepting that the change can be lost on restore.
        transaction.commitAllowingStateLoss();

    }

    //  替换Fragment内容
    @Override
    public void replaceFragment(Fragment fragment) {

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        String currentFragmentTag = fragment.getClass().getSimpleName();
        Fragment targetFragment = fm.findFragmentByTag(fragment.getClass().getSimpleName());
        if (targetFragment != null) {
            transaction.show(targetFragment);
        } else {
            if (fragment.getArguments() == null) {
                fragment.setArguments(getIntent().getExtras());
            } else if (getIntent().getExtras() != null) {
                fragment.getArguments().putAll(getIntent().getExtras());
            }
            // replace clears the container before adding, and the loop below removes tracked
            // fragments of other classes rather than hiding them.
            transaction.replace(getFragmentContentId(), fragment, fragment.getClass().getSimpleName());
        }
        List<Fragment> fragments = getFragments();
        if (fragments != null && fragments.size() > 0) {
            Log.d("switchFragment", "fragments.size(): " + fragments.size());
            for (Fragment item : fragments) {
                if (!item.getClass().getSimpleName().equals(fragment.getClass().getSimpleName())) {
                    transaction.remove(item);
                }
            }
        }
        transaction.commitAllowingStateLoss();

    }

    /**
     * 获取Fragment列表
     *
     * @return
     */
    private List<Fragment> getFragments() {
        return ownerFragments;
    }
}
