/*
 * Carries four Strings, two times and two URLs, behind plain setters and getters. None has an
 * initialiser, so each getter returns null until its setter runs, and the times stay as text with
 * no parsing or ordering check.
 */
package com.alnolor.data.beans;

public class GuideAdvertBean {

    private String end_time;
    private String skip_url;
    private String start_time;
    private String url;

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSkip_url(String skip_url) {
        this.skip_url = skip_url;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getUrl() {
        return url;
    }

    public String getSkip_url() {
        return skip_url;
    }

}
