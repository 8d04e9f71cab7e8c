/*
 * WeChat binding contract: the model loads binding info or sends a bind request with a status flag
 * and a union id. The view gets the BindEntity or a plain bound state.
 */
package com.dorbeza.nongbabi.contract2;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.BaseView;
import com.dorbeza.nongbabi.data.entity.BindEntity;

public interface BindContract {

    interface View extends BaseView{

        void showBindResult(BindEntity bindEntity);

        void showBindState(boolean bindState);
    }

    interface Model extends BaseModel{
        void loadBindInfo();
        void bindWeChat(boolean status, String unionId);
    }
}
