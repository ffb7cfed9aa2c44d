/*
 * Holds one textbook module for arranging work and derives its selection state from child content
 * chosen by ModelID: dub videos for "13", speaking sub-modules for "20", a listen info for "19", a
 * prepare item for "58", and exercise catalogues inside sub-modules for "21", "68", "23", "73",
 * "72" and "74". The raw content JsonElement is parsed with Gson on demand into the video and
 * speaking lists, and into the listen info's audio list when that is set. isSelect,
 * getSeletedChildNum and setSelect branch on the same ModelID values, so a new module type needs a
 * case in each. Equality and hashing use ModuleID, and compareTo orders by it numerically.
 */
package com.zalrino.synstudy.engtask.task.arrange.entity;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 教材模块
 */

public class ArrangeModuleInfo implements Serializable ,Comparable<ArrangeModuleInfo>{
    /**
     * Identity key: equals, hashCode and compareTo all read it, the last one as an integer.
     */
    private String ModuleID;
    private String ModuleName;
    private String MODSourceType;
    private String ParentID;
    /**
     * Picks the branch in every switch and lazy parser below. It must be non-null before isSelect,
     * getSeletedChildNum or setSelect run, because a switch on a null String throws
     * NullPointerException.
     */
    private String ModelID;
    private String ModelType;
    private String MarketBookID;
    private String AppID;
    private String MarketBookCatalogID;
    /**
     * Written by setSelect and pushed to the children there, but isSelect() does not return it;
     * that method recomputes the state from the children instead.
     */
    private boolean isSelect = false;
    /**
     * Raw module content, parsed on demand: as a video list for "13", as an object holding a
     * "SubModules" array for "20", and as a page list for "19" inside setListenInfo.
     */
    private JsonElement content;
    private ArrangeExerciseEntity exerciseEntity;
    private List<ArrangeDubVideoInfo> videoInfos;
    private List<ArrangeSpeakInfo.ArrangeSpeakSubModuleInfo> speakSubModuleInfos;
    private ArrangeListenInfo listenInfo;
    private ArrangePrepareItem prepareItem;
    /**
     * Sub-modules carrying exercise catalogues. isSelect, getSeletedChildNum and setSelect read
     * this field directly, so they see null rather than the placeholder that getSubModule would
     * create.
     */
    private List<ArrangeModuleInfo> subModule;

    public ArrangePrepareItem getPrepareItem() {
        return prepareItem;
    }

    public void setPrepareItem(ArrangePrepareItem prepareItem) {
        this.prepareItem = prepareItem;
    }



    public String getParentID() {
        return ParentID;
    }

    public void setParentID(String parentID) {
        ParentID = parentID;
    }

    public String getModuleID() {
        return ModuleID;
    }

    public void setModuleID(String moduleID) {
        ModuleID = moduleID;
    }

    public String getModelID() {
        return ModelID;
    }

    public void setModelID(String modelID) {
        ModelID = modelID;
    }

    public String getModuleName() {
        return ModuleName;
    }

    public void setModuleName(String moduleName) {
        ModuleName = moduleName;
    }

    public String getMarketBookID() {
        return MarketBookID;
    }

    public void setMarketBookID(String marketBookID) {
        MarketBookID = marketBookID;
    }

    public String getModelType() {
        return ModelType;
    }

    public void setModelType(String modelType) {
        ModelType = modelType;
    }

    public String getMODSourceType() {
        return MODSourceType;
    }

    public void setMODSourceType(String MODSourceType) {
        this.MODSourceType = MODSourceType;
    }

    public String getAppID() {
        return AppID;
    }

    public void setAppID(String appID) {
        AppID = appID;
    }

    public String getMarketBookCatalogID() {
        return MarketBookCatalogID;
    }

    public void setMarketBookCatalogID(String marketBookCatalogID) {
        MarketBookCatalogID = marketBookCatalogID;
    }

