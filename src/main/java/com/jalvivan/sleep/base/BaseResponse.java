/*
 * Base class for reply beans; subclasses add their data fields next to code and msg.
 */
package com.jalvivan.sleep.base;

/**
 * Common part of every reply: {"code":"0","msg":"..."}; code "0" is success.
 */
public class BaseResponse {

    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSuccess() {
        // Constant first, so a missing (null) code reads as failure instead of throwing.
        return "0".equals(code);
    }
}
