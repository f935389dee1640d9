package com.brabevel.yywebviewlibrary.Core;

public abstract class OnTitleProgressCallback {

    public abstract void onReceivedTitle(String title);
}