    /**
     * True only when the children are non-empty and every one is selected. For example, 3 videos
     * with 2 selected give num 2 != 3 and false, and an empty list gives num 0 and false. Types
     * "19" and "58" just echo their single child's flag, and any other ModelID, or a null child
     * holder, returns false.
     */
    public boolean isSelect() {
        switch (ModelID){

            case "13":
                if (getVideoInfos()!=null){
                   int num =0;
                    for (int i = 0; i < videoInfos.size(); i++) {
                        if (videoInfos.get(i).isSelect()){
                            num++;
                        }
                    }
                   if (num==videoInfos.size() && num>0){
                       return true;
                   }
                }
                break;

            case "20":
                if (getSpeakSubModuleInfos() != null) {
                    int num = 0;
                    for (int i = 0; i < speakSubModuleInfos.size(); i++) {
                        if (speakSubModuleInfos.get(i).isSelect()) {
                            num++;
                        }
                    }
                    if (num == speakSubModuleInfos.size() && num > 0) {
                        return true;
                    }
                }
                break;
            case "19":
                if (getListenInfo() != null) {
                    return listenInfo.isSelect();
                }
                break;
            case "58":
                if (prepareItem != null) {
                    return prepareItem.isSelect;
                }
                break;
            // 以练习目录为内容的模块
            case "21":
            case "68":
            case "23":
            case "73":
            case "72":
            case "74":
                // A sub-module counts only if its exercise has at least one category and all of
                // them are selected. The module is selected only if every sub-module counts, so
                // one sub-module without an exercise entity makes the result false.
                if (subModule != null) {
                    int num = 0;
                    for (int i = 0; i < subModule.size(); i++) {
                        ArrangeModuleInfo info = subModule.get(i);
                        if (info.getExerciseEntity() != null && info.getExerciseEntity().getCategories() != null) {
                            int num1 = 0;
                            for (int j = 0; j < info.getExerciseEntity().getCategories().size(); j++) {
                                ArrangeExerciseEntity.ArrangeExerciseCatalogueEntity catalogueEntity = info.getExerciseEntity().getCategories().get(j);
                                if (catalogueEntity.isSelect()) {
                                    num1++;
                                }
                            }
                            if (num1 == info.getExerciseEntity().getCategories().size() && num1 > 0) {
                                num++;
                            }
                        }
                    }
                    if (num == subModule.size() && num > 0) {
                        return true;
                    }
                }
                break;
        }
        return false;
    }


    /**
     * Counts selected children per ModelID rather than giving a yes/no state. A "19" or "58"
     * module yields 0 or 1, and unknown types or a null holder yield 0.
     */
    public int getSeletedChildNum(){
        switch (ModelID){

            case "13":
                if (getVideoInfos()!=null){
                    int num =0;
                    for (int i = 0; i < videoInfos.size(); i++) {
                        if (videoInfos.get(i).isSelect()){
                            num++;
                        }
                    }
                    return  num;
                }
                break;

            case "20":
                if (getSpeakSubModuleInfos() != null) {
                    int num = 0;
                    for (int i = 0; i < speakSubModuleInfos.size(); i++) {
                        if (speakSubModuleInfos.get(i).isSelect()) {
                            num++;
                        }
                    }
                    return num;
                }
                break;

            case "19":
                if (getListenInfo() != null) {
                    return  getListenInfo().isSelect()?1:0;
                }
                break;
            case "58":
                if (prepareItem != null) {
                    return prepareItem.isSelect?1:0;
                }
                break;
            // 以练习目录为内容的模块，有子目录时按子目录计数
            case "21":
            case "68":
            case "23":
            case "73":
            case "72":
            case "74":
                int num =0;
                if (subModule!=null){
                    for (int i = 0; i < subModule.size(); i++) {
                        ArrangeModuleInfo info = subModule.get(i);
                        if (info.getExerciseEntity()!=null && info.getExerciseEntity().getCategories()!=null){
                            for (int j = 0; j < info.getExerciseEntity().getCategories().size(); j++) {
                                ArrangeExerciseEntity.ArrangeExerciseCatalogueEntity catalogueEntity = info.getExerciseEntity().getCategories().get(j);
                                // A category with children is counted by its selected children,
                                // and its own flag is ignored; a leaf category counts itself. For
                                // instance, a category with 3 children of which 2 are selected,
                                // plus one selected leaf category, gives 3.
                                if (catalogueEntity.getChildren()!=null && catalogueEntity.getChildren().size()!=0){
                                    for (int k = 0; k < catalogueEntity.getChildren().size(); k++) {
                                        ArrangeExerciseEntity.ArrangeExerciseCatalogueEntity childCatalogueEntity = catalogueEntity.getChildren().get(k);
                                        if (childCatalogueEntity.isSelect()){
                                            num++;
                                        }
                                    }
                                }else{
                                    if (catalogueEntity.isSelect()){
                                        num++;
                                    }
                                }
                            }
                        }
                    }
                }
                return num;
        }
        return 0;
    }




