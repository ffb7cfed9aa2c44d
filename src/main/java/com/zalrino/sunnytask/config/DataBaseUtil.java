/*
 * Stores and removes a student's homework answers, read-aloud evaluation records, MP3 playback
 * positions and file download states in a local SQLite database through xUtils. Each method that
 * touches the database gets it from getDb, which picks the database named by the current key in
 * SharedPreferencesUtil, so changing that key redirects every later call. Most queries limit rows
 * to the user, and several also to the task, stored as "UserID" and "taskID" in the entered
 * module's storage. Saves replace rather than update: a matching row is deleted, then the new one
 * is saved. DbException errors are caught and printed rather than passed to callers.
 */
package com.zalrino.sunnytask.config;

import android.content.Context;

import com.zalrino.sunnytask.bean.DeloadInfo;
import com.zalrino.sunnytask.bean.HomeworkEntity;
import com.zalrino.sunnytask.bean.MP3Info;
import com.zalrino.sunnytask.bean.Question;
import com.zalrino.sunnytask.bean.ReadRecord;
import com.zalrino.sunnytask.utils.SharedPreferencesUtil;
import com.cylafen.kinsun.core.CylafenCoreStorageSpace;
import com.cylafen.kinsun.ui.core.service.CylafenCoreExtraService;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.DbManager.DaoConfig;
import org.xutils.DbManager.DbUpgradeListener;
import org.xutils.DbManager.TableCreateListener;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.db.table.TableEntity;
import org.xutils.ex.DbException;
import org.xutils.x;

public class DataBaseUtil {
    /**
     * One config per database name, built lazily by getDb and never removed, so a name keeps the
     * folder that folderDb() returned when its config was first built.
     */
    private static HashMap<String, DaoConfig> dbConfigs = new HashMap<String, DaoConfig>();

    /**
     * Reads the current key on every call, so the database is chosen at call time; a missing or
     * null entry gets a new config, which is stored for reuse.
     */
    private static DbManager getDb() {
        String dbName = SharedPreferencesUtil.getCurrentDbKey();
        DaoConfig conf = null;
        if (dbConfigs.containsKey(dbName))
            conf = dbConfigs.get(dbName);
        if (conf == null) {
            conf = createDbConfig(dbName);
            dbConfigs.put(dbName, conf);
        }
        return x.getDb(conf);
    }

    /**
     * Version stays at 1 and both listeners are empty, so tables come from the entity classes
     * alone and no migration steps exist; transactions are allowed.
     */
    private static DaoConfig createDbConfig(String dbName) {
        return new DaoConfig()
                .setDbName(dbName)
                .setDbVersion(1).setAllowTransaction(true)
                .setDbDir(new File(SharedPreferencesUtil.folderDb()))
                .setTableCreateListener(new TableCreateListener() {
                    @Override
                    public void onTableCreated(DbManager db, TableEntity<?> table) {
                    }
                })
                .setDbUpgradeListener(new DbUpgradeListener() {

                    @Override
                    public void onUpgrade(DbManager db, int oldVersion,
                                          int newVersion) {
                    }
                });
    }

    /**
     * A new service is built on each call for the module name saved at that moment, so every
     * stored value read below comes from the current module.
     */
    public static CylafenCoreStorageSpace getStorageSpace() {
        return new CylafenCoreExtraService(SharedPreferencesUtil
                .getCurrentEnterModuleName()).iStorage();
    }

