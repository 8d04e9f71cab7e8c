package com.dorbeza.nongbabi.ui.conversation.plugin;

import java.util.List;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

/**
 * Takes the place of the IM kit's default module (NongBaBiApp): its plugins plus sending a location.
 */
public class ConversationExtensionModule extends DefaultExtensionModule {
    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        List<IPluginModule> plugins = super.getPluginModules(conversationType);
        plugins.add(new LocationPlugin());
        return plugins;
    }
}
