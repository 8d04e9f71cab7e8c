// Stand-in for RongCloud IMKit (io.rong.imkit.DefaultExtensionModule): the module registered by RongIM.init; it brings no plugins (no gallery, camera or files on this host).
package io.rong.imkit;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

public class DefaultExtensionModule implements IExtensionModule {
    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        return new ArrayList<>();
    }
}
