/*
 * Opens a chat in the IM kit: initData parses the intent's data URI into conversation type, target
 * id and title, initToolbar shows that title, and initUI attaches the ChatFragment. For a group
 * conversation only, initUI also asks the presenter for the member count, which comes back through
 * showGroupNumber. initToolbar and initUI read the fields that initData sets, so they rely on it
 * running first.
 */
package com.dorbeza.nongbabi.ui.conversation.activity;

import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.base.activity.BaseActivity;
import com.dorbeza.nongbabi.contract.group.GroupContract;
import com.dorbeza.nongbabi.group.GroupNumberPresenter;
import com.dorbeza.nongbabi.ui.conversation.fragment.ChatFragment;
import com.dorbeza.nongbabi.utils.StatusBarUtils;

import io.rong.imlib.model.Conversation;

/**
 * The conversation screen the IM kit opens (manifest: rong://&lt;package&gt;/conversation/&lt;type&gt;
 * ?targetId=..&amp;title=..). ChatFragment reads the conversation from this intent's data; the
 * toolbar shows the title the kit passes, a group's with its member count.
 */
public class ConversationActivity extends BaseActivity<GroupNumberPresenter> implements GroupContract.GroupNumberView {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private String title;
    private String targetId;
    private String type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_conversation;
    }

    @Override
    protected void initInject() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initData() {
        // With no data URI all three fields stay null, so the title shows empty and no group
        // lookup starts.
        Uri uri = getIntent().getData();
        if (uri != null) {
            // For a URI whose path ends in /conversation/group, type is "group"; targetId and
            // title come from the query string.
            type = uri.getLastPathSegment();
            targetId = uri.getQueryParameter("targetId");
            title = uri.getQueryParameter("title");
        }
    }

    @Override
    protected void initToolbar() {
        StatusBarUtils.setStatusBarDarkText(activity);
        StatusBarUtils.setToolbarPadding(activity, toolbar);
        toolbar.setNavigationIcon(R.mipmap.black_back);
        toolbarTitle.setText(title);
    }

    @Override
    protected void initUI() {
        // After the activity is recreated, the fragment manager has already restored the
        // ChatFragment, and adding another would stack two of them.
        if (getSupportFragmentManager().findFragmentById(R.id.conversation) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.conversation, new ChatFragment()).commit();
        }
        if (Conversation.ConversationType.GROUP.getName().equalsIgnoreCase(type)) {
            mPresenter.loadGroupNumber(targetId);
        }
    }

    @Override
    public void showGroupNumber(int number) {
        // A title "Team" with 5 members gives "Team(5)"; a null title gives "(5)".
        toolbarTitle.setText((title == null ? "" : title) + "(" + number + ")");
    }
}
