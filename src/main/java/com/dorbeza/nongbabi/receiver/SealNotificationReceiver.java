/*
 * Push receiver for the Rong push SDK. An arriving notification is logged and announced on the
 * default EventBus, and a tapped notification opens MainActivity; both handlers return false.
 */
package com.dorbeza.nongbabi.receiver;

import android.content.Context;
import android.content.Intent;

import com.dorbeza.nongbabi.event.AppEvent;
import com.dorbeza.nongbabi.ui.main.MainActivity;
import com.dorbeza.nongbabi.utils.AppLog;

import io.rong.push.PushType;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

import org.greenrobot.eventbus.EventBus;

/**
 * 自定义接收器
 * <p>
 * 继承自 PushMessageReceiver 类, 可自定义动作
 */
public class SealNotificationReceiver extends PushMessageReceiver {

    /**
     * 推送通知消息到达
     */
    @Override
    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        AppLog.logRong("接收推送：" + pushNotificationMessage.toString());
        // Subscribers get no payload; the event carries only the first constructor argument, 1,
        // and a null second argument.
        EventBus.getDefault().post(new AppEvent(1, null));
        return false;
    }

    /**
     * 推送通知点击
     */
    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        AppLog.logRong("点击消息：" + pushNotificationMessage.toString());
        Intent intent = new Intent(context, MainActivity.class);
        // The receiver's context is not an activity, so Android requires FLAG_ACTIVITY_NEW_TASK to
        // start an activity from it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return false;
    }
}
