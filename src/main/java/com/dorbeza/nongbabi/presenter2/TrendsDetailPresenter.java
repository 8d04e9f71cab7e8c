/*
 * Drives the trend detail screen: it loads a trend with its first comment page, pages in further
 * comments, and sends the user's actions (collect, like, follow, comment, reply, delete trend,
 * delete comment). commentPage is shared by loadTrendsDetail and loadMoreComments: a detail load
 * resets it to 0 and each successful page load sets it to the page just received, so paging is
 * meant to follow a detail load. Toggle actions read code 204 as switched on and 203 as switched
 * off, while the other actions treat 200 as success. Every action shows the server message
 * whatever the code.
 */
package com.dorbeza.nongbabi.presenter2;

import android.text.TextUtils;

import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.app.NongBaBiApp;
import com.dorbeza.nongbabi.base.presenter.BasePresenter;
import com.dorbeza.nongbabi.data.DataManager;
import com.dorbeza.nongbabi.data.entity.LikeEntity;
import com.dorbeza.nongbabi.data.entity.TrendsEntity;
import com.dorbeza.nongbabi.data.http.BaseObserver;
import com.dorbeza.nongbabi.data.http.BaseResponse;
import com.dorbeza.nongbabi.release.contract.TrendsContract;
import com.dorbeza.nongbabi.utils.RxUtil;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for the trends detail.
 */
