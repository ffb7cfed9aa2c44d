/*
 * Writes SqlKeyValue objects into ObjectBox. The nested Factory builds a cursor for a given
 * transaction and native cursor handle. put reads the two public string fields, passes them with
 * their property ids from SqlKeyValue_ to the native collect call, and writes the assigned id back
 * into the object.
 */
package com.cylafen.kinsun.net.core;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class SqlKeyValueCursor extends Cursor<SqlKeyValue> {
    @Internal
    static final class Factory implements CursorFactory<SqlKeyValue> {
        @Override
        public Cursor<SqlKeyValue> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SqlKeyValueCursor(tx, cursor, boxStore);
        }
    }

    private static final SqlKeyValue_.SqlKeyValueIdGetter ID_GETTER = SqlKeyValue_.__ID_GETTER;

    private static final int __ID_sqlKey = SqlKeyValue_.sqlKey.id;
    private static final int __ID_sqlValue = SqlKeyValue_.sqlValue.id;


    public SqlKeyValueCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SqlKeyValue_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(SqlKeyValue entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(SqlKeyValue entity) {
        String sqlKey = entity.sqlKey;
        // A null string passes property id 0, so collect skips that slot and stores no value for
        // it. For example, if sqlValue is null, the call sends (2, key) and (0, null).
        int __id2 = sqlKey != null ? __ID_sqlKey : 0;
        String sqlValue = entity.sqlValue;
        int __id3 = sqlValue != null ? __ID_sqlValue : 0;

        // flags 3: first and complete put
        long __assignedId = collect313311(cursor, entity.id, 3,
                __id2, sqlKey, __id3, sqlValue, 0, null, 0, null,
                0, 0L, 0, 0L, 0, 0L,
                0, 0, 0, 0, 0, 0,
                0, 0.0F, 0, 0.0);
        // The assigned id is copied into entity.id so that a repeated put updates the same record
        // and does not add a new one.
        entity.id = __assignedId;
        return __assignedId;
    }
}
