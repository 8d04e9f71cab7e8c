/*
 * Runs the publish screen: uploads images through DataManager as multipart forms, publishes a
 * trend, loads tags, and sends a video straight to OSS storage. Each Rx request is registered
 * through addSubscription and answers mView on the main thread, while the OSS upload moves its
 * callbacks to the main thread itself. The two image uploads differ only in the view callback they
 * feed, showImagesUploaded for a list and showCoverUploaded for a single file. The video upload
 * opens progress itself and closes it only on failure; on success it just hands the view the
 * file's URL.
 */
package com.dorbeza.nongbabi.presenter2;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.dorbeza.nongbabi.app.NongBaBiApp;
import com.dorbeza.nongbabi.base.presenter.BasePresenter;
import com.dorbeza.nongbabi.data.DataManager;
import com.dorbeza.nongbabi.data.entity.ReleaseEntity;
import com.dorbeza.nongbabi.data.entity.TagListEntity;
import com.dorbeza.nongbabi.data.http.BaseObserver;
import com.dorbeza.nongbabi.data.http.BaseResponse;
import com.dorbeza.nongbabi.release.contract.ReleaseContract;
import com.dorbeza.nongbabi.utils.AppLog;
import com.dorbeza.nongbabi.utils.OssClientProvider;
import com.dorbeza.nongbabi.utils.RxUtil;

import java.io.File;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Presenter for publishing trends.
 */
public class PublishPresenter extends BasePresenter<ReleaseContract.ReleaseView>
    implements ReleaseContract.ReleasePresenter {

  /**
   * The same manager passed to super; every request below goes through this reference.
   */
  private DataManager dataManager;

  @Inject
  public PublishPresenter(DataManager dataManager) {
    super(dataManager);
    this.dataManager = dataManager;
  }

  /**
   * Sends all files in one request, so the view gets one result string for the whole batch rather
   * than one per file.
   */
  @Override public void uploadImages(List<File> files) {
    MultipartBody.Builder
        builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
    for (File file : files) {
      builder.addFormDataPart("file[]", file.getName(),
          RequestBody.create(MediaType.parse("image/*"), file));
    }
    // The result is delivered on the main thread so the view can be updated directly, and
    // applyBaseResponseTransform reduces it to the returned string.
    addSubscription(dataManager.uploadBody(builder.build())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(RxUtil.<String>applyBaseResponseTransform())
        .subscribeWith(new BaseObserver<String>(mView, true) {
          @Override public void onSuccess(String s) {
            onUploadSuccess(s);
          }

          public void onUploadSuccess(String uploadUrl) {
            mView.showImagesUploaded(uploadUrl);
          }
        }));
  }

  /**
   * The reply is kept as a full BaseResponse rather than reduced to its payload, so the handler
   * can read code and message itself.
   */
  @Override public void publishTrends(Map<String, Object> params) {
    addSubscription(dataManager.applyTrends(params)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new BaseObserver<BaseResponse<ReleaseEntity>>(mView, true,
            "正在上传") {
          @Override public void onSuccess(BaseResponse<ReleaseEntity> response) {
            onPublishResponse(response);
          }

          public void onPublishResponse(BaseResponse<ReleaseEntity> response) {
            // Progress is closed and the message is shown for every response; only code 200 goes
            // on to report the post as published.
            mView.cancelProgress();
            mView.showMessage(response.message);
            // A code other than 200 leaves the view with only the server message and no success
            // callback.
            if (response.code == 200) {
              mView.showPublishSuccess(response.data);
            }
          }
        }));
  }

  /**
   * 加载标签列表
   */
  public void loadTags(int type) {
    // The int type is sent as text, e.g. 3 becomes "3"; applyIoSchedulers stands in for the
    // explicit subscribeOn and observeOn used by the upload methods.
    addSubscription(dataManager.getTag("" + type)
        .compose(RxUtil.applyIoSchedulers())
        .compose(RxUtil.<List<TagListEntity>>applyBaseResponseTransform())
        .subscribeWith(new BaseObserver<List<TagListEntity>>(mView) {
          @Override public void onSuccess(List<TagListEntity> entityList) {
            onTagsLoaded(entityList);
          }

          public void onTagsLoaded(List<TagListEntity> entityList) {
            mView.showTagList(entityList);
          }
        }));
  }

  /**
   * 上传视频到阿里
   */
  public void uploadVideo(File file) {
    // Progress opens before the upload is queued; only the failure path closes it, so on success
    // the view must close it from showVideoUploaded.
    mView.showProgress("正在上传");
    // The local file name is only logged; it plays no part in the stored object key.
    AppLog.logVerbose("file.getName:" + file.getName());
    // The object key comes from the current time in milliseconds with a fixed suffix, e.g. 1234
    // gives "VID_1234.MOV", whatever the real file type.
    String fileName = "VID_" + System.currentTimeMillis() + ".MOV";

    // Bucket, object key and local path; the file is read from disk by the OSS client, not loaded
    // here.
    PutObjectRequest put = new PutObjectRequest("example-bucket", fileName, file.getPath());
    // 异步上传
    OssClientProvider.getOssClient(NongBaBiApp.getInstance())
        .asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
      // OSS calls back on its own thread; the view is touched on the main thread.
      @Override public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        // scheduleDirect hands the work to the main thread without an Rx chain, so this callback
        // is not tracked by addSubscription.
        AndroidSchedulers.mainThread().scheduleDirect(() -> onUploadSuccess(request, result));
      }

      public void onUploadSuccess(PutObjectRequest request, PutObjectResult result) {
        // The public URL is the fixed host prefix plus the key, e.g. key "VID_1234.MOV" gives the
        // prefix followed by VID_1234.MOV.
        AppLog.logVerbose("http://example-bucket.oss.example/" + request.getObjectKey());
        mView.showVideoUploaded("http://example-bucket.oss.example/" + request.getObjectKey());
      }

      @Override public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
        AndroidSchedulers.mainThread().scheduleDirect(
            () -> onUploadFailure(request, clientExcepion, serviceException));
      }

      // Both exception arguments are ignored; the user sees one fixed message whether the client
      // or the service failed.
      public void onUploadFailure(PutObjectRequest request, ClientException clientExcepion,
          ServiceException serviceException) {
        AppLog.logVerbose("上传失败");
        mView.cancelProgress();
        mView.showMessage("上传失败");
      }
    });
  }

  /**
   * This builds the same single-field form as uploadImages with one file, but the result goes to
   * showCoverUploaded rather than showImagesUploaded.
   */
  public void uploadImage(File file) {
    MultipartBody.Builder
        builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
    builder.addFormDataPart("file[]", file.getName(),
        RequestBody.create(MediaType.parse("image/*"), file));
    addSubscription(dataManager.uploadBody(builder.build())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(RxUtil.<String>applyBaseResponseTransform())
        .subscribeWith(new BaseObserver<String>(mView, true) {
          @Override public void onSuccess(String s) {
            onUploadSuccess(s);
          }

          // The string is whatever applyBaseResponseTransform extracts from the upload reply.
          public void onUploadSuccess(String uploadUrl) {
            mView.showCoverUploaded(uploadUrl);
          }
        }));
  }
}
