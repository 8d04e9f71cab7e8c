/*
 * Builds one multipart form from all the files and uploads it, handing the returned string to the
 * view. addComment later sends that string as img with the review. Both subscriptions are
 * registered with the base class and cancelled when the view detaches.
 */
package com.dorbeza.nongbabi.presenter;

import com.dorbeza.nongbabi.base.presenter.BasePresenter;
import com.dorbeza.nongbabi.contract.activitydo.CommentContract;
import com.dorbeza.nongbabi.data.DataManager;
import com.dorbeza.nongbabi.data.http.BaseObserver;
import com.dorbeza.nongbabi.data.http.BaseResponse;
import com.dorbeza.nongbabi.utils.RxUtil;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Uploads a review's photos in one multipart request, then posts the review.
 */
public class CommentPresenter extends BasePresenter<CommentContract.CommentView>
        implements CommentContract.Presenter {

    private DataManager dataManager;

    @Inject
    public CommentPresenter(DataManager dataManager) {
        super(dataManager);
        this.dataManager = dataManager;
    }

    @Override
    public void uploadImages(List<File> files) {
        // The parts are added as form fields (multipart/form-data).
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The files must not be empty: OkHttp's MultipartBody.Builder.build throws when no part
        // was added.
        for (File file : files) {
            // Every file goes under the same field name file[] with its own file name, so the
            // server receives them as one array. Example: two photos give two parts, both named
            // file[].
            builder.addFormDataPart("file[]", file.getName(),
                    RequestBody.create(MediaType.parse("image/*"), file));
        }
        // The upload result is reduced to its String data before onSuccess.
        addDisposable(dataManager.uploadBody(builder.build())
                .compose(RxUtil.<BaseResponse<String>>applyIoSchedulers())
                .compose(RxUtil.<String>applyBaseResponseTransform())
                .subscribeWith(new BaseObserver<String>(view, true) {
                    @Override
                    public void onSuccess(String urls) {
                        view.onImageUploaded(urls);
                    }
                }));
    }

    @Override
    public void addComment(String id, String type, String content, String img) {
        // Kept as the whole BaseResponse<Integer> without the unwrapping step, so the code and the
        // message stay available.
        addDisposable(dataManager.addComment(id, type, content, img)
                .compose(RxUtil.<BaseResponse<Integer>>applyIoSchedulers())
                .subscribeWith(new BaseObserver<BaseResponse<Integer>>(view, true) {
                    @Override
                    public void onSuccess(BaseResponse<Integer> res) {
                        view.showMessage(res.message);
                        // Only code 200 closes the flow; other codes just show the server's
                        // message.
                        if (res.code == 200) {
                            view.onCommentSubmitted();
                        }
                    }
                }));
    }
}
