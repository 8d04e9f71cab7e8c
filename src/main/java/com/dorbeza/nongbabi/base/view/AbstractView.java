package com.dorbeza.nongbabi.base.view;

/**
 * A view that can also show an error text or an empty state.
 */
public interface AbstractView extends BaseView {
    void showError(String msg);

    void showError2(String msg);

    void showEmpty();
}
