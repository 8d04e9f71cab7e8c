package com.dorbeza.nongbabi.presenter.message;

import com.dorbeza.nongbabi.base.presenter.BasePresenter;
import com.dorbeza.nongbabi.contract.message.MessageHomeContract;
import com.dorbeza.nongbabi.data.DataManager;
import com.dorbeza.nongbabi.data.entity.MessageHomeEntity;
import com.dorbeza.nongbabi.data.http.BaseObserver;
import com.dorbeza.nongbabi.data.http.BaseResponse;
import com.dorbeza.nongbabi.utils.RxUtil;

import javax.inject.Inject;

/**
 * Loads the single message-home summary. There is no paging, so each call replaces what the view
 * shows.
 */
public class MessagePresenter extends BasePresenter<MessageHomeContract.MessageHomeView> implements MessageHomeContract.MessageHomePresenter {

    private DataManager dataManager;

    @Inject
    public MessagePresenter(DataManager dataManager) {
        super(dataManager);
        this.dataManager = dataManager;
    }

    @Override
    public void loadMessageHome() {
       // The subscription is passed to addDisposable so it is held with the presenter's other
       // subscriptions rather than left unreferenced.
       addDisposable( dataManager.messageHome()
               .compose(RxUtil.<BaseResponse<MessageHomeEntity>>applyIoSchedulers())
               .compose(RxUtil.<MessageHomeEntity>applyBaseResponseTransform())
               .subscribeWith(new BaseObserver<MessageHomeEntity>(view){
                   @Override
                   public void onSuccess(MessageHomeEntity baseResponse) {
                       onMessageHome(baseResponse);
                   }

                   public void onMessageHome(MessageHomeEntity entity){
                       view.showMessageHome(entity);
                   }
               }));
    }
}
