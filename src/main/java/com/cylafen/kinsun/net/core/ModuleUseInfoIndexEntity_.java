/*
 * Describes the stored ModuleUseInfoIndexEntity type to ObjectBox: its name, entity id, the four
 * persisted properties and how to create cursors and read ids. The numbers given to each Property
 * must agree with the ModuleUseInfoIndexEntity block in MyObjectBox.getModel, where the entity id
 * is 4 and the properties use ids 1 to 4. MyObjectBox.builder registers the shared __INSTANCE.
 * Query code uses the static Property fields to name columns.
 */
package com.cylafen.kinsun.net.core;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "ModuleUseInfoIndexEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ModuleUseInfoIndexEntity_ implements EntityInfo<ModuleUseInfoIndexEntity> {

    public static final String __ENTITY_NAME = "ModuleUseInfoIndexEntity";

    public static final String __DB_NAME = "ModuleUseInfoIndexEntity";

    /**
     * Must equal the entity id 4 given to ModuleUseInfoIndexEntity in MyObjectBox.getModel.
     */
    public static final int __ENTITY_ID = 4;

    public static final Class<ModuleUseInfoIndexEntity> __ENTITY_CLASS = ModuleUseInfoIndexEntity.class;

    public static final CursorFactory<ModuleUseInfoIndexEntity> __CURSOR_FACTORY = new ModuleUseInfoIndexEntityCursor.Factory();

    @Internal
    static final ModuleUseInfoIndexEntityIdGetter __ID_GETTER = new ModuleUseInfoIndexEntityIdGetter();

    /**
     * Created before the Property fields below because each one passes __INSTANCE to its
     * constructor, and static fields start in textual order; moving this line lower would hand
     * them null.
     */
    public final static ModuleUseInfoIndexEntity_ __INSTANCE = new ModuleUseInfoIndexEntity_();

    /**
     * Arguments are entity info, ordinal 0, property id 1, Java type, field name, the flag that
     * marks the id, and database name; the id matches property id 1 in the model.
     */
    public final static Property<ModuleUseInfoIndexEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Unlike IndexID on ModuleUseInfoEntity, this property has no index in the model.
     */
    public final static Property<ModuleUseInfoIndexEntity> IndexID = new Property<>(__INSTANCE, 1, 2, String.class, "IndexID");

    public final static Property<ModuleUseInfoIndexEntity> Type = new Property<>(__INSTANCE, 2, 3, int.class, "Type");

    public final static Property<ModuleUseInfoIndexEntity> State = new Property<>(__INSTANCE, 3, 4, int.class, "State");

    /**
     * Kept in ordinal order 0 to 3, so each property's position in the array equals its ordinal.
     */
    @SuppressWarnings("unchecked")
    public final static Property<ModuleUseInfoIndexEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            IndexID,
            Type,
            State
    };

    public final static Property<ModuleUseInfoIndexEntity> __ID_PROPERTY = id;

    @Override
    public Class<ModuleUseInfoIndexEntity> getEntityClass() {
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
    public Property<ModuleUseInfoIndexEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ModuleUseInfoIndexEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ModuleUseInfoIndexEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ModuleUseInfoIndexEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the public id field directly, so the entity must keep id as an accessible long.
     */
    @Internal
    static final class ModuleUseInfoIndexEntityIdGetter implements IdGetter<ModuleUseInfoIndexEntity> {
        @Override
        public long getId(ModuleUseInfoIndexEntity object) {
            return object.id;
        }
    }

}
