/*
 * Screen operations the fragments implement: messages, login navigation and progress display.
 */
package com.dorbeza.nongbabi.base.view;

public interface BaseView {
    void showMessage(String message);
    void gotoLogin();
    void showProgress(String msg);
    void showProgress();
    void cancelProgress();
}
