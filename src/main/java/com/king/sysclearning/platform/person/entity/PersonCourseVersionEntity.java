/*
 * Carries one course-version choice as a Parcelable so it can travel between Android components.
 * writeToParcel writes twelve strings, then the ChildClassifies list, then a select byte. The
 * Parcel constructor reads them back in that same order, and CREATOR calls it to rebuild
 * instances. Any field that is added or moved must change both methods together.
 */
package com.king.sysclearning.platform.person.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.king.sysclearning.platform.course.entity.CourseVersionEntity;

import java.util.ArrayList;

//教材选择对话框返回对应数据的实体类
public class PersonCourseVersionEntity implements Parcelable {
    //教材id 科目id   教材id  课程id
    public String MarketClassifyID ;
    //教材名称 年级名称 科目名称 课程名称
    public String MarketClassifyName;

    public String MarketClassifyProperty;

    public String MarketID ;
    public String ParentId ;
    //类型
    public String MODType ;
    //版本id
    public String OldMODClassifyID ;
    // 类型id
    public String MODClassifyID ;

    public String CreateDate ;
    public String AppID;
    public String Sort;
    //学科id 年级id  类型id 版本id
    public String OldMODID ;

    /**
     * Holds CourseVersionEntity items, not this type. It is null unless set, but it is always a
     * non-null list on an instance rebuilt from a Parcel.
     */
    public ArrayList<CourseVersionEntity> ChildClassifies ;

    /**
     * Leaves every string and ChildClassifies null and select false, so fields are filled by
     * direct assignment.
     */
    public PersonCourseVersionEntity (){
    }
    //判断是否为选中条目
    public boolean select = false;

    /**
     * A Parcel carries no field names, so reads must follow writeToParcel exactly. One shifted
     * read makes every later field take its neighbour's value.
     */
    protected PersonCourseVersionEntity(Parcel in) {
        MarketClassifyID = in.readString();
        MarketClassifyName = in.readString();
        MarketClassifyProperty = in.readString();
        MarketID = in.readString();
        ParentId = in.readString();
        MODType = in.readString();
        OldMODClassifyID = in.readString();
        MODClassifyID = in.readString();
        CreateDate = in.readString();
        AppID = in.readString();
        Sort = in.readString();
        OldMODID = in.readString();
        ChildClassifies = new ArrayList<>();
        in.readList(ChildClassifies,CourseVersionEntity.class.getClassLoader());
        // Any nonzero byte counts as selected, and writeToParcel only writes 1 or 0.
        select = in.readByte() != 0;
    }

    public static final Creator<PersonCourseVersionEntity> CREATOR = new Creator<PersonCourseVersionEntity>() {
        @Override
        public PersonCourseVersionEntity createFromParcel(Parcel in) {
            return new PersonCourseVersionEntity(in);
        }

        @Override
        public PersonCourseVersionEntity[] newArray(int size) {
            return new PersonCourseVersionEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(MarketClassifyID);
        dest.writeString(MarketClassifyName);
        dest.writeString(MarketClassifyProperty);
        dest.writeString(MarketID);
        dest.writeString(ParentId);
        dest.writeString(MODType);
        dest.writeString(OldMODClassifyID);
        dest.writeString(MODClassifyID);
        dest.writeString(CreateDate);
        dest.writeString(AppID);
        dest.writeString(Sort);
        dest.writeString(OldMODID);
        dest.writeList(ChildClassifies);
        // Written as a byte because the constructor reads it back with readByte; true becomes 1.
        dest.writeByte((byte) (select ? 1 : 0));
    }
}
