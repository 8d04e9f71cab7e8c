/*
 * Attaches the three row views of a location list item to a LocationAdapter.ViewHolder and
 * detaches them again: the constructor looks each view up by id in the item view and stores it on
 * the holder, and unbind clears those fields once.
 */
package com.dorbeza.nongbabi.ui.conversation.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbeza.nongbabi.R;

public class LocationAdapter$ViewHolder_ViewBinding implements Unbinder
{
    private LocationAdapter.ViewHolder target;

    @UiThread
    public LocationAdapter$ViewHolder_ViewBinding(LocationAdapter.ViewHolder holder, View source)
    {
        // Kept so unbind can reach the holder; a required lookup that fails throws before the
        // later fields are set.
        target = holder;
        holder.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        holder.textSubTitle = Utils.findRequiredViewAsType(source, R.id.text_title_sub, "field 'textSubTitle'", TextView.class);
        holder.imageCheck = Utils.findRequiredViewAsType(source, R.id.image_check, "field 'imageCheck'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        LocationAdapter.ViewHolder holder = target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        holder.textTitle = null;
        holder.textSubTitle = null;
        holder.imageCheck = null;
    }
}
