/*
 * Holds the fields of one Alipay payment order as a mutable bean, with a getter and setter for
 * each field. AliPayUtil reads the partner, account, order number, product name, amount, notify
 * URL and private key from it to build and sign the request string. The other fields are only
 * stored and printed by toString.
 */
package com.king.sysclearning.paypkg.ali;

/**
 * 支付宝支付Entity
 */
public class AliOrderInfo {

    private String ID;
    private String SeqNo;
    /**
     * Sent as out_trade_no in the order string. Its lower-case name differs from the other fields
     * and from the OrderID label in toString.
     */
    private String orderid;
    private String PayState;// 支付状态
    private int PayWayID;
    /**
     * Sent as the partner parameter.
     */
    private String PartnerID;
    /**
     * Sent as seller_id.
     */
    private String AccountID;
    /**
     * Base64 text of a PKCS#8 RSA private key, which SignUtils decodes to sign the order string. A
     * key that fails to parse makes the signature null.
     */
    private String AppPrivateSecert;
    /**
     * Sent as notify_url.
     */
    private String NotifyUrl; // 通知URL
    private String CreateDate;
    private String CompleteDate;
    /**
     * Written into total_fee through Float's string form, so 0.01f gives 0.01 and 10f gives 10.0.
     * Amounts of ten million or more switch to exponent notation, such as 1.0E7.
     */
    private float TotalMoney;
    /**
     * Used for both subject and body in the order string.
     */
    private String ProductName;
    private int ProductCount;// 商品数量
    private String AppToken;// 授权
    private String NoticeApp;// 发送通知APP
    private String FailedMessage;// 错误信息

    public String getID() {
        return ID;
    }

    public void setID(String iD) {
        ID = iD;
    }

    public String getSeqNo() {
        return SeqNo;
    }

    public void setSeqNo(String seqNo) {
        SeqNo = seqNo;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getPayState() {
        return PayState;
    }

    public void setPayState(String payState) {
        PayState = payState;
    }

    public int getPayWayID() {
        return PayWayID;
    }

    public void setPayWayID(int payWayID) {
        PayWayID = payWayID;
    }

    public String getAccountID() {
        return AccountID;
    }

    public void setAccountID(String accountID) {
        AccountID = accountID;
    }

    public String getPartnerID() {
        return PartnerID;
    }

    public void setPartnerID(String partnerID) {
        PartnerID = partnerID;
    }

    public String getAppPrivateSecert() {
        return AppPrivateSecert;
    }

    public void setAppPrivateSecert(String appPrivateSecert) {
        AppPrivateSecert = appPrivateSecert;
    }

    public String getNotifyUrl() {
        return NotifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        NotifyUrl = notifyUrl;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getCompleteDate() {
        return CompleteDate;
    }

    public void setCompleteDate(String completeDate) {
        CompleteDate = completeDate;
    }

    public float getTotalMoney() {
        return TotalMoney;
    }

    public void setTotalMoney(float totalMoney) {
        TotalMoney = totalMoney;
    }

    public String getAppToken() {
        return AppToken;
    }

    public void setAppToken(String appToken) {
        AppToken = appToken;
    }

    public String getNoticeApp() {
        return NoticeApp;
    }

    public void setNoticeApp(String noticeApp) {
        NoticeApp = noticeApp;
    }

    public String getFailedMessage() {
        return FailedMessage;
    }

    public void setFailedMessage(String failedMessage) {
        FailedMessage = failedMessage;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public int getProductCount() {
        return ProductCount;
    }

    public void setProductCount(int productCount) {
        ProductCount = productCount;
    }

    @Override
    public String toString() {
        // Lists every field except PartnerID, AccountID, AppPrivateSecert and NotifyUrl.
        return "AliOrderInfo [ID=" + ID + ", SeqNo=" + SeqNo + ", OrderID="
                + orderid + ", CreateDate=" + CreateDate + ", CompleteDate="
                + CompleteDate + ", PayState=" + PayState + ", PayWayID="
                + PayWayID + ", TotalMoney=" + TotalMoney + ", AppToken="
                + AppToken + ", NoticeApp=" + NoticeApp + ", FailedMessage="
                + FailedMessage + ", ProductName=" + ProductName
                + ", ProductCount=" + ProductCount + "]";
    }

}
