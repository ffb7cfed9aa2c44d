/*
 * Thin wrappers that send the app's EventMessage events through the default EventBus.
 */
package com.cylafen.kinsun.ui.core.util;

import com.cylafen.kinsun.core.util.EventMessage;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's events go through the default EventBus as EventMessage (codes in EventCode).
 */
public class EventBusUtils {

    public static void register(Object subscriber) {
        // The isRegistered checks turn repeated register or unregister calls into no-ops; EventBus
        // throws when a subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void post(EventMessage event) {
        EventBus.getDefault().post(event);
    }
}
