/*
 * Plain holder for one module's engine settings, filled by Gson from the JSON passed to
 * EvalControl.setEvalConfig. Its field names set the expected JSON keys, such as ModelID and
 * EngineType.
 */
package com.cylafen.zalrino.media.eval;

public class EvalDisposeBean {
    //配置序号
    private int ModelID;
    //配置引擎 2.EvalXs 其他.云之声
    private int EngineType;

    private    float  difficuty;

    public void setModelID(int modelID) {
        ModelID = modelID;
    }

    public int getModelID() {
        return ModelID;
    }

    public void setEngineType(int engineType) {
        EngineType = engineType;
    }

    public int getEngineType() {
        return EngineType;
    }

    public void setDifficuty(float difficuty) {
        this.difficuty = difficuty;
    }

    public float getDifficuty() {
        return difficuty;
    }
}
