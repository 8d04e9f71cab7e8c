package com.dorbeza.nongbabi.presenter.partner;

import com.dorbeza.nongbabi.base.presenter.BasePresenter;
import com.dorbeza.nongbabi.partner.PartnerActivityMsgContract;
import com.dorbeza.nongbabi.data.DataManager;
import com.dorbeza.nongbabi.data.entity.PartnerActivityMsgEntity;
import com.dorbeza.nongbabi.data.http.BaseObserver;
import com.dorbeza.nongbabi.utils.RxUtil;

import java.util.List;

import javax.inject.Inject;

/**
 * 合伙人活动消息Presenter
 */
public class PartnerActivityMsgPresenter extends BasePresenter<PartnerActivityMsgContract.View>
    implements PartnerActivityMsgContract.Model{
    private DataManager dataManager;
    /**
     * Zero-based page index shared by loadMessages and loadMoreMessages. The page size is fixed at
     * 10.
     */
    private int page = 0;

    @Inject
    public PartnerActivityMsgPresenter(DataManager dataManager) {
        super(dataManager);
        this.dataManager = dataManager;
    }

    /**
     * loadMore == true leaves page as it is, so the caller must advance it first, as
     * loadMoreMessages does.
     */
    @Override
    public void loadMessages(String id, boolean loadMore) {
        //不是加载更多时，从第一页开始请求
        if(!loadMore){
            page = 0;
        }
        addDisposable(
                dataManager.partnerActivityMsg(id, page, 10)
                .compose(RxUtil.applyIoSchedulers())
                .compose(RxUtil.applyBaseResponseTransform())
                .subscribeWith(new BaseObserver(view) {
                    @Override
                    public void onSuccess(Object obj) {
                        showMessages((List<PartnerActivityMsgEntity>) obj);
                    }

                    public void showMessages(List<PartnerActivityMsgEntity> list) {
                        // Load-more pages are appended to the list; a first page replaces it.
                        if(loadMore){
                            view.appendActivityMsgs(list);
                        }else{
                            view.showActivityMsgs(list);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(loadMore){
                            page--;
                        }
                        super.onError(e);
                    }
                })
        );
    }

    @Override
    public void loadMoreMessages(String id) {
        // Increment before requesting, e.g. after the first page (0) this asks for page 1.
        page++;
        loadMessages(id, true);
    }

}
