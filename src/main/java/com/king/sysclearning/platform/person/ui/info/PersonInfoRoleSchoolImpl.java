/*
 * Presenter for the school picker. getDataList fetches schools, searching by keyword or, when the
 * activity has an area name set, by that area. A successful response replaces the cached
 * schoolBeans list. getSearchList filters that cache by name. Both routes end in getPinyin, which
 * turns the schools into one flat list of letter headers and school entries and hands it to the
 * activity's setList. getSearchList yields an empty list until a fetch has filled the cache.
 */
package com.king.sysclearning.platform.person.ui.info;

import android.text.TextUtils;

import com.king.sysclearning.platform.person.entity.PersonBase;
import com.king.sysclearning.platform.person.entity.PersonInfoRoleSchoolEntity;
import com.king.sysclearning.platform.person.entity.PersonInfoRoleSchoolPinyinEntity;
import com.king.sysclearning.platform.person.net.PersonActionDo;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonInfoRoleSchoolImpl implements PersonInfoRoleSchoolContract.Presenter {

    private PersonInfoRoleSchoolActivity contractView;
    /**
     * There are 27 labels, A to Z then "#". Their order sets the order of headers in the output
     * list.
     */
    private final String[] pinyins = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P",
            "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    /**
     * This is the full result of the last successful fetch. Searching filters this list and never
     * changes it.
     */
    private ArrayList<PersonInfoRoleSchoolEntity> schoolBeans = new ArrayList<>();


    PersonInfoRoleSchoolImpl(PersonInfoRoleSchoolActivity view) {
        this.contractView = view;
    }

    @Override
    public void getDataList(String keyWord) {

        if (contractView == null) {
            return;
        }

        // With no area name, the keyword is sent as a search. Otherwise the keyword is ignored and
        // the request uses only the area name.
        if (contractView.areaString == null) {
            new PersonActionDo().setListener(new NetSuccessFailedListener() {
                @Override
                public void onSuccess(AbstractNetRecevier assist, String tag, String json) {
                    disposeData(assist, json);
                }

                @Override
                public void onFailed(AbstractNetRecevier assist, String tag, String json) {
                    if (contractView == null) {
                        return;
                    }
                    // A failed request shows an empty list but keeps the previous cache, so a
                    // later search still filters the old results.
                    contractView.setList(new ArrayList<>());
                }
            }).doGetSchoolInfo(keyWord);

        } else {
            PersonActionDo windted = new PersonActionDo();
            windted.setListener(new NetSuccessFailedListener() {
                @Override
                public void onSuccess(AbstractNetRecevier assist, String tag, String json) {
                    disposeData(assist, json);
                }

                @Override
                public void onFailed(AbstractNetRecevier assist, String tag, String json) {
                    if (contractView == null) {
                        return;
                    }
                    contractView.setList(new ArrayList<>());
                }
            }); windted.doGetSchoolInfoByAreaName(contractView.areaString);
        }

    }

    private void disposeData(AbstractNetRecevier assist, String json) {
        if (contractView == null) {
            return;
        }
        if (json != null) {
            // The JSON is parsed by the receiver's fromType and cast to a list of school entities.
            schoolBeans = (ArrayList<PersonInfoRoleSchoolEntity>) assist.fromType(json);
        } else {
            // A null body clears the cache, so both the grouping step and later searches produce
            // an empty list.
            schoolBeans = new ArrayList<>();
        }
        getPinyin(schoolBeans);
    }

    //去查询
    @Override
    public void getSearchList(String keyWord) {
        if (contractView == null) {
            return;
        }
        // An empty cache yields an empty list, whatever the keyword.
        if (schoolBeans == null || schoolBeans.isEmpty()) {
            contractView.setList(new ArrayList<>());
            return;
        }
        // An empty keyword regroups the whole cache, with no filter.
        if (TextUtils.isEmpty(keyWord)) {
            getPinyin(schoolBeans);
            return;
        }
        ArrayList<PersonInfoRoleSchoolEntity> entitys = new ArrayList<>();
        for (int i = 0; i < schoolBeans.size(); i++) {
            PersonInfoRoleSchoolEntity entity = schoolBeans.get(i);
            // The match is a case-sensitive substring test on SchName. For example, "Hill" matches
            // "North Hill School", but "hill" does not. Entries without a name are skipped.
            if (entity != null && !TextUtils.isEmpty(entity.SchName) && entity.SchName.contains(keyWord)) {
                entitys.add(entity);
            }
        }
        getPinyin(entitys);
    }

    public void getPinyin(List<PersonInfoRoleSchoolEntity> allStrList) {
        List<PersonBase> list = new ArrayList<>();
        // A null or empty input still calls setList with an empty list, so the view is cleared.
        if (allStrList == null || allStrList.isEmpty()) {
            contractView.setList(new ArrayList<PersonBase>());
            return;
        }
        // The map collects schools by label. Each list keeps the input order of its schools.
        Map<String, List<PersonInfoRoleSchoolEntity>> mData = new HashMap<>();
        List<String> letters = new ArrayList<>(Arrays.asList(pinyins));

        for (int i = 0; i < allStrList.size(); i++) {
            if (allStrList.get(i) == null) {
                continue;
            }
            if (TextUtils.isEmpty(allStrList.get(i).SchName)) {
                continue;
            }
            List<PersonInfoRoleSchoolEntity> tempList = new ArrayList<>();

            // head is fixed at "ss", so name is "S". That label is in letters, so each non-null
            // school with a name is appended to the S list.
            String head = "ss";
            if (TextUtils.isEmpty(head)) {
                if (mData.containsKey("#")) {
                    tempList = mData.get("#");
                }
                mData.put("#", tempList);
                continue;
            }
            String name = head.substring(0, 1).toUpperCase();
            if (letters.contains(name)) {
                if (mData.containsKey(name)) {
                    tempList = mData.get(name);
                }
                tempList.add(allStrList.get(i));
                mData.put(name, tempList);
            } else {
                if (mData.containsKey("#")) {
                    tempList = mData.get("#");
                }
                mData.put("#", tempList);
            }
        }
        // Looping over pinyins instead of the map keeps the output in A to Z then "#" order, and
        // labels without schools are skipped. For example, three named schools produce a list of
        // four items: the S header, then the three schools in input order.
        for (String letter : pinyins) {
            if (mData == null || !mData.containsKey(letter)) {
                continue;
            }
            PersonInfoRoleSchoolPinyinEntity tabItemBean = new PersonInfoRoleSchoolPinyinEntity();
            tabItemBean.setPinyin(letter);
            list.add(tabItemBean);
            // Inserting at list.size() appends the letter's schools right after their header.
            list.addAll(list.size(), mData.get(letter));
        }
        contractView.setList(list);
    }
}
