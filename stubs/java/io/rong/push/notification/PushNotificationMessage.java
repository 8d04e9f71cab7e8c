// Stand-in for RongCloud push (io.rong.push.notification.PushNotificationMessage): the content of a push notification.
package io.rong.push.notification;

import java.io.Serializable;

/**
 * This stub is Serializable with four string fields. The SDK's class is Parcelable and carries
 * more, such as the push title.
 */
public class PushNotificationMessage implements Serializable {
    private String conversationType;
    private String targetId;
    private String senderId;
    private String pushContent;

    public String getConversationType() {
        return conversationType;
    }

    public void setConversationType(String conversationType) {
        this.conversationType = conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getPushContent() {
        return pushContent;
    }

    public void setPushContent(String pushContent) {
        this.pushContent = pushContent;
    }

    @Override
    public String toString() {
        return "PushNotificationMessage{type=" + conversationType + ", targetId=" + targetId
                + ", senderId=" + senderId + ", pushContent=" + pushContent + "}";
    }
}
