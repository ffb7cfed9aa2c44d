/*
 * Process-wide key-value store: getSession lazily creates one shared instance, while the public
 * constructor can still make separate ones.
 */
package com.zalrino.sunnytask.utils;

import java.util.HashMap;
import java.util.Map;

public class Session {

    private Map<Object, Object> _objectContainer;
    private static Session session = null;

    public Session() {
        _objectContainer = new HashMap<Object, Object>();
        cacheObject = new HashMap<Object, Object>();
    }

    /**
     * The first call creates the instance, and later calls return that same one.
     */
    public static Session getSession() {
        if (session != null) {
            return session;
        } else {
            session = new Session();
            return session;
        }
    }

    public void cleanUpSession() {
        _objectContainer.clear();
    }

    public Object get(Object key) {
        return _objectContainer.get(key);
    }

    public void put(Object key, Object value) {
        // Removing first gives the same result as a plain put: the key ends up mapped to the new
        // value.
        if (_objectContainer.get(key) != null) {
            _objectContainer.remove(key);
        }
        _objectContainer.put(key, value);
    }

    public void remove(Object key) {
        if (_objectContainer.get(key) != null) {
            _objectContainer.remove(key);
        }
    }

    private Map<Object, Object> cacheObject;

}
