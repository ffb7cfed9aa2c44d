// Stand-in for PlayerBase 3.x (com.kk.taurus.playerbase), which no registry serves.
// A set of covers (receivers) under keys, with the values they share.
package com.kk.taurus.playerbase.receiver;

public interface IReceiverGroup {

    void addReceiver(String key, BaseReceiver receiver);

    void removeReceiver(String key);

    <T extends BaseReceiver> T getReceiver(String key);

    GroupValue getGroupValue();

    /** Told when a shared value under one of its keys is put. */
    interface OnGroupValueUpdateListener {
        String[] filterKeys();

        void onValueUpdate(String key, Object value);
    }
}
