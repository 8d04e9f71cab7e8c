package com.dorbeza.nongbabi.presenter.setting;

import com.dorbeza.nongbabi.base.presenter.BasePresenter;
import com.dorbeza.nongbabi.contract2.PersonalInfoContract;
import com.dorbeza.nongbabi.data.DataManager;
import com.dorbeza.nongbabi.data.entity.PersonalInfoEntity;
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
 * 编辑个人资料Presenter
 */
public class EditPersonalPresenter extends BasePresenter<PersonalInfoContract.View>
    implements PersonalInfoContract.Model{
    private DataManager dataManager;

    @Inject
    public EditPersonalPresenter(DataManager dataManager) {
        super(dataManager);
        this.dataManager = dataManager;
    }

    @Override
    public void loadPersonalInfo() {
        addDisposable(
                dataManager.personalInfo()
                .compose(RxUtil.applyIoSchedulers())
                .compose(RxUtil.applyBaseResponseTransform())
                .subscribeWith(new BaseObserver(view) {
                    @Override
                    public void onSuccess(Object obj) {
                        showPersonalInfoData((PersonalInfoEntity)obj);
                    }

                    public void showPersonalInfoData(PersonalInfoEntity entity) {
                        view.showPersonalInfo(entity);
                    }
                })
        );
    }

    /**
     * The map is forwarded as it is. subscribeOn still takes effect after observeOn, and replies
     * arrive on the main thread as a whole BaseResponse.
     */
    @Override
    public void editPersonal(Map<String, String> map) {
        addDisposable(
                dataManager.editPersonal(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new BaseObserver(view, true) {
                    @Override
                    public void onSuccess(Object obj) {
                        showEditResult((BaseResponse) obj);
                    }

                    public void showEditResult(final BaseResponse response) {
                        view.showMessage(response.message);
                        // Success is reported only on 200; other codes just show the message.
                        if(response.code == 200){
                            //用户个人信息存储成功
                            view.onPersonalInfoSaved();
                        }
                    }
                })
        );
    }

    /**
     * The transform runs after observeOn, i.e. on the main thread, and the unwrapped payload is
     * cast to String.
     */
    @Override
    public void uploadAvatar(File file) {
        addDisposable(
                dataManager.upload(buildImageParts(file))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtil.applyBaseResponseTransform())
                .subscribeWith(new BaseObserver(view, true) {
                    @Override
                    public void onSuccess(Object obj) {
                        showAvatarUploaded((String)obj);
                    }

                    public void showAvatarUploaded(String response) {
                        view.onAvatarUploaded(response);
                    }
                })
        );
    }


    /**
     * 组装MultiFiles到{@link MultipartBody.Part}对象
     */
    private List<MultipartBody.Part> buildImageParts(File file) {
        List<MultipartBody.Part> list = new ArrayList<>();
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
        list.add(MultipartBody.Part.createFormData("file", file.getName(), body));
        return list;
    }

}
