/*
 * Builds and displays a share panel. create starts a request, and setters supply a title, an image
 * as Bitmap, File or URL string, text, a link and a listener. The add methods register one or a
 * list of CylafenCoreShare entries.
 */
package com.cylafen.kinsun.core;

import android.graphics.Bitmap;

import java.io.File;
import java.util.List;

/**
 * Chained share request: every setter returns a CylafenCoreShareService, so calls can be strung
 * together before showShare.
 */
public interface CylafenCoreShareService {
    CylafenCoreShareService create();

    CylafenCoreShareService setTitle(String title);

    CylafenCoreShareService setImg(Bitmap img);

    CylafenCoreShareService setPathImg(File file);

    CylafenCoreShareService setNetImg(String url);

    CylafenCoreShareService setContent(String content);

    CylafenCoreShareService setShareUrl(String url);

    /**
     * The listener is typed as Object, so this contract fixes no listener type.
     */
    CylafenCoreShareService setPlatformActionListener(Object obj);

    CylafenCoreShareService addCylafenCoreShare(CylafenCoreShare cylafenShare);

    CylafenCoreShareService addCylafenCoreShare(List<CylafenCoreShare> cylafenShareList);

    CylafenCoreShareService showShare();

    CylafenCoreShareService dismissShare();
}
