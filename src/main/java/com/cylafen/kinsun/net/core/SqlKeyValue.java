/*
 * Stores one string key and string value per record as the ObjectBox entity SqlKeyValue, and
 * SqlKeyValueCursor.put writes the fields.
 */
package com.cylafen.kinsun.net.core;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class SqlKeyValue {
    /**
     * Set by SqlKeyValueCursor.put after each store; 0 inserts a new record.
     */
    @Id
    public long id;

    public String sqlKey; //对应数据库 key
    public String sqlValue;

    @Override
    public String toString() {
        return "SqlKeyValue{" +
                "id=" + id +
                ", sqlKey='" + sqlKey + '\'' +
                ", sqlValue='" + sqlValue + '\'' +
                '}';
    }
}
