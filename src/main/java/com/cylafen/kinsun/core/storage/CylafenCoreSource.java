package com.cylafen.kinsun.core.storage;

/**
 * A resource as the caller names it (origin), the address it is fetched from (originUri) and the
 * encoded secret key of an encrypted resource, or null.
 */
public interface CylafenCoreSource {
    String getOrigin();

    String getOriginUri();

    String getSecretKey();
}
