/*
 * Gson target for the account-information reply: the BaseResponse fields plus one result object
 * holding id, membership level and due time, all as strings.
 */
package com.jalvivan.sleep.response;

import com.jalvivan.sleep.base.BaseResponse;

public class AccountInformationResponse extends BaseResponse {

    /**
     * Gson leaves this null when the reply has no result object, so check it before reading level
     * or dueTime.
     */
    private AccountInformationInfo result;

    public AccountInformationInfo getResult() {
        return result;
    }

    public void setResult(AccountInformationInfo result) {
        this.result = result;
    }

    /**
     * level: "0" none, "2" month, "4" year, "9" permanent.
     * dueTime: "yyyy-MM-dd HH:mm:ss", or empty when there is none.
     */
    public static class AccountInformationInfo {

        private String id;
        /**
         * A string code, so compare it with "0", "2" and so on, not with numbers.
         */
        private String level;
        private String dueTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getDueTime() {
            return dueTime;
        }

        public void setDueTime(String dueTime) {
            this.dueTime = dueTime;
        }
    }
}
