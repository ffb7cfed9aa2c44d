/*
 * Models a response made of a retcode and a data object whose list holds readable texts. Each text
 * carries metadata, audio addresses, counters, an image list and a fragment list. Images order
 * themselves by their type field, so sorting an image list puts type 0 entries ahead of type 1.
 * Fragments hold source data (paragraph and sort numbers, text, start and end time strings)
 * alongside recording state (isRecord, score, recordUrl, wavetime) that is set later through
 * setters. No list getter here creates a list, so a list that was never set reads as null.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.entity;

import java.util.List;

public class ReadreciteResourceInfo {


    /**
     * retcode : 0
     */

    private int retcode;
    /**
     * This stays null until set, so callers reading the nested list must check both this object
     * and the list it holds.
     */
    private DataBean data;

    public int getRetcode() {
        return retcode;
    }

    public void setRetcode(int retcode) {
        this.retcode = retcode;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * This getter and the nested list getters return the stored reference as it is, null
         * included, unlike the lazy getters in ReadreciteCatalogueInfo.
         */
        private List<ReadBookChineseListBean> readBookChineseList;

        public List<ReadBookChineseListBean> getReadBookChineseList() {
            return readBookChineseList;
        }

        public void setReadBookChineseList(List<ReadBookChineseListBean> readBookChineseList) {
            this.readBookChineseList = readBookChineseList;
        }

        /**
         * One readable text. bookId and catalogueId tie it to a book and a catalogue entry, and
         * each fragment repeats chineseReadId in its own field; the sample values above use 1306
         * for both.
         */
        public static class ReadBookChineseListBean {
            /**
             * chineseReadId : 1306
             * bookId : 1083
             * catalogueId : 23523
             * title : 9.去奶奶家
             * skill : 标题识记、课文分段，主要事件**，随文注音，易读错音，可能错音
             * isRecite : 0
             * isFollow : 0
             * readTimes : 0
             * PlayTimes : 77
             */

            private int chineseReadId;
            private int bookId;
            private int catalogueId;
            private String title;
            /**
             * The plain and the encrypted audio address are separate fields, and this class never
             * derives one from the other, so each must be set on its own.
             */
            private String audioUrl;
            private String skill;
            /**
             * isRecite and isFollow are int flags on both the text and each fragment, with sample
             * value 0; this class does not link the two levels.
             */
            private int isRecite;
            private int isFollow;
            private String audioEncryptUrl;
            private int readTimes;
            private int PlayTimes;
            /**
             * Images are sorted through ImgListBean's compareTo, which compares only type.
             */
            private List<ImgListBean> imgList;
            private List<FragmentListBean> fragmentList;

            public int getChineseReadId() {
                return chineseReadId;
            }

            public void setChineseReadId(int chineseReadId) {
                this.chineseReadId = chineseReadId;
            }

            public int getBookId() {
                return bookId;
            }

            public void setBookId(int bookId) {
                this.bookId = bookId;
            }

            public int getCatalogueId() {
                return catalogueId;
            }

            public void setCatalogueId(int catalogueId) {
                this.catalogueId = catalogueId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getAudioUrl() {
                return audioUrl;
            }

            public void setAudioUrl(String audioUrl) {
                this.audioUrl = audioUrl;
            }

            public String getSkill() {
                return skill;
            }

            public void setSkill(String skill) {
                this.skill = skill;
            }

            public int getIsRecite() {
                return isRecite;
            }

            public void setIsRecite(int isRecite) {
                this.isRecite = isRecite;
            }

            public int getIsFollow() {
                return isFollow;
            }

            public void setIsFollow(int isFollow) {
                this.isFollow = isFollow;
            }

            public String getAudioEncryptUrl() {
                return audioEncryptUrl;
            }

            public void setAudioEncryptUrl(String audioEncryptUrl) {
                this.audioEncryptUrl = audioEncryptUrl;
            }

            public int getReadTimes() {
                return readTimes;
            }

            public void setReadTimes(int readTimes) {
                this.readTimes = readTimes;
            }

            public int getPlayTimes() {
                return PlayTimes;
            }

            public void setPlayTimes(int PlayTimes) {
                this.PlayTimes = PlayTimes;
            }

            public List<ImgListBean> getImgList() {
                return imgList;
            }

            public void setImgList(List<ImgListBean> imgList) {
                this.imgList = imgList;
            }

            public List<FragmentListBean> getFragmentList() {
                return fragmentList;
            }

            public void setFragmentList(List<FragmentListBean> fragmentList) {
                this.fragmentList = fragmentList;
            }

            /**
             * This is the natural order used by sorts such as Collections.sort. Because it
             * compares only type and that sort is stable, images with the same type keep their
             * existing relative order.
             */
            public static class ImgListBean implements Comparable<ImgListBean> {
                /**
                 * imgId : 338
                 * sortNum : 2
                 * PicWidth : 905
                 * PicHeight : 1280
                 */

                private int imgId;
                /**
                 * compareTo ignores sortNum, so ordering images by it needs a separate comparator.
                 */
                private int sortNum;
                private String imgUrl;
                private String encryptImgUrl;
                /**
                 * Width and height are stored as ints, for example 905 and 1280 in the sample
                 * above; no method here derives an aspect ratio or scale from them.
                 */
                private int PicWidth;
                private int PicHeight;
                //0为课本图片，1为封面图片
                private int type;

                public int getImgId() {
                    return imgId;
                }

                public void setImgId(int imgId) {
                    this.imgId = imgId;
                }

                public int getSortNum() {
                    return sortNum;
                }

                public void setSortNum(int sortNum) {
                    this.sortNum = sortNum;
                }

                public String getImgUrl() {
                    return imgUrl;
                }

                public void setImgUrl(String imgUrl) {
                    this.imgUrl = imgUrl;
                }

                public String getEncryptImgUrl() {
                    return encryptImgUrl;
                }

                public void setEncryptImgUrl(String encryptImgUrl) {
                    this.encryptImgUrl = encryptImgUrl;
                }

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public int getPicWidth() {
                    return PicWidth;
                }

                public void setPicWidth(int PicWidth) {
                    this.PicWidth = PicWidth;
                }

                public int getPicHeight() {
                    return PicHeight;
                }

                public void setPicHeight(int PicHeight) {
                    this.PicHeight = PicHeight;
                }

                //实现比较器
                @Override
                public int compareTo(ImgListBean bean) {
                    // The difference is negative when this type is smaller. For example, 0 against
                    // 1 returns -1, so type 0 (textbook page) sorts before type 1 (cover). For
                    // codes 0 and 1 the result stays between -1 and 1.
                    return this.type - bean.type; // 升序排列
                }
            }

            /**
             * One piece of a reading's text, identified by fragmentId and tied back to its reading
             * by chineseReadId. paraNum groups fragments into paragraphs and sortNum orders them;
             * in the sample both are 1.
             */
            public static class FragmentListBean {
                /**
                 * fragmentId : 14079
                 * chineseReadId : 1306
                 * paraNum : 1
                 * sortNum : 1
                 * content : 去奶奶家
                 * startTime : 00:00:00.000
                 * endTime : 00:00:01.050
                 * isRecite : 0
                 * isFollow : 0
                 * isRecord : false
                 */

                private int fragmentId;
                private int chineseReadId;
                private int paraNum;
                private int sortNum;
                private String content;
                /**
                 * Times are hours:minutes:seconds.millis strings, and nothing here parses them. In
                 * the sample, 00:00:00.000 to 00:00:01.050 is a span of 1050 ms, which the caller
                 * must compute before comparing it with wavetime.
                 */
                private String startTime;
                private String endTime;
                private int isRecite;
                private int isFollow;
                /**
                 * Starts false. Together with score, recordUrl and wavetime it describes the
                 * user's own recording of this fragment, not the source text.
                 */
                private boolean isRecord;
                //评测得分
                private double score;
                //录音文件存储地址
                private String recordUrl;
                //录音文件中音频的时长（毫秒）
                private int wavetime;

                public int getFragmentId() {
                    return fragmentId;
                }

                public void setFragmentId(int fragmentId) {
                    this.fragmentId = fragmentId;
                }

                public int getChineseReadId() {
                    return chineseReadId;
                }

                public void setChineseReadId(int chineseReadId) {
                    this.chineseReadId = chineseReadId;
                }

                public int getParaNum() {
                    return paraNum;
                }

                public void setParaNum(int paraNum) {
                    this.paraNum = paraNum;
                }

                public int getSortNum() {
                    return sortNum;
                }

                public void setSortNum(int sortNum) {
                    this.sortNum = sortNum;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getStartTime() {
                    return startTime;
                }

                public void setStartTime(String startTime) {
                    this.startTime = startTime;
                }

                public String getEndTime() {
                    return endTime;
                }

                public void setEndTime(String endTime) {
                    this.endTime = endTime;
                }

                public int getIsRecite() {
                    return isRecite;
                }

                public void setIsRecite(int isRecite) {
                    this.isRecite = isRecite;
                }

                public int getIsFollow() {
                    return isFollow;
                }

                public void setIsFollow(int isFollow) {
                    this.isFollow = isFollow;
                }

                public boolean isRecord() {
                    return isRecord;
                }

                /**
                 * The setter drops the "is" prefix and pairs with isRecord(), following the
                 * JavaBean boolean property convention for a property named record.
                 */
                public void setRecord(boolean record) {
                    isRecord = record;
                }

                public double getScore() {
                    return score;
                }

                public void setScore(double score) {
                    this.score = score;
                }

                public String getRecordUrl() {
                    return recordUrl;
                }

                public void setRecordUrl(String recordUrl) {
                    this.recordUrl = recordUrl;
                }

                public int getWavetime() {
                    return wavetime;
                }

                public void setWavetime(int wavetime) {
                    this.wavetime = wavetime;
                }
            }
        }
    }
}
