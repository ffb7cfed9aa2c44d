/*
 * Builds the ObjectBox store setup for the five stored entities in this package. builder() creates
 * a BoxStoreBuilder from the binary model that getModel produces, then registers each entity's
 * generated EntityInfo instance. getModel lists every entity with its id and uid, flags and
 * properties. These values must match the matching *_ classes: for example, ProtectEyeInfoEntity
 * uses entity id 6 here and in ProtectEyeInfoEntity_.__ENTITY_ID, and its property ids 1 to 6
 * appear in both places.
 */
package com.cylafen.kinsun.net.core;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public class MyObjectBox {

    /**
     * Every entity listed in getModel is also registered here; an entity added to the model also
     * needs its __INSTANCE added to this list.
     */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(LogInfo_.__INSTANCE);
        builder.entity(ModuleUseInfoEntity_.__INSTANCE);
        builder.entity(ModuleUseInfoIndexEntity_.__INSTANCE);
        builder.entity(ProtectEyeInfoEntity_.__INSTANCE);
        builder.entity(SqlKeyValue_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // The highest entity id in use is 7 (LogInfo), so a new entity must take an id above 7.
        modelBuilder.lastEntityId(7, 6540117970390853674L);
        // The one index in the model is on ModuleUseInfoEntity.IndexID, and it takes index id 1
        // with this same uid.
        modelBuilder.lastIndexId(1, 1468580849879038553L);
        // No entity declares relations, so the last relation id is zero.
        modelBuilder.lastRelationId(0, 0L);

        // LogInfo
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("LogInfo");
        // lastPropertyId repeats the id and uid of the entity's highest property, LogType (7).
        entityBuilder.id(7, 6540117970390853674L).lastPropertyId(7, 5040022503034492383L);
        entityBuilder.flags(1);
        // Type codes follow ObjectBox property types: 6 long, 9 String, 5 int, 1 boolean and 7
        // float. For example, ProtectEyeInfoEntity_ declares intervalMinutes as int.class and
        // colorTemperature as float.class. Flag 1 is set only on each entity's id property.
        entityBuilder.property("id", 6).id(1, 4089569868066661388L).flags(1);
        entityBuilder.property("UserID", 9).id(2, 6882899601809170374L);
        entityBuilder.property("Telephone", 9).id(3, 8740409718691638562L);
        entityBuilder.property("AppVersion", 9).id(4, 2484849626380259571L);
        entityBuilder.property("Content", 9).id(5, 4360448879216002703L);
        entityBuilder.property("AppID", 9).id(6, 1618835448146888194L);
        // Flag 4 is set only on properties of primitive type (int, long, float, boolean) other
        // than the id, because those fields can never hold null.
        entityBuilder.property("LogType", 5).id(7, 5040022503034492383L).flags(4);
        entityBuilder.entityDone();

        // ModuleUseInfoEntity
        entityBuilder = modelBuilder.entity("ModuleUseInfoEntity");
        entityBuilder.id(3, 6760807206181718807L).lastPropertyId(14, 6878839544214058704L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 5932860264337656616L).flags(1);
        // Flag 2048 and indexId put a hash index on IndexID. The index id and uid must equal the
        // values given to lastIndexId above.
        entityBuilder.property("IndexID", 9).id(2, 5031491217876653852L).flags(2048).indexId(1, 1468580849879038553L);
        entityBuilder.property("UserID", 9).id(3, 1008747089320592428L);
        entityBuilder.property("FromMarketbookCatalogId", 9).id(4, 2309455643256210929L);
        entityBuilder.property("ModuleID", 9).id(5, 7585889994302718013L);
        entityBuilder.property("MarketbookCatalogId", 9).id(6, 1347536850976348111L);
        entityBuilder.property("ContentId", 9).id(7, 1320652151985932247L);
        entityBuilder.property("AppId", 9).id(8, 3867017891582480366L);
        entityBuilder.property("AppVersionNumber", 9).id(9, 7900498222848301148L);
        entityBuilder.property("StartTime", 9).id(10, 4617442879333170425L);
        entityBuilder.property("EndTime", 9).id(11, 3951582190493124225L);
        entityBuilder.property("StartTimeMills", 6).id(12, 733940914619797554L).flags(4);
        entityBuilder.property("EndTimeMills", 6).id(13, 3411488019848361752L).flags(4);
        entityBuilder.property("Seconds", 5).id(14, 6878839544214058704L).flags(4);
        entityBuilder.entityDone();

        // ModuleUseInfoIndexEntity
        entityBuilder = modelBuilder.entity("ModuleUseInfoIndexEntity");
        entityBuilder.id(4, 5131652012007359186L).lastPropertyId(4, 2585016700204090579L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 2725473654088366620L).flags(1);
        entityBuilder.property("IndexID", 9).id(2, 9202588337472192529L);
        entityBuilder.property("Type", 5).id(3, 3851336012395460638L).flags(4);
        entityBuilder.property("State", 5).id(4, 2585016700204090579L).flags(4);
        entityBuilder.entityDone();

        // ProtectEyeInfoEntity
        entityBuilder = modelBuilder.entity("ProtectEyeInfoEntity");
        entityBuilder.id(6, 2734668194878528206L).lastPropertyId(6, 5067081503401539371L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 1150447909884637944L).flags(1);
        entityBuilder.property("isProtectOn", 1).id(2, 4671031692187049967L).flags(4);
        entityBuilder.property("colorTemperature", 7).id(3, 8877626156151739267L).flags(4);
        entityBuilder.property("isTimerOn", 1).id(4, 2481381377549335185L).flags(4);
        entityBuilder.property("intervalMinutes", 5).id(5, 2619695586349260041L).flags(4);
        entityBuilder.property("forbidTomerTips", 1).id(6, 5067081503401539371L).flags(4);
        entityBuilder.entityDone();

        // SqlKeyValue
        entityBuilder = modelBuilder.entity("SqlKeyValue");
        entityBuilder.id(5, 8415359587774255569L).lastPropertyId(3, 6167630229924594005L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 7561506727551868473L).flags(1);
        entityBuilder.property("sqlKey", 9).id(2, 6378977247450265091L);
        entityBuilder.property("sqlValue", 9).id(3, 6167630229924594005L);
        entityBuilder.entityDone();

        // Returns the serialized model bytes that builder() passes to the BoxStoreBuilder
        // constructor.
        return modelBuilder.build();
    }
}
