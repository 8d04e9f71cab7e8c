/*
 * Form screen that either adds a new farmer or edits an existing one, depending on the action type
 * passed in the starting intent. initData reads that type and, in edit mode, prefills the three
 * inputs from a bundle. Tapping submit collects the inputs into a parameter map and hands it, with
 * the type, to the presenter. When the presenter reports a successful save through onFarmerSaved,
 * the screen closes.
 */
package com.dorbeza.nongbabi.ui.partner.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.base.activity.BaseActivity;
import com.dorbeza.nongbabi.partner.FarmerListContract;
import com.dorbeza.nongbabi.data.entity.FarmerEntity;
import com.dorbeza.nongbabi.presenter.courier.FarmerPresenter;
import com.dorbeza.nongbabi.utils.CommonUtils;
import com.dorbeza.nongbabi.utils.StatusBarUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddFarmerActivity extends BaseActivity<FarmerPresenter> implements FarmerListContract.View {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.edt_mobile)
    EditText edtMobile;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.edt_remark)
    EditText edtRemark;
    @BindView(R.id.parent_top)
    ConstraintLayout parentTop;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    private int actionType;// 0 添加,1编辑
    /**
     * Prefill values from the edit bundle. On submit only farmerId is read back, while name,
     * mobile and remark are taken from the inputs, so the user's edits win.
     */
    private String name, mobile, remark, farmerId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_farmer;
    }

    @Override
    protected void initInject() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initToolbar() {
        StatusBarUtils.setStatusBarMode(activity);
        StatusBarUtils.setToolbarPadding(activity, toolbar);
        toolbarTitle.setText(actionType == 0 ? "添加农户" : "编辑农户");
        toolbar.setNavigationIcon(R.mipmap.black_back);
    }

    @Override
    protected void initUI() {
        // 设置圆角及阴影
        com.sxu.shadowdrawable.ShadowDrawable.setShadowDrawable(parentTop, -1, CommonUtils.dpToPx(10.0F), Color.parseColor("#FCF8F8F8"),
                CommonUtils.dpToPx(10.0F), 0, 0);
    }

    @Override
    protected void initData() {
        // A missing extra defaults to 0, the add action.
        actionType = getIntent().getIntExtra("p1", 0);
        Bundle b2 = getIntent().getBundleExtra("p2");
        // The bundle is only present when editing, for example when FarmerActivity opens a row. In
        // add mode the inputs stay empty and farmerId stays null.
        if (b2 != null) {
            farmerId = b2.getString("p1");
            name = b2.getString("p2");
            mobile = b2.getString("p3");
            remark = b2.getString("p4");
            edtName.setText(name);
            edtMobile.setText(mobile);
            edtRemark.setText(remark);
        }
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        Map<String, Object> map = new HashMap<>();
        map.put("name", edtName.getText().toString());
        map.put("mobile", edtMobile.getText().toString());
        // Name and mobile are sent even when empty, while remark is omitted rather than sent
        // blank, so adding with an empty remark sends just name and mobile.
        if (!TextUtils.isEmpty(edtRemark.getText().toString())) {
            map.put("remark", edtRemark.getText().toString());
        }

        // Only the edit action (1) attaches farmer_id; an add sends no id.
        if (actionType == 1) {
            map.put("farmer_id", farmerId);
        }
        mPresenter.addFarmer(actionType, map);
    }

    @Override
    public void showFarmers(List<FarmerEntity> farmers) {

    }

    /**
     * When opened from FarmerActivity, closing here resumes it, and its onResume reloads the list
     * with the saved change.
     */
    @Override
    public void onFarmerSaved() {
        finish();
    }
}
