// Stand-in for RongCloud IMKit (io.rong.imkit.RongIM): connection, user/group info and conversations kept in memory on this host.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

/**
 * The vendor's IM cloud can't be reached, so this kit keeps everything in memory.
 * <p>
 * Token rule of {@link #connect}: an empty token fails with {@code ErrorCode.PARAMETER_ERROR}. When
 * the system property {@code rong.tokens} (comma list) is set, only the tokens it lists are
 * accepted and any other gets {@code onTokenIncorrect()}; when it is unset, any non-empty token is
 * accepted. The connected user id is the token's text before the first ':' (the whole token when
 * it has none).
 * <p>
 * Messages are kept per connected user. A message sent from a conversation screen is listed there;
 * one delivered through {@link #receiveMessage} (the stand-in's entry point for an incoming
 * message) reaches the receive listener and raises the unread count until the conversation is
 * read. {@link #reportConnectionStatus} passes a status such as KICKED_OFFLINE_BY_OTHER_CLIENT to
 * the connection-status listener.
 */
public class RongIM {
    private static final RongIM INSTANCE = new RongIM();

    private static RongIMClient.OnReceiveMessageListener receiveMessageListener;
    private static RongIMClient.ConnectionStatusListener connectionStatusListener;
    private static ConversationClickListener conversationClickListener;
    private static UserInfoProvider userInfoProvider;
    private static boolean cacheUserInfo;
    private static GroupInfoProvider groupInfoProvider;
    private static boolean cacheGroupInfo;

    private static String currentUserId;
    private static int nextMessageId = 1;
    /** user id -> conversation key -> conversation / messages. */
    private static final Map<String, Map<String, Conversation>> conversations = new HashMap<>();
    private static final Map<String, Map<String, List<Message>>> messages = new HashMap<>();
    private static final Map<String, UserInfo> userInfoCache = new HashMap<>();
    private static final Map<String, Group> groupInfoCache = new HashMap<>();
    /** Ids already asked of the app's providers, so each is asked once. */
    private static final Set<String> askedIds = new HashSet<>();
    private static final List<Runnable> changeListeners = new CopyOnWriteArrayList<>();

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface GroupInfoProvider {
        Group getGroupInfo(String groupId);
    }

    public interface ConversationClickListener {
        boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String targetId);

        boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String targetId);

        boolean onMessageClick(Context context, View view, Message message);

        boolean onMessageLinkClick(Context context, String link, Message message);

        boolean onMessageLongClick(Context context, View view, Message message);
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void init(Context context) {
        RongContext.init(context);
        boolean hasDefault = false;
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            if (module instanceof DefaultExtensionModule) hasDefault = true;
        }
        if (!hasDefault) RongExtensionManager.getInstance().registerExtensionModule(new DefaultExtensionModule());
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        receiveMessageListener = listener;
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        connectionStatusListener = listener;
    }

    public static void setConversationClickListener(ConversationClickListener listener) {
        conversationClickListener = listener;
    }

    public static ConversationClickListener getConversationClickListener() {
        return conversationClickListener;
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        userInfoProvider = provider;
        cacheUserInfo = isCacheUserInfo;
    }

    public static void setGroupInfoProvider(GroupInfoProvider provider, boolean isCacheGroupInfo) {
        groupInfoProvider = provider;
        cacheGroupInfo = isCacheGroupInfo;
    }

    /** Connects as the user the token names (rule at the top of this file); callbacks run at once. */
    public static RongIM connect(String token, RongIMClient.ConnectCallback callback) {
        if (TextUtils.isEmpty(token)) {
            if (callback != null) callback.onError(RongIMClient.ErrorCode.PARAMETER_ERROR);
            return INSTANCE;
        }
        String registered = System.getProperty("rong.tokens");
        if (registered != null && !Arrays.asList(registered.split("\\s*,\\s*")).contains(token)) {
            if (callback != null) callback.onTokenIncorrect();
            return INSTANCE;
        }
        int colon = token.indexOf(':');
        currentUserId = colon >= 0 ? token.substring(0, colon) : token;
        if (connectionStatusListener != null) {
            connectionStatusListener.onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED);
        }
        if (callback != null) callback.onSuccess(currentUserId);
        notifyChanged();
        return INSTANCE;
    }

    /** Stand-in entry point: reports a connection status (a kick also disconnects) to the listener. */
    public static void reportConnectionStatus(RongIMClient.ConnectionStatusListener.ConnectionStatus status) {
        if (status != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) currentUserId = null;
        if (connectionStatusListener != null) connectionStatusListener.onChanged(status);
        notifyChanged();
    }

    /**
     * Stand-in entry point: a message from senderUserId arrives in the connected user's conversation
     * (type, targetId). It is stored, raises that conversation's unread count and reaches the
     * receive listener. Returns null (nothing delivered) when no user is connected.
     */
    public static Message receiveMessage(Conversation.ConversationType type, String targetId, String senderUserId, MessageContent content) {
        if (currentUserId == null) return null;
        Message message = store(Message.obtain(targetId, type, content), senderUserId);
        Conversation conversation = conversation(type, targetId);
        conversation.setUnreadMessageCount(conversation.getUnreadMessageCount() + 1);
        if (receiveMessageListener != null) receiveMessageListener.onReceived(message, 0);
        notifyChanged();
        return message;
    }

    /** The connected user's id, or null. */
    public String getCurrentUserId() {
        return currentUserId;
    }

    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        if (currentUserId == null) {
            if (callback != null) callback.onError(message, RongIMClient.ErrorCode.IPC_DISCONNECT);
            return;
        }
        store(message, currentUserId);
        if (callback != null) {
            callback.onAttached(message);
            callback.onSuccess(message);
        }
        notifyChanged();
    }

    public void getTotalUnreadCount(RongIMClient.ResultCallback<Integer> callback) {
        if (currentUserId == null) {
            callback.onError(RongIMClient.ErrorCode.IPC_DISCONNECT);
            return;
        }
        int total = 0;
        for (Conversation conversation : getConversationList()) total += conversation.getUnreadMessageCount();
        callback.onSuccess(total);
    }

    /** The connected user's conversations, newest first (empty when not connected). */
    public List<Conversation> getConversationList() {
        Map<String, Conversation> mine = currentUserId == null ? null : conversations.get(currentUserId);
        List<Conversation> list = mine == null ? new ArrayList<Conversation>() : new ArrayList<>(mine.values());
        Collections.sort(list, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                return Long.compare(b.getSentTime(), a.getSentTime());
            }
        });
        return list;
    }

    /** The messages of one of the connected user's conversations, oldest first. */
    public List<Message> getHistoryMessages(Conversation.ConversationType type, String targetId) {
        Map<String, List<Message>> mine = currentUserId == null ? null : messages.get(currentUserId);
        List<Message> list = mine == null ? null : mine.get(key(type, targetId));
        return list == null ? new ArrayList<Message>() : new ArrayList<>(list);
    }

    /** Marks a conversation read; true when its unread count changed. */
    public boolean clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId) {
        Map<String, Conversation> mine = currentUserId == null ? null : conversations.get(currentUserId);
        Conversation conversation = mine == null ? null : mine.get(key(type, targetId));
        if (conversation == null || conversation.getUnreadMessageCount() == 0) return false;
        conversation.setUnreadMessageCount(0);
        notifyChanged();
        return true;
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        userInfoCache.put(userInfo.getUserId(), userInfo);
        notifyChanged();
    }

    public void refreshGroupInfoCache(Group group) {
        groupInfoCache.put(group.getId(), group);
        notifyChanged();
    }

    /** From the cache, else (once per id) from the app's provider, cached when the provider asked for it. */
    public UserInfo getUserInfo(String userId) {
        UserInfo info = userInfoCache.get(userId);
        if (info == null && userInfoProvider != null && askedIds.add("user/" + userId)) {
            info = userInfoProvider.getUserInfo(userId);
            if (info != null && cacheUserInfo) userInfoCache.put(userId, info);
        }
        return info;
    }

    public Group getGroupInfo(String groupId) {
        Group group = groupInfoCache.get(groupId);
        if (group == null && groupInfoProvider != null && askedIds.add("group/" + groupId)) {
            group = groupInfoProvider.getGroupInfo(groupId);
            if (group != null && cacheGroupInfo) groupInfoCache.put(groupId, group);
        }
        return group;
    }

    /**
     * Opens the conversation screen the app declares for ACTION_VIEW of
     * rong://&lt;package&gt;/conversation/&lt;type&gt;?targetId=..&amp;title=..
     */
    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(type.getName().toLowerCase(Locale.US))
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(context.getPackageName());
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Stand-in hook for the kit's screens: run on the main thread whenever the store changes. */
    public static void addChangeListener(Runnable listener) {
        changeListeners.add(listener);
    }

    public static void removeChangeListener(Runnable listener) {
        changeListeners.remove(listener);
    }

    private static void notifyChanged() {
        boolean onMain = Looper.myLooper() == Looper.getMainLooper();
        Handler handler = onMain ? null : new Handler(Looper.getMainLooper());
        for (Runnable listener : changeListeners) {
            if (onMain) listener.run();
            else handler.post(listener);
        }
    }

    private static synchronized Message store(Message message, String senderUserId) {
        message.setSenderUserId(senderUserId);
        message.setSentTime(System.currentTimeMillis());
        message.setMessageId(nextMessageId++);
        Map<String, List<Message>> mine = messages.get(currentUserId);
        if (mine == null) messages.put(currentUserId, mine = new HashMap<>());
        String key = key(message.getConversationType(), message.getTargetId());
        if (!mine.containsKey(key)) mine.put(key, new ArrayList<Message>());
        mine.get(key).add(message);
        Conversation conversation = conversation(message.getConversationType(), message.getTargetId());
        conversation.setLatestMessage(message.getContent());
        conversation.setSentTime(message.getSentTime());
        return message;
    }

    private static Conversation conversation(Conversation.ConversationType type, String targetId) {
        Map<String, Conversation> mine = conversations.get(currentUserId);
        if (mine == null) conversations.put(currentUserId, mine = new LinkedHashMap<>());
        Conversation conversation = mine.get(key(type, targetId));
        if (conversation == null) mine.put(key(type, targetId), conversation = new Conversation(type, targetId));
        return conversation;
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type.getName() + "/" + targetId;
    }
}
