/*
 * Wraps a list of RepeatModuleItemDataEntity sub-modules so the whole set can pass through a
 * Parcel. SubModules is the only field written: writeToParcel uses writeTypedList, and the Parcel
 * constructor rebuilds the list with createTypedArrayList and the item type's CREATOR.
 */
package com.zalrino.synstudy.english.function.repeat.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;


public class RepeatModuleConfigEntity implements Parcelable{


    public List<RepeatModuleItemDataEntity> SubModules;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.SubModules);
    }

    public RepeatModuleConfigEntity() {
    }

    protected RepeatModuleConfigEntity(Parcel in) {
        this.SubModules = in.createTypedArrayList(RepeatModuleItemDataEntity.CREATOR);
    }

    /**
     * Android looks up this static CREATOR to rebuild the type from a Parcel, and it delegates to
     * the protected Parcel constructor.
     */
    public static final Parcelable.Creator<RepeatModuleConfigEntity> CREATOR = new Parcelable.Creator<RepeatModuleConfigEntity>() {
        @Override
        public RepeatModuleConfigEntity createFromParcel(Parcel source) {
            return new RepeatModuleConfigEntity(source);
        }

        @Override
        public RepeatModuleConfigEntity[] newArray(int size) {
            return new RepeatModuleConfigEntity[size];
        }
    };
}
