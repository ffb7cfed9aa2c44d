/*
 * Carries just a module's name, ID and MODSourceType, so one list entry can be passed between
 * Android components as a Parcelable.
 */
package com.king.sysclearning.platform.mainlist.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MainlistModuleViewHolder53Entity implements Parcelable
{
    public String ModuleName;//模块名字
    public String ModuleID;//模块ID
    public int MODSourceType;//系统属性

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The three values go in the order name, ID, source type; the Parcel constructor must read
        // them back in that same order or the fields get crossed.
        dest.writeString(this.ModuleName);
        dest.writeString(this.ModuleID);
        dest.writeInt(this.MODSourceType);
    }

    public MainlistModuleViewHolder53Entity() {
    }
    /**
     * Sets all three public fields at once; the empty constructor leaves them null and 0.
     */
    public MainlistModuleViewHolder53Entity(String moduleName, String moduleID, int MODSourceType) {
        ModuleName = moduleName;
        ModuleID = moduleID;
        this.MODSourceType=MODSourceType;
    }
    protected MainlistModuleViewHolder53Entity(Parcel in) {
        this.ModuleName = in.readString();
        this.ModuleID = in.readString();
        this.MODSourceType=in.readInt();
    }

    /**
     * Required by Parcelable; it rebuilds instances through the protected Parcel constructor.
     */
    public static final Creator<MainlistModuleViewHolder53Entity> CREATOR = new Creator<MainlistModuleViewHolder53Entity>() {
        @Override
        public MainlistModuleViewHolder53Entity createFromParcel(Parcel source) {
            return new MainlistModuleViewHolder53Entity(source);
        }

        @Override
        public MainlistModuleViewHolder53Entity[] newArray(int size) {
            return new MainlistModuleViewHolder53Entity[size];
        }
    };
}
