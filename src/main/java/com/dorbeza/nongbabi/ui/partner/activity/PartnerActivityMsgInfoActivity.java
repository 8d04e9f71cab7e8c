/*
 * initUI fills the header from the Bundle alone, then asks the presenter for the rest, passing id
 * and type. showActivityMsgInfo writes the contact fields and the list of entered people when the
 * reply comes. There is one request per opening, with no refresh or paging.
 */
package com.dorbeza.nongbabi.ui.partner.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.base.activity.BaseActivity;
import com.dorbeza.nongbabi.data.entity.PartnerActivityMsgInfoEntity;
import com.dorbeza.nongbabi.partner.PartnerActivityMsgInfoContract;
import com.dorbeza.nongbabi.presenter.partner.PartnerActivityMsgInfoPresenter;
import com.dorbeza.nongbabi.ui.partner.adapter.PartnerActivityMsgInfoAdapter;
import com.dorbeza.nongbabi.utils.GlideUtils;
import com.dorbeza.nongbabi.utils.StatusBarUtils;

import java.util.ArrayList;

/**
 * One sign-up's details: the person (avatar, name, what they signed up for) from the caller, the
 * contact and the entered people from the server. Bundle "p1" carries p0 = the sign-up id, or the
 * message id when p6 is 1 (opened from an activity notice), p1 avatar, p2 name, p7 text.
 */
public class PartnerActivityMsgInfoActivity extends BaseActivity<PartnerActivityMsgInfoPresenter> implements PartnerActivityMsgInfoContract.View {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    private PartnerActivityMsgInfoAdapter adapter;
    private String id;
    private int type;
    private String img;
    private String name;
    private String content;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_partner_activity_msg_info;
    }

    @Override
    protected void initInject() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initData() {
        // Without the Bundle, every string stays null and type stays 0. Those values still reach
        // GlideUtils, the text views and the presenter.
        Bundle bundle = getIntent().getBundleExtra("p1");
        if (bundle != null) {
            id = bundle.getString("p0");
            img = bundle.getString("p1");
            name = bundle.getString("p2");
            content = bundle.getString("p7");
            // Defaults to 0, the sign-up id case, when p6 is absent.
            type = bundle.getInt("p6", 0);
        }
    }

    @Override
    protected void initToolbar() {
        StatusBarUtils.setupStatusBar(activity);
        StatusBarUtils.setupToolbar(activity, toolbar);
        toolbarTitle.setText("报名信息");
        toolbar.setNavigationIcon(R.mipmap.black_back);
    }

    @Override
    protected void initUI() {
        // The header needs nothing from the server, so it is drawn before the request below is
        // sent.
        GlideUtils.loadImage(activity, img, imgIcon);
        tvName.setText(name);
        tvContent.setText(content);
        // Starts empty; rows arrive only through showActivityMsgInfo.
        adapter = new PartnerActivityMsgInfoAdapter(new ArrayList<PartnerActivityMsgInfoEntity.ActivityMynumberListBean>());
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        recycler.setAdapter(adapter);
        mPresenter.signUpActivity(id, type);
    }

    @Override
    public void showActivityMsgInfo(PartnerActivityMsgInfoEntity entity) {
        // Each part of the reply is optional. A null activity_signup leaves mobile and remark as
        // laid out, and a null list leaves the rows empty.
        if (entity.activity_signup != null) {
            tvMobile.setText(entity.activity_signup.mobile);
            tvRemark.setText(entity.activity_signup.remark);
        }
        if (entity.activity_mynumber_list != null) {
            adapter.replaceData(entity.activity_mynumber_list);
        }
    }
}
