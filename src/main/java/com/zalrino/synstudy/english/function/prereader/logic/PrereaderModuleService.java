/*
 * Supplies the prereader module's service and stores four self-learn strings (source catalogue,
 * catalogue, module and content) through DatabaseUtil. Each key is getModuleName() joined to a
 * fixed suffix, and the current activity from moduleService() serves as context. getInstance
 * creates a shared instance on first use, and the constructor also records itself there, so the
 * most recently constructed object replaces any earlier one. The init and destroy hooks do
 * nothing.
 */
package com.zalrino.synstudy.english.function.prereader.logic;

import com.zalrino.synstudy.english.function.support.FunctionBaseExtraService;
import com.cylafen.kinsun.ui.core.util.DatabaseUtil;

public class PrereaderModuleService extends FunctionBaseExtraService {

    /**
     * Shared instance; it is overwritten by every constructor call, not only by getInstance.
     */
    static PrereaderModuleService mPrereaderModuleService ;
    public PrereaderModuleService ()
    {
        super("prereader");
        mPrereaderModuleService = this ;

    }

    public static PrereaderModuleService getInstance() {

        if (mPrereaderModuleService == null) {
            mPrereaderModuleService = new PrereaderModuleService();
        }
        return mPrereaderModuleService;
    }

    @Override
    public void initModuleService() {

    }

    @Override
    public void destroyModuleService() {

    }

    @Override
    public void setSelfLearnSourceCatalogue(String value) {

        // The key joins the module name and suffix with no separator, so a name of prereader would
        // give prereaderselfLearnSourceCatalogue.
        DatabaseUtil.saveString(moduleService().currentActivity(), getModuleName()+"selfLearnSourceCatalogue",value);

    }

    @Override
    public String getSelfLearnSourceCatalogue() {

        // Reads the same key the setter writes, so this returns whatever
        // setSelfLearnSourceCatalogue last saved.
        return DatabaseUtil.getString(moduleService().currentActivity(), getModuleName()+"selfLearnSourceCatalogue");
    }

    @Override
    public void setSelfLearnCatalogue(String value) {
        // Each setter and getter pair below shares one key, and different suffixes keep the four
        // values apart.
        DatabaseUtil.saveString(moduleService().currentActivity(), getModuleName()+"selfLearnCatalogue",value);

    }

    @Override
    public String getSelfLearnCatalogue() {
        return DatabaseUtil.getString(moduleService().currentActivity(), getModuleName()+"selfLearnCatalogue");
    }

    @Override
    public void setSelfLearnModule(String value) {
        DatabaseUtil.saveString(moduleService().currentActivity(), getModuleName()+"selfLearnModule",value);

    }

    @Override
    public String getSelfLearnModule() {
        return DatabaseUtil.getString(moduleService().currentActivity(), getModuleName()+"selfLearnModule");
    }

    @Override
    public void setSelfLearnContent(String value) {
        DatabaseUtil.saveString(moduleService().currentActivity(), getModuleName()+"selfLearnContent",value);

    }

    @Override
    public String getSelfLearnContent() {
        return DatabaseUtil.getString(moduleService().currentActivity(), getModuleName()+"selfLearnContent");
    }

}
