/*
 * Replaces the unread-count callback with a post of AppEvent code 1 and no payload to the default
 * EventBus, without calling super.
 */
package com.dorbeza.nongbabi.ui.conversation.fragment;

import com.dorbeza.nongbabi.event.AppEvent;

import io.rong.imkit.fragment.ConversationListFragment;

import org.greenrobot.eventbus.EventBus;

public class ChatListFragment extends ConversationListFragment
{
    @Override
    public void onUnreadCountChanged()
    {
        EventBus.getDefault().post(new AppEvent(1, null));
    }
}
