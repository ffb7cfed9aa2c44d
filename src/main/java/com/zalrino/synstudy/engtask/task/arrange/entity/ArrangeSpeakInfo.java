/*
 * Holds the speaking sub-modules of a textbook module, each with its IDs, names and a selection
 * flag.
 */
package com.zalrino.synstudy.engtask.task.arrange.entity;

import java.util.List;

/**
 * 教材子模块
 */

public class ArrangeSpeakInfo {
    /**
     * The field name matches the "SubModules" key that ArrangeModuleInfo reads from a speaking
     * module's content before handing that array to Gson.
     */
    public List<ArrangeSpeakSubModuleInfo> SubModules;

    public List<ArrangeSpeakSubModuleInfo> getSubModules() {
        return SubModules;
    }

    public void setSubModules(List<ArrangeSpeakSubModuleInfo> subModules) {
        SubModules = subModules;
    }

    /**
     * A non-static inner class, so creating one with new needs an enclosing ArrangeSpeakInfo
     * instance. ArrangeModuleInfo counts and sets the selection of these for ModelID "20".
     */
    public class ArrangeSpeakSubModuleInfo{
        private String SecondModuleID;
        private String SecondModuleName;
        private String VirtualCatalogID;
        private String EnglishName;
        /**
         * Defaults to false. ArrangeModuleInfo.isSelect treats the parent module as selected only
         * when every sub-module has this set.
         */
        private boolean isSelect = false;

        public String getSecondModuleID() {
            return SecondModuleID;
        }

        public void setSecondModuleID(String secondModuleID) {
            SecondModuleID = secondModuleID;
        }

        public String getSecondModuleName() {
            return SecondModuleName;
        }

        public void setSecondModuleName(String secondModuleName) {
            SecondModuleName = secondModuleName;
        }

        public String getVirtualCatalogID() {
            return VirtualCatalogID;
        }

        public void setVirtualCatalogID(String virtualCatalogID) {
            VirtualCatalogID = virtualCatalogID;
        }

        public String getEnglishName() {
            return EnglishName;
        }

        public void setEnglishName(String englishName) {
            EnglishName = englishName;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }


}
