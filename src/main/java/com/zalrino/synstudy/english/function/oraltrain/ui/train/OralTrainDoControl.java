/*
 * Picks a per-type question handler and forwards playback, recording and scoring events to it.
 * setTyleAndBegin builds the handler for types 1 to 13, gives it the view and data helpers stored
 * earlier by setHelp, and then starts it. After that, each method delegates to the handler only
 * when one exists. The public static counters hold the question position, which the handlers below
 * read and advance; all instances share them.
 */
package com.zalrino.synstudy.english.function.oraltrain.ui.train;

public class OralTrainDoControl {

	/**
	 * Index of the current top-level question. A handler increments it after scoring its last
	 * item, then calls questionChange.
	 */
	public static int OralTrainDoControl_point = 0;
	/**
	 * Sub-item index that type 1 uses as its position in the child list. It is reset to 0 when
	 * moving to the next top-level question, and a nonzero value at begin means progress is being
	 * resumed.
	 */
	public static int OralTrainDoControl_point_smail=0;
	/**
	 * Index into the type 10 details list. It is reset to 0 together with the sub-item index when
	 * the next top-level question starts.
	 */
	public static int OralTrainDoControl_parent_point = 0;
    private int type = 0;

	protected OralTrainViewHelp viewHelp;
	protected OralTrainDataHelp dataHelp;
    private OralTrainDoTypeFather oralTrainDoTypeFather;


	/**
	 * Call this before setTyleAndBegin. The helpers reach a handler only when it is created, so a
	 * later call does not update the current handler.
	 */
	public void setHelp(OralTrainViewHelp viewHelp, OralTrainDataHelp dataHelp) {
		this.viewHelp = viewHelp;
		this.dataHelp = dataHelp;
	}
	
	public void setTyleAndBegin(int type,Object data, OralTrainEventCallBack oralTrainEventCallBack){
		this.type = type;
        // Cleared first so that a type outside 1..13 does not keep the previous handler. In that
        // case every delegating method does nothing, and getParent and getChild return null.
        oralTrainDoTypeFather=null;
        switch (type){
			case 1:
                // Each constructor casts data to its own bean type, so data must match the type
                // number or a ClassCastException is thrown.
                oralTrainDoTypeFather=new OralTrainDoType1(data,oralTrainEventCallBack);
				break;
			case 2:
                oralTrainDoTypeFather=new OralTrainDoType2(data,oralTrainEventCallBack);
				break;
			case 3:
                oralTrainDoTypeFather=new OralTrainDoType3(data,oralTrainEventCallBack);
				break;
			case 4:
                oralTrainDoTypeFather=new OralTrainDoType4(data,oralTrainEventCallBack);
				break;
			case 5:
                oralTrainDoTypeFather=new OralTrainDoType5(data,oralTrainEventCallBack);
				break;
			case 6:
                oralTrainDoTypeFather=new OralTrainDoType6(data,oralTrainEventCallBack);
				break;
			case 7:
                oralTrainDoTypeFather=new OralTrainDoType7(data,oralTrainEventCallBack);
				break;
			case 8:
                oralTrainDoTypeFather=new OralTrainDoType8(data,oralTrainEventCallBack);
				break;
			case 9:
                oralTrainDoTypeFather=new OralTrainDoType9(data,oralTrainEventCallBack);
				break;
			case 10:
                oralTrainDoTypeFather=new OralTrainDoType10(data,oralTrainEventCallBack);
				break;
			case 11:
                oralTrainDoTypeFather=new OralTrainDoType11(data,oralTrainEventCallBack);
				break;
			case 12:
                oralTrainDoTypeFather=new OralTrainDoType12(data,oralTrainEventCallBack);
				break;
			case 13:
                oralTrainDoTypeFather=new OralTrainDoType13(data,oralTrainEventCallBack);
				break;
            default:
                break;
		}

        if (oralTrainDoTypeFather!=null){
            oralTrainDoTypeFather.setHelp(viewHelp,dataHelp);
        }
		// begin runs even when no handler was created; in that case it does nothing.
		begin();
	}

	public void begin(){
	    if (oralTrainDoTypeFather!=null){
            oralTrainDoTypeFather.begin();
        }
	}

	public void startRecordAction(){
        if (oralTrainDoTypeFather!=null){
            oralTrainDoTypeFather.startRecordAction();
        }
	}

	/**
	 * Passes on the evaluator's percentage score; the handler scales it and advances the question
	 * counters.
	 */
	public void evaluateSuccess(double strCode, String soundUrl, String mark){
        if (oralTrainDoTypeFather!=null){
            oralTrainDoTypeFather.evaluateSuccess(strCode,soundUrl,mark);
        }
	}

	/**
	 * Passes on the end of an audio playback; mark decides which stage the handler starts next.
	 */
	public void startSuc(int id,String mark){
        if (oralTrainDoTypeFather!=null){
            oralTrainDoTypeFather.startSuc(id,mark);
        }
	}

	public void startRecodSuc(){
        if (oralTrainDoTypeFather!=null){
            oralTrainDoTypeFather.startRecodSuc();
        }
	}

    public Object getParent() {
        if (oralTrainDoTypeFather!=null){
            return oralTrainDoTypeFather.getParent();
        }
        return null;
    }

    public Object getChild() {
        if (oralTrainDoTypeFather!=null){
            return oralTrainDoTypeFather.getChild();
        }
        return null;
    }

}