    /**
     * Never returns an empty list. When the list is null or empty, it adds one placeholder copying
     * this module's ID, name and source type, so a module without sub-modules acts as its own
     * single sub-module. That placeholder has no ModelID or exercise, and it equals this module
     * because equals compares ModuleID. An empty list passed to setSubModule is changed in place.
     */
    public List<ArrangeModuleInfo> getSubModule() {

        if (subModule == null){
            subModule = new ArrayList<>();
            subModule.add(new ArrangeModuleInfo(getModuleID(),getModuleName(),getMODSourceType()));
        }else if(subModule.size()==0){
            subModule.add(new ArrangeModuleInfo(getModuleID(),getModuleName(),getMODSourceType()));
        }
        return subModule;
    }

    public void setSubModule(List<ArrangeModuleInfo> subModule) {
        this.subModule = subModule;
    }

    /**
     * Stores the flag, then calls setSelect on the same children that isSelect inspects; with a
     * null holder only the stored flag changes.
     */
    public void setSelect(boolean select) {
        isSelect = select;
        switch (ModelID){

            case "13":
                if (getVideoInfos()!=null){
                    for (int i = 0; i < videoInfos.size(); i++) {
                        videoInfos.get(i).setSelect(isSelect);
                    }
                }
                break;

            case "20":
                if (getSpeakSubModuleInfos() != null) {
                    for (int i = 0; i < speakSubModuleInfos.size(); i++) {
                        speakSubModuleInfos.get(i).setSelect(isSelect);
                    }
                }
                break;
            case "19":
                if (getListenInfo() != null) {
                    listenInfo.setSelect(isSelect);
                }
                break;
            case "58":
                if (prepareItem != null) {
                    prepareItem.isSelect = isSelect;
                }
                break;
            // 以练习目录为内容的模块
            case "21":
            case "68":
            case "23":
            case "73":
            case "72":
            case "74":
                // Only the top-level categories of each sub-module are set here. For categories
                // with children, getSeletedChildNum counts the children, so that count follows
                // only if the category's own setSelect passes the flag down.
                if (subModule!=null){
                    for (int i = 0; i < subModule.size(); i++) {
                        ArrangeModuleInfo info = subModule.get(i);
                         if (info.getExerciseEntity()!=null && info.getExerciseEntity().getCategories()!=null){
                             for (int j = 0; j < info.getExerciseEntity().getCategories().size(); j++) {
                                 ArrangeExerciseEntity.ArrangeExerciseCatalogueEntity catalogueEntity = info.getExerciseEntity().getCategories().get(j);
                                 catalogueEntity.setSelect(isSelect);
                             }
                         }
                    }
                }
                break;
        }
    }

    /**
     * Only the video, speaking, listen and prepare types can report content; exercise types and
     * any other ModelID return false. The getters called here may trigger the lazy Gson parse of
     * content.
     */
    public boolean isSynHasContent(){
         if ("13".equals(ModelID)){
            return getVideoInfos()!=null && getVideoInfos().size() > 0 ;
        }else if("20".equals(ModelID)){
            return getSpeakSubModuleInfos()!=null && getSpeakSubModuleInfos().size() > 0;
        }else if ("19".equals(ModelID)){
            return getListenInfo() != null;
        } else if ("58".equals(ModelID)){
             return prepareItem != null;
         }else{
            return false;
        }
    }
    public ArrangeExerciseEntity getExerciseEntity() {
        return exerciseEntity;
    }

    public void setExerciseEntity(ArrangeExerciseEntity exerciseEntity) {
        this.exerciseEntity = exerciseEntity;
    }

