/*
 * Describes the stored ProtectEyeInfoEntity type to ObjectBox: the entity name, entity id 6, its
 * six properties, cursor creation and id access. MyObjectBox.builder registers __INSTANCE.
 * ProtectEyeInfoEntityCursor caches each property's id from the static Property fields and reads
 * __ID_GETTER. Each Property's id and type must match the ProtectEyeInfoEntity block in
 * MyObjectBox.getModel, which declares the same ids 1 to 6 with types long, boolean, float,
 * boolean, int, boolean. Query code can use the static Property fields to name columns.
 */
package com.cylafen.kinsun.net.core;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "ProtectEyeInfoEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ProtectEyeInfoEntity_ implements EntityInfo<ProtectEyeInfoEntity> {

    public static final String __ENTITY_NAME = "ProtectEyeInfoEntity";

    public static final String __DB_NAME = "ProtectEyeInfoEntity";

    /**
     * Must equal the entity id 6 used for ProtectEyeInfoEntity in MyObjectBox.getModel.
     */
    public static final int __ENTITY_ID = 6;

    public static final Class<ProtectEyeInfoEntity> __ENTITY_CLASS = ProtectEyeInfoEntity.class;

    public static final CursorFactory<ProtectEyeInfoEntity> __CURSOR_FACTORY = new ProtectEyeInfoEntityCursor.Factory();

    /**
     * ProtectEyeInfoEntityCursor copies this into its own static ID_GETTER, so this class must be
     * initialized first.
     */
    @Internal
    static final ProtectEyeInfoEntityIdGetter __ID_GETTER = new ProtectEyeInfoEntityIdGetter();

    /**
     * Declared before the Property fields because they pass __INSTANCE to their constructors, and
     * static fields start in textual order; if this line were moved below them, they would get
     * null.
     */
    public final static ProtectEyeInfoEntity_ __INSTANCE = new ProtectEyeInfoEntity_();

    /**
     * Arguments are entity info, ordinal 0, property id 1, Java type, field name, the flag that
     * marks the id, and database name.
     */
    public final static Property<ProtectEyeInfoEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Property ids 2 to 6 follow the model's order, and the cursor reads the .id of each one to
     * label the values it writes.
     */
    public final static Property<ProtectEyeInfoEntity> isProtectOn = new Property<>(__INSTANCE, 1, 2, boolean.class, "isProtectOn");

    public final static Property<ProtectEyeInfoEntity> colorTemperature = new Property<>(__INSTANCE, 2, 3, float.class, "colorTemperature");

    public final static Property<ProtectEyeInfoEntity> isTimerOn = new Property<>(__INSTANCE, 3, 4, boolean.class, "isTimerOn");

    public final static Property<ProtectEyeInfoEntity> intervalMinutes = new Property<>(__INSTANCE, 4, 5, int.class, "intervalMinutes");

    public final static Property<ProtectEyeInfoEntity> forbidTomerTips = new Property<>(__INSTANCE, 5, 6, boolean.class, "forbidTomerTips");

    /**
     * Listed in ordinal order 0 to 5, so a property's array position matches its ordinal.
     */
    @SuppressWarnings("unchecked")
    public final static Property<ProtectEyeInfoEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            isProtectOn,
            colorTemperature,
            isTimerOn,
            intervalMinutes,
            forbidTomerTips
    };

    public final static Property<ProtectEyeInfoEntity> __ID_PROPERTY = id;

    @Override
    public Class<ProtectEyeInfoEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<ProtectEyeInfoEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ProtectEyeInfoEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ProtectEyeInfoEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ProtectEyeInfoEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Returns the public id field as-is; a value of 0 marks an object that has not been stored
     * yet.
     */
    @Internal
    static final class ProtectEyeInfoEntityIdGetter implements IdGetter<ProtectEyeInfoEntity> {
        @Override
        public long getId(ProtectEyeInfoEntity object) {
            return object.id;
        }
    }

}
