/*
 * Reacts to IM connection-status changes, acting only when the account is kicked offline by
 * another client. It logs the event with the foreground activity's class. Unless the configured
 * endpoint contains "ntest", it then shows a non-cancellable dialog on the current activity whose
 * only button logs the user out.
 */
package com.dorbeza.nongbabi.receiver;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.dorbeza.nongbabi.app.AppConfig;
import com.dorbeza.nongbabi.app.NongBaBiApp;
import com.dorbeza.nongbabi.utils.AppLog;
import com.dorbeza.nongbabi.utils.NavigationHelper;

import io.rong.imlib.RongIMClient;

public class KickedOfflineListener implements RongIMClient.ConnectionStatusListener {
    @Override
    public void onChanged(ConnectionStatus status) {
        // Every status other than KICKED_OFFLINE_BY_OTHER_CLIENT falls through the switch with no
        // action.
        switch (status) {

            case KICKED_OFFLINE_BY_OTHER_CLIENT:
                AppLog.logRong("用户账户在其他设备登录，本机会被踢掉线:" + (NongBaBiApp.getInstance().getCurrentActivity() == null ? null : NongBaBiApp.getInstance().getCurrentActivity().getClass().toString()));
                if (AppConfig.END_POINT.contains("ntest")) {
                    return;
                }
                // The dialog needs a live activity window; with no current activity, or one that
                // is finishing, nothing is shown and no logout happens here.
                if (NongBaBiApp.getInstance().getCurrentActivity() != null && !NongBaBiApp.getInstance().getCurrentActivity().isFinishing()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(NongBaBiApp.getInstance().getCurrentActivity());
                    builder.setTitle("提示");
                    builder.setMessage("您的账号在其他设备登录，请重新登录");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The current activity is looked up again at click time, so logout
                            // runs against whichever activity is in front when the button is
                            // pressed.
                            NavigationHelper.logout(NongBaBiApp.getInstance().getCurrentActivity());
                        }
                    });
                    // Back presses and outside taps cannot dismiss the dialog, so the button, and
                    // with it logout, is the only way out.
                    builder.setCancelable(false);
                    builder.show();
                }
                break;
        }
    }
}
