/*
 * Callback that receives a request's success flag and outcome message.
 */
package com.brabevel.yyhttplibrary.Core;

public interface OnHttpListener {
    void result(boolean success, String msg);
}
