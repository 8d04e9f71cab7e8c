/*
 * The presenter's single load takes no arguments, and it pairs with a view callback that takes one
 * MessageHomeEntity.
 */
package com.dorbeza.nongbabi.contract.message;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.BaseView;
import com.dorbeza.nongbabi.data.entity.MessageHomeEntity;

/**
 * 消息主页
 */
public interface MessageHomeContract {
    interface MessageHomeView extends BaseView{
        void showMessageHome(MessageHomeEntity homeEntity);
    }
    interface MessageHomePresenter extends BaseModel{
        void loadMessageHome();
    }
}
