/*
 * Plain holder for five string values about device activation: device count, total device count,
 * months, activation date and book ID. It is filled either through the full constructor or by
 * assigning the public fields after using the no-argument one.
 */
package com.zalrino.english.tempay.pay.entity.activation;

public class PayMessage {
    public  String DeviceCount;
    public  String TotalDeviceCount;
    public  String Months;
    public  String DeviceActivateDate;
    public  String BookID;

    public PayMessage(String deviceCount, String totalDeviceCount, String months,
                      String deviceActivateDate, String bookID) {
        super();
        DeviceCount = deviceCount;
        TotalDeviceCount = totalDeviceCount;
        Months = months;
        DeviceActivateDate = deviceActivateDate;
        BookID = bookID;
    }

    public PayMessage() {
        super();
    }
}
