/*
 * Refund request screen. It shows the title and content of the activity passed in the intent, the
 * refund rule text from AppConfig, and four fixed reasons to choose from; choosing the fourth
 * reason shows a remark box. initUI and initRecycler read the title, content and reasons that
 * initData fills, so initData must run before them. On submit, the presenter gets the order id and
 * either the chosen reason text or the typed remark. When it reports success through onActionDone,
 * the screen posts an event, closes any order detail screen and finishes.
 */
package com.dorbeza.nongbabi.ui.activitydo.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.app.AppConfig;
import com.dorbeza.nongbabi.base.activity.BaseActivity;
import com.dorbeza.nongbabi.contract.MineActionContract;
import com.dorbeza.nongbabi.event.MyActivityPayEvent;
import com.dorbeza.nongbabi.mine.RefundPresenter;
import com.dorbeza.nongbabi.ui.mine.activity.OrderDetailActivity;
import com.dorbeza.nongbabi.utils.ActivityCollector;
import com.dorbeza.nongbabi.utils.CommonUtils;
import com.dorbeza.nongbabi.utils.KeyboardLayoutHelper;
import com.dorbeza.nongbabi.utils.NavigationHelper;
import com.dorbeza.nongbabi.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RefundActivity extends BaseActivity<RefundPresenter>
        implements MineActionContract.MineActionView {

    private String title;

    private String content;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.parent_toolbar)
    AppBarLayout parentToolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.parent_activity)
    CardView parentActivity;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.tv_change_rule)
    TextView tvChangeRule;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.parent_reason)
    CardView parentReason;
    @BindView(R.id.edt_remark)
    EditText edtRemark;
    @BindView(R.id.parent_remark)
    CardView parentRemark;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.normal)
    NestedScrollView normal;

    private ReasonAdapter reasonAdapter;

    private List<String> reasons;

    /**
     * An index into reasons; it starts at 0, the same as the adapter's first highlighted row, and
     * 3 (the fourth reason) means the typed remark is used instead.
     */
    private int selectedReason = 0;

    /**
     * Both ids come from the intent bundle and stay null when there is no bundle.
     */
    private String orderId, activityId;

    @Override
    protected void initInject() {
        KeyboardLayoutHelper.assistActivity(activity);
        mActivityComponent.inject(this);
    }

    @Override
    protected void initToolbar() {
        StatusBarUtils.setupStatusBar(activity);
        StatusBarUtils.fitToolbar(activity, toolbar);
        toolbarTitle.setText("申请退款");
        toolbar.setNavigationIcon(R.mipmap.black_back);
    }

    @Override
    protected void initUI() {
        showNormal();
        initRecycler();
        tvTitle.setText(title);
        tvContent.setText(content);
        tvRule.setText(AppConfig.refund);
    }

    private void initRecycler() {
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        reasonAdapter = new ReasonAdapter(reasons);
        recycler.setAdapter(reasonAdapter);
        reasonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectedReason = position;
                reasonAdapter.selectReason(position);
                // Only the fourth reason shows the remark card; any other choice hides it. The
                // visibility checks skip calls that would change nothing.
                if (position == 3) {
                    if (parentRemark.getVisibility() == View.GONE)
                        parentRemark.setVisibility(View.VISIBLE);
                } else {
                    if (parentRemark.getVisibility() == View.VISIBLE)
                        parentRemark.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The extra bundle is stored under "p1", and inside it "p1" to "p4" hold the order id,
        // activity id, title and content; with no bundle all four stay null, and the text views
        // then show nothing.
        Bundle bundle = getIntent().getBundleExtra("p1");
        if (bundle != null) {
            orderId = bundle.getString("p1");
            activityId = bundle.getString("p2");
            title = bundle.getString("p3");
            content = bundle.getString("p4");
        }

        // The order of this list matters, because index 3 is the reason tied to the remark box and
        // to the submit check.
        reasons = new ArrayList<>();
        reasons.add("更改行程");
        reasons.add("价格原因");
        reasons.add("出行人员调整");
        reasons.add("其他原因");
    }

    @OnClick({R.id.parent_activity, R.id.tv_change_rule, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.parent_activity:
                NavigationHelper.startActivityWithString(activity, ActivityDetailActivity.class, activityId);
                break;
            case R.id.tv_change_rule:
                // Clicks on the change-rule text are received, but nothing is done with them.
                break;
            case R.id.tv_submit:
                // With the fourth reason chosen and an empty remark, a toast is shown and no
                // request is sent; a remark of only spaces is not empty and passes.
                if (selectedReason == 3 && TextUtils.isEmpty(edtRemark.getText().toString())) {
                    CommonUtils.showToast(activity, "请输入原因");
                    return;
                }

                // Example: selectedReason 1 sends the text of the second list entry;
                // selectedReason 3 sends whatever is typed in the remark.
                if (selectedReason != 3)
                    mPresenter.submitRefund(orderId, reasons.get(selectedReason));
                else
                    mPresenter.submitRefund(orderId, edtRemark.getText().toString());

                break;
        }
    }

    @Override
    public void onActionDone() {
        // Posts MyActivityPayEvent with 2 to EventBus subscribers, closes an open
        // OrderDetailActivity through ActivityCollector, then finishes this screen.
        EventBus.getDefault().post(new MyActivityPayEvent(2));
        ActivityCollector.finishActivity(OrderDetailActivity.class);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund;
    }

    private class ReasonAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        /**
         * The adapter's own copy of the selected row; selectReason is called together with setting
         * selectedReason, which keeps the two in step.
         */
        private int selectedPosition = 0;

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            bindReason(helper, item);
        }

        public ReasonAdapter(@Nullable List<String> data) {
            super(R.layout.item_refund_reason, data);
        }

        protected void bindReason(BaseViewHolder helper, String name) {
            helper.setText(R.id.tv, name);
            // No header is added to this adapter, so the adapter position equals the row's index
            // in the reason list.
            helper.getView(R.id.tv).setSelected(helper.getAdapterPosition() == selectedPosition);
        }

        public void selectReason(int pos) {
            selectedPosition = pos;
            // Rebinds every row, so the old row loses its selected state and the new one gains it.
            notifyDataSetChanged();
        }
    }
}
