package com.brabevel.yydoubleclick.wxapi.Bean;

//EventBus事件：微信登录成功
public class LoginWxSuccessBean {
}
