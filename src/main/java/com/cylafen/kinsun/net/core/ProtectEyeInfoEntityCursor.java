/*
 * Writes ProtectEyeInfoEntity objects into ObjectBox. ProtectEyeInfoEntity_.__CURSOR_FACTORY
 * returns the nested Factory, and the Factory makes a cursor bound to a transaction and native
 * cursor handle. put passes each field's property id and value to the native collect call and then
 * copies the returned id back into the entity. Property ids are cached once from
 * ProtectEyeInfoEntity_, so that class has to be initialized first.
 */
package com.cylafen.kinsun.net.core;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class ProtectEyeInfoEntityCursor extends Cursor<ProtectEyeInfoEntity> {
    @Internal
    static final class Factory implements CursorFactory<ProtectEyeInfoEntity> {
        @Override
        public Cursor<ProtectEyeInfoEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ProtectEyeInfoEntityCursor(tx, cursor, boxStore);
        }
    }

    private static final ProtectEyeInfoEntity_.ProtectEyeInfoEntityIdGetter ID_GETTER = ProtectEyeInfoEntity_.__ID_GETTER;

    /**
     * Ids come from the Property objects, so they stay in step with ProtectEyeInfoEntity_ and the
     * model (for example, isProtectOn is 2 and colorTemperature is 3).
     */
    private static final int __ID_isProtectOn = ProtectEyeInfoEntity_.isProtectOn.id;
    private static final int __ID_colorTemperature = ProtectEyeInfoEntity_.colorTemperature.id;
    private static final int __ID_isTimerOn = ProtectEyeInfoEntity_.isTimerOn.id;
    private static final int __ID_intervalMinutes = ProtectEyeInfoEntity_.intervalMinutes.id;
    private static final int __ID_forbidTomerTips = ProtectEyeInfoEntity_.forbidTomerTips.id;


    public ProtectEyeInfoEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ProtectEyeInfoEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ProtectEyeInfoEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(ProtectEyeInfoEntity entity) {
        // flags 3: first and complete put
        long __assignedId = collect313311(cursor, entity.id, 3,
                0, null, 0, null, 0, null, 0, null,
                __ID_intervalMinutes, entity.getIntervalMinutes(), __ID_isProtectOn, entity.isProtectOn() ? 1L : 0L,
                __ID_isTimerOn, entity.isTimerOn() ? 1L : 0L,
                __ID_forbidTomerTips, entity.isForbidTomerTips() ? 1 : 0, 0, 0, 0, 0,
                __ID_colorTemperature, entity.getColorTemperature(), 0, 0.0);
        // The collect call above fills typed slots (three strings, one byte array, three longs,
        // three ints, one float, one double). intervalMinutes takes a long slot, the booleans take
        // 1 or 0, and unused slots pass id 0. Writing the returned id back means a later put of
        // the same object updates it and does not insert a duplicate.
        entity.id = __assignedId;
        return __assignedId;
    }
}
