package com.brabevel.yyhttplibrary.Core;

public class BasicResBean {
    private boolean success;
    private String message;
    private Object result;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public Object getResult() {
        return result;
    }
}
