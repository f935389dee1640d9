package com.brabevel.yydoubleclick.wxapi.Bean;

//EventBus事件：本机登录成功
public class LoginDevSuccessBean {
}
