/*
 * Serves a source that is never copied locally. Loading finishes at once and fileIsExit always
 * reports false, so getPossiableFileUri always returns the origin URI.
 */
package com.cylafen.kinsun.core.storage;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class CylafenCoreFileResImpl extends CylafenCoreFileAbstract {
    Context context;

    public CylafenCoreFileResImpl(Context c, CylafenCoreSource source, File storage) {
        super(source, storage);
        this.context = c;
    }

    @Override
    public void loadFileToStorage(CylafenCoreLoadFileListener listener) {
        listener.onStart(this);
        listener.onFinish(this);
    }

    @Override
    public boolean fileIsExit() {
        return false;
    }


    @Override
    public void getFileDownloaderFinishNext(CylafenCoreSourceOnNext onNext) {
        if (onNext != null) {
            Map<String, Uri> map = new HashMap<>();
            Uri uri = getPossiableFileUri();
            map.put(getSource().getOrigin(), uri);
            onNext.onNext(map);
        }
    }
}
