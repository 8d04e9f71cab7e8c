// Stand-in for RongCloud IMKit (io.rong.imkit.fragment.UriFragment): a support fragment configured by a rong:// uri.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import io.rong.imlib.model.Conversation;

public abstract class UriFragment extends Fragment {
    private static final String ARG_URI = "RONG_URI";

    /** Call before the fragment is added. */
    public void setUri(Uri uri) {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        args.putParcelable(ARG_URI, uri);
        setArguments(args);
    }

    public Uri getUri() {
        return getArguments() == null ? null : (Uri) getArguments().getParcelable(ARG_URI);
    }

    /** The type whose getName() is name (any case), or null. */
    static Conversation.ConversationType typeOf(String name) {
        for (Conversation.ConversationType type : Conversation.ConversationType.values()) {
            if (type.getName().equalsIgnoreCase(name)) return type;
        }
        return null;
    }
}
