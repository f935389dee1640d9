/*
 * Runs a list of screen clicks over and over on its own thread until it is stopped, interrupted or
 * hits an error. Each pass clicks every entry's X/Y through ActionAsSDK, then sleeps for that
 * entry's delay. Other threads steer it through the volatile pause and exit flags; resumeThread
 * and stopThread wake the wait in onPause through the shared lock. SDK.allNum and SDK.nowNum are
 * updated for progress. A StopBean(true) goes out on EventBus only when the loop ends without
 * stopThread.
 */
package com.brabevel.yydoubleclick.As;

import com.brabevel.yydoubleclick.Util.LogUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AutoThread extends Thread {
    private final Object lock = new Object();
    public volatile boolean pause = false;
    public volatile boolean exit = false;

    private final SendClickHandBean mSendClickHandBean;

    public AutoThread(SendClickHandBean mSendClickHandBean) {
        this.mSendClickHandBean = mSendClickHandBean;
    }

    /**
     * exit is set before the notify, so a thread woken from onPause sees exit and leaves both its
     * wait loop and the click loop.
     */
    public void stopThread() {
        LogUtil.d("BaseThread",getName()+":暂停");
        exit = true;
        synchronized (lock) {
            lock.notify();
        }
    }

    public void pauseThread() {
        LogUtil.d("BaseThread",getName()+":暂停");
        pause = true;
    }

    public void resumeThread() {
        LogUtil.d("BaseThread",getName()+":恢复");
        pause = false;
        synchronized (lock) {
            lock.notify();
        }
    }


    /**
     * Blocks the caller while paused. The while loop re-checks the flags after each wakeup, so a
     * spurious wakeup does not resume the clicks.
     */
    public void onPause() {
        synchronized (lock) {
            try {
                while (pause && !exit) {
                    lock.wait();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                // Restores the interrupt flag so that the isInterrupted check in the click loop
                // ends the run.
                Thread.currentThread().interrupt();//保留中断标记，让循环结束
            }
        }

    }

    @Override
    public void run() {
        super.run();

        List<ClickHandBean> clickHandBeanList = mSendClickHandBean.getClickHandBeanList();

        // Set once from the list read at start; later changes to the holder's list are not seen.
        SDK.allNum = clickHandBeanList.size();

        //循环直到停止，出错或被中断时也结束
        loop:
        while (!exit) {

            //检测暂停
            if (pause) {
                onPause();
            }

            try {

                //按照列表循环
                for (int i = 0; i < clickHandBeanList.size(); i++) {

                    // This is a zero-based index, so the last of 3 entries reports 2.
                    SDK.nowNum = i;
                    //检测暂停
                    if (pause) {
                        onPause();
                    }

                    //检测停止（暂停中也可能被停止或中断）
                    if (exit || isInterrupted()) {
                        break loop;
                    }

                    try {
                        ClickHandBean mClickHandBean = clickHandBeanList.get(i);

                        ActionAsSDK.getInstance().clickXY(mClickHandBean.getX(), mClickHandBean.getY());
                        // An interrupt during this sleep throws InterruptedException, which the
                        // catch below turns into the end of the run.
                        Thread.sleep(mClickHandBean.getDelay());
                    } catch (Exception e) {
                        e.printStackTrace();
                        break loop;
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
                break;
            }


        }

        // exit is false here only when the run ended by error or interrupt, so only those endings
        // post StopBean.
        if (!exit) {
            EventBus.getDefault().post(new StopBean(true));
        }

    }


}
