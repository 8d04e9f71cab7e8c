/*
 * Lists a partner's orders in a pull-to-refresh list, filtered by the type and status from the
 * arguments, and lets the partner confirm an order. afterInit builds the adapter, wires refresh
 * and asks the presenter for orders; showOrders replaces the rows and closes the refresh header.
 * The action button on an order with order_status 2 either opens the ship confirmation screen for
 * type "2" orders or shows a code-entry dialog whose text goes to presenter.verifyPartnerCode.
 * onCodeVerified closes that dialog and reloads, and an OrderShipEvent on EventBus also reloads.
 */
package com.dorbeza.nongbabi.ui.partner.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.base.fragment.BaseFragment;
import com.dorbeza.nongbabi.partner.OrderListContract;
import com.dorbeza.nongbabi.data.entity.OrderListEntity;
import com.dorbeza.nongbabi.event.OrderShipEvent;
import com.dorbeza.nongbabi.presenter.courier.PartnerOrderPresenter;
import com.dorbeza.nongbabi.ui.mine.activity.OrderDetailActivity;
import com.dorbeza.nongbabi.ui.mine.adapter.OrderAdapter;
import com.dorbeza.nongbabi.ui.partner.activity.ShipSureActivity;
import com.dorbeza.nongbabi.ui.partner.weight.InputDialog;
import com.dorbeza.nongbabi.utils.CommonUtils;
import com.dorbeza.nongbabi.utils.NavigationHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 合伙人的订单展示
 */
public class PartnerOrderFragment extends BaseFragment<PartnerOrderPresenter> implements OrderListContract.View {
    /**
     * Bundle keys for the type and the status that newInstance writes and onCreate reads.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private int type;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.normal)
    SmartRefreshLayout mRefreshLayout;

    private OrderAdapter orderAdapter;
    private List<OrderListEntity> orders;
    private InputDialog inputDialog;
    /**
     * Status sent with every loadPartnerOrders call; it is one more than the argument, and stays 0
     * without arguments.
     */
    private int status;

    public PartnerOrderFragment() {

    }


    public static PartnerOrderFragment newInstance(int type, int status) {
        PartnerOrderFragment fragment = new PartnerOrderFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, type);
        args.putInt(ARG_PARAM2, status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt(ARG_PARAM1);
            // The stored argument is shifted by one, e.g. an argument of 0 loads status 1 and 2
            // loads status 3.
            status = getArguments().getInt(ARG_PARAM2) + 1;
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_partner_order;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initPresenter() {
        // Paired with the unregister in onDestroy so events stop once the fragment is gone.
        EventBus.getDefault().register(this);
        fragmentComponent.inject(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行，无论post发射在哪个线程
    public void onEvent(OrderShipEvent event) {
        mRefreshLayout.autoRefresh();

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void afterInit() {
        // orders and orderAdapter are created here, and both the refresh listener and showOrders
        // use them, so this runs first.
        setupAdapter();
        setupRefresh();
        presenter.loadPartnerOrders(type, status, false);
    }

    private void setupRefresh() {
        mRefreshLayout.setPrimaryColors(ActivityCompat.getColor(activity, R.color.colorF2), ActivityCompat.getColor(activity, R.color.mainColor));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                presenter.loadPartnerOrders(type, status, false);
            }
        });
    }

    private void setupAdapter() {
        orders = new ArrayList<>();
        orderAdapter = new OrderAdapter(orders, 1);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        recycler.setAdapter(orderAdapter);

        View emptyView = LayoutInflater.from(activity).inflate(R.layout.layout_empty_collection, recycler, false);
        ImageView iv = (ImageView) emptyView.findViewById(R.id.img);
        TextView tv = (TextView) emptyView.findViewById(R.id.tv);
        tv.setText("暂无订单");
        iv.setImageResource(R.mipmap.empty_order);
        orderAdapter.setEmptyView(emptyView);
        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the order detail for the tapped row's order_id, passing 2 as the int
                // extra.
                NavigationHelper.startActivityWithStringAndInt(activity, OrderDetailActivity.class, orders.get(position).order_id, 2);
            }
        });
        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Read by position from orders, which showOrders keeps as the list last given to
                // the adapter.
                OrderListEntity order = orders.get(position);
                // Only the tv_evaluation button does anything, and only while order_status is 2;
                // every other child click is ignored.
                if (view.getId() == R.id.tv_evaluation && order.order_status == 2) {
                    // Type "2" orders go to the ship confirmation screen; any other type is
                    // confirmed by entering a code in the dialog.
                    if (order.type.equals("2")) {
                        NavigationHelper.startActivityWithString(activity, ShipSureActivity.class, orders.get(position).order_id);
                    } else {
                        // Kept in a field so onCodeVerified can dismiss it once the presenter answers.
                        inputDialog = new InputDialog(activity).setInputType(2).setHeight(CommonUtils.dpToPx(155f)).setOnConfirmListener(new InputDialog.InputConfirmListener() {
                            @Override
                            public void onConfirm(View customView) {
                                EditText editText = (EditText) customView;
                                // Empty input shows a message and leaves the dialog open, and
                                // nothing is sent to the presenter.
                                if (TextUtils.isEmpty(editText.getText().toString())) {
                                    showMessage("内容不能为空");
                                    return;
                                }
                                // Sends the order_id of the row captured when the button was
                                // tapped, together with the entered code.
                                presenter.verifyPartnerCode(order.order_id, editText.getText().toString());
                            }
                        });
                        inputDialog.show();
                    }
                }
            }
        });

    }

    @Override
    public void showOrders(List<OrderListEntity> list) {
        if (mRefreshLayout.getState().isOpening) {
            mRefreshLayout.finishRefresh();
        }
        // The field now refers to the received list, so later clicks index into it.
        orders = list;
        orderAdapter.replaceData(list);
        showNormalState();
    }

    @Override
    public void appendOrders(List<OrderListEntity> list) {

    }

    @Override
    public void onCodeVerified() {
        // Guards the case where no dialog was ever made or it is already closed.
        if (inputDialog != null && inputDialog.isShowing()) {
            inputDialog.dismiss();
        }
        // Reloads the list so it shows the order's new state.
        mRefreshLayout.autoRefresh();
    }
}
