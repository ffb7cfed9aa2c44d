package com.zalrino.english.tempay.pay.entity.activation;

import java.io.Serializable;

/**
 * What the activation dialog is for: the course name it shows, the course and the price plan the code activates.
 */
public class ActivationDescEntity implements Serializable {
    public String classname;
    public String courseID;
    public String TotalMoney;
    public String FeeComboID;
}
