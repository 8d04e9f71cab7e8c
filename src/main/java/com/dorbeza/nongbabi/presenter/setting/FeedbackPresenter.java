package com.dorbeza.nongbabi.presenter.setting;

import com.dorbeza.nongbabi.base.presenter.BasePresenter;
import com.dorbeza.nongbabi.contract2.StringInputContract;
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
 * 问题反馈Presenter: the images go up in one request (api/Upload/many), whose URLs reach the view
 * through onImagesUploaded; then the text and URLs are sent (api/User_setting/feedback),
 * answered with onCodeSent.
 */
public class FeedbackPresenter extends BasePresenter<StringInputContract.View> implements StringInputContract.Model {

    private DataManager dataManager;

    @Inject
    public FeedbackPresenter(DataManager dataManager) {
        super(dataManager);
        this.dataManager = dataManager;
    }

    public void uploadImages(List<File> files) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (File file : files) {
            builder.addFormDataPart("file[]", file.getName(),
                    RequestBody.create(MediaType.parse("image/*"), file));
        }
        addDisposable(dataManager.uploadBody(builder.build())
                .compose(RxUtil.<BaseResponse<String>>applyIoSchedulers())
                .compose(RxUtil.<String>applyBaseResponseTransform())
                .subscribeWith(new BaseObserver<String>(view, true) {
                    @Override
                    public void onSuccess(String urls) {
                        view.onImagesUploaded(urls);
                    }
                }));
    }

    public void submitFeedback(String content, String img) {
        addDisposable(dataManager.feedback(content, img)
                .compose(RxUtil.<BaseResponse>applyIoSchedulers())
                .subscribeWith(new BaseObserver<BaseResponse>(view, true) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        view.showMessage(response.message);
                        if (response.code == 200) {
                            view.onCodeSent();
                        }
                    }
                }));
    }
}
