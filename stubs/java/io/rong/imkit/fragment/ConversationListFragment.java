// Stand-in for RongCloud IMKit (io.rong.imkit.fragment.ConversationListFragment): the connected user's conversations from the in-memory store.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

/**
 * Lists the conversations whose type is named as a query parameter of the uri
 * (rong://&lt;package&gt;/conversationlist?private=false&amp;system=true...), all types when no uri
 * is set. Each conversation gets its own row (the aggregation flag is not applied). A row opens
 * its conversation; onUnreadCountChanged runs whenever the listed unread total changes.
 */
public class ConversationListFragment extends UriFragment {
    private final List<Conversation> shown = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private int lastUnreadCount = -1;
    private final Runnable refresher = new Runnable() {
        @Override
        public void run() {
            refresh();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(inflater.getContext());
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Conversation conversation = shown.get(position);
                RongIM.getInstance().startConversation(getActivity(), conversation.getConversationType(),
                        conversation.getTargetId(), title(conversation));
            }
        });
        return list;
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

    /** Called when the unread total of the listed conversations changes. */
    public void onUnreadCountChanged() {
    }

    private void refresh() {
        if (adapter == null) return;
        Uri uri = getUri();
        shown.clear();
        adapter.clear();
        int unread = 0;
        for (Conversation conversation : RongIM.getInstance().getConversationList()) {
            if (uri != null && uri.getQueryParameter(conversation.getConversationType().getName()) == null) continue;
            shown.add(conversation);
            unread += conversation.getUnreadMessageCount();
            // A row shows the title, a full-width colon, the latest content's text and the unread
            // count in brackets. IMKit's list also shows portraits and times.
            String line = title(conversation) + "：" + conversation.getLatestMessage();
            adapter.add(conversation.getUnreadMessageCount() > 0 ? line + " (" + conversation.getUnreadMessageCount() + ")" : line);
        }
        adapter.notifyDataSetChanged();
        if (unread != lastUnreadCount) {
            lastUnreadCount = unread;
            onUnreadCountChanged();
        }
    }

    private static String title(Conversation conversation) {
        String id = conversation.getTargetId();
        if (conversation.getConversationType() == Conversation.ConversationType.PRIVATE) {
            UserInfo info = RongIM.getInstance().getUserInfo(id);
            if (info != null && info.getName() != null) return info.getName();
        } else if (conversation.getConversationType() == Conversation.ConversationType.GROUP) {
            Group group = RongIM.getInstance().getGroupInfo(id);
            if (group != null && group.getName() != null) return group.getName();
        }
        return id;
    }
}
