/*
 * Adds a location entry to the IM kit's extension panel. onClick records which conversation the
 * panel belongs to and starts LocationActivity for a result. onActivityResult turns the returned
 * extras into a LocationMessage and sends it to that recorded conversation. The two fields carry
 * state from one call to the other, so onActivityResult relies on onClick having run first on the
 * same instance.
 */
package com.dorbeza.nongbabi.ui.conversation.plugin;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.dorbeza.nongbabi.ui.conversation.activity.LocationActivity;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.LocationMessage;

/**
 * Opens LocationActivity in pick mode (no coordinates given); the place it returns with result
 * code 6 is sent to the conversation as a LocationMessage.
 */
public class LocationPlugin implements IPluginModule {
    /**
     * The request code matched in onActivityResult, so results meant for other requests are
     * ignored.
     */
    private static final int REQUEST_LOCATION = 106;
    private static final int RESULT_LOCATION = 6;
    private Conversation.ConversationType conversationType;
    private String targetId;

    @Override
    public String obtainTitle(Context context) {
        return "位置";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        conversationType = extension.getConversationType();
        targetId = extension.getTargetId();
        extension.startActivityForPluginResult(new Intent(currentFragment.getActivity(), LocationActivity.class), REQUEST_LOCATION, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick, any other code or missing data returns here and nothing is sent.
        if (requestCode != REQUEST_LOCATION || resultCode != RESULT_LOCATION || data == null) return;
        String mapUri = data.getStringExtra("locuri");
        // Missing latitude or longitude extras default to 0, and a missing "locuri" gives a null
        // map URI instead of being parsed.
        LocationMessage content = LocationMessage.obtain(data.getDoubleExtra("latitude", 0), data.getDoubleExtra("longitude", 0),
                data.getStringExtra("address"), mapUri == null ? null : Uri.parse(mapUri));
        // No callback is passed, so whether the send succeeds is not observed here.
        RongIM.getInstance().sendMessage(Message.obtain(targetId, conversationType, content), null, null, null);
    }
}
