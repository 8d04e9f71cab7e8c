// Stand-in for RongCloud IMKit (io.rong.imkit.fragment.ConversationFragment): one conversation's messages from the in-memory store, with an input bar.
package io.rong.imkit.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

/**
 * The conversation comes from the uri (setUri, else the host activity's intent data):
 * rong://&lt;package&gt;/conversation/&lt;type&gt;?targetId=... While the screen is resumed the
 * conversation is kept read.
 */
public class ConversationFragment extends UriFragment {
    private Conversation.ConversationType conversationType;
    private String targetId;
    private RongExtension extension;
    private final List<Message> shown = new ArrayList<>();
    private BaseAdapter adapter;
    private final Runnable refresher = new Runnable() {
        @Override
        public void run() {
            refresh();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Uri uri = getUri();
        if (uri == null && getActivity() != null) uri = getActivity().getIntent().getData();
        if (uri != null) {
            conversationType = typeOf(uri.getLastPathSegment());
            targetId = uri.getQueryParameter("targetId");
        }
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(context);
        adapter = new MessageAdapter();
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RongIM.ConversationClickListener listener = RongIM.getConversationClickListener();
                if (listener != null) listener.onMessageClick(getActivity(), view, shown.get(position));
            }
        });
        list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                RongIM.ConversationClickListener listener = RongIM.getConversationClickListener();
                return listener != null && listener.onMessageLongClick(getActivity(), view, shown.get(position));
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        extension = new RongExtension(context);
        extension.setFragment(this);
        extension.setConversation(conversationType, targetId);
        root.addView(extension, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        RongIM.addChangeListener(refresher);
        refresh();
    }

    @Override
    public void onPause() {
        RongIM.removeChangeListener(refresher);
        super.onPause();
    }

    private void refresh() {
        if (conversationType == null || adapter == null) return;
        RongIM.getInstance().clearMessagesUnreadStatus(conversationType, targetId);
        shown.clear();
        // Each refresh reloads the whole stored history of the conversation into the list; IMKit
        // instead loads older messages in pages as the user pulls the list down.
        shown.addAll(RongIM.getInstance().getHistoryMessages(conversationType, targetId));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (extension != null) extension.onActivityPluginResult(requestCode, resultCode, data);
    }

    /** Sends the typed text as a TextMessage of this conversation. */
    public void onSendToggleClick(View v, String text) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(text.trim()) || conversationType == null) return;
        RongIM.getInstance().sendMessage(Message.obtain(targetId, conversationType, TextMessage.obtain(text)), null, null, null);
        extension.getInputEditText().setText("");
    }

    public void onPluginToggleClick(View v, ViewGroup extensionBoard) {
        extensionBoard.setVisibility(extensionBoard.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    public void onPluginClicked(IPluginModule pluginModule, int position) {
        extension.collapseExtension();
        pluginModule.onClick(this, extension);
    }

    public void onEditTextClick(EditText editText) {
        extension.collapseExtension();
    }

    /** There is no emoticon set on this host: the board is closed. */
    public void onEmoticonToggleClick(View v, ViewGroup extensionBoard) {
        extensionBoard.setVisibility(View.GONE);
    }

    /** There is no voice input on this host: the board is closed. */
    public void onSwitchToggleClick(View v, ViewGroup extensionBoard) {
        extensionBoard.setVisibility(View.GONE);
    }

    /** Public-service menus are not offered by the stand-in, so no menu item can be clicked. */
    public void onMenuClick(int root, int sub) {
    }

    /** The stand-in shows no read receipts. */
    public void onReadReceiptStateClick(Message message) {
    }

    /** The in-memory store never fails a send, so there is nothing to resend. */
    public void onResendItemClick(Message message) {
    }

    private class MessageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return shown.size();
        }

        @Override
        public Object getItem(int position) {
            return shown.get(position);
        }

        @Override
        public long getItemId(int position) {
            return shown.get(position).getMessageId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final Message message = shown.get(position);
            LinearLayout row = new LinearLayout(parent.getContext());
            TextView sender = new TextView(parent.getContext());
            TextView content = new TextView(parent.getContext());
            UserInfo info = RongIM.getInstance().getUserInfo(message.getSenderUserId());
            final UserInfo senderInfo = info != null ? info : new UserInfo(message.getSenderUserId(), message.getSenderUserId(), null);
            sender.setText((senderInfo.getName() != null ? senderInfo.getName() : senderInfo.getUserId()) + "：");
            // A message is shown as its content's toString text in a plain row, after the sender's
            // name. There is no portrait, bubble or per-type layout, whereas IMKit draws each
            // message type with its own template.
            content.setText(String.valueOf(message.getContent()));
            sender.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RongIM.ConversationClickListener listener = RongIM.getConversationClickListener();
                    if (listener != null) listener.onUserPortraitClick(getActivity(), conversationType, senderInfo, targetId);
                }
            });
            sender.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    RongIM.ConversationClickListener listener = RongIM.getConversationClickListener();
                    return listener != null && listener.onUserPortraitLongClick(getActivity(), conversationType, senderInfo, targetId);
                }
            });
            row.addView(sender);
            row.addView(content);
            return row;
        }
    }
}
