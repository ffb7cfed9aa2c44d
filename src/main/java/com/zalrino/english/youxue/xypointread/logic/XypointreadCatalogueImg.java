/*
 * Drives a thumbnail Gallery of the pages from startPage to endPage, forwarding item clicks and
 * selections to the owning XypointreadView and fading the strip in and out. The constructor wires
 * the buttons and gallery at once, so rootView must already contain those views. thumbnailVisiably
 * changes only when a fade that was not superseded finishes, so it trails each setViewHiden call
 * by the 300 ms animation.
 */
package com.zalrino.english.youxue.xypointread.logic;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Gallery;

import com.zalrino.english.R;
import com.zalrino.english.youxue.xypointread.XypointreadCatalogueImgAdapter;
import com.zalrino.english.youxue.xypointread.XypointreadView;

public class XypointreadCatalogueImg {

    private Button view_list, view_list1;

    private View rootView;

    private Gallery gallery;

    private XypointreadCatalogueImgAdapter adp;

    private Activity context;

    private XypointreadView pointreadView;

    private int startPage = 0, endPage = 0; // 起止范围

    /**
     * Updated only at the end of a fade that is still current, so it stays false while the strip
     * is fading in.
     */
    private boolean thumbnailVisiably = false;

    /**
     * The most recently started fade; each new call replaces it and cancels the previous one.
     */
    private Animator fadeAnimator;

    private String resourceUrl;

    public boolean isThumbnailVisiably() {
        return thumbnailVisiably;
    }

    public XypointreadCatalogueImg(XypointreadView pointreadView, View rootView, int startPage, int endPage, String resourceUrl) {
        this.pointreadView = pointreadView;
        context = pointreadView.getRootActivity();
        this.rootView = rootView;
        this.startPage = startPage;
        this.endPage = endPage;
        this.resourceUrl = resourceUrl;
        initWidget();
    }

    private void initWidget() {
        view_list = (Button) rootView.findViewById(R.id.view_list);
        view_list1 = (Button) rootView.findViewById(R.id.view_list1);

        view_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 显示顶部控件，并动画隐藏截图列表
                pointreadView.setTitleVisiable(View.VISIBLE);
                setViewHiden(false);
            }
        });
        view_list1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second button has no logic of its own and just triggers the first button's
                // click handler.
                view_list.performClick();
            }
        });

        gallery = (Gallery) rootView.findViewById(R.id.gallery);
        adp = new XypointreadCatalogueImgAdapter(context, startPage, endPage, resourceUrl);
        // The adapter is built even if the layout has no gallery; the adapter and listeners are
        // attached only when the view exists.
        if (gallery != null) {
            gallery.setAdapter(adp);
            gallery.setCallbackDuringFling(false);
            gallery.getOnItemSelectedListener();
            gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    pointreadView.catalogueImgOnItemClick(position);
                }
            });
            gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    pointreadView.catalogueImgOnItemSelected(position);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }
    }

    /**
     * A true argument shows the strip and false hides it. Showing first scrolls the gallery to the
     * current page and makes the root visible so the fade-in can be seen.
     */
    public void setViewHiden(final boolean visible) {
        final float end = visible ? 1.0f : 0.0f;
        if (visible) {
            gallery.setSelection(pointreadView.pageWidght().getCurrentPosition());
            rootView.setVisibility(View.VISIBLE);
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(rootView, "alpha", end);
        // The new animator is stored before the old one is cancelled, so the old end callback that
        // cancel triggers finds it is no longer current and does nothing.
        Animator previous = fadeAnimator;
        fadeAnimator = animator;
        if (previous != null) {
            previous.cancel();
        }
        animator.setDuration(300).start();
        animator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Ignoring a superseded fade stops a cancelled fade-out from hiding a strip that
                // is now fading in.
                if (animation != fadeAnimator) {
                    return;
                }
                if (!visible) {
                    rootView.setVisibility(View.GONE);
                }
                thumbnailVisiably = visible;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }
        });
    }

}