public class TrendsDetailPresenter extends BasePresenter<TrendsContract.TrendsView>
    implements TrendsContract.TrendsPresenter {

  /**
   * Same manager handed to super; all requests below use this reference.
   */
  private DataManager dataManager;

  /**
   * Holds the last comment page loaded. Page 0 comes with the detail itself, so the next page
   * asked for is 1.
   */
  private int commentPage = 0;

  @Inject
  public TrendsDetailPresenter(DataManager dataManager) {
    super(dataManager);
    this.dataManager = dataManager;
  }

  @Override public void loadTrendsDetail(String id) {
    // Asks for page "0" with size "10", which is why commentPage starts and resets at 0.
    addSubscription(dataManager.trendsDetail(id, "0", "10")
        .compose(RxUtil.applyIoSchedulers())
        .compose(RxUtil.<TrendsEntity>applyBaseResponseTransform())
        .subscribeWith(new BaseObserver<TrendsEntity>(mView) {
          @Override public void onSuccess(TrendsEntity trendsEntity) {
            onDetailLoaded(trendsEntity);
          }

          public void onDetailLoaded(TrendsEntity trendsEntity) {
            // Resetting here means a reload of the detail restarts paging, so the next
            // loadMoreComments asks for page 1 again.
            commentPage = 0;
            mView.showData(trendsEntity);
          }
        }));
  }

  @Override public void loadMoreComments(String id) {
    // The counter advances only after a page loads, so calls send "1", "2", "3"… in turn, each
    // with size "10".
    final int page = commentPage + 1;
    // The page is held in a final local so the callback records the page it asked for; two calls
    // started before either returns both send the same page number. A failed load leaves
    // commentPage unchanged, so retrying asks for that page again.
    addSubscription(dataManager.trendsDetailComment(id, "" + page, "10")
        .compose(RxUtil.applyIoSchedulers())
        .compose(RxUtil.<List<TrendsEntity.CommentBean>>applyBaseResponseTransform())
        .subscribeWith(new BaseObserver<List<TrendsEntity.CommentBean>>(mView) {
          @Override public void onSuccess(List<TrendsEntity.CommentBean> commentBeen) {
            onMoreCommentsLoaded(commentBeen);
          }

          public void onMoreCommentsLoaded(List<TrendsEntity.CommentBean> commentBeen) {
            // Advancing only here, on success, keeps commentPage equal to the last page actually
            // shown.
            commentPage = page;
            mView.showMoreData(commentBeen);
          }
        }));
  }

  /**
   * The view learns the new collected state from the response code alone; no local flag is kept.
   */
  @Override public void collectTrends(String id) {
    addSubscription(dataManager.collect(id)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new BaseObserver<BaseResponse>(mView, true) {
          @Override public void onSuccess(BaseResponse baseResponse) {
            onCollectResponse(baseResponse);
          }

          public void onCollectResponse(BaseResponse response) {
            mView.showMessage(response.message);
            // Codes other than 204 and 203, including 200, show only the message and change no
            // state.
            if (response.code == 204) {
              mView.collectSuccess(true);
            } else if (response.code == 203) {
              mView.collectSuccess(false);
            }
          }
        }));
  }

  /**
   * The second argument is always "1"; LikeEntity carries its own code, message and data, and data
   * goes to the view with the new state.
   */
  @Override public void likeTrends(String id) {
    addSubscription(dataManager.like(id, "1")
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new BaseObserver<LikeEntity>(mView, true) {
          @Override public void onSuccess(LikeEntity likeEntity) {
            onLikeResponse(likeEntity);
          }

          public void onLikeResponse(LikeEntity response) {
            mView.showMessage(response.message);
            if (response.code == 204) {
              mView.likeSuccess(true, response.data);
            } else if (response.code == 203) {
              mView.likeSuccess(false, response.data);
            }
          }
        }));
  }

  /**
   * Sends the fixed value "2" with the user id; as with collect and like, 204 means on and 203
   * means off.
   */
  @Override public void attentUser(String id) {
    addSubscription(dataManager.attention(id, "2")
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new BaseObserver<BaseResponse>(mView, true) {
          @Override public void onSuccess(BaseResponse baseResponse) {
            onAttentResponse(baseResponse);
          }

          public void onAttentResponse(BaseResponse response) {
            mView.showMessage(response.message);
            if (response.code == 204) {
              mView.attentSuccess(true);
            } else if (response.code == 203) {
              mView.attentSuccess(false);
            }
          }
        }));
  }

  @Override public void addComment(String id, String content) {
    // TextUtils.isEmpty is true for null or a zero-length string, so neither sends a request;
    // content of only spaces is still sent.
    if (TextUtils.isEmpty(content)) {
      mView.showMessage(NongBaBiApp.getInstance().getString(R.string.tip_empty_content));
      return;
    }
    // The values "6" and "" are fixed for every comment made from this screen.
    addSubscription(dataManager.addComment(id, "6", content, "")
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new BaseObserver<BaseResponse>(mView, true) {
          @Override public void onSuccess(BaseResponse baseResponse) {
            onAddCommentResponse(baseResponse);
          }

          public void onAddCommentResponse(BaseResponse response) {
            mView.showMessage(response.message);
            if (response.code == 200) {
              mView.addCommentSuccess();
            }
          }
        }));
  }

  /**
   * Removal goes through dataManager.shelf; the view is told only on code 200.
   */
  @Override public void deleteTrends(String id) {
    addSubscription(dataManager.shelf(id)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new BaseObserver<BaseResponse>(mView, true) {
          @Override public void onSuccess(BaseResponse baseResponse) {
            onDeleteResponse(baseResponse);
          }

          public void onDeleteResponse(BaseResponse response) {
            mView.showMessage(response.message);
            if (response.code == 200) {
              mView.deleteSuccess();
            }
          }
        }));
  }

  /**
   * The position is never sent to the server; it is only handed back to the view on code 200 so it
   * knows which comment the reply was about.
   */
  @Override public void deleteComment(String id, int position) {
    addSubscription(dataManager.deleteComment(id)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new BaseObserver<BaseResponse>(mView, true) {
          @Override public void onSuccess(BaseResponse baseResponse) {
            onDeleteCommentResponse(baseResponse);
          }

          public void onDeleteCommentResponse(BaseResponse response) {
            mView.showMessage(response.message);
            if (response.code == 200) {
              mView.deleteCommentSuccess(position);
            }
          }
        }));
  }

  /**
   * The same empty-content check as addComment runs first; the position again stays local and is
   * returned through replyCommentSuccess.
   */
  @Override public void replyComment(int position, String commentId, String content, String atName) {
    if (TextUtils.isEmpty(content)) {
      mView.showMessage(NongBaBiApp.getInstance().getString(R.string.tip_empty_content));
      return;
    }
    addSubscription(dataManager.replyComment(commentId, content, atName)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new BaseObserver<BaseResponse>(mView, true) {
          @Override public void onSuccess(BaseResponse baseResponse) {
            onReplyResponse(baseResponse);
          }

          public void onReplyResponse(BaseResponse response) {
            mView.showMessage(response.message);
            // Only code 200 counts as a posted reply; any other code shows just the message.
            if (response.code == 200) {
              mView.replyCommentSuccess(position);
            }
          }
        }));
  }
}
