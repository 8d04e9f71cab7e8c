package com.dorbeza.nongbabi.presenter.setting;

import com.dorbeza.nongbabi.base.presenter.BasePresenter;
import com.dorbeza.nongbabi.contract2.ApplyPartnerContract;
import com.dorbeza.nongbabi.data.DataManager;
import com.dorbeza.nongbabi.data.entity.ApplyPartnerEntity;
import com.dorbeza.nongbabi.data.http.BaseObserver;
import com.dorbeza.nongbabi.data.http.BaseResponse;
import com.dorbeza.nongbabi.utils.RxUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 招募合伙人Presenter
 */
public class ApplyPartnerPresenter extends BasePresenter<ApplyPartnerContract.View>
    implements ApplyPartnerContract.Model{
    private DataManager dataManager;

    @Inject
    public ApplyPartnerPresenter(DataManager dataManager) {
        super(dataManager);
        this.dataManager = dataManager;
    }

    /**
     * subscribeOn still applies although it comes after observeOn; results are delivered on the
     * main thread. onSuccess gets the whole BaseResponse because no transform is applied.
     */
    @Override
    public void applyPartner(Map<String, String> map) {
        addDisposable(
                dataManager.applyPartner(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new BaseObserver(view, true) {
                    @Override
                    public void onSuccess(Object obj) {
                        showApplyResult((BaseResponse) obj);
                    }

                    public void showApplyResult(BaseResponse response) {
                        view.showMessage(response.message);
                        // The server message is always shown; success is reported only on 200.
                        if(response.code == 200){
                            view.onApplySuccess();
                        }
                    }
                })
        );
    }

    @Override
    public void uploadImage(File file) {
        // A single multipart part named "file" that carries the file's own name, wrapped in a list
        // because upload takes a list.
        List<MultipartBody.Part> list = new ArrayList<>();
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
        list.add(MultipartBody.Part.createFormData("file", file.getName(), body));

        addDisposable(
                dataManager.upload(list)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtil.applyBaseResponseTransform())
                .subscribeWith(new BaseObserver(view, false) {
                    @Override
                    public void onSuccess(Object obj) {
                        showUploadedImage((String)obj);
                    }

                    public void showUploadedImage(String response) {
                        view.onImageUploaded(response);
                    }
                })
        );
    }

    @Override
    public void loadApplyInfo() {
        // The payload must be an ApplyPartnerEntity or the cast in onSuccess throws.
        addDisposable(
                dataManager.applyPartnerInfo()
                .compose(RxUtil.applyIoSchedulers())
                .compose(RxUtil.applyBaseResponseTransform())
                .subscribeWith(new BaseObserver(view) {
                    @Override
                    public void onSuccess(Object obj) {
                        showApplyInfoData((ApplyPartnerEntity)obj);
                    }

                    public void showApplyInfoData(ApplyPartnerEntity entity) {
                        view.showApplyInfo(entity);
                    }
                })
        );
    }

}
