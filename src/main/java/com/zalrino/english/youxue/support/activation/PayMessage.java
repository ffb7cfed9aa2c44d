/*
 * Plain holder for a device activation status: devices in use, total allowed, months, activation
 * date and book ID, all strings set directly or through the full constructor.
 */
package com.zalrino.english.youxue.support.activation;

public class PayMessage {

    /* 当前设备个数 */
    public String DeviceCount;
    /* 设备激活总数 */
    public String TotalDeviceCount;
    /* 激活多少个月 */
    public String Months;
    /* 激活时间 */
    public String DeviceActivateDate;
    /* standbookid */
    public String BookID;
    public PayMessage() {
    }

    public PayMessage(String deviceCount, String totalDeviceCount, String months, String deviceActivateDate,String bookId) {
        DeviceCount = deviceCount;
        TotalDeviceCount = totalDeviceCount;
        Months = months;
        DeviceActivateDate = deviceActivateDate;
        BookID = bookId;
    }
}
