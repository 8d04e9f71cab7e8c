/*
 * Address list contract: the view gets the loaded addresses, a saved-address signal and the list
 * position of a deleted address. The model adds nothing to BaseModel.
 */
package com.dorbeza.nongbabi.contract2;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.BaseView;
import com.dorbeza.nongbabi.data.entity.AddressListEntity;

import java.util.List;

public interface AddressListContract {

    interface View extends BaseView{
        void showAddressList(List<AddressListEntity> addressListEntityList);

        void onAddressSaved();

        void deleteAddressSuccess(int position);
    }

    interface Model extends BaseModel{

    }
}
