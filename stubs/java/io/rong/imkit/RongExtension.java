// Stand-in for RongCloud IMKit (io.rong.imkit.RongExtension): the conversation input bar (text, send, plugin board).
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

public class RongExtension extends LinearLayout {
    private final EditText editText;
    private final LinearLayout pluginBoard;
    private ConversationFragment fragment;
    private Conversation.ConversationType conversationType;
    private String targetId;
    private IPluginModule pendingPlugin;

    public RongExtension(Context context) {
        this(context, null);
    }

    /**
     * Attributes are ignored, and the bar holds only a text field, a plugin toggle and a send
     * button, with none of IMKit's emoticon board or voice input.
     */
    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        editText = new EditText(context);
        bar.addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button pluginToggle = new Button(context);
        pluginToggle.setText("+");
        bar.addView(pluginToggle);
        Button send = new Button(context);
        send.setText("发送");
        bar.addView(send);
        addView(bar);
        pluginBoard = new LinearLayout(context);
        pluginBoard.setVisibility(GONE);
        addView(pluginBoard);
        editText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fragment != null) fragment.onEditTextClick(editText);
            }
        });
        pluginToggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fragment != null) fragment.onPluginToggleClick(v, pluginBoard);
            }
        });
        send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fragment != null) fragment.onSendToggleClick(v, editText.getText().toString());
            }
        });
    }

    public void setFragment(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    /** Sets the conversation and fills the plugin board from the registered extension modules. */
    public void setConversation(Conversation.ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        pluginBoard.removeAllViews();
        int position = 0;
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            for (final IPluginModule plugin : module.getPluginModules(conversationType)) {
                final int index = position++;
                Button button = new Button(getContext());
                button.setText(plugin.obtainTitle(getContext()));
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (fragment != null) fragment.onPluginClicked(plugin, index);
                    }
                });
                pluginBoard.addView(button);
            }
        }
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public EditText getInputEditText() {
        return editText;
    }

    /**
     * Only the plugin board is hidden here; IMKit's version also closes the emoticon board and the
     * soft keyboard.
     */
    public void collapseExtension() {
        pluginBoard.setVisibility(GONE);
    }

    /** Starts an activity from the conversation fragment; its result goes back to plugin. */
    public void startActivityForPluginResult(Intent intent, int requestCode, IPluginModule plugin) {
        // Only one pending plugin is kept, so a second call before the first result arrives means
        // the first plugin never receives its result.
        pendingPlugin = plugin;
        fragment.startActivityForResult(intent, requestCode);
    }

    public void onActivityPluginResult(int requestCode, int resultCode, Intent data) {
        IPluginModule plugin = pendingPlugin;
        pendingPlugin = null;
        if (plugin != null) plugin.onActivityResult(requestCode, resultCode, data);
    }
}
