package com.dorbeza.nongbabi.presenter3;

import com.dorbeza.nongbabi.base.presenter.BasePresenter;
import com.dorbeza.nongbabi.contract2.AddressListContract;
import com.dorbeza.nongbabi.data.DataManager;
import com.dorbeza.nongbabi.data.entity.AddressListEntity;
import com.dorbeza.nongbabi.data.http.BaseObserver;
import com.dorbeza.nongbabi.data.http.BaseResponse;
import com.dorbeza.nongbabi.utils.RxUtil;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Shipping addresses: the list, adding (mode 0) or editing (mode 1) one, and deleting one. A
 * saved address is reported through onAddressSaved, a deleted one through deleteAddressSuccess.
 */
public class AddressPresenter extends BasePresenter<AddressListContract.View> implements AddressListContract.Model {

    private DataManager dataManager;

    @Inject
    public AddressPresenter(DataManager dataManager) {
        super(dataManager);
        this.dataManager = dataManager;
    }

    public void loadAddressList() {
        addDisposable(dataManager.getAddressList()
                .compose(RxUtil.<BaseResponse<List<AddressListEntity>>>applyIoSchedulers())
                .compose(RxUtil.<List<AddressListEntity>>applyBaseResponseTransform())
                .subscribeWith(new BaseObserver<List<AddressListEntity>>(view) {
                    @Override
                    public void onSuccess(List<AddressListEntity> list) {
                        view.showAddressList(list);
                    }
                }));
    }

    public void addAddress(int mode, Map<String, Object> params) {
        addDisposable(dataManager.addAddress(mode, params)
                .compose(RxUtil.<BaseResponse>applyIoSchedulers())
                .subscribeWith(new BaseObserver<BaseResponse>(view, true) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        view.showMessage(response.message);
                        if (response.code == 200) {
                            view.onAddressSaved();
                        }
                    }
                }));
    }

    public void deleteAddress(String addressId) {
        addDisposable(dataManager.deleteAddress(addressId)
                .compose(RxUtil.<BaseResponse>applyIoSchedulers())
                .subscribeWith(new BaseObserver<BaseResponse>(view, true) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        view.showMessage(response.message);
                        if (response.code == 200) {
                            view.deleteAddressSuccess(0);
                        }
                    }
                }));
    }
}
