/*
 * Models one second-level module that groups a list of ArrangeDubVideoInfo objects under
 * SecondModularID. Equality and hashing both depend on that ID, so two instances with the same
 * non-empty ID count as one entry in a HashSet or HashMap, while instances with no ID stay
 * distinct.
 */
package com.zalrino.synstudy.engtask.task.arrange.entity;

import android.text.TextUtils;

import java.util.List;

public class ArrangeDubSecondModuleInfo {

    private String SecondModularID;

    private String SecondModular;

    private List<ArrangeDubVideoInfo> VideoInfos;

    public String getSecondModularID() {
        return SecondModularID;
    }

    public void setSecondModularID(String secondModularID) {
        SecondModularID = secondModularID;
    }

    public String getSecondModular() {
        return SecondModular;
    }

    public void setSecondModular(String secondModular) {
        SecondModular = secondModular;
    }

    public List<ArrangeDubVideoInfo> getVideoInfos() {
        return VideoInfos;
    }

    public void setVideoInfos(List<ArrangeDubVideoInfo> videoInfos) {
        VideoInfos = videoInfos;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArrangeDubSecondModuleInfo)) {
            return false;
        }
        // A null or empty ID never matches another object, so such an instance equals only itself.
        return !TextUtils.isEmpty(this.SecondModularID) && this.SecondModularID.equals(((ArrangeDubSecondModuleInfo) obj).getSecondModularID());
    }

    @Override
    public int hashCode() {
        // Falls back to the identity hash when the ID is empty, which keeps hashing in line with
        // equals for that case.
        return TextUtils.isEmpty(SecondModularID) ? System.identityHashCode(this) : SecondModularID.hashCode();
    }
}
