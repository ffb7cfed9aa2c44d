package au.com.ds.ef.call;

import au.com.ds.ef.k;

/**
 * Callback that may throw a checked exception.
 */
public interface ThrowingCall extends e {
    /**
     * Implementations may throw any checked exception; the caller of call decides how it is
     * handled.
     */
    void call(final k event) throws Exception;
}
