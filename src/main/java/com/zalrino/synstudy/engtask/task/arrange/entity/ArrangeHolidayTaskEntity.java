/*
 * Describes one task in three levels: the task holds a list of Item entries, and each Item holds a
 * list of Detail entries. Item and Detail are both non-static inner classes of the task class, not
 * of each other, so each needs an enclosing ArrangeHolidayTaskEntity instance. The only logic is
 * formatting an Item's expected completion time.
 */
package com.zalrino.synstudy.engtask.task.arrange.entity;

import java.util.List;

public class ArrangeHolidayTaskEntity {
    private String ExerciseName;
    private int ExerciseID;
    private List<Item> holidayHomeworkItemList;//作业列表

    public String getExerciseName() {
        return ExerciseName;
    }

    public void setExerciseName(String exerciseName) {
        ExerciseName = exerciseName;
    }

    public int getExerciseID() {
        return ExerciseID;
    }

    public void setExerciseID(int exerciseID) {
        ExerciseID = exerciseID;
    }

    public List<Item> getHolidayHomeworkItemList() {
        return holidayHomeworkItemList;
    }

    public void setHolidayHomeworkItemList(List<Item> holidayHomeworkItemList) {
        this.holidayHomeworkItemList = holidayHomeworkItemList;
    }

    public class Item {
        private int SingleHomeworkID;
        private String SingleHomeworkName;
        private int Sort;// 作业名顺序(从1开始)
        /**
         * Treated as a number of seconds by getExpectCompleteTimeText.
         */
        private long ExpectCompleteTime;
        private List<Detail> holidayHomeworkItemDetail;//作业详情


        public int getSingleHomeworkID() {
            return SingleHomeworkID;
        }

        public void setSingleHomeworkID(int singleHomeworkID) {
            SingleHomeworkID = singleHomeworkID;
        }

        public String getSingleHomeworkName() {
            return SingleHomeworkName;
        }

        public void setSingleHomeworkName(String singleHomeworkName) {
            SingleHomeworkName = singleHomeworkName;
        }

        public long getExpectCompleteTime() {
            return ExpectCompleteTime;
        }

        /**
         * Splits the seconds into whole minutes and the seconds left over. The minute part is
         * dropped when it is zero, but the seconds part is always appended. For example, 125 gives
         * 2 and 5, so "2分5秒"; 45 gives "45秒"; 60 gives "1分0秒"; 0 gives "0秒".
         */
        public String getExpectCompleteTimeText() {
            long minute = ExpectCompleteTime / 60;
            long second = ExpectCompleteTime % 60;
            String expectCompleteTimeText = "";
            if (minute > 0l)
                expectCompleteTimeText += minute + "分";
            expectCompleteTimeText += second + "秒";
            return expectCompleteTimeText;
        }

        public void setExpectCompleteTime(long expectCompleteTime) {
            ExpectCompleteTime = expectCompleteTime;
        }

        public int getSort() {
            return Sort;
        }

        public void setSort(int sort) {
            Sort = sort;
        }

        public List<Detail> getHolidayHomeworkItemDetail() {
            return holidayHomeworkItemDetail;
        }

        public void setHolidayHomeworkItemDetail(List<Detail> holidayHomeworkItemDetail) {
            this.holidayHomeworkItemDetail = holidayHomeworkItemDetail;
        }
    }

    /**
     * Holds one exercise inside an Item. ModelID, MarketBookID and ModuleID are primitive ints
     * that read as 0 when absent, like the int fields of the same names on the catalogue entries
     * of ArrangeExerciseEntity.
     */
    public class Detail {
        private String ItemName;
        private int ModelID;// 生动准确复写新随习
        private int MarketBookID;
        private int ModuleID;
        /**
         * Stored as given; no check limits Type to the listed codes.
         */
        private int Type;// 练习类型:1，英语，2，语文
        private int ItemCount;// 题目数量
        private int Sort;// 详细列表顺序(从1开始))


        public String getItemName() {
            return ItemName;
        }

        public void setItemName(String itemName) {
            ItemName = itemName;
        }

        public int getModelID() {
            return ModelID;
        }

        public void setModelID(int modelID) {
            ModelID = modelID;
        }

        public int getMarketBookID() {
            return MarketBookID;
        }

        public void setMarketBookID(int marketBookID) {
            MarketBookID = marketBookID;
        }

        public int getModuleID() {
            return ModuleID;
        }

        public void setModuleID(int moduleID) {
            ModuleID = moduleID;
        }

        public int getType() {
            return Type;
        }

        public void setType(int type) {
            Type = type;
        }

        public int getItemCount() {
            return ItemCount;
        }

        public void setItemCount(int itemCount) {
            ItemCount = itemCount;
        }

        public int getSort() {
            return Sort;
        }

        public void setSort(int sort) {
            Sort = sort;
        }
    }

}
