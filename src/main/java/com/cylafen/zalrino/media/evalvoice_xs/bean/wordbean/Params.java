/*
 * Groups one App, one Audio and one Request under a WordBean. It only holds references, so each
 * part stays null until its setter is called.
 */
package com.cylafen.zalrino.media.evalvoice_xs.bean.wordbean;

public class Params {
    private App app;
    private Audio audio;
    private Request request;

    public void setApp(App app) {
        this.app = app;
    }

    public App getApp() {
        return app;
    }

    public void setRequest(Request request) {
        this.request = request;
    }

    public Request getRequest() {
        return request;
    }

    public void setAudio(Audio audio) {
        this.audio = audio;
    }

    public Audio getAudio() {
        return audio;
    }

}
