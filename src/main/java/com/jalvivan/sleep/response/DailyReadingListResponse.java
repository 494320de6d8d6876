/*
 * Gson target for daily-reading lists: the BaseResponse fields plus a list of items. Each item is
 * Serializable, so a list can travel as an Intent extra. Each item also implements
 * GetImageWithTextDataInterface, so a shared image-and-title view can show it through its cover
 * URL, name and leafNodeCount. playing and choose are transient, so neither Gson nor Java
 * serialization keeps them; copies passed through an Intent come back with both false.
 */
package com.jalvivan.sleep.response;

import com.jalvivan.sleep.base.BaseResponse;
import com.jalvivan.sleep.ui.activity.interfaces.GetImageWithTextDataInterface;
import java.io.Serializable;
import java.util.List;

public class DailyReadingListResponse extends BaseResponse {

    /**
     * Null when the reply has no list field; an empty JSON array gives an empty list instead.
     */
    private List<BookListInfo> list;

    public List<BookListInfo> getList() {
        return list;
    }

    public void setList(List<BookListInfo> list) {
        this.list = list;
    }

    /**
     * star: 0 none, 1 starred, 2 unstarred. time is a length in seconds.
     * playing and choose are local list flags; they are neither sent nor read.
     */
    public static class BookListInfo implements Serializable, GetImageWithTextDataInterface {

        private String id;
        private String name;
        private String content;
        private String coverImgUrl;
        private String stDesc;
        private String type;
        private String parentId;
        /**
         * An int, so an absent star reads as 0, the "none" case.
         */
        private int star;
        private int leafNodeCount;
        /**
         * Seconds; for example, 125 splits into 2 minutes and 5 seconds.
         */
        private int time;
        /**
         * transient, so it resets to false whenever the item is rebuilt from JSON or from an
         * Intent extra.
         */
        private transient boolean playing;
        private transient boolean choose;

        @Override
        public String getImageCoverUrl() {
            // The interface's cover image comes from coverImgUrl.
            return coverImgUrl;
        }

        @Override
        public String getTextTitle() {
            return name;
        }

        @Override
        public int getLookCount() {
            // The interface's look count is served from leafNodeCount, so the shared view shows
            // that number.
            return leafNodeCount;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCoverImgUrl() {
            return coverImgUrl;
        }

        public void setCoverImgUrl(String coverImgUrl) {
            this.coverImgUrl = coverImgUrl;
        }

        public String getStDesc() {
            return stDesc;
        }

        public void setStDesc(String stDesc) {
            this.stDesc = stDesc;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public int getStar() {
            return star;
        }

        public void setStar(int star) {
            this.star = star;
        }

        public int getLeafNodeCount() {
            return leafNodeCount;
        }

        public void setLeafNodeCount(int leafNodeCount) {
            this.leafNodeCount = leafNodeCount;
        }

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public boolean isPlaying() {
            return playing;
        }

        public void setPlaying(boolean playing) {
            this.playing = playing;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }
    }
}
