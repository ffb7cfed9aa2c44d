/*
 * Bar activity that hosts fragments in the container given by getFragmentContentId. Before
 * initFragment runs, it registers lifecycle callbacks that track the fragments attached directly
 * to this activity's manager. The same callbacks report each resume and pause to Statistics under
 * the fragment's class name. switchFragment shows or adds the target and hides the others, while
 * replaceFragment swaps the target into the container and removes the others. Both identify
 * fragments by simple class name, which also serves as the transaction tag.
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

public abstract class CylafenCoreBarFragmentActivity extends CylafenCoreBarActivity
        implements
        CylafenCoreFragmentActivityDefiner {

    private List<Fragment> ownerFragments = new ArrayList<Fragment>();

    /**
     * Final so subclasses cannot change loading; their setup belongs in initFragment.
     */
    @Override
    protected final void onCreateLoad(final Bundle savedInstanceState) {
        super.onCreateLoad(savedInstanceState);
    }

    @Override
    public final void onViewCreated(final Bundle savedInstanceState) {
        // Registered first so fragments added by initFragment are already tracked.
        initFragmentManager();
        initFragment();
    }

    private void initFragmentManager() {
        // false limits the callbacks to fragments of this manager, not their child fragments.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                new FragmentManager.FragmentLifecycleCallbacks() {

                    @Override
                    public void onFragmentAttached(FragmentManager fm,
                                                   Fragment f, Context context) {
                        super.onFragmentAttached(fm, f, context);
                        ownerFragments.add(f);
                    }

                    @Override
                    public void onFragmentDetached(FragmentManager fm,
                                                   Fragment f) {
                        super.onFragmentDetached(fm, f);
                        ownerFragments.remove(f);
                    }

                    @Override
                    public void onFragmentResumed(FragmentManager fm,
                                                  Fragment f) {
                        super.onFragmentResumed(fm, f);
                        Statistics.onPageStart(f.getClass().getName());
                    }

                    @Override
                    public void onFragmentPaused(FragmentManager fm, Fragment f) {
                        super.onFragmentPaused(fm, f);
                        Statistics.onPageEnd(f.getClass().getName());
                    }
                }, false);
    }

    /**
     * 切换fragment的时候就调用这个方法,隐藏其他的fragment
     */
    public void switchFragment(final Fragment targetFragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        String classname = targetFragment.getClass().getSimpleName();
        // The tag is the simple class name, so a new instance of an already added class is
        // ignored. For example, switching to a new HomeFragment when one tagged HomeFragment
        // exists just shows the old one.
        Fragment tar = fragmentManager.findFragmentByTag(targetFragment
                .getClass().getSimpleName());
        if (tar != null) {
            // 有内容就进行切换
            transaction.show(tar);
        } else {
            // A target without arguments takes the intent extras bundle itself; one with arguments
            // gets the extras merged in, with extras overwriting equal keys.
            if (targetFragment.getArguments() == null) {

                if (getIntent() != null && getIntent().getExtras() != null)
                    targetFragment.setArguments(getIntent().getExtras());
            } else {

                if (getIntent() != null && getIntent().getExtras() != null)
                    targetFragment.getArguments()
                            .putAll(getIntent().getExtras());
            }

            transaction.add(getFragmentContentId(), targetFragment,
                    targetFragment.getClass().getSimpleName());
        }

        // The new target is not attached until the commit runs, so this list holds only earlier
        // fragments. Any fragment whose simple name matches the target's, including the one being
        // re-shown, stays visible.
        List<Fragment> fragments = getFragments();
        // 隐藏其他的所有的fragment
        if (fragments != null && fragments.size() > 0) {
            Log.d("switchFragment", "fragments.size(): " + fragments.size());
            for (final Fragment colFragment : fragments) {
                if (!colFragment.getClass().getSimpleName()
                        .equals(targetFragment.getClass().getSimpleName())) {
                    transaction.hide(colFragment);
                }
            }
        }
        // commitAllowingStateLoss also commits after the state has been saved, at the cost of
        // losing this change if the activity is later restored.
        transaction.commitAllowingStateLoss();
    }

    public void replaceFragment(final Fragment targetFragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        String classname = targetFragment.getClass().getSimpleName();
        Fragment tar = fragmentManager.findFragmentByTag(targetFragment
                .getClass().getSimpleName());
        if (tar != null) {
            // 有内容就进行切换
            transaction.show(tar);
        } else {
            // Unlike switchFragment, the intent is used here without a null check, so the activity
            // must have one.
            if (targetFragment.getArguments() == null) {
                targetFragment.setArguments(getIntent().getExtras());
            } else if (getIntent().getExtras() != null) {
                targetFragment.getArguments()
                        .putAll(getIntent().getExtras());
            }

            transaction.replace(getFragmentContentId(), targetFragment,
                    targetFragment.getClass().getSimpleName());
        }

        // The removals only take effect at commit, so the list does not change during this loop;
        // detach callbacks shrink it afterwards.
        List<Fragment> fragments = getFragments();
        // 移除其他的所有的fragment
        if (fragments != null && fragments.size() > 0) {
            Log.d("switchFragment", "fragments.size(): " + fragments.size());
                for (final Fragment colFragment : getFragments()) {
                    if (!colFragment.getClass().getSimpleName()
                            .equals(targetFragment.getClass().getSimpleName())) {
                       transaction.remove(colFragment);
                    }
                }
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * 获取所有子fragment
     */
    public List<Fragment> getFragments() {
        // Live list kept up to date by the lifecycle callbacks, not a copy.
        return ownerFragments;
    }

    @Override
    public abstract int getFragmentContentId();

    @Override
    public abstract void initFragment();

}
