/*
 * Builds a bottom share dialog whose layout comes from a subclass and whose grid shows one cell
 * per share channel. Callers add channels and content through the chained setters, then call
 * create. create inflates the layout, binds a grid RecyclerView to a ShareInviteAdapter over the
 * same channel list, and makes it the dialog's content. After that, showShare and dismissShare
 * toggle visibility. A tapped cell goes to the SharePlatformClick if one was given, otherwise to
 * ShareMethodService.showShare with the stored url, texts and images. The click handler reads
 * those fields at tap time, so content set after create is still used.
 */
package cn.sharesdk.onekeyshare.third;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.third.method.ShareMethodService;

import com.king.librarys.R;
import com.cylafen.kinsun.core.CylafenCoreShare;
import com.cylafen.kinsun.core.CylafenCoreShareService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 支持自定义UI
 * 支持不同类型Adapter
 */
public abstract class ShareAbstractDialog implements CylafenCoreShareService {
    /**
     * These three are assigned only by create, so they stay null until it runs.
     */
    RecyclerView share_rv;
    GridLayoutManager gridLayoutManager;
    ShareInviteAdapter adapter;
    protected Context context;
    private Dialog dialog;
    /**
     * Created by either add method or by create. The adapter keeps this same list, so channels
     * added after create reach its data, but the grid's column count is already fixed.
     */
    private List<CylafenCoreShare> shareBeans;
    private SharePlatformClick sharePlatformClick = null;
    private PlatformActionListener platformActionListener;
    private File pathImg;
    private Bitmap img;
    private String shareUrl;
    private String title;
    private String content;
    private String netImg;

    /**
     * getDialogStyleId is overridable and is called here, so an override runs before a subclass's
     * own fields are initialised.
     */
    public ShareAbstractDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context, getDialogStyleId());
        statusBarDialogTransparent(dialog);
        sharePlatformClick = null;
    }

    public ShareAbstractDialog(Context context, SharePlatformClick sharePlatformClick) {
        this.context = context;
        dialog = new Dialog(context, getDialogStyleId());
        statusBarDialogTransparent(dialog);
        this.sharePlatformClick = sharePlatformClick;
    }

    @Override
    public ShareAbstractDialog addCylafenCoreShare(final CylafenCoreShare share) {
        // A null share is ignored, but the list is still created.
        if (shareBeans == null) {
            shareBeans = new ArrayList<>();
        }
        if (share != null) {
            shareBeans.add(share);
        }
        return this;
    }

    @Override
    public ShareAbstractDialog addCylafenCoreShare(List<CylafenCoreShare> list) {
        if (shareBeans == null) {
            shareBeans = new ArrayList<>();
        }
        if (list != null) {
            shareBeans.addAll(list);
        }
        return this;
    }

    @Override
    public ShareAbstractDialog setTitle(final String title) {
        this.title = title;
        return this;
    }

    @Override
    public ShareAbstractDialog setContent(final String content) {
        this.content = content;
        return this;
    }

    @Override
    public ShareAbstractDialog setNetImg(final String netImg) {
        this.netImg = netImg;
        return this;
    }

    /**
     * When a different bitmap replaces the stored one, the old one is recycled, so a caller must
     * not keep drawing it. Passing the same bitmap again leaves it untouched.
     */
    @Override
    public ShareAbstractDialog setImg(Bitmap img) {
        if (this.img != null && this.img != img) {
            if (!this.img.isRecycled()) {
                this.img.recycle();
                this.img = null;
            }
        }
        this.img = img;
        return this;
    }

    @Override
    public ShareAbstractDialog setPathImg(final File pathImg) {
        this.pathImg = pathImg;
        return this;
    }

    @Override
    public ShareAbstractDialog setShareUrl(final String shareUrl) {
        this.shareUrl = shareUrl;
        return this;
    }

    /**
     * Anything that is not a PlatformActionListener, including null, is ignored and keeps the
     * earlier listener.
     */
    @Override
    public ShareAbstractDialog setPlatformActionListener(final Object platformActionListener) {
        if (platformActionListener instanceof PlatformActionListener) {
            this.platformActionListener = (PlatformActionListener) platformActionListener;
        }
        return this;
    }

    public int getDialogStyleId() {
        return R.style.Share_BottomDialogStyle;
    }

    public abstract int getUserLayoutId();

    public abstract int getRecyclerViewId();

    public abstract void onViewCreated(ViewGroup onView);

    /**
     * One column per channel, so all channels sit in one row; four channels give four columns.
     * GridLayoutManager rejects a span count below one, so at least one channel must be added
     * before create.
     */
    public int getSpanCount() {
        return shareBeans != null ? shareBeans.size() : 0;
    }

    @Override
    public ShareAbstractDialog create() {
        // The layout is inflated without a parent, so its root layout params from XML are not
        // applied. onViewCreated runs before the RecyclerView lookup, so subclasses can wire their
        // own views first.
        final ViewGroup userLayout = (ViewGroup) LayoutInflater.from(context).inflate(getUserLayoutId(), null, false);
        onViewCreated(userLayout);
        share_rv = (RecyclerView) userLayout.findViewById(getRecyclerViewId());
        gridLayoutManager = new GridLayoutManager(context, getSpanCount());
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        share_rv.setLayoutManager(gridLayoutManager);
        if (shareBeans == null) {
            shareBeans = new ArrayList<>();
        }
        adapter = new ShareInviteAdapter(shareBeans);
        adapter.setOnRecyclerViewListener(new ShareInviteAdapter.OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position) {
                // The position is the one the holder stored at its last bind, and it indexes the
                // same list the adapter shows.
                final CylafenCoreShare coreShare = shareBeans.get(position);
                if (sharePlatformClick != null) {
                    sharePlatformClick.clickPlatform(coreShare.getPlatform());
                } else {
                    ShareMethodService.showShare(context, coreShare.getPlatform(), shareUrl, title, content, pathImg, img, netImg, platformActionListener);
                }
            }
        });
        share_rv.setAdapter(adapter);
        dialog.setContentView(userLayout);
        return this;
    }

    @Override
    public ShareAbstractDialog showShare() {
        // For a live Activity, any exception from show is swallowed. Any other context, including
        // a finishing Activity, reaches the show call without that guard.
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            try {
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            } catch (Throwable throwable) {
            }
        } else {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
        return this;
    }

    @Override
    public ShareAbstractDialog dismissShare() {
        // The dialog is kept after dismissal, so showShare can show it again and a second call does nothing.
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Throwable throwable) {
        }
        return this;
    }

    /**
     * Before Lollipop the translucent-status flag is set. From Lollipop on, the status bar is made
     * transparent and content is laid out behind it.
     */
    private void statusBarDialogTransparent(Dialog dialog) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog.getWindow().setStatusBarColor(Color.TRANSPARENT);
            dialog.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            dialog.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Receives the platform name stored on the tapped CylafenCoreShare.
     */
    public interface SharePlatformClick {
        void clickPlatform(String platform);
    }

}
