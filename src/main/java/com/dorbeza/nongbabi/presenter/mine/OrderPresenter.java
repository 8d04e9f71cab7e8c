/*
 * Drives the user's order screens: a paged list, one order's detail, and the actions on an order
 * (cancel or delete, confirm receipt, pay, refund, and the merchant's refund review and
 * pickup-code check). pageIndex is the only state kept between calls and belongs to the list. The
 * list, detail and pay calls unwrap BaseResponse to their payload; the other actions keep the raw
 * response to read its code and message. Every request goes through addDisposable, so detaching
 * the view disposes whatever is still pending.
 */
package com.dorbeza.nongbabi.presenter.mine;

import com.dorbeza.nongbabi.base.presenter.BasePresenter;
import com.dorbeza.nongbabi.contract.OrderContract;
import com.dorbeza.nongbabi.data.DataManager;
import com.dorbeza.nongbabi.data.entity.OrderDetailEntity;
import com.dorbeza.nongbabi.data.entity.OrderListEntity;
import com.dorbeza.nongbabi.data.entity.PayEntity;
import com.dorbeza.nongbabi.data.http.BaseObserver;
import com.dorbeza.nongbabi.data.http.BaseResponse;
import com.dorbeza.nongbabi.utils.RxUtil;

import java.util.List;

import javax.inject.Inject;

/**
 * My shop orders (goods, food, homestay): the paged list by type, the detail for the buyer (mode 1)
 * or the merchant, and the actions on one order. Every action shows the server's message.
 */
public class OrderPresenter extends BasePresenter<OrderContract.OrderView> implements OrderContract.OrderPresenter {

    /**
     * Same object as the inherited protected dataManager, which this field hides.
     */
    private DataManager dataManager;
    /**
     * Zero-based page of the list; a fresh load resets it, a load-more advances it.
     */
    private int pageIndex = 0;

    @Inject
    public OrderPresenter(DataManager dataManager) {
        super(dataManager);
        this.dataManager = dataManager;
    }

    public void loadOrders(int type, final boolean loadMore) {
        // The page moves before the request: e.g. at page 1, a load-more asks for page 2 with 10
        // rows, and a refresh asks for page 0.
        if (loadMore) {
            pageIndex++;
        } else {
            pageIndex = 0;
        }
        addDisposable(dataManager.order(type, pageIndex, 10)
                .compose(RxUtil.<BaseResponse<List<OrderListEntity>>>applyIoSchedulers())
                .compose(RxUtil.<List<OrderListEntity>>applyBaseResponseTransform())
                .subscribeWith(new BaseObserver<List<OrderListEntity>>(view) {
                    @Override
                    public void onSuccess(List<OrderListEntity> list) {
                        if (loadMore) {
                            view.showMoreOrders(list);
                        } else {
                            view.showOrders(list);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Puts back the increment made above, so after a failed load-more of page
                        // 2 the next one asks for page 2 again instead of skipping it.
                        if (loadMore) {
                            pageIndex--;
                        }
                        super.onError(e);
                    }
                }));
    }

    public void loadOrderDetail(String orderId, int mode) {
        // mode is passed through unchanged, and the unwrapped OrderDetailEntity goes straight to
        // the view.
        addDisposable(dataManager.orderDetail(orderId, mode)
                .compose(RxUtil.<BaseResponse<OrderDetailEntity>>applyIoSchedulers())
                .compose(RxUtil.<OrderDetailEntity>applyBaseResponseTransform())
                .subscribeWith(new BaseObserver<OrderDetailEntity>(view) {
                    @Override
                    public void onSuccess(OrderDetailEntity entity) {
                        view.showOrderDetail(entity);
                    }
                }));
    }

    /**
     * type 1 cancels an unpaid order, 2 deletes a finished one; on 200 the view is told the new
     * state with the row position.
     */
    public void cancelOrder(String orderId, final int type, final int position) {
        addDisposable(dataManager.orderCancel(orderId, type)
                .compose(RxUtil.<BaseResponse>applyIoSchedulers())
                .subscribeWith(new BaseObserver<BaseResponse>(view, true) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        view.showMessage(response.message);
                        // type and position are final so the callback can hand them to the view; a
                        // non-200 reply shows the message, and onOrderCancelled is not called.
                        if (response.code == 200) {
                            view.onOrderCancelled(type, position);
                        }
                    }
                }));
    }

    public void confirmReceipt(String orderId, final int position) {
        addDisposable(dataManager.receipt(orderId)
                .compose(RxUtil.<BaseResponse>applyIoSchedulers())
                .subscribeWith(new BaseObserver<BaseResponse>(view, true) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        view.showMessage(response.message);
                        // Only code 200 confirms; position is passed back so the view knows which
                        // row the reply is for.
                        if (response.code == 200) {
                            view.onReceiptConfirmed(position);
                        }
                    }
                }));
    }

    /**
     * payType 1 is WeChat, 2 Alipay; the pay data goes to the view, which starts the payment.
     */
    public void payOrder(String orderId, int payType, final int position) {
        // Unlike the other actions, this reply is unwrapped to PayEntity, so onSuccess sees no
        // code or message and nothing is shown here before showOrderPayResult.
        addDisposable(dataManager.payMyOrder(orderId, payType)
                .compose(RxUtil.<BaseResponse<PayEntity>>applyIoSchedulers())
                .compose(RxUtil.<PayEntity>applyBaseResponseTransform())
                .subscribeWith(new BaseObserver<PayEntity>(view, true) {
                    @Override
                    public void onSuccess(PayEntity entity) {
                        view.showOrderPayResult(entity, position);
                    }
                }));
    }

    public void refundOrder(String orderId) {
        // Shares onActionResult with the merchant's refund review and the code check, so all three
        // call onOrderRefresh on 200 instead of a per-row callback.
        addDisposable(dataManager.refund(orderId)
                .compose(RxUtil.<BaseResponse>applyIoSchedulers())
                .subscribeWith(new BaseObserver<BaseResponse>(view, true) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        onActionResult(response);
                    }
                }));
    }

    /**
     * The merchant's review of a refund: status 8 approves, 9 refuses with the reason.
     */
    public void refundPartnerOrder(String orderId, int status, String reason) {
        addDisposable(dataManager.refundPartner(orderId, status, reason)
                .compose(RxUtil.<BaseResponse>applyIoSchedulers())
                .subscribeWith(new BaseObserver<BaseResponse>(view, true) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        onActionResult(response);
                    }
                }));
    }

    public void checkPartnerCode(String orderId, String code) {
        // Same server call as PartnerOrderPresenter.verifyPartnerCode, but success here goes to
        // onOrderRefresh.
        addDisposable(dataManager.checkCodePartner(orderId, code)
                .compose(RxUtil.<BaseResponse>applyIoSchedulers())
                .subscribeWith(new BaseObserver<BaseResponse>(view, true) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        onActionResult(response);
                    }
                }));
    }

    /**
     * Shows the message for every reply and calls onOrderRefresh only on 200; e.g. a 400 shows the
     * reason and refreshes nothing.
     */
    private void onActionResult(BaseResponse response) {
        view.showMessage(response.message);
        if (response.code == 200) {
            view.onOrderRefresh();
        }
    }
}
