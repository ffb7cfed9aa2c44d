/*
 * Base for the question-type runners. Subclasses call viewHelp and dataHelp without null checks,
 * so setHelp has to run before begin or any playback step.
 */
package com.zalrino.synstudy.english.function.oraltrain.ui.train;

public abstract  class OralTrainDoTypeFather {
    protected OralTrainViewHelp viewHelp;
    protected OralTrainDataHelp dataHelp;
    public void setHelp(OralTrainViewHelp viewHelp, OralTrainDataHelp dataHelp){
        this.viewHelp=viewHelp;
        this. dataHelp=dataHelp;
    }
   abstract void begin();
    abstract void startRecordAction();
    abstract void startSuc(int step,String type);
    abstract void startRecodSuc();
    abstract void evaluateSuccess(double score, String fileName, String evaluateType);
    abstract Object getParent();
    abstract Object getChild();

}
