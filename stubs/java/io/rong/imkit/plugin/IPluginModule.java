// Stand-in for RongCloud IMKit (io.rong.imkit.plugin.IPluginModule): one entry of the input bar's plugin board.
package io.rong.imkit.plugin;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import io.rong.imkit.RongExtension;

public interface IPluginModule {
    String obtainTitle(Context context);

    /** currentFragment is the conversation fragment; extension is its input bar. */
    void onClick(Fragment currentFragment, RongExtension extension);

    /** The result of an activity started with RongExtension.startActivityForPluginResult. */
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
