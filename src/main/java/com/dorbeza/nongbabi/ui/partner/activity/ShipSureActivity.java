/*
 * Confirms shipment of one order: the user picks a courier company from a list, types a tracking
 * number, and submits both through the presenter. initData takes the order id from the intent and
 * initUI asks the presenter to load the companies. The presenter hands the companies back through
 * showCourierCompanies, and the picker opens only after that list has arrived. When the presenter
 * reports success through onShipmentSubmitted, the screen posts an OrderShipEvent and closes.
 */
package com.dorbeza.nongbabi.ui.partner.activity;

import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.partner.CourierCompanyContract;
import com.dorbeza.nongbabi.presenter.courier.CourierPresenter;
import com.dorbeza.nongbabi.base.activity.BaseActivity;
import com.dorbeza.nongbabi.data.entity.CourierCompanyEntity;
import com.dorbeza.nongbabi.event.OrderShipEvent;
import com.dorbeza.nongbabi.utils.CommonUtils;
import com.dorbeza.nongbabi.utils.SoftKeyboardUtils;
import com.dorbeza.nongbabi.utils.StatusBarUtils;
import com.sxu.shadowdrawable.ShadowDrawable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShipSureActivity extends BaseActivity<CourierPresenter> implements CourierCompanyContract.View {
    @BindView(R.id.parent_toolbar)
    FrameLayout parentToolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.edt_number)
    EditText edtNumber;
    @BindView(R.id.parent_top)
    ConstraintLayout parentTop;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    private List<CourierCompanyEntity> courierCompanies;
    private OptionsPickerView pickerView;

    @Override
    protected void initInject() {
        // Runs the injection component on this activity. initUI and the click handler both rely on
        // mPresenter being set.
        mActivityComponent.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ship_sure;
    }

    @Override
    protected void initToolbar() {
        StatusBarUtils.setupStatusBar(activity);
        StatusBarUtils.setupToolbar(activity, toolbar);
        toolbarTitle.setText("确认发货");
        toolbar.setNavigationIcon(R.mipmap.black_back);
    }

    @Override
    protected void initUI() {
        // Gives parentTop a shadow background, with the dp sizes converted to pixels first.
        ShadowDrawable.setShadowDrawable(parentTop, -1, CommonUtils.dpToPx(10.0F),
                Color.parseColor("#FCF8F8F8"), CommonUtils.dpToPx(10.0F), 0, 0);
        // Starts loading courier companies. The result arrives later through showCourierCompanies,
        // and courierCompanies stays null until then.
        mPresenter.loadCompanies();
    }

    private String orderId;

    @Override
    protected void initData() {
        // The order id comes from extra p1 and is null if the extra is absent. It is sent
        // unchanged on submit.
        orderId = getIntent().getStringExtra("p1");

    }

    @OnClick({R.id.tv_company, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_company:
                // Closes the soft keyboard first so it does not stay open over the picker.
                SoftKeyboardUtils.hideSoftInput(activity);
                showCourierPicker();
                break;
            // Submit passes selectedCompany and the raw text of the number field, with no checks
            // made here. selectedCompany is still null if no company has been picked.
            case R.id.tv_submit:
                //提交
                mPresenter.submitShipment(orderId, selectedCompany, edtNumber.getText().toString());
                break;
        }
    }

    /**
     * Name of the picked company as returned by getPickerViewText. Only the picker callback writes
     * it.
     */
    private String selectedCompany;

    private void showCourierPicker() {
        // Covers the time before showCourierCompanies has delivered the list: a toast asks the
        // user to wait and no picker opens.
        if (courierCompanies == null) {
            CommonUtils.showToast(activity, "请先等待数据加载完成");
            return;
        }
        // The picker is built and given the list once, on the first open. Later opens reuse it, so
        // it keeps showing the list it was given at that point.
        if (pickerView == null) {
            pickerView = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int position, int option2, int options3, View v) {
                    // position is the index of the chosen row in courierCompanies. The second and
                    // third option levels are unused.
                    selectedCompany = courierCompanies.get(position).getPickerViewText();
                    tvCompany.setText(selectedCompany);
                }
            }).build();
            pickerView.setPicker(courierCompanies);
        }
        pickerView.show();
    }

    @Override
    public void showCourierCompanies(List<CourierCompanyEntity> courierCompanies) {
        // Stores the loaded list, which is what lets showCourierPicker go ahead.
        this.courierCompanies = courierCompanies;
    }

    @Override
    public void onShipmentSubmitted() {
        // Notifies EventBus subscribers that a shipment was confirmed, before this screen
        // finishes.
        EventBus.getDefault().post(new OrderShipEvent());
        finish();
    }
}
