/*
 * Models the preview data as a tree of Parcelable beans so it can be passed between Android
 * components. The root holds three sections and a preview time. Dubbing holds one DeBean.
 * ReadFollow holds a list of ListmoduleBean. ExerciseCatalog holds questions, and each question
 * holds choices. Each class writes its fields in a fixed order and reads them back in that same
 * order through a protected Parcel constructor, and its CREATOR rebuilds it. Nested beans are
 * written inline, so parcelling the root carries the whole tree.
 */
package com.zalrino.synstudy.english.function.preview.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PreviewMainEntity implements Parcelable {

    public DubbingBean Dubbing;
    public ReadFollowBean ReadFollow;
    public ExerciseCatalogBean ExerciseCatalog;
    public int PreviewTime;

    /**
     * Unlock flag plus a single DeBean detail object; de may be null.
     */
    public static class DubbingBean implements Parcelable {

        public boolean Unlock;
        public DeBean de;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Parcel has no plain boolean pair here, so the flag travels as a byte (1 or 0), and
            // the reader treats any non-zero byte as true.
            dest.writeByte(this.Unlock ? (byte) 1 : (byte) 0);
            // writeParcelable records the class name before the contents, so a null de is written
            // and read back as null, and the reader needs DeBean's class loader to find the class.
            dest.writeParcelable(this.de, flags);
        }

        public DubbingBean() {
        }

        /**
         * Reads the fields in exactly the order writeToParcel wrote them; changing the order on
         * only one side shifts every later value into the wrong field.
         */
        protected DubbingBean(Parcel in) {
            this.Unlock = in.readByte() != 0;
            this.de = in.readParcelable(DeBean.class.getClassLoader());
        }

        /**
         * Android's Parcelable contract looks up a public static field named CREATOR;
         * readParcelable uses it to rebuild a DubbingBean, and newArray supplies typed arrays.
         */
        public static final Creator<DubbingBean> CREATOR = new Creator<DubbingBean>() {
            public DubbingBean createFromParcel(Parcel source) {
                return new DubbingBean(source);
            }

            public DubbingBean[] newArray(int size) {
                return new DubbingBean[size];
            }
        };
    }

    /**
     * Detail for the dubbing section: an int and two strings; writeString and readString keep a
     * null string as null.
     */
    public static class DeBean implements Parcelable {

        public int audioPlayTime;
        public String fullVideo;
        public String desc;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.audioPlayTime);
            dest.writeString(this.fullVideo);
            dest.writeString(this.desc);
        }

        public DeBean() {
        }

        protected DeBean(Parcel in) {
            this.audioPlayTime = in.readInt();
            this.fullVideo = in.readString();
            this.desc = in.readString();
        }

        public static final Creator<DeBean> CREATOR = new Creator<DeBean>() {
            public DeBean createFromParcel(Parcel source) {
                return new DeBean(source);
            }

            public DeBean[] newArray(int size) {
                return new DeBean[size];
            }
        };
    }

    /**
     * Unlock flag plus an ordered list of ListmoduleBean items.
     */
    public static class ReadFollowBean implements Parcelable {

        public boolean Unlock;
        public List<ListmoduleBean> listmodule;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte(this.Unlock ? (byte) 1 : (byte) 0);
            // writeTypedList writes the count and then each element; a null list is written as -1
            // and createTypedArrayList turns that back into null, while an empty list comes back
            // empty.
            dest.writeTypedList(this.listmodule);
        }

        public ReadFollowBean() {
        }

        protected ReadFollowBean(Parcel in) {
            this.Unlock = in.readByte() != 0;
            this.listmodule = in.createTypedArrayList(ListmoduleBean.CREATOR);
        }

        public static final Creator<ReadFollowBean> CREATOR = new Creator<ReadFollowBean>() {
            public ReadFollowBean createFromParcel(Parcel source) {
                return new ReadFollowBean(source);
            }

            public ReadFollowBean[] newArray(int size) {
                return new ReadFollowBean[size];
            }
        };
    }

    /**
     * One read-follow item of eight fields; ints and strings are interleaved (id, content, three
     * URLs, sort, role, duration), and the constructor below must keep that exact sequence.
     */
    public static class ListmoduleBean implements Parcelable {

        public int id;
        public String content;
        public String coverUrl;
        public String originSoundUrl;
        public String encryptSoundUrl;
        public int sort;
        public String role;
        public int duration;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.content);
            dest.writeString(this.coverUrl);
            dest.writeString(this.originSoundUrl);
            dest.writeString(this.encryptSoundUrl);
            dest.writeInt(this.sort);
            dest.writeString(this.role);
            dest.writeInt(this.duration);
        }

        public ListmoduleBean() {
        }

        protected ListmoduleBean(Parcel in) {
            this.id = in.readInt();
            this.content = in.readString();
            this.coverUrl = in.readString();
            this.originSoundUrl = in.readString();
            this.encryptSoundUrl = in.readString();
            this.sort = in.readInt();
            this.role = in.readString();
            this.duration = in.readInt();
        }

        public static final Creator<ListmoduleBean> CREATOR = new Creator<ListmoduleBean>() {
            public ListmoduleBean createFromParcel(Parcel source) {
                return new ListmoduleBean(source);
            }

            public ListmoduleBean[] newArray(int size) {
                return new ListmoduleBean[size];
            }
        };
    }

    /**
     * Unlock flag plus the list of exercise questions; each question carries its own choice list,
     * so parcelling the catalog writes three levels of nesting.
     */
    public static class ExerciseCatalogBean implements Parcelable {

        public boolean Unlock;
        public List<QuestionBean> questionslist;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte(this.Unlock ? (byte) 1 : (byte) 0);
            dest.writeTypedList(this.questionslist);
        }

        public ExerciseCatalogBean() {
        }

        protected ExerciseCatalogBean(Parcel in) {
            this.Unlock = in.readByte() != 0;
            this.questionslist = in.createTypedArrayList(QuestionBean.CREATOR);
        }

        public static final Creator<ExerciseCatalogBean> CREATOR = new Creator<ExerciseCatalogBean>() {
            public ExerciseCatalogBean createFromParcel(Parcel source) {
                return new ExerciseCatalogBean(source);
            }

            public ExerciseCatalogBean[] newArray(int size) {
                return new ExerciseCatalogBean[size];
            }
        };
    }

    /**
     * One question with its choices written inline after the id, title and content, so a question
     * and its choices travel together.
     */
    public static class QuestionBean implements Parcelable {

        public int id;
        public String title;
        public String content;
        public List<ChoiceBean> choices;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.title);
            dest.writeString(this.content);
            dest.writeTypedList(this.choices);
        }

        public QuestionBean() {
        }

        protected QuestionBean(Parcel in) {
            this.id = in.readInt();
            this.title = in.readString();
            this.content = in.readString();
            this.choices = in.createTypedArrayList(ChoiceBean.CREATOR);
        }

        public static final Creator<QuestionBean> CREATOR = new Creator<QuestionBean>() {
            public QuestionBean createFromParcel(Parcel source) {
                return new QuestionBean(source);
            }

            public QuestionBean[] newArray(int size) {
                return new QuestionBean[size];
            }
        };
    }

    /**
     * One answer choice; isAnswer is an int and is parcelled as an int, so the code does no
     * boolean conversion on it.
     */
    public static class ChoiceBean implements Parcelable {

        public int id;
        public int sort;
        public String item;
        public int isAnswer;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeInt(this.sort);
            dest.writeString(this.item);
            dest.writeInt(this.isAnswer);
        }

        public ChoiceBean() {
        }

        protected ChoiceBean(Parcel in) {
            this.id = in.readInt();
            this.sort = in.readInt();
            this.item = in.readString();
            this.isAnswer = in.readInt();
        }

        public static final Creator<ChoiceBean> CREATOR = new Creator<ChoiceBean>() {
            public ChoiceBean createFromParcel(Parcel source) {
                return new ChoiceBean(source);
            }

            public ChoiceBean[] newArray(int size) {
                return new ChoiceBean[size];
            }
        };
    }

    /**
     * Returns 0 because no field, here or in the nested beans, holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the three sections in the order Dubbing, ReadFollow, ExerciseCatalog and then
     * PreviewTime; any section may be null because writeParcelable records nulls.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.Dubbing, flags);
        dest.writeParcelable(this.ReadFollow, flags);
        dest.writeParcelable(this.ExerciseCatalog, flags);
        dest.writeInt(this.PreviewTime);
    }

    /**
     * Leaves every section null and PreviewTime 0 until they are assigned.
     */
    public PreviewMainEntity() {
    }

    /**
     * Mirrors writeToParcel: the three sections are read with their own class loaders, and then
     * the int comes last.
     */
    protected PreviewMainEntity(Parcel in) {
        this.Dubbing = in.readParcelable(DubbingBean.class.getClassLoader());
        this.ReadFollow = in.readParcelable(ReadFollowBean.class.getClassLoader());
        this.ExerciseCatalog = in.readParcelable(ExerciseCatalogBean.class.getClassLoader());
        this.PreviewTime = in.readInt();
    }

    /**
     * Entry point the framework uses to rebuild the whole tree from a Parcel.
     */
    public static final Creator<PreviewMainEntity> CREATOR = new Creator<PreviewMainEntity>() {
        public PreviewMainEntity createFromParcel(Parcel source) {
            return new PreviewMainEntity(source);
        }

        public PreviewMainEntity[] newArray(int size) {
            return new PreviewMainEntity[size];
        }
    };
}
