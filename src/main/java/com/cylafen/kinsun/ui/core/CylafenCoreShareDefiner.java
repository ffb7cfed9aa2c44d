package com.cylafen.kinsun.ui.core;

import android.graphics.Bitmap;

import cn.sharesdk.framework.PlatformActionListener;

import com.cylafen.kinsun.core.CylafenCoreShare;
import com.cylafen.kinsun.core.CylafenCoreShareService;

import java.util.List;

/**
 * Share overloads. The image is given either as a URL string or as a Bitmap. Target platforms are
 * given as a String array, as a list of CylafenCoreShare, or left out.
 */
public interface CylafenCoreShareDefiner {

    /**
     * The page url comes before the image url in every String overload.
     */
    void aShare(String title, String content, String url, String imgUrl, PlatformActionListener actionListener);

    void aShare(String title, String content, String url, String imgUrl);

    void aShare(String[] platform, String title, String content, String url, String imgUrl, PlatformActionListener actionListener);

    void aShare(String[] platform, String title, String content, String url, String imgUrl);

    void aShare(List<CylafenCoreShare> list, String title, String content, String url, String imgUrl, PlatformActionListener actionListener);

    void aShare(List<CylafenCoreShare> list, String title, String content, String url, String imgUrl);

    void aShare(CylafenCoreShareService service, List<CylafenCoreShare> list, String title, String content, String url, Bitmap imgBitmap, PlatformActionListener actionListener);

    void aShare(String title, String content, String url, Bitmap imgBitmap, PlatformActionListener actionListener);

    void aShare(CylafenCoreShareService service, List<CylafenCoreShare> list, String title, String content, String url, String imgUrl, PlatformActionListener actionListener);

    void aShare(CylafenCoreShareService service, List<CylafenCoreShare> list, String title, String content, String url, String imgUrl);
}
