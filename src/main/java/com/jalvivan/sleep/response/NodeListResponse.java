/*
 * Gson target for a node list. Each item carries only a locked flag from the server and a local
 * selection flag.
 */
package com.jalvivan.sleep.response;

import com.jalvivan.sleep.base.BaseResponse;
import java.util.List;

public class NodeListResponse extends BaseResponse {

    private List<NodeListBean> list;

    public List<NodeListBean> getList() {
        return list;
    }

    public void setList(List<NodeListBean> list) {
        this.list = list;
    }

    /**
     * locked 1 shows the lock. selcet is a local list flag; it is neither sent nor read.
     */
    public static class NodeListBean {

        /**
         * An int, so an absent field reads as 0, which shows no lock.
         */
        private int locked;
        /**
         * transient, so Gson neither reads nor writes it, and every parsed item starts with it
         * false.
         */
        private transient boolean selcet;

        public int getLocked() {
            return locked;
        }

        public void setLocked(int locked) {
            this.locked = locked;
        }

        public boolean isSelcet() {
            return selcet;
        }

        public void setSelcet(boolean selcet) {
            this.selcet = selcet;
        }
    }
}
