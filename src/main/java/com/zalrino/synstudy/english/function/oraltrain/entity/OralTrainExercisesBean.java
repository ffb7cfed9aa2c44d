/*
 * Holds one exercise whose question arrives untyped and is turned into a typed question bean when
 * read. The int type picks the bean class: getQuestion serializes the current question to JSON
 * unless it is already a String, parses it back as the matching OralTrainQuestion1Bean through
 * OralTrainQuestion13Bean, and stores the result in place of the old value. bigPoint, smailPoint
 * and parentPoint are plain ints behind accessors.
 */
package com.zalrino.synstudy.english.function.oraltrain.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class OralTrainExercisesBean {

    public int type;
    /**
     * Object so it can hold the raw value Gson parsed, a String from setQuestion, or the typed
     * bean a previous getQuestion stored.
     */
    private Object question;
    private int bigPoint;//大标题
    private int smailPoint;//小标题
    private int parentPoint;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Object getQuestion() {
        // The round trip through JSON is what turns the generic map Gson builds for an Object
        // field into the bean chosen by type.
        Gson gsonH = new Gson();
        // 把类转换为Json 的String
        String jsonH = question instanceof String ? (String) question : gsonH.toJson(question);
        // 把Json 串再转回来类对象
        try {
            // For example, with type 10 and question holding the JSON of a question object, the
            // result is an OralTrainQuestion10Bean; a type outside 1 to 13 leaves question
            // unchanged.
            switch (type) {
            case 1:
                question = gsonH.fromJson(jsonH, new TypeToken<OralTrainQuestion1Bean>() {
                }.getType());
                break;
            case 2:
                question = gsonH.fromJson(jsonH, new TypeToken<OralTrainQuestion2Bean>() {
                }.getType());
                break;
            case 3:
                question = gsonH.fromJson(jsonH, new TypeToken<OralTrainQuestion3Bean>() {
                }.getType());
                break;
            case 4:
                question = gsonH.fromJson(jsonH, new TypeToken<OralTrainQuestion4Bean>() {
                }.getType());
                break;
            case 5:
                question = gsonH.fromJson(jsonH, new TypeToken<OralTrainQuestion5Bean>() {
                }.getType());
                break;
            case 6:
                question = gsonH.fromJson(jsonH, new TypeToken<OralTrainQuestion6Bean>() {
                }.getType());
                break;
            case 7:
                question = gsonH.fromJson(jsonH, new TypeToken<OralTrainQuestion7Bean>() {
                }.getType());
                break;
            case 8:
                question = gsonH.fromJson(jsonH, new TypeToken<OralTrainQuestion8Bean>() {
                }.getType());
                break;
            case 9:
                question = gsonH.fromJson(jsonH, new TypeToken<OralTrainQuestion9Bean>() {
                }.getType());
                break;
            case 10:
                question = gsonH.fromJson(jsonH, new TypeToken<OralTrainQuestion10Bean>() {
                }.getType());
                break;
            case 11:
                question = gsonH.fromJson(jsonH, new TypeToken<OralTrainQuestion11Bean>() {
                }.getType());
                break;
            case 12:
                question = gsonH.fromJson(jsonH, new TypeToken<OralTrainQuestion12Bean>() {
                }.getType());
                break;
            case 13:
                question = gsonH.fromJson(jsonH, new TypeToken<OralTrainQuestion13Bean>() {
                }.getType());
                break;
            default:
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A call on an already typed bean re-serializes and re-parses it, so each call returns a
        // new instance and references from earlier calls stop being the stored one.
        return question;
    }

    /**
     * Takes a String, which getQuestion parses directly without serializing it first.
     */
    public void setQuestion(String question) {
        this.question = question;
    }

    public int getBigPoint() {
        return bigPoint;
    }

    public void setBigPoint(int bigPoint) {
        this.bigPoint = bigPoint;
    }

    public int getSmailPoint() {
        return smailPoint;
    }

    public void setSmailPoint(int smailPoint) {
        this.smailPoint = smailPoint;
    }

    public int getParentPoint() {
        return parentPoint;
    }

    public void setParentPoint(int parentPoint) {
        this.parentPoint = parentPoint;
    }
}
