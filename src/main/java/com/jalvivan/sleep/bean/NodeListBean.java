/*
 * Request body asking for the children of one node, with parentId wrapped under param.
 */
package com.jalvivan.sleep.bean;

public class NodeListBean {

    private NodeListInfo param;

    public NodeListInfo getParam() {
        return param;
    }

    public void setParam(NodeListInfo param) {
        this.param = param;
    }

    public static class NodeListInfo {

        private String parentId;

        /**
         * The only constructor, so the parent id is given when the request is built.
         */
        public NodeListInfo(String parentId) {
            this.parentId = parentId;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }
    }
}
