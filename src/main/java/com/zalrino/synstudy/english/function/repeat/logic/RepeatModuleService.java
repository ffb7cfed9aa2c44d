/*
 * Keeps per-module homework results for the repeat feature in a local string store and merges them
 * back into module item lists for display. putHomeworkCache serializes a list of
 * RepeatHomeWorkCache entries with Gson under one key, built from the module name.
 * getHomeWorkCache reads that list back, and setHomeWorkCacheToModuleEntitys copies the saved
 * fields onto matching items. The completion checks then read those items: isHomeworkComplete uses
 * their scores and isAllSubComplete uses their finish counts. The H5 address methods delegate to
 * the inherited resource registry under a key derived from this class name.
 */
package com.zalrino.synstudy.english.function.repeat.logic;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalrino.synstudy.english.function.repeat.entity.RepeatHomeWorkCache;
import com.zalrino.synstudy.english.function.repeat.entity.RepeatModuleItemDataEntity;
import com.zalrino.synstudy.english.function.support.FunctionBaseExtraService;
import com.cylafen.kinsun.ui.core.util.DatabaseUtil;

import java.util.ArrayList;
import java.util.List;

public class RepeatModuleService extends FunctionBaseExtraService {
    public static final String H5_IP_ADDRESS = RepeatModuleService.class.getName() + "h5_ip_address";

    /**
     * Shared singleton slot; the constructor also writes it, so the most recently constructed
     * instance is what getInstance returns.
     */
    static RepeatModuleService mRepeatModuleService;

    /**
     * Lazily creates an instance on first call; later calls return the stored one, including one
     * created directly with new.
     */
    public static RepeatModuleService getInstance() {
        if (mRepeatModuleService == null) {
            mRepeatModuleService = new RepeatModuleService();
        }
        return mRepeatModuleService;
    }

    /**
     * Registers the module name "repeat"; the inherited getModuleName supplies the prefix of the
     * cache storage key used below.
     */
    public RepeatModuleService() {
        super("repeat");
        mRepeatModuleService = this;
    }

    @Override
    public void initModuleService() {
    }

    @Override
    public void destroyModuleService() {
    }

    /**
     * 模块初始化时调用，用于储存该模块h5地址信息的能力
     */
    public void initH5IpInfo(String moduleIpAddress) {
        iResource().regeditModuleIpAddress(H5_IP_ADDRESS, moduleIpAddress);
    }

    /**
     * 可以在任何地方获取该模块的h5地址信息
     */
    public String getH5IpAddress() {
        return iResource().getModuleIpAddress(H5_IP_ADDRESS);
    }

    /**
     * 保存作业结果到临时缓存
     */
    public void putHomeworkCache(Context cx, RepeatModuleItemDataEntity entity) {
        if (entity != null) {
            // Results with an empty score or the exact string "0" are never stored; a score such
            // as "0.0" is not equal to "0" and is stored.
            if (!TextUtils.isEmpty(entity.AverageScore) && !"0".equals(entity.AverageScore)) {
                RepeatHomeWorkCache catche = new RepeatHomeWorkCache();
                catche.AverageScore = entity.AverageScore;
                catche.SecondModuleID = entity.SecondModuleID;
                catche.Seconds = entity.Seconds;
                catche.UserVideoID = entity.UserVideoID;

                // The whole list lives under one key, so each save reads, modifies and rewrites
                // the full JSON array.
                String result = DatabaseUtil.getString(cx, getModuleName() + "HomeWorkCache");
                ArrayList<RepeatHomeWorkCache> list = null;
                // 查看本地是否有改错的临时缓存数据
                if (!TextUtils.isEmpty(result)) {
                    try {
                        list = new Gson().fromJson(result, new TypeToken<ArrayList<RepeatHomeWorkCache>>() {
                        }.getType());
                    } catch (Exception e) {
                        e.printStackTrace();
                        list = null;
                    }
                }
                // A missing or unparseable stored value starts a fresh list, so corrupt data is
                // discarded on the next save.
                if (list == null) {
                    list = new ArrayList<>(4);
                }
                // 查找本地的缓存里是否有传入进来的数据
                if (list.contains(catche)) {
                    // Matching goes through RepeatHomeWorkCache.equals; a matched entry is
                    // overwritten at its existing position, otherwise the new entry is appended at
                    // the end.
                    list.set(list.indexOf(catche), catche);
                } else {
                    list.add(catche);
                }
                DatabaseUtil.saveString(cx, getModuleName() + "HomeWorkCache", new Gson().toJson(list));
            }
        }
    }

