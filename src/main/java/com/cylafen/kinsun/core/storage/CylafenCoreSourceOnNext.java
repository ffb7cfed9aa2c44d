package com.cylafen.kinsun.core.storage;

import android.net.Uri;

import java.util.Map;

/**
 * Receives the Uris of requested sources, keyed by each source's origin.
 */
public interface CylafenCoreSourceOnNext {
    void onNext(Map<String, Uri> result);
}
