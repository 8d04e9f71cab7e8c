/*
 * Drives the message home tab: once the view is ready it fits the title under the status bar,
 * wires pull-to-refresh, embeds a chat conversation list in a child container and asks the
 * presenter for summary data. The presenter answers through showMessageHome, which fills the
 * notice, activity and order cards, their unread dots and the like, comment and follow badges. The
 * same load runs on first setup, on each pull-to-refresh and every time the fragment becomes
 * visible. Card and badge taps open the notice or received screens with an index telling them
 * which list to show.
 */
package com.dorbeza.nongbabi.ui.message.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.base.fragment.BaseFragment;
import com.dorbeza.nongbabi.contract.message.MessageHomeContract;
import com.dorbeza.nongbabi.data.entity.MessageHomeEntity;
import com.dorbeza.nongbabi.presenter.message.MessagePresenter;
import com.dorbeza.nongbabi.ui.conversation.fragment.ChatListFragment;
import com.dorbeza.nongbabi.ui.message.activity.NoticeActivity;
import com.dorbeza.nongbabi.ui.message.activity.ReceivedActivity;
import com.dorbeza.nongbabi.utils.CommonUtils;
import com.dorbeza.nongbabi.utils.NavigationHelper;
import com.dorbeza.nongbabi.utils.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.rong.imlib.model.Conversation;

public class MsgFragment extends BaseFragment<MessagePresenter> implements MessageHomeContract.MessageHomeView {
    /**
     * Bundle keys written by newInstance and read back in onCreate; both sides must use these same
     * constants.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_attent)
    TextView tvAttent;
    @BindView(R.id.tv_content_msg)
    TextView tvContentMsg;
    @BindView(R.id.lin_notice_msg)
    CardView linNoticeMsg;
    @BindView(R.id.tv_content_activity)
    TextView tvContentActivity;
    @BindView(R.id.lin_notice_activity)
    CardView linNoticeActivity;
    @BindView(R.id.tv_content_order)
    TextView tvContentOrder;
    @BindView(R.id.lin_notice_order)
    CardView linNoticeOrder;
    @BindView(R.id.tv_time_msg)
    TextView tvTimeMsg;
    @BindView(R.id.tv_time_activity)
    TextView tvTimeActivity;
    @BindView(R.id.tv_time_order)
    TextView tvTimeOrder;
    @BindView(R.id.point_msg)
    View pointMsg;
    @BindView(R.id.point_activity)
    View pointActivity;
    @BindView(R.id.point_order)
    View pointOrder;
    @BindView(R.id.rong_content)
    FrameLayout fmRong;
    @BindView(R.id.normal)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.tv_like_number)
    TextView tvLikeNumber;
    @BindView(R.id.parent_like)
    LinearLayout parentLike;
    @BindView(R.id.tv_comment_number)
    TextView tvCommentNumber;
    @BindView(R.id.parent_comment)
    LinearLayout parentComment;
    @BindView(R.id.tv_attention_number)
    TextView tvAttentionNumber;
    @BindView(R.id.parent_attent)
    LinearLayout parentAttent;


    public MsgFragment() {
    }

    /**
     * Stores both strings in the argument bundle, which Android keeps with the fragment when the
     * system recreates it.
     */
    public static MsgFragment newInstance(String param1, String param2) {
        MsgFragment fragment = new MsgFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment was built with the bare constructor, so the guard
        // leaves the parameters unset then.
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_msg;
    }

