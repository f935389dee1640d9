package com.brabevel.yywebviewlibrary.SDK;

public enum UAEnum {
    Android("Mozilla/5.0 (Linux; Android 10; K) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Mobile Safari/537.36");

    private final String value;

    UAEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
