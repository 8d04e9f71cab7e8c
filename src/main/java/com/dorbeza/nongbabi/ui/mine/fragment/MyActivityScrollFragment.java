/*
 * Shows the user's activity orders in a pull-to-refresh list and lets each row be cancelled,
 * refunded, paid for, reviewed or opened in detail. afterInit builds the adapter, wires refresh
 * and load-more, and asks the presenter for the first page. The presenter answers through
 * showActivities or showMoreActivities, which keep the activities list that the click handlers
 * index into in step with the adapter. A pay tap opens a PayPopup; the chosen type becomes
 * payChannel, and showActivityPayResult later uses it to start WeChat or Alipay. Alipay results
 * return through payHandler, and a MyActivityPayEvent from the event bus reloads the list.
 */
package com.dorbeza.nongbabi.ui.mine.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.app.NongBaBiApp;
import com.dorbeza.nongbabi.base.fragment.BaseFragment;
import com.dorbeza.nongbabi.contract.MyActivityListContract;
import com.dorbeza.nongbabi.data.entity.MyActivityListEntity;
import com.dorbeza.nongbabi.data.entity.PayEntity;
import com.dorbeza.nongbabi.data.entity.PayResult;
import com.dorbeza.nongbabi.event.MyActivityPayEvent;
import com.dorbeza.nongbabi.presenter.mine.MyActivityPresenter;
import com.dorbeza.nongbabi.ui.activitydo.activity.AddActivityCommentActivity;
import com.dorbeza.nongbabi.ui.activitydo.activity.RefundActivity;
import com.dorbeza.nongbabi.ui.mine.activity.MyActivityDetailActivity;
import com.dorbeza.nongbabi.ui.mine.adapter.MyActivityAdapter;
import com.dorbeza.nongbabi.utils.CommonUtils;
import com.dorbeza.nongbabi.utils.NavigationHelper;
import com.dorbeza.nongbabi.weight.PayPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyActivityScrollFragment extends BaseFragment<MyActivityPresenter> implements MyActivityListContract.MyActivityListView {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.normal)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Read from the "param1" argument and passed to every presenter load call, so it decides which
     * list this page shows.
     */
    private int pageType;
    private String filter;
    /**
     * Click listeners look rows up here by adapter position, so it must hold the same rows, in the
     * same order, as the adapter.
     */
    private List<MyActivityListEntity> activities;
    private MyActivityAdapter adapter;
    private PayPopup payPopup;
    /**
     * Overwritten on every child click before the switch runs, so the pay listener always charges
     * the order whose button was tapped last.
     */
    private String selectedOrderId;
    /**
     * Stays 0 until a pay type is chosen; showActivityPayResult starts WeChat for 1 and Alipay for
     * 2, and does nothing for any other value.
     */
    private int payChannel = 0;


    /**
     * The values go into the arguments Bundle rather than fields, so they survive the fragment
     * being recreated; onCreate reads them back.
     */
    public static MyActivityScrollFragment newInstance(int param1, String param2) {
        MyActivityScrollFragment fragment = new MyActivityScrollFragment();
        Bundle args = new Bundle();
        args.putInt("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    public MyActivityScrollFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments pageType stays 0 and filter stays null.
        if (getArguments() != null) {
            pageType = getArguments().getInt("param1");
            filter = getArguments().getString("param2");
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_activity_scroll;
    }

    @Override
    protected void initPresenter() {
        // Paired with the unregister in onDestroyView, so onEvent is delivered only between these
        // two points.
        EventBus.getDefault().register(this);
        fragmentComponent.inject(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void afterInit() {
        mRefreshLayout.setPrimaryColors(ActivityCompat.getColor(activity, R.color.colorF2),
                ActivityCompat.getColor(activity, R.color.mainColor));
        // initRecyclerView must run first because setupRefreshAndLoadMore attaches the load-more
        // listener to adapter, which is null until then.
        initRecyclerView();
        setupRefreshAndLoadMore();
        // This is the same call that pull-to-refresh makes, so the first load and a refresh both
        // arrive in showActivities.
        presenter.loadMyActivities(pageType, false);
    }

    /**
     * 设置下拉刷新与加载更多监听
     */
    private void setupRefreshAndLoadMore() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.loadMyActivities(pageType, false);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // A next page is asked for only when the list holds at least 10 rows; with 7 rows
                // the only page was short, so loading simply ends.
                if (activities.size() >= 10) {
                    presenter.loadNextPage(pageType);
                } else {
                    adapter.loadMoreEnd();
                }
            }
        }, recycler);
    }

    private void initRecyclerView() {
        activities = new ArrayList<>();
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new MyActivityAdapter(activities);
        recycler.setAdapter(adapter);
        // The adapter shows this view in place of rows while the list is empty.
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_empty_collection, recycler, false);
        ImageView emptyImage = (ImageView) view.findViewById(R.id.img);
        TextView emptyText = (TextView) view.findViewById(R.id.tv);
        emptyText.setText("暂无活动");
        emptyImage.setImageResource(R.mipmap.empty_order);
        adapter.setEmptyView(view);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail screen gets both the order id and its status string.
                NavigationHelper.startActivityWithTwoStrings(activity, MyActivityDetailActivity.class,
                        activities.get(position).order_id,activities.get(position).order_status);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                selectedOrderId = activities.get(position).order_id;
                Bundle bundle = new Bundle();
                switch (view.getId()) {

                    case R.id.tv_delete: //取消订单,退款

                        // Status "1" cancels with type "1"; "2" or "3" open the refund screen with
                        // id, complex id, name and travel arrangements under keys p1 to p4; "4",
                        // "5" and "6" cancel with type "2"; any other status opens the detail
                        // screen.
                        if (activities.get(position).order_status.equals("1")) {
                            presenter.cancelMyActivity(selectedOrderId,"1");
                        }
                        else if(activities.get(position).order_status.equals("2")||activities.get(position).order_status.equals("3"))
                        {
                            bundle.putString("p1", selectedOrderId);
                            bundle.putString("p2", activities.get(position).complex_id);
                            bundle.putString("p3", activities.get(position).name);
                            bundle.putString("p4", activities.get(position).travel_arrangements);
                            NavigationHelper.startActivityWithBundle(activity, RefundActivity.class, bundle);
                        }
                        else if(activities.get(position).order_status.equals("4")||activities.get(position).order_status.equals("5")||activities.get(position).order_status.equals("6")){
                            presenter.cancelMyActivity(selectedOrderId,"2");
                        }
                        else
                            {
                                NavigationHelper.startActivityWithTwoStrings(activity, MyActivityDetailActivity.class, selectedOrderId,activities.get(position).order_status);
                            }
                        break;
                    case R.id.tv_evaluation: //付款,评价

                       // Status "1" shows the pay popup and "4" opens the comment screen; other
                       // statuses ignore this button. The popup is built and given its listener
                       // only once, so later taps reuse it.
                       if(activities.get(position).order_status.equals("1"))//去付款
                       {
                           if (payPopup == null) {
                               payPopup = new PayPopup(activity);
                               setPayListener();
                           }
                           payPopup.showAtLocation(recycler, Gravity.BOTTOM, 0, 0);
                       }
                       else if(activities.get(position).order_status.equals("4"))//去评价
                       {
                           Bundle bundle1 = new Bundle();
                           bundle1.putString("p1", activities.get(position).order_id);
                           bundle1.putString("p2", activities.get(position).name);
                           bundle1.putString("p3", activities.get(position).img);
                           NavigationHelper.startActivityWithBundle(activity, AddActivityCommentActivity.class, bundle1);
                       }

                        break;
                }
            }
        });
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }

    private void setPayListener() {
        payPopup.setOnPayTypeSelectListener(new PayPopup.OnPayTypeSelectListener() {
            @Override
            public void onPayTypeSelected(int p) {
                // The popup index is zero-based: p = 0 gives channel 1 (WeChat) and p = 1 gives
                // channel 2 (Alipay). The channel is sent as a string.
                payChannel = p + 1;
                presenter.payMyActivity(selectedOrderId, payChannel + "");
            }
        });
    }


    @Override
    public boolean onBackPressedSupport() {
        // Back is consumed only when a visible popup is closed; returning false lets the default
        // back handling run.
        if (payPopup != null) {
            if (payPopup.isShowing()) {
                payPopup.dismiss();
                return true;
            }
            else
                return false;

        }
        else
            return false;
    }

    @Override
    public void showActivities(List<MyActivityListEntity> data) {
        // The refresh header is open only when this load came from a pull, so only then does it
        // need closing.
        if (mRefreshLayout.getState().isOpening)
            mRefreshLayout.finishRefresh();
        // Taking the presenter's list keeps later position lookups on the same rows the adapter
        // shows.
        activities = data;
        adapter.replaceData(activities);
        // A full page of 10 or more rows leaves load-more active; a shorter one marks the end.
        if (activities.size() >= 10)
            adapter.loadMoreComplete();
        else
            adapter.loadMoreEnd();
        showNormalState();
    }

    @Override
    public void showMoreActivities(List<MyActivityListEntity> data) {
        // Both the lookup list and the adapter get the new rows, so positions keep matching.
        activities.addAll(data);
        adapter.addData(data);
        // The size of the new page decides, not the total: appending 4 rows to 10 ends loading.
        if (data.size() >= 10)
            adapter.loadMoreComplete();
        else
            adapter.loadMoreEnd();
    }

    @Override
    public void showActivityPayResult(PayEntity data) {

        // payChannel was set when the pay type was picked, before the request went out, so it
        // chooses the SDK for this server response.
        switch (payChannel) {
            case 1:
                wechatPay(data);
                break;
            case 2:
                alipayPay(data.data);
                break;
        }
    }

    /**
     * MAIN delivery puts the popup and the reload on the UI thread, whichever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyActivityPayEvent event) {

        if (payPopup != null)
            payPopup.dismiss();

        presenter.loadMyActivities(pageType, false);
    }

    private void wechatPay(PayEntity data) {
        // Copies the server's payment fields into a WeChat request; the extData tag travels with
        // it and differs from the "pay_order_order" tag that the order list sends.
        PayReq request = new PayReq();
        request.appId = data.appid;
        request.partnerId = data.partnerid;
        request.prepayId = data.prepayid;
        request.packageValue = data.packagevalue;
        request.nonceStr = data.noncestr;
        request.timeStamp = data.timestamp;
        request.sign = data.sign;
        request.extData = "pay_activity_order";
        NongBaBiApp.getWxApi().sendReq(request);
    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on its own thread; the result map is
     * sent to payHandler with what = 100.
     */
    private void alipayPay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = 100;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * A cancellation reloads from the first page rather than removing the row locally.
     */
    @Override
    public void onOrderCancelled() {
        presenter.loadMyActivities(pageType, false);
    }

    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The payment may end after the user has left this screen; there is nothing to show then.
            if (!isAdded()) return;
            switch (msg.what) {
                case 100:
                    // msg.obj is the map that payV2 returned; only messages with what = 100 are
                    // handled.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        CommonUtils.showToast(activity, getString(R.string.pay_success));
                        // On success the list reloads so the paid order shows its new status.
                        presenter.loadMyActivities(pageType, false);
                        payPopup.dismiss();
                    } else {
                        CommonUtils.showToast(activity, getString(R.string.pay_failed));
                    }

                    break;
            }
        }
    };

}
