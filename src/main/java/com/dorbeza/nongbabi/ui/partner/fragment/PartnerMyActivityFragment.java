/*
 * Shows a partner's activities in a pull-to-refresh list, and the type argument picks one of two
 * adapters. Type 5 uses RefundActivityAdapter, whose rows open an order detail; any other type
 * uses PartnerActivityAdapter, whose rows offer delete, sign-up list, chat and edit actions.
 * afterInit builds the adapter, asks the presenter for the first page and wires refresh and
 * load-more. The view callbacks below then replace, extend or remove rows. The activities field is
 * shared by the click handlers, the load-more checks and those callbacks, so adapter positions
 * index straight into it. A PartnerActivityFragmentEvent posted on EventBus reloads the list.
 */
package com.dorbeza.nongbabi.ui.partner.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.base.fragment.BaseFragment;
import com.dorbeza.nongbabi.partner.PartnerMyActivityContract;
import com.dorbeza.nongbabi.data.entity.PartnerMyActivityEntity;
import com.dorbeza.nongbabi.event.PartnerActivityFragmentEvent;
import com.dorbeza.nongbabi.presenter.partner.PartnerMyActivityPresenter;
import com.dorbeza.nongbabi.ui.activitydo.activity.ActivityDetailActivity;
import com.dorbeza.nongbabi.ui.apply.activity.ReleaseActivityActivity;
import com.dorbeza.nongbabi.ui.mine.activity.MyActivityDetailActivity;
import com.dorbeza.nongbabi.ui.partner.activity.PartnerActivityMsgActivity;
import com.dorbeza.nongbabi.ui.partner.adapter.PartnerActivityAdapter;
import com.dorbeza.nongbabi.ui.partner.adapter.RefundActivityAdapter;
import com.dorbeza.nongbabi.utils.NavigationHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 活动管理列表
 */
public class PartnerMyActivityFragment extends BaseFragment<PartnerMyActivityPresenter> implements PartnerMyActivityContract.View {


    /**
     * Bundle key under which newInstance stores the type and onCreate reads it back.
     */
    private static final String ARG_PARAM1 = "param1";

