/*
 * Loads a paged guide list for a category, and the tags for a subtype, and passes each result to
 * the view. loadGuideList stores categoryId and the query map in fields and writes the current
 * page into that map. loadNextPage then raises the page and resends the same query, so it needs an
 * earlier loadGuideList call. A refresh resets the page to 0 and replaces the list, an append
 * shows more guides, and a failed append steps the page back.
 */
package com.dorbeza.nongbabi.home2;

import com.dorbeza.nongbabi.base.presenter.BasePresenter;
import com.dorbeza.nongbabi.contract.home.GuideContract;
import com.dorbeza.nongbabi.data.DataManager;
import com.dorbeza.nongbabi.data.entity.GuideListEntity;
import com.dorbeza.nongbabi.data.entity.TagListEntity;
import com.dorbeza.nongbabi.data.http.BaseObserver;
import com.dorbeza.nongbabi.utils.RxUtil;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class GuideListPresenter extends BasePresenter<GuideContract.GuideView> implements GuideContract.GuidePresenter {

  private DataManager dataManager;
  private Map<String, String> queryParams;
  private int page = 0;
  private int categoryId = 0;

  @Inject
  public GuideListPresenter(DataManager dataManager) {
    super(dataManager);
    this.dataManager = dataManager;
  }

  @Override
  public void loadGuideList(int categoryId, final Map<String, String> queryParams, final boolean loadMore) {
    this.queryParams = queryParams;
    this.categoryId = categoryId;
    if (!loadMore) {
      page = 0;
    }
    // The caller's map is changed in place. With page 3 it gets "page" = "3", which replaces any
    // value left there by the previous call.
    queryParams.put("page", "" + page);
    addSubscription(dataManager.guideList(categoryId, queryParams).compose(RxUtil.applyIoSchedulers())
        .compose(RxUtil.applyBaseResponseTransform()).subscribeWith(new BaseObserver<GuideListEntity>(mView) {
          @Override
          public void onSuccess(GuideListEntity data) {
            handleResult(data);
          }

          public void handleResult(GuideListEntity entity) {
            if (!loadMore) {
              mView.showGuideList(entity);
            } else {
              mView.showMoreGuides(entity);
            }
          }

          @Override
          public void onError(Throwable e) {
            // Moves the counter back. For example, a failed request for page 2 leaves page at 1,
            // and the next loadNextPage asks for 2 again.
            if (loadMore) {
              page--;
            }
            super.onError(e);
          }
        }));
  }

  @Override
  public void loadNextPage(boolean loadMore) {
    page++;
    loadGuideList(categoryId, queryParams, true);
  }

  @Override
  public void loadTags(String subType) {
    addSubscription(dataManager.getTag("" + subType).compose(RxUtil.applyIoSchedulers())
        .compose(RxUtil.applyBaseResponseTransform()).subscribeWith(new BaseObserver<List<TagListEntity>>(mView) {
          @Override
          public void onSuccess(List<TagListEntity> data) {
            handleResult(data);
          }

          public void handleResult(List<TagListEntity> list) {
            mView.showGuideTagList(list);
          }
        }));
  }
}
