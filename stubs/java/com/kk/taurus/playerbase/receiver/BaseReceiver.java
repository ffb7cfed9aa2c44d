// Stand-in for PlayerBase 3.x (com.kk.taurus.playerbase), which no registry serves.
// A member of a ReceiverGroup: it hears the player's events and errors, values from event producers and other
// covers' private calls, and sends its own events and requests (pause, resume, seek, retry ...) to the video view.
package com.kk.taurus.playerbase.receiver;

import android.content.Context;
import android.os.Bundle;

import com.kk.taurus.playerbase.assist.InterEvent;

public abstract class BaseReceiver {

    private final Context context;
    private IReceiverGroup receiverGroup;
    private OnReceiverEventListener receiverEventListener;
    private String key;

    public BaseReceiver(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public String getKey() {
        return key;
    }

    void setKey(String key) {
        this.key = key;
    }

    void bindGroup(IReceiverGroup group) {
        receiverGroup = group;
    }

    /** Set by the video view showing the group (null when it lets go). */
    public void bindReceiverEventListener(OnReceiverEventListener listener) {
        receiverEventListener = listener;
    }

    public GroupValue getGroupValue() {
        return receiverGroup != null ? receiverGroup.getGroupValue() : null;
    }

    public IReceiverGroup getGroup() {
        return receiverGroup;
    }

    /** Called once the receiver is in its group. */
    public void onReceiverBind() {
    }

    /** Called when the receiver leaves its group. */
    public void onReceiverUnBind() {
    }

    public abstract void onPlayerEvent(int eventCode, Bundle bundle);

    public abstract void onErrorEvent(int eventCode, Bundle bundle);

    public abstract void onReceiverEvent(int eventCode, Bundle bundle);

    /** A call from another cover; the answer goes back to it. */
    public Bundle onPrivateEvent(int eventCode, Bundle bundle) {
        return null;
    }

    /** A value from an event producer, such as "network_state" when the network changes. */
    public void onProducerData(String key, Object data) {
    }

    /** Sends an event to the video view (and through it to the other covers). */
    protected final void notifyReceiverEvent(int eventCode, Bundle bundle) {
        if (receiverEventListener != null) {
            receiverEventListener.onReceiverEvent(eventCode, bundle);
        }
    }

    /** Calls onPrivateEvent of the cover under the given key and returns its answer. */
    protected final Bundle notifyReceiverPrivateEvent(String key, int eventCode, Bundle bundle) {
        BaseReceiver receiver = receiverGroup != null ? receiverGroup.<BaseReceiver>getReceiver(key) : null;
        return receiver != null ? receiver.onPrivateEvent(eventCode, bundle) : null;
    }

    protected final void requestPause(Bundle bundle) {
        notifyReceiverEvent(InterEvent.CODE_REQUEST_PAUSE, bundle);
    }

    protected final void requestResume(Bundle bundle) {
        notifyReceiverEvent(InterEvent.CODE_REQUEST_RESUME, bundle);
    }

    protected final void requestSeek(Bundle bundle) {
        notifyReceiverEvent(InterEvent.CODE_REQUEST_SEEK, bundle);
    }

    protected final void requestStop(Bundle bundle) {
        notifyReceiverEvent(InterEvent.CODE_REQUEST_STOP, bundle);
    }

    protected final void requestReset(Bundle bundle) {
        notifyReceiverEvent(InterEvent.CODE_REQUEST_RESET, bundle);
    }

    protected final void requestRetry(Bundle bundle) {
        notifyReceiverEvent(InterEvent.CODE_REQUEST_RETRY, bundle);
    }

    protected final void requestReplay(Bundle bundle) {
        notifyReceiverEvent(InterEvent.CODE_REQUEST_REPLAY, bundle);
    }

    protected final void requestNotifyTimer() {
        notifyReceiverEvent(InterEvent.CODE_REQUEST_NOTIFY_TIMER, null);
    }

    protected final void requestStopTimer() {
        notifyReceiverEvent(InterEvent.CODE_REQUEST_STOP_TIMER, null);
    }
}