    private PartnerActivityAdapter activityAdapter;
    /**
     * Backing list that listeners read by adapter position, so it must hold the same rows in the
     * same order as the adapter; showMyActivities swaps it for the list it receives and
     * appendMyActivities extends it.
     */
    private List<PartnerMyActivityEntity> activities;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.normal)
    SmartRefreshLayout mRefresh;
    /**
     * Created only when type is 5; in that case activityAdapter stays null, otherwise this one
     * does, so every use is behind the same type test.
     */
    private RefundActivityAdapter refundAdapter;
    /**
     * Listing type taken from the arguments: 5 selects the refund list, any other value the
     * activity list; stays 0 if the fragment was built without arguments.
     */
    private int type;

    public PartnerMyActivityFragment() {

    }


    /**
     * Putting the type into the arguments Bundle lets it survive when the framework re-creates the
     * fragment, unlike a constructor parameter.
     */
    public static PartnerMyActivityFragment newInstance(int type) {
        PartnerMyActivityFragment fragment = new PartnerMyActivityFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt(ARG_PARAM1);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_partner_my_activity;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initPresenter() {
        // Paired with the unregister in onDestroy; without that pair the bus would keep delivering
        // events to a destroyed fragment.
        EventBus.getDefault().register(this);
        fragmentComponent.inject(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行，无论post发射在哪个线程
    public void onEvent(PartnerActivityFragmentEvent event) {
        // autoRefresh opens the header and fires the OnRefreshListener, so an event takes the same
        // reload path as a manual pull.
        mRefresh.autoRefresh();

    }


    @Override
    protected void afterInit() {
        // Must run before setupRefreshAndLoadMore, which attaches load-more listeners to the
        // adapter created here; swapping the order leaves the adapter field null.
        setupAdapter();
        presenter.loadMyActivities(type, false);
        setupRefreshAndLoadMore();
    }

    private void setupRefreshAndLoadMore() {
        mRefresh.setPrimaryColors(ActivityCompat.getColor(activity, R.color.colorF2), ActivityCompat.getColor(activity, R.color.mainColor));
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                presenter.loadMyActivities(type, false);
            }
        });
        // Same type test as in setupAdapter, so the listener goes to whichever adapter was
        // actually created.
        if (type != 5) {
            activityAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // Fewer than 10 rows held means the last page came back short and there is
                    // nothing more; e.g. 7 rows ends loading, while 10 or more asks the presenter
                    // for the next page.
                    if (activities.size() < 10) {
                        activityAdapter.loadMoreEnd();
                    } else {
                        presenter.loadMoreMyActivities(type);
                    }
                }
            }, recycler);
        } else {
            refundAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    if (activities.size() < 10) {
                        refundAdapter.loadMoreEnd();
                    } else {
                        presenter.loadMoreMyActivities(type);
                    }
                }
            }, recycler);
        }

    }

    private void setupAdapter() {
        activities = new ArrayList<>();
        recycler.setLayoutManager(new LinearLayoutManager(activity));

        // Inflated against recycler only for its layout params and not attached, because the
        // adapter adds it itself when it has no data.
        View emptyView = LayoutInflater.from(activity).inflate(R.layout.layout_empty_collection, recycler, false);
        ImageView iv = (ImageView) emptyView.findViewById(R.id.img);
        TextView tv = (TextView) emptyView.findViewById(R.id.tv);
        tv.setText("暂无活动");
        iv.setImageResource(R.mipmap.empty_order);
        if (type != 5) {
            activityAdapter = new PartnerActivityAdapter(activities);
            recycler.setAdapter(activityAdapter);
            activityAdapter.setEmptyView(emptyView);
            activityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Opens the activity detail screen for the tapped row's id, passing 1 as the
                    // int extra.
                    NavigationHelper.startActivityWithStringAndInt(activity, ActivityDetailActivity.class, activities.get(position).id, 1);
                }
            });
            activityAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Each case reads the entity at the clicked position, so the adapter rows and
                    // activities must not drift apart.
                    switch (view.getId()) {
                        case R.id.tv_delete:
                            // Passes the position along so onActivityShelved can drop the same
                            // row.
                            presenter.shelfActivity(activities.get(position).id, position);
                            break;
                        case R.id.tv_sign_up_people:
                            NavigationHelper.startActivityWithString(activity, PartnerActivityMsgActivity.class, activities.get(position).id);
                            break;
                        case R.id.tv_chat_or_edit:
                            // An activity that is up opens its group chat room; a taken-down one
                            // opens its release screen in edit mode.
                            if (activities.get(position).is_delete == 0) {
                                RongIM.getInstance().startConversation(activity, Conversation.ConversationType.CHATROOM, activities.get(position).id, activities.get(position).name);
                            } else {
                                NavigationHelper.startActivityWithStringAndInt(activity, ReleaseActivityActivity.class, activities.get(position).id, 1);
                            }
                            break;
                    }
                }
            });
        } else {
            refundAdapter = new RefundActivityAdapter(activities);
            recycler.setAdapter(refundAdapter);
            refundAdapter.setEmptyView(emptyView);
            refundAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Refund rows open by order_id rather than the activity id used in the other
                    // list.
                    NavigationHelper.startActivityWithTwoStrings(activity, MyActivityDetailActivity.class,
                            activities.get(position).order_id, "100");
                }
            });
        }

    }


    @Override
    protected void initListeners() {


    }

    @Override
    public void showMyActivities(List<PartnerMyActivityEntity> list) {
        // Only a running refresh is closed, so the first load from afterInit, which opened no
        // header, leaves the layout alone.
        if (mRefresh.getState().isOpening) {
            mRefresh.finishRefresh();
        }
        if (type != 5) {
            // The field now refers to the received list, so later appends and removals act on it.
            activities = list;
            activityAdapter.replaceData(list);
            // A first page of fewer than 10 turns load-more off; a full page of 10 or more leaves
            // it ready for the next request.
            if (list.size() < 10) {
                activityAdapter.loadMoreEnd();
            } else {
                activityAdapter.loadMoreComplete();
            }
        } else {
            activities = list;
            refundAdapter.replaceData(list);
            if (list.size() < 10) {
                refundAdapter.loadMoreEnd();
            } else {
                refundAdapter.loadMoreComplete();
            }
        }
        showNormalState();
    }

    @Override
    public void appendMyActivities(List<PartnerMyActivityEntity> list) {
        if (type != 5) {
            // Rows go into both the field and the adapter so a position still names the same
            // entity in each.
            activities.addAll(list);
            activityAdapter.addData(list);
            // Here the test is on the new page alone: a page of 4 ends loading, a page of 10 keeps
            // it open.
            if (list.size() < 10) {
                activityAdapter.loadMoreEnd();
            } else {
                activityAdapter.loadMoreComplete();
            }
        } else {
            activities.addAll(list);
            refundAdapter.addData(list);
            if (list.size() < 10) {
                refundAdapter.loadMoreEnd();
            } else {
                refundAdapter.loadMoreComplete();
            }
        }

    }

    @Override
    public void onActivityShelved(int position) {
        // Only the activity list has a delete action; refund rows have no child click listener, so
        // nothing is removed for type 5.
        if (type != 5) {
            // The same position is removed from the field and the adapter so later positions keep
            // matching.
            activities.remove(position);
            activityAdapter.remove(position);
        }
    }

}
