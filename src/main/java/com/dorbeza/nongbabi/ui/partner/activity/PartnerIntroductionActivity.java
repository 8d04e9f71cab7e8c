/*
 * Shows the partner introduction: initUI asks the presenter to load it, and showPartnerBuy fills
 * the article, team count and three price labels from the entity it receives and keeps that
 * entity. Tapping a price label opens PartnerBuyActivity with the grade number 1, 2 or 3 and the
 * kept entity, while the team and share views open the team list and an invite share. It
 * implements the same view contract as the buy screen, but here showPay has an empty body.
 */
package com.dorbeza.nongbabi.ui.partner.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.base.activity.BaseActivity;
import com.dorbeza.nongbabi.partner.PartnerBuyContract;
import com.dorbeza.nongbabi.data.entity.PartnerBuyEntity;
import com.dorbeza.nongbabi.data.entity.PayEntity;
import com.dorbeza.nongbabi.presenter.courier.PartnerBuyPresenter;
import com.dorbeza.nongbabi.ui.mine.activity.TeamActivity;
import com.dorbeza.nongbabi.utils.NavigationHelper;
import com.dorbeza.nongbabi.utils.StatusBarUtils;
import com.dorbeza.nongbabi.weight.DrawableCenterTextView;

public class PartnerIntroductionActivity extends BaseActivity<PartnerBuyPresenter> implements PartnerBuyContract.View {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_team)
    DrawableCenterTextView tvTeam;
    @BindView(R.id.tv_share)
    DrawableCenterTextView tvShare;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * Null until showPartnerBuy runs; a price tap before then passes null, and
     * PartnerBuyActivity's initData then leaves its value lists empty.
     */
    private PartnerBuyEntity buyEntity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_partner_introduction;
    }

    @Override
    protected void initData() {



    }

    @Override
    protected void initInject() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initToolbar() {
        // Transparent status bar and toolbar with a white title and back icon, so the page's own
        // background shows behind them.
        StatusBarUtils.setStatusBarTransparent(activity);
        StatusBarUtils.setToolbarPadding(activity, toolbar);

        toolbar.setBackgroundColor(Color.TRANSPARENT);
        toolbarTitle.setText("我的社区");
        toolbarTitle.setTextColor(Color.WHITE);
        toolbar.setNavigationIcon(R.mipmap.white_back);
    }

    @Override
    protected void initUI() {
        // Starts the load; nothing on screen is filled in until showPartnerBuy is called.
        mPresenter.loadPartnerIntroduct();
    }

    @Override
    public void showPartnerBuy(PartnerBuyEntity dataBean) {
        this.buyEntity = dataBean;
        // An empty or null article leaves tvContent's existing text in place.
        if (!TextUtils.isEmpty(dataBean.article)) {
            tvContent.setText(dataBean.article);
        }
        tvTeam.setText("我的社员(" + dataBean.team + ")");
        // Each label is the price with 元, a line break and the grade name; the spans cover
        // money.length() + 1 characters, the digits plus 元, at 13 sp bold, e.g. money "199" styles
        // "199元" at indexes 0 to 3 and leaves the newline and name plain. Grades 0 to 2 must
        // exist.
        SpannableStringBuilder builder1 = new SpannableStringBuilder(dataBean.grade_list.get(0).money + "元\n" + dataBean.grade_list.get(0).name);
        builder1.setSpan(new AbsoluteSizeSpan(13, true), 0, dataBean.grade_list.get(0).money.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder1.setSpan(new StyleSpan(Typeface.BOLD), 0, dataBean.grade_list.get(0).money.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv1.setText(builder1);

        SpannableStringBuilder builder2 = new SpannableStringBuilder(dataBean.grade_list.get(1).money + "元\n" + dataBean.grade_list.get(1).name);
        builder2.setSpan(new AbsoluteSizeSpan(13, true), 0, dataBean.grade_list.get(1).money.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder2.setSpan(new StyleSpan(Typeface.BOLD), 0, dataBean.grade_list.get(1).money.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv2.setText(builder2);

        SpannableStringBuilder builder3 = new SpannableStringBuilder(dataBean.grade_list.get(2).money + "元\n" + dataBean.grade_list.get(2).name);
        builder3.setSpan(new AbsoluteSizeSpan(13, true), 0, dataBean.grade_list.get(2).money.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder3.setSpan(new StyleSpan(Typeface.BOLD), 0, dataBean.grade_list.get(2).money.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv3.setText(builder3);
        showNormal();
    }

    @OnClick({R.id.tv_team, R.id.tv_share, R.id.tv_1, R.id.tv_2, R.id.tv_3})
    public void onViewClicked(View view) {
        // Dispatches on the tapped view's id; each price label passes its 1-based grade number,
        // the form PartnerBuyActivity's "p1" extra takes, together with buyEntity.
        switch (view.getId()) {
            case R.id.tv_team:
                NavigationHelper.startActivity(activity, TeamActivity.class);
                break;
            case R.id.tv_share:
                NavigationHelper.shareRegisterInvite(activity);
                break;
            case R.id.tv_1:
                NavigationHelper.startActivityWithIntAndSerializable(activity, PartnerBuyActivity.class,
                        1, buyEntity);
                break;
            case R.id.tv_2:
                NavigationHelper.startActivityWithIntAndSerializable(activity, PartnerBuyActivity.class, 2, buyEntity);
                break;
            case R.id.tv_3:
                NavigationHelper.startActivityWithIntAndSerializable(activity, PartnerBuyActivity.class, 3, buyEntity);
                break;
        }
    }

    @Override
    public void showPay(PayEntity data) {

    }

    /**
     * Only delegates to the base class; no result is handled here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
}
