/*
 * The host side the runners drive: view slot labels through setViewState, recorder start and stop,
 * per-type layout switches, saving and moving on.
 */
package com.zalrino.synstudy.english.function.oraltrain.ui.train;

public interface OralTrainEventCallBack {
   void  setViewState(int position,boolean isVisibility,String content);
   void  recordManagerStart(String estd,String key);
   void  recordManagerStop();
   void changeType7View();
   void changeType8View();
   void changeType9View();
   void changeType1View();
   void changeType10View();
   void changeType11View();
   void changeType4View();
   void changeType12View();
   void changeType13View();
    void  questionChange();
    void  saveCacher();
}