    @Override
    protected void initPresenter() {
        // Injection fills the presenter field here; afterInit, the refresh listener and
        // onSupportVisible all call through it.
        fragmentComponent.inject(this);
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void afterInit() {
        // Views are prepared before the first load is requested, so showMessageHome can touch
        // every bound view.
        StatusBarUtils.fitTitleView(activity, tvTitle);

        setupRefresh();
        initChatList();
        presenter.loadMessageHome();
    }

    private void setupRefresh() {
        /**
         * 设置下拉刷新监听器
         */
        mRefresh.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refresh) {
                // A pull only requests data; the spinner is closed later by showMessageHome, not
                // here.
                presenter.loadMessageHome();
            }

        });

    }

    /**
     * Runs whenever this fragment becomes the visible one, reapplying the status bar style and
     * reloading so returning to the tab shows fresh counts.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        StatusBarUtils.applyStatusBar(activity);
        presenter.loadMessageHome();

    }

    private void initChatList() {
        // The chat container gets an explicit height: screen height minus 45dp and 51dp converted
        // to pixels, minus the status bar. If dpToPx scales by a density of 3 on a 1920px screen
        // with a 72px status bar, 1920 - 135 - 153 - 72 = 1560px.
        int height = getResources().getDisplayMetrics().heightPixels - CommonUtils.dpToPx(45.0F) - CommonUtils.dpToPx(51.0F) - CommonUtils.getStatusBarHeight(activity);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, height);
        fmRong.setLayoutParams(linearParams);

        ChatListFragment fragment = new ChatListFragment();
        Uri uri = Uri.parse("rong://" + activity.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false") //设置私聊会话是否聚合显示
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")//群组
                .appendQueryParameter(Conversation.ConversationType.PUBLIC_SERVICE.getName(), "false")//公共服务号
                .appendQueryParameter(Conversation.ConversationType.APP_PUBLIC_SERVICE.getName(), "false")//订阅号
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "true")//系统
                .build();
        fragment.setUri(uri);
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        // Added as a child fragment, so its lifecycle follows this fragment and it fills the
        // rong_content container.
        transaction.add(R.id.rong_content, fragment);
        transaction.commit();
    }

    @OnClick({R.id.lin_notice_msg, R.id.lin_notice_activity, R.id.lin_notice_order, R.id.parent_like, R.id.parent_comment, R.id.parent_attent})
    public void onViewClicked(View view) {
        // The index separates each destination's three lists: ReceivedActivity gets 0 for likes, 1
        // for comments, 2 for follows; NoticeActivity gets 0 for messages, 1 for activities, 2 for
        // orders.
        switch (view.getId()) {
            case R.id.parent_like:
                NavigationHelper.startActivityWithInt(activity, ReceivedActivity.class, 0);
                break;
            case R.id.parent_comment:
                NavigationHelper.startActivityWithInt(activity, ReceivedActivity.class, 1);
                break;
            case R.id.parent_attent:
                NavigationHelper.startActivityWithInt(activity, ReceivedActivity.class, 2);
                break;
            case R.id.lin_notice_msg:
                NavigationHelper.startActivityWithInt(activity, NoticeActivity.class, 0);
                break;
            case R.id.lin_notice_activity:
                NavigationHelper.startActivityWithInt(activity, NoticeActivity.class, 1);
                break;
            case R.id.lin_notice_order:
                NavigationHelper.startActivityWithInt(activity, NoticeActivity.class, 2);
                break;
            default:
                break;
        }
    }

    @Override
    public void showMessageHome(MessageHomeEntity entity) {
        // Only a load that arrives while the refresh layout reports opening calls finishRefresh()
        // on it; loads from afterInit or onSupportVisible normally skip it.
        if (mRefresh.getState().isOpening) {
            mRefresh.finishRefresh();
        }
        // The message, activity and order sections are dereferenced without checks, so the entity
        // must carry all three or this throws NullPointerException.
        tvContentMsg.setText(entity.message.content);
        tvTimeMsg.setText(entity.message.add_time);

        tvContentActivity.setText(entity.activity.content);
        tvTimeActivity.setText(entity.activity.add_time);

        tvContentOrder.setText(entity.order.content);
        tvTimeOrder.setText(entity.order.add_time);
        // A dot is shown only when is_read equals 1; every other value hides it.
        if (entity.message.is_read == 1) {
            pointMsg.setVisibility(View.VISIBLE);
        } else {
            pointMsg.setVisibility(View.GONE);
        }
        if (entity.activity.is_read == 1) {
            pointActivity.setVisibility(View.VISIBLE);
        } else {
            pointActivity.setVisibility(View.GONE);
        }
        if (entity.order.is_read == 1) {
            pointOrder.setVisibility(View.VISIBLE);
        } else {
            pointOrder.setVisibility(View.GONE);
        }

        // Badge counts come from the attent, comment and like totals; setBadge applies the hide
        // and cap rules.
        setBadge(entity.attent, tvAttentionNumber);
        setBadge(entity.comment, tvCommentNumber);
        setBadge(entity.like, tvLikeNumber);
        showNormalState();
    }

    /**
     * Shows a badge only for positive numbers and caps its text: 0 or a negative hides the view,
     * 42 shows "42", and 150 shows "99+" because anything above 99 is capped.
     */
    private void setBadge(int number, TextView view) {
        if (number > 0) {
            view.setVisibility(View.VISIBLE);
            if (number > 99) {
                view.setText("99+");
            } else {
                view.setText(number + "");
            }
        } else {
            view.setVisibility(View.GONE);
        }
    }
}