    /**
     * 根据传入的 SecondModuleID(二模块ID) 在本地缓存找到对应的本地作业缓存信息
     */
    public RepeatHomeWorkCache getHomeWorkCache(Context cx, String SecondModuleID) {
        ArrayList<RepeatHomeWorkCache> list = null;
        // A null id returns null without reading storage; no stored list, or a corrupt one that
        // parses to an empty list, also ends in null.
        if (SecondModuleID != null) {
            // 从缓存中获取数据，并从转换为List
            String mHomeworkCache = DatabaseUtil.getString(cx, getModuleName() + "HomeWorkCache");
            if (!TextUtils.isEmpty(mHomeworkCache)) {
                try {
                    list = new Gson().fromJson(mHomeworkCache, new TypeToken<ArrayList<RepeatHomeWorkCache>>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                    list = null;
                }
                if (list == null) {
                    list = new ArrayList<>(4);
                }
            }
            // 进行比较数据，找到对应的数据
            if (list != null && list.size() > 0) {
                // The first entry with an equal SecondModuleID wins; later duplicates are ignored.
                for (RepeatHomeWorkCache entity : list) {
                    if (SecondModuleID.equals(entity.SecondModuleID)) {
                        return entity;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 上作业缓存数据设置到模块二的实体数据中，目的为了刷新显示
     */
    public void setHomeWorkCacheToModuleEntitys(Context cx, List<RepeatModuleItemDataEntity> mSecondModuleDatas) {
        // Re-reads and re-parses storage once per item, so cost grows with items times cached
        // entries; items without a cached match keep their current values.
        if (mSecondModuleDatas != null) {
            for (RepeatModuleItemDataEntity module : mSecondModuleDatas) {
                RepeatHomeWorkCache cache = getHomeWorkCache(cx, module.SecondModuleID);
                if (cache != null) {
                    module.AverageScore = cache.AverageScore;
                    module.Seconds = cache.Seconds;
                    module.UserVideoID = cache.UserVideoID;
                }
            }
        }
    }

    /**
     * 判断作业是否完成，完成条件是每一个子模块的分数都大于0
     */
    public boolean isHomeworkComplete(List<RepeatModuleItemDataEntity> mSecondModuleDatas) {
        if (mSecondModuleDatas != null) {
            // An empty list gives finishCount 0 equal to size 0, so it counts as complete; a null
            // list does not.
            boolean isComplete = false;
            int finishCount = 0;
            for (RepeatModuleItemDataEntity entity : mSecondModuleDatas) {
                // Unparseable or empty scores become 0 and count as unfinished; for example the
                // scores "85", "" and "60" give 2 finished out of 3, so the result is false.
                if (getAverageScore(entity.AverageScore) > 0) {
                    finishCount++;
                }
            }
            if (finishCount == mSecondModuleDatas.size()) {
                isComplete = true;
            }
            return isComplete;
        }
        return false;
    }

    /**
     * 字符串转换int
     */
    public int getSeconds(String seconds) {
        int mSeconds = 0;
        if (!TextUtils.isEmpty(seconds)) {
            try {
                // Only whole numbers parse; "12.5" or "abc" throws, and the exception is swallowed
                // so the method returns 0.
                mSeconds = Integer.valueOf(seconds);
            } catch (Exception e) {
            }
        }
        return mSeconds;
    }

    /**
     * 分数字符串转换成float
     */
    public float getAverageScore(String AverageScore) {
        float averageScore = 0;
        if (!TextUtils.isEmpty(AverageScore)) {
            try {
                // For example "85.5" gives 85.5, while "abc" or an empty string gives 0.
                averageScore = Float.valueOf(AverageScore);
            } catch (Exception e) {
            }
        }
        return averageScore;
    }

    /**
     * 清除作业缓存
     */
    public void clearHomeworkCache(Context cx) {
        // Removes the whole list for this module, so every SecondModuleID's cached result is
        // dropped at once.
        DatabaseUtil.removeString(cx, getModuleName() + "HomeWorkCache");
    }

    /**
     * 判断二、三模块是否所有组件都完成
     *
     * @return true 所有子组件获得完成  否则未完成
     */
    public static boolean isAllSubComplete(List<RepeatModuleItemDataEntity> SecondModuleDatas) {
        if (SecondModuleDatas == null) {
            return false;
        }
        // As in isHomeworkComplete, an empty list counts as complete, but here completion is
        // judged by FinishedTimes rather than by score.
        int completeCount = 0;
        for (RepeatModuleItemDataEntity data : SecondModuleDatas) {
            // 覆盖次数大于等于1次即为完成
            if (data.FinishedTimes >= 1) {
                completeCount++;
            }
        }
        return completeCount == SecondModuleDatas.size();
    }

    /**
     * 模块三完成后，设置对应内容完成，对应覆盖条件及时刷新
     *
     * @param SecondModuleDatas
     */
    public static void refreshFinishTimes(List<RepeatModuleItemDataEntity> SecondModuleDatas, String SecondModuleID) {
        if (SecondModuleDatas == null) {
            return;
        }
        for (RepeatModuleItemDataEntity entity : SecondModuleDatas) {
            // Every entry with a matching id is incremented, not just the first; a null argument
            // matches nothing.
            if (entity.SecondModuleID.equals(SecondModuleID)) {
                entity.FinishedTimes += 1;
            }
        }
    }
}
