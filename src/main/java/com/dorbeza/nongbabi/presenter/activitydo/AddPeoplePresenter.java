package com.dorbeza.nongbabi.presenter.activitydo;

import android.text.TextUtils;

import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.app.NongBaBiApp;
import com.dorbeza.nongbabi.base.presenter.BasePresenter;
import com.dorbeza.nongbabi.contract.activitydo.TravelContract;
import com.dorbeza.nongbabi.data.DataManager;
import com.dorbeza.nongbabi.data.http.BaseObserver;
import com.dorbeza.nongbabi.data.http.BaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Presenter for adding, editing and deleting travellers.
 */
public class AddPeoplePresenter extends BasePresenter<TravelContract.PeopleView> implements TravelContract.Presenter {
    private DataManager dataManager;

    @Inject
    public AddPeoplePresenter(DataManager mDataManager) {
        super(mDataManager);
        dataManager = mDataManager;

    }

    @Override
    public void addPeople(final String name, final String idCard, final String type) {
        // The checks run before any request. The first one that fails shows its message and stops,
        // so no request is sent.
        if (TextUtils.isEmpty(name)) {
            view.showMessage(NongBaBiApp.getInstance().getString(R.string.please_input_name));
            return;
        }
        // Only the length is checked: 15 or 18 characters pass whatever they contain. idCard must
        // not be null, or this line throws.
        if (idCard.length() != 15 && idCard.length() != 18) {
            view.showMessage(NongBaBiApp.getInstance().getString(R.string.please_input_id_card));
            return;
        }
        // The whole BaseResponse is kept so that res.data can be handed to the view together with
        // the inputs.
        addDisposable(dataManager.addPeople(name, idCard,type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new BaseObserver<BaseResponse<String>>(view, true) {

                    @Override
                    public void onSuccess(BaseResponse<String> res) {
                        handleAddPeople(res);
                    }

                    public void handleAddPeople(BaseResponse<String> res) {
                        // The message is shown for every code. Only 200 adds the person to the
                        // view, using the name, idCard and type captured from this call.
                        view.showMessage(res.message);
                        if (res.code == 200) {//添加出行人成功
                            view.onPeopleSaved(name, idCard, res.data,type);
                        }
                    }
                }));
    }

    @Override
    public void editTravel(String id, String name,String idCard, String type) {
        // The arguments are sent as they are; none of addPeople's checks run here.
        addDisposable(dataManager.editTravel(id,name,idCard,type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new BaseObserver<BaseResponse>(view, true) {

                    @Override
                    public void onSuccess(BaseResponse res) {
                        handleEditTrip(res);
                    }

                    public void handleEditTrip(BaseResponse res) {
                        // The message is always shown; onPeopleUpdated is called only on code 200.
                        view.showMessage(res.message);
                        if (res.code == 200) {
                            view.onPeopleUpdated();
                        }
                    }
                }));
    }

    @Override
    public void deleteTravel(String id) {
        addDisposable(dataManager.deleteTravel(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new BaseObserver<BaseResponse>(view, true) {

                    @Override
                    public void onSuccess(BaseResponse res) {
                        handleDeleteTrip(res);
                    }

                    public void handleDeleteTrip(BaseResponse res) {
                        // The message is always shown; onPeopleDeleted is called only on code 200.
                        view.showMessage(res.message);
                        if (res.code == 200) {
                            view.onPeopleDeleted();
                        }
                    }
                }));
    }

}
