/*
 * Describes the SqlKeyValue entity to ObjectBox: its entity name and ID, its three properties for
 * building queries, the cursor factory that reads and writes rows, and a getter that reads an
 * object's ID. Every interface method returns one of the static constants, so all callers share
 * the same metadata objects.
 */
package com.cylafen.kinsun.net.core;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "SqlKeyValue". Can be used for QueryBuilder and for referencing DB names.
 */
public final class SqlKeyValue_ implements EntityInfo<SqlKeyValue> {

    public static final String __ENTITY_NAME = "SqlKeyValue";
    public static final Class<SqlKeyValue> __ENTITY_CLASS = SqlKeyValue.class;
    public static final String __DB_NAME = "SqlKeyValue";
    public static final int __ENTITY_ID = 5;
    public static final CursorFactory<SqlKeyValue> __CURSOR_FACTORY = new SqlKeyValueCursor.Factory();
    @Internal
    static final SqlKeyValueIdGetter __ID_GETTER = new SqlKeyValueIdGetter();
    /**
     * Must be created before the Property fields below, because Java runs static initializers in
     * order and each Property receives this instance; declared later, they would get null.
     */
    public static final SqlKeyValue_ __INSTANCE = new SqlKeyValue_();

    /**
     * The second and third arguments are the position in __ALL_PROPERTIES (0) and the property ID
     * (1); the true flag marks id as the ID property.
     */
    public static final Property<SqlKeyValue> id = new Property<>(__INSTANCE, 0, 1, long.class, "id",
            true, "id");
    public static final Property<SqlKeyValue> sqlKey = new Property<>(__INSTANCE, 1, 2, String.class, "sqlKey");
    public static final Property<SqlKeyValue> sqlValue = new Property<>(__INSTANCE, 2, 3, String.class, "sqlValue");

    /**
     * Array order matches each property's position argument: id 0, sqlKey 1, sqlValue 2.
     */
    public static final Property<SqlKeyValue>[] __ALL_PROPERTIES = new Property[]{
            id,
            sqlKey,
            sqlValue
    };
    public static final Property<SqlKeyValue> __ID_PROPERTY = id;

    @Override
    public Class<SqlKeyValue> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<SqlKeyValue>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<SqlKeyValue> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public CursorFactory<SqlKeyValue> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<SqlKeyValue> getIdGetter() {
        return __ID_GETTER;
    }

    @Internal
    static final class SqlKeyValueIdGetter implements IdGetter<SqlKeyValue> {
        @Override
        public long getId(SqlKeyValue entity) {
            // Reads the id field directly instead of calling a method on the entity.
            return entity.id;
        }
    }

}
