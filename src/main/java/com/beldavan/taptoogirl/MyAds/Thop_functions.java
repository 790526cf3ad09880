package com.beldavan.taptoogirl.MyAds;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

public class Thop_functions {

    private static Handler iplscr_mHandler;
    private static Runnable iplscr_runnable;
    public static boolean iplscr_flag = true;

    public static void callAutoQureka(final Context context) {

        // A runnable still posted by an earlier call is removed before its handler is replaced,
        // so that destroyThread can always cancel the one pending.
        if (iplscr_mHandler != null) {
            destroyThread();
        }
        iplscr_mHandler = new Handler();

        if (Thop_Splace_Activity.arrhelinative != null && Thop_Splace_Activity.arrhelinative.size() > 0 && Thop_Splace_Activity.arrhelinative.get(0).check_qureka_interval.equals("on")) {
            // Opens the Qureka screen once, after the configured interval
            iplscr_mHandler.postDelayed(iplscr_runnable = new Runnable() {
                public void run() {
                    if (iplscr_flag) {
                        // Clearing the flag before launching makes the screen open at most once
                        // per process, since the flag is never set back to true here; a
                        // callAutoQureka call after that still posts a runnable that then does
                        // nothing.
                        iplscr_flag = false;
                        autoQureka(context);
                    }
                }
            }, Long.parseLong(Thop_Splace_Activity.arrhelinative.get(0).qureka_interval));
        }
    }

    public static void autoQureka(Context context) {

        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the screen.
        Intent intent = new Intent(context, Thop_AutoQurekaActivity.class);
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void destroyThread() {
        try {
            // Throws if callAutoQureka never ran, because the handler is still null; the catch
            // absorbs that.
            iplscr_mHandler.removeCallbacks(iplscr_runnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
