/*
 * ObjectBox entity pairing an IndexID string with integer Type and State values.
 */
package com.cylafen.kinsun.net.core;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class ModuleUseInfoIndexEntity {
    @Id
    public long id;

    public String IndexID;//索引标识
    /**
     * Plain ints; this class defines no codes for Type or State.
     */
    public int Type;
    public int State;

    @Override
    public String toString() {
        return "ModuleUseInfoIndexEntity{" +
                "id=" + id +
                ", IndexID='" + IndexID + '\'' +
                ", Type='" + Type + '\'' +
                ", State='" + State + '\'' +
                '}';
    }
}
