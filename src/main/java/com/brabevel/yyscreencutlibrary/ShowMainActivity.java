package com.brabevel.yyscreencutlibrary;

//EventBus事件：截屏页结束后重新打开时，请求显示主界面
public class ShowMainActivity {
    public boolean show;

    public ShowMainActivity(boolean show) {
        this.show = show;
    }
}
