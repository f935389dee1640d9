package com.brabevel.yyhttplibrary.Bean;

public class DevRegistByEmail extends RegistBean {
    private String username;
    private String password;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
