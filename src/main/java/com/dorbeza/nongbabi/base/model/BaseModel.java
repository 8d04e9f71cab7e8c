package com.dorbeza.nongbabi.base.model;

import com.dorbeza.nongbabi.base.view.BaseView;

/**
 * Root of the presenter interfaces: a presenter is attached to its view when the view exists and
 * detached when it goes away.
 */
public interface BaseModel {
    void attachView(BaseView view);

    void detachView();
}
