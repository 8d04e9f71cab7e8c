package com.dorbeza.nongbabi.presenter.mine;

import com.dorbeza.nongbabi.base.presenter.BasePresenter;
import com.dorbeza.nongbabi.contract.FansListContract;
import com.dorbeza.nongbabi.data.DataManager;
import com.dorbeza.nongbabi.data.entity.FansListEntity;
import com.dorbeza.nongbabi.data.http.BaseObserver;
import com.dorbeza.nongbabi.data.http.BaseResponse;
import com.dorbeza.nongbabi.utils.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class FansAndAttentionListPresenter extends BasePresenter<FansListContract.FansListView> implements FansListContract.FansListPresenter {

    private DataManager dataManager;

    /**
     * Zero-based page counter. A fresh load resets it, and loadNextPage advances it.
     */
    private int pageIndex = 0;

    @Inject
    public FansAndAttentionListPresenter(DataManager dataManager) {
        super(dataManager);
        this.dataManager = dataManager;
    }

    @Override
    public void loadFans(final int type, final boolean loadMore) {
        // Without this reset a refresh would resume at the last page reached and show only that
        // page.
        if (!loadMore) {
            pageIndex = 0;
        }
        // Page and size go to the data layer as strings, e.g. page 2 is sent as "2" with size
        // "10". type stays an int.
        addDisposable(dataManager.fansAndAttentionList(type, pageIndex + "", "10")
                .compose(RxUtil.<BaseResponse<List<FansListEntity>>>applyIoSchedulers())
                .compose(RxUtil.<List<FansListEntity>>applyBaseResponseTransform())
                .subscribeWith(new BaseObserver<List<FansListEntity>>(view) {
                    @Override
                    public void onSuccess(List<FansListEntity> baseResponse) {
                        onFans(baseResponse);
                    }

                    public void onFans(List<FansListEntity> list) {
                        // loadMore is captured when the call is made, so a response always lands
                        // as append or replace to match its own request.
                        if (loadMore) {
                            view.showMoreFans(list);
                        } else {
                            view.showFans(list);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (loadMore) {
                            pageIndex--;
                        }
                        super.onError(e);
                    }
                }));
    }

    @Override
    public void loadNextPage(int type) {
        // Incremented first, so the next request after page 0 asks for page 1.
        pageIndex++;
        loadFans(type, true);
    }

    /**
     * Follows or unfollows the user (api/Welcome/attent type 2): 204 means followed, 203 unfollowed.
     */
    @Override
    public void sendAttention(String userId, final int position) {
        addDisposable(dataManager.attention(userId, "2")
                .compose(RxUtil.<BaseResponse>applyIoSchedulers())
                .subscribeWith(new BaseObserver<BaseResponse>(view, true) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        view.showMessage(response.message);
                        if (response.code == 204) {
                            view.showFollowResult(true, position);
                        } else if (response.code == 203) {
                            view.showFollowResult(false, position);
                        }
                    }
                }));
    }
}
