// Stand-in for PlayerBase 3.x (com.kk.taurus.playerbase), which no registry serves.
// Holds the covers of a video view under their keys, in the order added, and the values they share. Adding a
// cover binds it to the group at once (onReceiverBind); the video view showing the group is told of each change.
package com.kk.taurus.playerbase.receiver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ReceiverGroup implements IReceiverGroup {

    /** Told when covers are added to or removed from the group. */
    public interface OnReceiverGroupChangeListener {
        void onReceiverAdd(String key, BaseReceiver receiver);

        void onReceiverRemove(String key, BaseReceiver receiver);
    }

    private final Map<String, BaseReceiver> receivers = new LinkedHashMap<>();
    private final GroupValue groupValue;
    private final List<OnReceiverGroupChangeListener> changeListeners = new ArrayList<>();

    public ReceiverGroup() {
        this(null);
    }

    public ReceiverGroup(GroupValue groupValue) {
        this.groupValue = groupValue != null ? groupValue : new GroupValue();
    }

    @Override
    public void addReceiver(String key, BaseReceiver receiver) {
        if (receivers.containsKey(key)) {
            removeReceiver(key);
        }
        receiver.setKey(key);
        receiver.bindGroup(this);
        receivers.put(key, receiver);
        receiver.onReceiverBind();
        for (OnReceiverGroupChangeListener listener : new ArrayList<>(changeListeners)) {
            listener.onReceiverAdd(key, receiver);
        }
    }

    @Override
    public void removeReceiver(String key) {
        BaseReceiver receiver = receivers.remove(key);
        if (receiver == null) {
            return;
        }
        for (OnReceiverGroupChangeListener listener : new ArrayList<>(changeListeners)) {
            listener.onReceiverRemove(key, receiver);
        }
        receiver.onReceiverUnBind();
    }

    public void clearReceivers() {
        for (String key : new ArrayList<>(receivers.keySet())) {
            removeReceiver(key);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends BaseReceiver> T getReceiver(String key) {
        return (T) receivers.get(key);
    }

    /** The covers, in the order added. */
    public List<BaseReceiver> getReceivers() {
        return new ArrayList<>(receivers.values());
    }

    @Override
    public GroupValue getGroupValue() {
        return groupValue;
    }

    public void addOnReceiverGroupChangeListener(OnReceiverGroupChangeListener listener) {
        if (!changeListeners.contains(listener)) {
            changeListeners.add(listener);
        }
    }

    public void removeOnReceiverGroupChangeListener(OnReceiverGroupChangeListener listener) {
        changeListeners.remove(listener);
    }
}
