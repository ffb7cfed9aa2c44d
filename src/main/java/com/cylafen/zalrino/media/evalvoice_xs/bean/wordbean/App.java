/*
 * Plain holder for six string fields that Params carries as its app part. Each setter stores its
 * argument unchanged and each getter returns it. Nothing is validated, so any field may be null
 * until it is set.
 */
package com.cylafen.zalrino.media.evalvoice_xs.bean.wordbean;

public class App {
    private String applicationId;
    private String clientId;
    /**
     * connect_id keeps its underscore in the field name and in its accessor names, unlike the
     * camel-case fields beside it.
     */
    private String connect_id;
    private String sig;
    private String timestamp;
    private String userId;

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setSig(String sig) {
        this.sig = sig;
    }

    public String getSig() {
        return sig;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getClientId() {
        return clientId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setConnect_id(String connect_id) {
        this.connect_id = connect_id;
    }

    public String getConnect_id() {
        return connect_id;
    }
}