    public List<ArrangeDubVideoInfo> getVideoInfos() {
        // Parses lazily while the list is null or empty, so an empty result is parsed again on the
        // next call. The content is turned back into a JSON string and read as a list of
        // ArrangeDubVideoInfo; any failure is printed and swallowed, leaving the previous value.
        if (videoInfos==null || videoInfos.size() == 0){
            try {
                if ("13".equals(ModelID) && content!=null){
                    Gson gson = new Gson();
                    videoInfos =  gson.fromJson(gson.toJson(content),new TypeToken<ArrayList<ArrangeDubVideoInfo>>(){}.getType());
                    setVideoInfos(videoInfos);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return videoInfos;
    }

    public void setVideoInfos(List<ArrangeDubVideoInfo> videoInfos) {
        this.videoInfos = videoInfos;
    }

    public List<ArrangeSpeakInfo.ArrangeSpeakSubModuleInfo> getSpeakSubModuleInfos() {
        if (speakSubModuleInfos==null || speakSubModuleInfos.size()==0){
            try {
                if ("20".equals(ModelID) && content!=null){
                    Gson gson = new Gson();
                    // Content for "20" must be a JSON object whose "SubModules" array holds the
                    // sub-modules. Content that is not an object throws here and lands in the
                    // catch, so the earlier null or empty list is returned.
                    JsonObject object = content.getAsJsonObject();
                    JsonArray array = object.getAsJsonArray("SubModules");
                    speakSubModuleInfos =  gson.fromJson(array,new TypeToken<ArrayList<ArrangeSpeakInfo.ArrangeSpeakSubModuleInfo>>(){}.getType());
                    setSpeakSubModuleInfos(speakSubModuleInfos);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return speakSubModuleInfos;
    }

    public void setSpeakSubModuleInfos(List<ArrangeSpeakInfo.ArrangeSpeakSubModuleInfo> speakSubModuleInfos) {
        this.speakSubModuleInfos = speakSubModuleInfos;
    }

    public ArrangeListenInfo getListenInfo() {
        return listenInfo;
    }

    /**
     * Audio pages are filled only during this call, and only when ModelID is "19" and content is
     * already set; setting the listen info before those fields leaves its audio list empty. An
     * existing non-empty audio list is kept.
     */
    public void setListenInfo(ArrangeListenInfo listenInfo) {
        this.listenInfo = listenInfo;
        if (listenInfo!=null && (listenInfo.getAudioInfos()==null || listenInfo.getAudioInfos().size()==0)){
            try {
                if ("19".equals(ModelID)&& content!=null){
                    Gson gson = new Gson();
                    listenInfo.setAudioInfos(gson.fromJson(gson.toJson(content), new TypeToken<ArrayList<ArrangeWalkManPageInfo>>(){}.getType()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean equals(Object obj) {
        // The instanceof check also rejects null. Two modules are equal when they share a
        // non-empty ModuleID, while a module with an empty or null ID equals only itself. This
        // matches hashCode, which falls back to the identity hash in that case.
        if (!(obj instanceof ArrangeModuleInfo)) {
            return false;
        }
        String id = ((ArrangeModuleInfo)obj).getModuleID();
        return this==obj||!TextUtils.isEmpty(ModuleID) &&
                ModuleID.equals(id);
    }

    @Override
    public int hashCode() {
        return TextUtils.isEmpty(ModuleID) ? System.identityHashCode(this) : ModuleID.hashCode();
    }

    @Override
    public int compareTo(@NonNull ArrangeModuleInfo o) {
        // Orders by ModuleID as integers, so "9" sorts before "12" even though it would come after
        // as text. If either ID is null or not a number, the exception is printed and 0 is
        // returned, treating the pair as equal.
        int compareNum = 0;
        try {
            Integer integer = Integer.parseInt(o.getModuleID());
            compareNum = Integer.valueOf(Integer.parseInt(this.getModuleID())).compareTo(integer);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return compareNum;
    }

    public ArrangeModuleInfo(String moduleID) {
        ModuleID = moduleID;
    }

    /**
     * Used by getSubModule to build its placeholder sub-module; every other field stays at its
     * default.
     */
    public ArrangeModuleInfo(String moduleID, String moduleName, String MODSourceType) {
        ModuleID = moduleID;
        ModuleName = moduleName;
        this.MODSourceType = MODSourceType;
    }


}
