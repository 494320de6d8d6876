/*
 * Gson target for the membership price list: the BaseResponse fields plus one item per level. Each
 * item has an id, name, level code, current price and old price, all as strings. Unlike the items
 * of several other replies, these are not Serializable. They cannot be put into an Intent as they
 * are.
 */
package com.jalvivan.sleep.response;

import com.jalvivan.sleep.base.BaseResponse;
import java.util.List;

public class MemberLevelResponse extends BaseResponse {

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
     * level: "2" month, "4" year, "9" permanent. Prices are strings such as "30.00".
     */
    public static class ListBean {

        private String id;
        private String name;
        /**
         * A string code, so compare it with "2", "4" or "9" as text.
         */
        private String level;
        /**
         * A string, so parse it before any arithmetic; for example, "30.00" must be parsed before
         * it is compared with oldPrice.
         */
        private String price;
        private String oldPrice;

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

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getOldPrice() {
            return oldPrice;
        }

        public void setOldPrice(String oldPrice) {
            this.oldPrice = oldPrice;
        }
    }
}