    /**
     * 删除所有的作业
     */
    public static void deleteAllTask(Context context) {
        DbManager db = getDb();
        try {
            // Clears the current user's rows for all tasks; both deletes share one try, so if the
            // first throws, the read records stay.
            db.delete(HomeworkEntity.class,
                    WhereBuilder.b("StudentID", "=", getStorageSpace().sharePreGet("UserID")));//获取当前用户id
            db.delete(ReadRecord.class,
                    WhereBuilder.b("StudentID", "=", getStorageSpace().sharePreGet("UserID")));//获取当前用户id
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除指定的作业
     *
     * @param taskid 作业ID
     */
    public static void deleteTask(Context context, String taskid) {
        DbManager db = getDb();
        try {
            // Rows of the same task stored for other users are kept.
            db.delete(HomeworkEntity.class,
                    WhereBuilder.b("TaskID", "=", taskid).and("StudentID", "=", getStorageSpace().sharePreGet("UserID")));//获取当前用户id
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 批量删除作业中的错题
     *
     * @param taskID        作业ID
     * @param pastquestions 错题
     */
    public static void deleteTaskQues(Context context, String taskID,
                                      List<Question> pastquestions) {
        DbManager db = getDb();
        // Each question gets its own delete and its own try, so a failure is printed and the loop
        // continues; an empty list deletes nothing, and a null list throws NullPointerException.
        for (Question que : pastquestions) {
            String questionID = que.getQuestionID();
            try {
                db.delete(HomeworkEntity.class,
                        WhereBuilder.b("TaskID", "=", taskID).and("StudentID", "=", getStorageSpace().sharePreGet("UserID")).and("QuestionID", "=", questionID));
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 删除错题
     *
     * @param taskID     作业ID
     * @param questionID 错题ID
     */
    public static void deleteQue(Context context, String taskID,
                                 String questionID) {
        DbManager db = getDb();
        try {
            db.delete(HomeworkEntity.class,
                    WhereBuilder.b("TaskID", "=", taskID).and("StudentID", "=", getStorageSpace().sharePreGet("UserID")).and("QuestionID", "=", questionID));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询所有未保存的作业
     */
    public static List<HomeworkEntity> findUnSaveQuestionList(Context context) {
        DbManager db = getDb();
        ArrayList<HomeworkEntity> unfinishedList = null;
        try {
            // The task comes from the stored "taskID", not from a parameter; if the query throws,
            // null is returned.
            unfinishedList = (ArrayList<HomeworkEntity>) db.selector(HomeworkEntity.class).where("TaskID", "=", getStorageSpace().sharePreGet("taskID")).and("StudentID", "=", getStorageSpace().sharePreGet("UserID")).findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return unfinishedList;
    }

    /**
     * 插入HomeworkEntity
     */
    public static void insertQuestionBean(Context context,
                                          HomeworkEntity question) {
        DbManager db = getDb();
        HomeworkEntity favouriteBean;
        try {
            favouriteBean = db
                    .selector(HomeworkEntity.class)
                    .where("StudentID", "=", getStorageSpace().sharePreGet("UserID"))
                    .and(WhereBuilder.b("TaskID", "=", getStorageSpace().sharePreGet("taskID"))).and(WhereBuilder.b("QuestionID", "=", question.getQuestionID())).findFirst();
            if (favouriteBean != null) {//如果这道题已存在，先删除在重新添加  当把这道题改去掉勾选，错题集会继续显示
                db.delete(favouriteBean);
            }
            // StudentID and TaskID are overwritten from storage so the saved row carries the same
            // key that the lookup above uses; otherwise a later call could miss it and keep two
            // copies of the question.
            question.setStudentID(getStorageSpace().sharePreGet("UserID"));
            question.setTaskID(getStorageSpace().sharePreGet("taskID"));
            db.save(question);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存习题和对应用户所选择的答案(批量)
     */
    public static void insertQuestionBeanList(Context context,
                                              List<HomeworkEntity> questions) {
        DbManager db = getDb();
        HomeworkEntity question = null;
        HomeworkEntity favouriteBean;
        if (questions != null) questions.size();
        // Each question goes through the same replace step as insertQuestionBean, each in its own
        // try, so one failed save doesn't stop the rest.
        for (int i = 0; i < questions.size(); i++) {
            question = questions.get(i);
            try {
                favouriteBean = db
                        .selector(HomeworkEntity.class)
                        .where("StudentID", "=", getStorageSpace().sharePreGet("UserID"))
                        .and(WhereBuilder.b("TaskID", "=", getStorageSpace().sharePreGet("taskID"))).and(WhereBuilder.b("QuestionID", "=", question.getQuestionID())).findFirst();
                if (favouriteBean != null) {//如果这道题已存在，先删除在重新添加  当把这道题改去掉勾选，错题集会继续显示
                    db.delete(favouriteBean);
                }
                question.setStudentID(getStorageSpace().sharePreGet("UserID"));
                question.setTaskID(getStorageSpace().sharePreGet("taskID"));
                db.save(question);
            } catch (DbException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 插入朗读评测记录 如果该条录音评测id已存在 先删除再构建一遍
     */
    public static void insertReadRecordBean(Context context, ReadRecord readRecord) {
        DbManager db = getDb();
        try {
            // Matched on the stored task and user plus the record's own ReadRecordID and
            // QuestionID; unlike the homework saves, no fields are filled from storage, so the
            // caller must set them for an old record to be found.
            ReadRecord record = db.selector(ReadRecord.class)//保存录音评测记录（用于重做时使用）
                    .where("StuTaskID", "=", getStorageSpace().sharePreGet("taskID")).and(WhereBuilder.b("StuID", "=", getStorageSpace().sharePreGet("UserID"))).and(WhereBuilder.b("ReadRecordID", "=", readRecord.getReadRecordID())).and(WhereBuilder.b("QuestionID", "=", readRecord.getQuestionID())).findFirst();
            if (record != null) {//每道题在作业中对应的重做评测记录
                db.delete(record);
            }
            db.save(readRecord);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static void deleteDeload(Context context) {
    }

    /**
     * 打开mp3时存入MP3Infoposition
     */
    public static void insertMp3Postion(Context context, int position, String taskID) {
        DbManager db = getDb();
        try {
            // Keeps one position per task and user: the old row goes and a new one is built from
            // the stored user ID, the given taskID and the position.
            MP3Info info = db.selector(MP3Info.class).where("taskID", "=", taskID).and(WhereBuilder.b("studentID", "=", getStorageSpace().sharePreGet("UserID"))).findFirst();
            if (info != null) {
                db.delete(info);
            }
            db.save(new MP3Info(getStorageSpace().sharePreGet("UserID"),taskID,position));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取上一次播放MP3的位置
     */
    public static int getLastPostion(Context context, String taskID) {
        // Returns 0 both when nothing was saved and when the query fails, so neither case can be
        // told apart from a saved position of 0.
        DbManager db = getDb();
        MP3Info info = null;
        try {
            info = db.selector(MP3Info.class).where("taskID", "=", taskID).and(WhereBuilder.b("studentID", "=", getStorageSpace().sharePreGet("UserID"))).findFirst();
            if (info != null) {
                return info.getLastPostion();
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static List<ReadRecord> findReadRecordList(Context context, String taskID, String questionID) {
        return null;
    }


    public static List<ReadRecord> findAllRecordList(Context context, String taskid) {
        return null;
    }

    /**
     * Keeps a file's download state, replacing the one kept for the same path.
     */
    public static void updateDeloadInfo(Context context, DeloadInfo pd) {
        DbManager db = getDb();
        try {
            // Deletes by URL alone, with no user or task filter, then saves a new object holding
            // pd's URL and tag rather than pd itself.
            db.delete(DeloadInfo.class, WhereBuilder.b("urlString", "=", pd.getUrlString()));
            db.save(new DeloadInfo(pd.getUrlString(), pd.getTag()));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * The download state kept for a file's path; a path with none kept counts as not loaded (tag 0).
     */
    public static DeloadInfo findFiristDeloaInfo(Context context, String taskId) {
        DbManager db = getDb();
        DeloadInfo info = null;
        try {
            // The taskId argument is matched against the urlString column; a failed query also
            // falls through to the tag-0 default, which is not written to the database.
            info = db.selector(DeloadInfo.class).where("urlString", "=", taskId).findFirst();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return info != null ? info : new DeloadInfo(taskId, 0);
    }
}
