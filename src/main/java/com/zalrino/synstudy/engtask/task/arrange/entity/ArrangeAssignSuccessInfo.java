/*
 * Plain holder for a URL, a title and a content string, with a getter and setter for each and no
 * logic of its own.
 */
package com.zalrino.synstudy.engtask.task.arrange.entity;

public class ArrangeAssignSuccessInfo {
    private String URL;
    private String Title;
    private String Content;

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }
}
