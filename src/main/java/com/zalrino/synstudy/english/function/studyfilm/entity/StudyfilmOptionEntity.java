/*
 * Payment option parsed by Gson from the startPayment payload.
 */
package com.zalrino.synstudy.english.function.studyfilm.entity;

public class StudyfilmOptionEntity {
    public double Discount;
    public String FeeComboID;
    public String FeeName;
    public double FeePrice;
}
