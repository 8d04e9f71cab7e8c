/*
 * Pages through the user's team of one type and hands each page to the view, replacing it on a
 * fresh load and appending on load-more. loadTeam with loadMore false resets pageIndex to 0.
 * loadMoreTeam advances it first and rolls it back if that request fails.
 */
package com.dorbeza.nongbabi.presenter.mine;

import com.dorbeza.nongbabi.base.presenter.BasePresenter;
import com.dorbeza.nongbabi.contract.TeamContract;
import com.dorbeza.nongbabi.data.DataManager;
import com.dorbeza.nongbabi.data.entity.TeamEntity;
import com.dorbeza.nongbabi.data.http.BaseObserver;
import com.dorbeza.nongbabi.data.http.BaseResponse;
import com.dorbeza.nongbabi.utils.RxUtil;

import javax.inject.Inject;

/**
 * My team (api/User_community/team) of one type, ten members to a page.
 */
public class TeamPresenter extends BasePresenter<TeamContract.TeamView> implements TeamContract.TeamPresenter {

    private DataManager dataManager;
    /**
     * Zero-based page shared by loadTeam and loadMoreTeam.
     */
    private int pageIndex = 0;

    @Inject
    public TeamPresenter(DataManager dataManager) {
        super(dataManager);
        this.dataManager = dataManager;
    }

    public void loadTeam(int type, final boolean loadMore) {
        if (!loadMore) {
            pageIndex = 0;
        }
        addDisposable(dataManager.team(type, pageIndex, 10)
                .compose(RxUtil.<BaseResponse<TeamEntity>>applyIoSchedulers())
                .compose(RxUtil.<TeamEntity>applyBaseResponseTransform())
                .subscribeWith(new BaseObserver<TeamEntity>(view) {
                    @Override
                    public void onSuccess(TeamEntity entity) {
                        if (loadMore) {
                            view.showMoreTeam(entity);
                        } else {
                            view.showTeam(entity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (loadMore) {
                            // E.g. loadMoreTeam moved from 0 to 1 and page 1 failed: pageIndex
                            // goes back to 0, so the next loadMoreTeam retries page 1.
                            pageIndex--;
                        }
                        super.onError(e);
                    }
                }));
    }

    public void loadMoreTeam(int type) {
        // Advanced before the call, since loadTeam(type, true) does not move the page itself.
        pageIndex++;
        loadTeam(type, true);
    }
}
