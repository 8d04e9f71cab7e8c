/*
 * Shows the user's orders in a pull-to-refresh list with buttons to cancel, pay, review or confirm
 * receipt. afterInit builds the adapter, wires refresh and load-more, then requests the first page
 * through loadOrders, whose second argument is true only for load-more. Results arrive in
 * showOrders or showMoreOrders, which keep the orders list that the click handlers index into in
 * step with the adapter. Payment goes through a PayPopup whose choice sets payChannel, which
 * showOrderPayResult then uses to start WeChat or Alipay. Alipay results return through
 * payHandler, and MyActivityPayEvent, OrderEvent, cancellation and receipt confirmation all reload
 * the first page.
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
import com.dorbeza.nongbabi.contract.OrderContract;
import com.dorbeza.nongbabi.data.entity.OrderDetailEntity;
import com.dorbeza.nongbabi.data.entity.OrderListEntity;
import com.dorbeza.nongbabi.data.entity.PayEntity;
import com.dorbeza.nongbabi.data.entity.PayResult;
import com.dorbeza.nongbabi.event.MyActivityPayEvent;
import com.dorbeza.nongbabi.event.OrderEvent;
import com.dorbeza.nongbabi.presenter.mine.OrderPresenter;
import com.dorbeza.nongbabi.ui.activitydo.activity.AddActivityCommentActivity;
import com.dorbeza.nongbabi.ui.mine.activity.OrderDetailActivity;
import com.dorbeza.nongbabi.ui.mine.adapter.OrderAdapter;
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

public class OrderlFragment extends BaseFragment<OrderPresenter> implements OrderContract.OrderView {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.normal)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Read from "param1" and passed to every loadOrders call to choose which orders this page
     * lists.
     */
    private int pageType;
    private String filter;
    private OrderAdapter adapter;
    /**
     * Rows are looked up here by adapter position, so it must match the adapter's data in content
     * and order.
     */
    private List<OrderListEntity> orders;
    private PayPopup payPopup;
    private String selectedOrderId;
    /**
     * 0 until a pay type is picked; showOrderPayResult acts only on 1 (WeChat) and 2 (Alipay).
     */
    private int payChannel = 0;

    public static OrderlFragment newInstance(int param1, String param2) {
        OrderlFragment fragment = new OrderlFragment();
        Bundle args = new Bundle();
        args.putInt("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    public OrderlFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            pageType = getArguments().getInt("param1");
            filter = getArguments().getString("param2");
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_orderl;
    }

    @Override
    protected void initPresenter() {
        EventBus.getDefault().register(this);
        fragmentComponent.inject(this);
    }

    /**
     * Pairs with the register in initPresenter; unlike the activity list, it stays subscribed
     * until the fragment itself is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected void afterInit() {
        initRecyclerView();
        setupRefreshAndLoadMore();
        //发起请求
        presenter.loadOrders(pageType, false);
    }

    /**
     * 设置下拉刷新监听
     */
    private void setupRefreshAndLoadMore() {
        mRefreshLayout.setPrimaryColors(ActivityCompat.getColor(activity, R.color.colorF2),
                ActivityCompat.getColor(activity, R.color.mainColor));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.loadOrders(pageType, false);
            }
        });
        // Load-more always asks the presenter for the next page; showOrders and showMoreOrders
        // stop it by calling loadMoreEnd after a short page.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.loadOrders(pageType, true);
            }
        }, recycler);
    }

    private void initRecyclerView() {
        orders = new ArrayList<OrderListEntity>();
        adapter = new OrderAdapter(orders);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        recycler.setAdapter(adapter);
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_empty_collection, recycler, false);
        ImageView emptyImage = (ImageView) view.findViewById(R.id.img);
        TextView emptyText = (TextView) view.findViewById(R.id.tv);
        emptyText.setText("暂无订单");
        emptyImage.setImageResource(R.mipmap.empty_order);
        adapter.setEmptyView(view);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the order id goes to the detail screen; the status is not passed.
                NavigationHelper.startActivityWithString(activity, OrderDetailActivity.class, orders.get(position).order_id);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                selectedOrderId = orders.get(position).order_id;
                switch (view.getId()) {
                    case R.id.tv_cancel: //取消订单
                        // Integer status 1 cancels with type 1; every other status cancels with
                        // type 2.
                        if (orders.get(position).order_status == 1) {
                            presenter.cancelOrder(selectedOrderId, 1, position);
                        } else {
                            presenter.cancelOrder(selectedOrderId, 2, position);
                        }
                        break;
                    case R.id.tv_evaluation: //付款,评价,确认收货

                        // Status 1 opens the pay popup, 4 opens the comment screen with the order
                        // type as p4, and 3 confirms receipt; other statuses ignore this button.
                        if (orders.get(position).order_status == 1) { //去付款
                            if (payPopup == null) {
                                payPopup = new PayPopup(activity);
                                setPayListener();
                            }
                            payPopup.showAtLocation(recycler, Gravity.BOTTOM, 0, 0);
                        } else if (orders.get(position).order_status == 4) { //评价
                            Bundle bundle = new Bundle();
                            bundle.putString("p1", orders.get(position).order_id);
                            bundle.putString("p2", orders.get(position).name);
                            bundle.putString("p3", orders.get(position).img);
                            bundle.putString("p4", orders.get(position).type);
                            NavigationHelper.startActivityWithBundle(activity, AddActivityCommentActivity.class, bundle);
                        } else if (orders.get(position).order_status == 3) { //确认收货
                            presenter.confirmReceipt(selectedOrderId, position);
                        }


                        break;
                    case R.id.tv_sure: //确认收货
                        // The dedicated button confirms receipt without checking the status.
                        presenter.confirmReceipt(selectedOrderId, position);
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
                // Zero-based popup index to channel: p = 0 gives 1 (WeChat), p = 1 gives 2
                // (Alipay).
                payChannel = p + 1;
                presenter.payOrder(selectedOrderId, payChannel, 0);
            }
        });
    }


    @Override
    public void showOrders(List<OrderListEntity> data) {
        // Closes the header only when this load came from a pull.
        if (mRefreshLayout.getState().isOpening)
            mRefreshLayout.finishRefresh();

        // Taking the presenter's list keeps position lookups on the rows the adapter shows.
        orders = data;
        adapter.replaceData(orders);
        // Pages hold 10 rows; a shorter page is the last one.
        if (data.size() < 10)
            adapter.loadMoreEnd();
        else
            adapter.loadMoreComplete();

        showNormalState();//显示正常状态
    }

    @Override
    public void showOrderEmpty() {

    }

    @Override
    public void showMoreOrders(List<OrderListEntity> data) {

        // Rows are added to both the lookup list and the adapter so positions stay aligned.
        orders.addAll(data);
        adapter.addData(data);

        // Judged by the size of the new page: a page of 3 rows ends loading, a page of 10 keeps it
        // active.
        if (data.size() < 10)
            adapter.loadMoreEnd();
        else
            adapter.loadMoreComplete();
    }

    @Override
    public void showOrderPayResult(PayEntity data, int position) {

        // The channel picked in the popup selects the SDK for the server's payment data.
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
     * The same event type as the activity list, so both lists reload when both are subscribed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyActivityPayEvent event) {

        if (payPopup != null) {
            if (payPopup.isShowing())
                payPopup.dismiss();
        }

        presenter.loadOrders(pageType, false);
    }


    /**
     * Any OrderEvent reloads the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderEvent event) {
        presenter.loadOrders(pageType, false);
    }


    private void wechatPay(PayEntity data) {
        // Copies the server's signed fields into a WeChat request, tagged "pay_order_order" to set
        // it apart from activity payments.
        PayReq request = new PayReq();
        request.appId = data.appid;
        request.partnerId = data.partnerid;
        request.prepayId = data.prepayid;
        request.packageValue = data.packagevalue;
        request.nonceStr = data.noncestr;
        request.timeStamp = data.timestamp;
        request.sign = data.sign;
        request.extData = "pay_order_order";
        NongBaBiApp.getWxApi().sendReq(request);
    }

    /**
     * payV2 blocks, so it runs on a new thread and hands its result map to payHandler with what =
     * 100.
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

    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The payment may end after the user has left this screen; there is nothing to show then.
            if (!isAdded()) return;
            switch (msg.what) {
                case 100:
                    // msg.obj carries the map from payV2.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        CommonUtils.showToast(activity, getString(R.string.pay_success));

                        if (payPopup != null) {
                            if (payPopup.isShowing())
                                payPopup.dismiss();
                        }

                        // Reloading shows the paid order's new status.
                        presenter.loadOrders(pageType, false);
                    } else {
                        CommonUtils.showToast(activity, getString(R.string.pay_failed));
                    }
                    payPopup.dismiss();
                    break;
            }
        }
    };

    /**
     * A cancelled or deleted order reloads from the first page; type and position are ignored.
     */
    @Override
    public void onOrderCancelled(int type, int position) {
        presenter.loadOrders(pageType, false);
    }

    /**
     * The position itself is ignored; it only triggers a reload.
     */
    @Override
    public void onReceiptConfirmed(int position) {
        presenter.loadOrders(pageType, false);
    }
    /**
     * Required by OrderContract.OrderView; does nothing on this screen.
     */
    @Override
    public void showOrderDetail(OrderDetailEntity data) {

    }

    @Override
    public void onOrderRefresh() {

    }

    @Override
    public boolean onBackPressedSupport() {
        if(payPopup!=null)
        {
            if(payPopup.isShowing())
            {
                payPopup.dismiss();
                return true;
            }
            else
                return false;

        }
        else
            return false;
    }
}
