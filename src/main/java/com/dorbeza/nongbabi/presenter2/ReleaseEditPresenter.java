/*
 * Backs the release form: it loads the form's option lists (tags, room types, devices) and an
 * existing release for editing, uploads images, and submits new or edited releases. Reads go
 * through applyIoSchedulers and applyBaseResponseTransform, so each view callback receives only
 * the payload. The two writes, publishRelease and editRelease, keep the full BaseResponse so they
 * can show the server message for every reply and call the success callback only on code 200. The
 * int type is passed unchanged to DataManager by every call that takes it except loadTags, which
 * sends it as text.
 */
package com.dorbeza.nongbabi.presenter2;

import com.dorbeza.nongbabi.base.presenter.BasePresenter;
import com.dorbeza.nongbabi.data.DataManager;
import com.dorbeza.nongbabi.data.entity.DeviceListEntity;
import com.dorbeza.nongbabi.data.entity.EditReleaseEntity;
import com.dorbeza.nongbabi.data.entity.RoomTypeEntity;
import com.dorbeza.nongbabi.data.entity.TagListEntity;
import com.dorbeza.nongbabi.data.http.BaseObserver;
import com.dorbeza.nongbabi.data.http.BaseResponse;
import com.dorbeza.nongbabi.release.contract.EditReleaseContract;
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
 * Presenter for publishing and editing releases.
 */
public class ReleaseEditPresenter extends BasePresenter<EditReleaseContract.EditReleaseView>
    implements EditReleaseContract.EditReleasePresenter {

  /**
   * Same manager handed to super; all requests below use this reference.
   */
  private DataManager dataManager;

  @Inject
  public ReleaseEditPresenter(DataManager dataManager) {
    super(dataManager);
    this.dataManager = dataManager;
  }

  /**
   * All files go out in one multipart request under the repeated field "file[]"; an empty list
   * makes OkHttp's build() throw IllegalStateException before any request is sent.
   */
  @Override public void uploadImages(List<File> files) {
    MultipartBody.Builder
        builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
    for (File file : files) {
      builder.addFormDataPart("file[]", file.getName(),
          RequestBody.create(MediaType.parse("image/*"), file));
    }
    addSubscription(dataManager.uploadBody(builder.build())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(RxUtil.<String>applyBaseResponseTransform())
        .subscribeWith(new BaseObserver<String>(mView, true) {
          @Override public void onSuccess(String s) {
            onUploadSuccess(s);
          }

          // The view receives one result string for the whole batch, named urls here, as returned
          // by applyBaseResponseTransform.
          public void onUploadSuccess(String urls) {
            mView.showUploadedImage(urls);
          }
        }));
  }

  /**
   * The type chooses nothing locally; it is handed to dataManager.release together with the form
   * map as given.
   */
  @Override public void publishRelease(int type, Map<String, Object> params) {
    addSubscription(dataManager.release(type, params)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new BaseObserver<BaseResponse>(mView, true) {
          @Override public void onSuccess(BaseResponse baseResponse) {
            onPublishResponse(baseResponse);
          }

          // The message is shown for any code, but only 200 triggers showPublishSuccess, which
          // carries no data back to the view.
          public void onPublishResponse(BaseResponse response) {
            mView.showMessage(response.message);
            if (response.code == 200) {
              mView.showPublishSuccess();
            }
          }
        }));
  }

  /**
   * 加载标签列表
   */
  @Override public void loadTags(int type) {
    // Reads use applyIoSchedulers and applyBaseResponseTransform, so the view receives only the payload. The
    // type is sent as text, e.g. 2 becomes "2".
    addSubscription(dataManager.getTag("" + type)
        .compose(RxUtil.applyIoSchedulers())
        .compose(RxUtil.<List<TagListEntity>>applyBaseResponseTransform())
        .subscribeWith(new BaseObserver<List<TagListEntity>>(mView) {
          @Override public void onSuccess(List<TagListEntity> templateEntities) {
            onTagsLoaded(templateEntities);
          }

          public void onTagsLoaded(List<TagListEntity> templateEntities) {
            mView.showEditTagList(templateEntities);
          }
        }));
  }

  /**
   * Takes no argument, so every caller gets the same room type list.
   */
  @Override public void loadRoomTypes() {
    addSubscription(dataManager.getRoomType()
        .compose(RxUtil.applyIoSchedulers())
        .compose(RxUtil.<List<RoomTypeEntity>>applyBaseResponseTransform())
        .subscribeWith(new BaseObserver<List<RoomTypeEntity>>(mView) {
          @Override public void onSuccess(List<RoomTypeEntity> entities) {
            onRoomTypesLoaded(entities);
          }

          public void onRoomTypesLoaded(List<RoomTypeEntity> entities) {
            mView.showRoomTypeList(entities);
          }
        }));
  }

  /**
   * Unlike loadTags, the type stays an int when handed to getDevice.
   */
  @Override public void loadDevices(int type) {
    addSubscription(dataManager.getDevice(type)
        .compose(RxUtil.applyIoSchedulers())
        .compose(RxUtil.<List<DeviceListEntity>>applyBaseResponseTransform())
        .subscribeWith(new BaseObserver<List<DeviceListEntity>>(mView) {
          @Override public void onSuccess(List<DeviceListEntity> entities) {
            onDevicesLoaded(entities);
          }

          public void onDevicesLoaded(List<DeviceListEntity> entities) {
            mView.showDeviceList(entities);
          }
        }));
  }

  /**
   * The id argument, spelled appplyId, is passed through unchanged; the loaded entity goes to
   * showReleaseForm so the form can be filled for editing.
   */
  @Override public void loadReleaseInfo(int type, String appplyId) {
    addSubscription(dataManager.releaseInfo(type, appplyId)
        .compose(RxUtil.applyIoSchedulers())
        .compose(RxUtil.<EditReleaseEntity>applyBaseResponseTransform())
        .subscribeWith(new BaseObserver<EditReleaseEntity>(mView) {
          @Override public void onSuccess(EditReleaseEntity editReleaseEntity) {
            onReleaseLoaded(editReleaseEntity);
          }

          public void onReleaseLoaded(EditReleaseEntity editReleaseEntity) {
            mView.showReleaseForm(editReleaseEntity);
          }
        }));
  }

  /**
   * Mirrors publishRelease but goes through releaseEdit and reports success through
   * showEditSuccess.
   */
  @Override public void editRelease(int type, Map<String, Object> params) {
    addSubscription(dataManager.releaseEdit(type, params)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new BaseObserver<BaseResponse>(mView, true) {
          @Override public void onSuccess(BaseResponse baseResponse) {
            onEditResponse(baseResponse);
          }

          public void onEditResponse(BaseResponse response) {
            mView.showMessage(response.message);
            // Any other code leaves the form as it is, with only the server message shown.
            if (response.code == 200) {
              mView.showEditSuccess();
            }
          }
        }));
  }
}
