/*
 * Static logging helpers whose methods all synchronize on the AppLog class, so calls from
 * different threads run one at a time; some write straight to android.util.Log under the tags nbb
 * or RONGLOG, others go through Logger with a per-call tag.
 */
package com.dorbeza.nongbabi.utils;

import android.util.Log;

import com.orhanobut.logger.Logger;

public class AppLog {

    /**
     * Http Log
     */
    public static synchronized void logHttp(String msg) {
        Logger.t("HTTPLOG").d(msg);
    }


    /**
     * Verbose Log
     */
    public static synchronized void logVerbose(String msg) {
        Log.v("nbb",msg);
    }

    /**
     * POTATO LOG，附带文件|行|方法信息
     */
    public static synchronized void logPotato(String msg) {
        Throwable ex = new Exception();
        StackTraceElement[] stackElements = ex.getStackTrace();
        StackTraceElement element = stackElements[1];
        String fileName = element.getFileName();//文件名字
        // Negative when the line is unknown, and the file name may be null, which prints as null.
        int lineNumber = element.getLineNumber();//行
        String methodName = element.getMethodName();//方法
        msg = "["+fileName+" | "+lineNumber+" | "+methodName+"]"+ msg;
        Logger.t("POTATOLOG").d(msg);
    }

    /**
     * POTATO LOG，附带文件|行|方法信息
     */
    public static synchronized void logPotatoDebug(String msg) {
        // Same body, tag and Logger call as logPotato.
        Throwable ex = new Exception();
        StackTraceElement[] stackElements = ex.getStackTrace();
        StackTraceElement element = stackElements[1];
        String fileName = element.getFileName();//文件名字
        int lineNumber = element.getLineNumber();//行
        String methodName = element.getMethodName();//方法
        msg = "["+fileName+" | "+lineNumber+" | "+methodName+"]"+ msg;
        Logger.t("POTATOLOG").d(msg);
    }

    public static synchronized void logRong(String msg) {
        Log.v("RONGLOG", msg);
    }

    public static synchronized void logInfo(String msg) {
        Log.i("nbb", msg);
    }

    public static synchronized void logDebug(String msg) {
        Log.d("nbb", msg);
    }

    public static synchronized void logError(String msg) {
        Log.e("nbb", msg);
    }

    /**
     * Aliases; the nested call takes the same lock again, which Java monitors allow.
     */
    public static synchronized void debug(String msg) {
        logDebug(msg);
    }

    public static synchronized void info(String msg) {
        logInfo(msg);
    }
}
