/*
 * Gson target for the starred list: the BaseResponse fields plus items with content fields,
 * starTimes and star. Items are Serializable, and CollectArticleActivity reads such a list from
 * its Intent extra "list". select and mIsLast are transient, so both read false in the receiving
 * screen after that hand-over.
 */
package com.jalvivan.sleep.response;

import com.jalvivan.sleep.base.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class StarListResponse extends BaseResponse {

    /**
     * Null when the reply has no list field.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * select and mIsLast are local list flags; they are neither sent nor read.
     */
    public static class ListBean implements Serializable {

        private String id;
        private String name;
        private String content;
        private String coverImgUrl;
        private String stDesc;
        /**
         * starTimes and star are ints, so each reads as 0 when the reply omits it.
         */
        private int starTimes;
        private int star;
        private String type;
        private String parentId;
        private transient boolean select;
        /**
         * Gson maps by field name, not by accessor, so the ismIsLast and setmIsLast names have no
         * effect on parsing.
         */
        private transient boolean mIsLast;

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

        public int getStarTimes() {
            return starTimes;
        }

        public void setStarTimes(int starTimes) {
            this.starTimes = starTimes;
        }

        public int getStar() {
            return star;
        }

        public void setStar(int star) {
            this.star = star;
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

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        /**
         * The accessor keeps the field name mIsLast with the usual prefix added.
         */
        public boolean ismIsLast() {
            return mIsLast;
        }

        public void setmIsLast(boolean mIsLast) {
            this.mIsLast = mIsLast;
        }
    }
}
