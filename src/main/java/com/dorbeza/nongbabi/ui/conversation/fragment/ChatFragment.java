/*
 * Extends the RongIM conversation screen so that tapping a user portrait opens a personal home
 * page and tapping a location message opens a map page. It also logs a set of input and menu
 * callbacks after the library has handled them. RongIM holds one conversation click listener
 * through a static setter. Each fragment therefore builds its own listener in onCreate, installs
 * it there and again in every onResume, and records itself in the static current. On destroy it
 * removes the global listener only if it is still the fragment that installed it last.
 */
package com.dorbeza.nongbabi.ui.conversation.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dorbeza.nongbabi.ui.conversation.activity.LocationActivity;
import com.dorbeza.nongbabi.ui.personal.activity.PersonalHomeActivity;
import com.dorbeza.nongbabi.utils.AppLog;
import com.dorbeza.nongbabi.utils.NavigationHelper;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.LocationMessage;

public class ChatFragment extends ConversationFragment
{
    /** The chat whose listener is set; only it clears the listener when it is destroyed. */
    private static ChatFragment current;
    /**
     * Built once per fragment in onCreate and reused by onResume, so re-registering does not
     * create a new listener object.
     */
    private RongIM.ConversationClickListener clickListener;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        /* 会话页面点击监听 */
        /* 点击用户信息跳转个人主页
         * 点击消息 显示消息具体内容 例如地图点坐标等等 */
        clickListener = new RongIM.ConversationClickListener()
        {
            @Override
            public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s)
            {
                // Logs the string parameter, but the page is opened with the user id from
                // userInfo; the boolean tells RongIM whether the click was consumed, and false
                // leaves it unconsumed.
                AppLog.logVerbose("onUserPortraitClick->userId:" + s);
                NavigationHelper.startActivityWithString(getActivity(), PersonalHomeActivity.class, userInfo.getUserId());
                return false;
            }

            @Override
            public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s)
            {
                return false;
            }

            @Override
            public boolean onMessageClick(Context context, View view, Message message)
            {
                AppLog.logRong("onMessageClick");
                // Only location messages are handled: their latitude, longitude and POI text go to
                // LocationActivity, and true marks the click as consumed; any other content
                // returns false.
                if (message.getContent() instanceof LocationMessage)
                {
                    LocationMessage locationMessage = (LocationMessage) message.getContent();

                    Double latitude = locationMessage.getLat();
                    Double longitude = locationMessage.getLng();
                    NavigationHelper.startActivityWithCoordinates(getActivity(), LocationActivity.class, latitude, longitude, locationMessage.getPoi());
                    return true;
                }
                return false;
            }

            @Override
            public boolean onMessageLinkClick(Context context, String s, Message message)
            {
                return false;
            }

            @Override
            public boolean onMessageLongClick(Context context, View view, Message message)
            {
                return false;
            }
        };
        // Installing at creation makes the listener active before the first resume, and current
        // records that this fragment owns it.
        RongIM.setConversationClickListener(clickListener);
        current = this;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Re-installs on every resume, so returning to this chat from another one takes the global
        // listener back.
        RongIM.setConversationClickListener(clickListener);
        current = this;
    }

    @Override
    public void onDestroy()
    {
        // Only the owner clears the global listener. For example, chat A opens chat B, and B
        // resumes and becomes current; when A is destroyed later, it leaves B's listener alone.
        if (current == this)
        {
            current = null;
            RongIM.setConversationClickListener(null);
        }
        super.onDestroy();
    }

    @Override
    public void onPluginClicked(IPluginModule pluginModule, int position)
    {
        // This and each override below run the library's behavior first and then only log; here
        // the log carries the clicked plugin's title.
        super.onPluginClicked(pluginModule, position);
        AppLog.logRong("点击的是" + pluginModule.obtainTitle(getContext()));
    }

    @Override
    public void onReadReceiptStateClick(Message message)
    {
        super.onReadReceiptStateClick(message);
        AppLog.logRong("onReadReceiptStateClick");
    }

    @Override
    public void onResendItemClick(Message message)
    {
        super.onResendItemClick(message);
        AppLog.logRong("onResendItemClick");
    }

    @Override
    public void onMenuClick(int type, int position)
    {
        super.onMenuClick(type, position);
        AppLog.logRong("onMenuClick");
    }

    @Override
    public void onEditTextClick(EditText editText)
    {
        super.onEditTextClick(editText);
        AppLog.logRong("onEditTextClick");
    }

    @Override
    public void onEmoticonToggleClick(View v, ViewGroup extensionBoard)
    {
        super.onEmoticonToggleClick(v, extensionBoard);
        AppLog.logRong("onEmoticonToggleClick");
    }

    @Override
    public void onPluginToggleClick(View v, ViewGroup extensionBoard)
    {
        super.onPluginToggleClick(v, extensionBoard);
        AppLog.logRong("onPluginToggleClick");
    }

    @Override
    public void onSendToggleClick(View v, String text)
    {
        super.onSendToggleClick(v, text);
        AppLog.logRong("onSendToggleClick");
    }

    @Override
    public void onSwitchToggleClick(View v, ViewGroup extensionBoard)
    {
        super.onSwitchToggleClick(v, extensionBoard);
        AppLog.logRong("onSwitchToggleClick");
    }
}
