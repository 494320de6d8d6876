/*
 * Carries a text content, an Integer what code and one ResourceResponse.ListBean item as a single
 * value object; content and what can be changed after construction, but the music item is fixed by
 * the final field and can only be read through getMusicItem.
 */
package com.jalvivan.sleep.bean;

import com.jalvivan.sleep.response.ResourceResponse;

public class EventMessageBean {

    private String content;
    private Integer what;
    private final ResourceResponse.ListBean musicItem;

    public EventMessageBean(String content, Integer what, ResourceResponse.ListBean musicItem) {
        this.content = content;
        this.what = what;
        this.musicItem = musicItem;
    }

    public ResourceResponse.ListBean getMusicItem() {
        return musicItem;
    }

    public Integer getWhat() {
        return what;
    }

    public void setWhat(Integer what) {
        this.what = what;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
