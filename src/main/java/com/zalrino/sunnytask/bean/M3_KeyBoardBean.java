/*
 * Plain holder for one entry with a name, a type string, a correct answer and a flag for whether
 * input is allowed. Nothing here checks or derives values; the accessors read and write the fields
 * directly, with isCanInput and setCanInput for the flag.
 */
package com.zalrino.sunnytask.bean;

public class M3_KeyBoardBean {
    private String realAnswer;
    private String type;
    /**是否能输入*/
    private boolean isCanInput;
    private String name;
    public String getName() {
        return name;
    }

    public String getRealAnswer() {
        return realAnswer;
    }

    public String getType() {
        return type;
    }

    public boolean isCanInput() {
        return isCanInput;
    }

    public void setCanInput(boolean canInput) {
        isCanInput = canInput;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRealAnswer(String realAnswer) {
        this.realAnswer = realAnswer;
    }

    public void setType(String type) {
        this.type = type;
    }
}
