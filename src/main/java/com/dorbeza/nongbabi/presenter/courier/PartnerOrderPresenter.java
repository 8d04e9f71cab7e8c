/*
 * Pages through a merchant's orders and checks a pickup code, updating the view with the results.
 * pageIndex is the only state kept between calls: loadPartnerOrders resets or advances it before
 * each request, and the same loadMore flag later chooses between replacing and appending the rows.
 * Requests are tracked with addDisposable, so a detached view stops receiving callbacks.
 */
package com.dorbeza.nongbabi.presenter.courier;

import com.dorbeza.nongbabi.base.presenter.BasePresenter;
import com.dorbeza.nongbabi.data.DataManager;
import com.dorbeza.nongbabi.data.entity.OrderListEntity;
import com.dorbeza.nongbabi.data.http.BaseObserver;
import com.dorbeza.nongbabi.data.http.BaseResponse;
import com.dorbeza.nongbabi.partner.OrderListContract;
import com.dorbeza.nongbabi.utils.RxUtil;

import java.util.List;

import javax.inject.Inject;

/**
 * A merchant's orders of one category (0 goods, 1 food, else homestays) and status, 10 per page,
 * and the pickup-code check. The check shows the server's message and reports success through
 * onCodeVerified.
 */
public class PartnerOrderPresenter extends BasePresenter<OrderListContract.View> implements OrderListContract.Model {

    /**
     * Same DataManager as the base class's protected field, which this one hides.
     */
    private DataManager dataManager;
    /**
     * Zero-based; a fresh load restarts at 0 and each load-more asks for the next page.
     */
    private int pageIndex = 0;

    @Inject
    public PartnerOrderPresenter(DataManager dataManager) {
        super(dataManager);
        this.dataManager = dataManager;
    }

    @Override
    public void loadPartnerOrders(int category, int status, final boolean loadMore) {
        // E.g. after pages 0 and 1 have loaded, a load-more asks for page 2 with size 10, while a
        // refresh goes back to page 0.
        pageIndex = loadMore ? pageIndex + 1 : 0;
        addDisposable(dataManager.orderPartner(category, status, pageIndex, 10)
                .compose(RxUtil.<BaseResponse<List<OrderListEntity>>>applyIoSchedulers())
                .compose(RxUtil.<List<OrderListEntity>>applyBaseResponseTransform())
                .subscribeWith(new BaseObserver<List<OrderListEntity>>(view) {
                    @Override
                    public void onSuccess(List<OrderListEntity> orders) {
                        // loadMore is final so this callback can read it; a refreshed first page
                        // replaces the list, and later pages are appended.
                        if (loadMore) {
                            view.appendOrders(orders);
                        } else {
                            view.showOrders(orders);
                        }
                    }
                }));
    }

    @Override
    public void verifyPartnerCode(String orderId, String code) {
        addDisposable(dataManager.checkCodePartner(orderId, code)
                .compose(RxUtil.<BaseResponse>applyIoSchedulers())
                .subscribeWith(new BaseObserver<BaseResponse>(view, true) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        view.showMessage(response.message);
                        // Only 200 means the code matched; other codes just show the server's
                        // message.
                        if (response.code == 200) {
                            view.onCodeVerified();
                        }
                    }
                }));
    }
}
