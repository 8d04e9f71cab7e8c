/*
 * Butter Knife binding for GoodDetailActivity. The constructor finds each annotated view in the
 * source and writes it into the activity's field. For the six clickable views it also installs a
 * debouncing listener that forwards to onViewClicked, and it keeps each of those views in its own
 * field. unbind nulls the activity's fields, removes the six listeners and may run only once.
 */
package com.dorbeza.nongbabi.ui.good.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbeza.nongbabi.R;

public class GoodDetailActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a null target is how a second unbind is detected and rejected.
     */
    private GoodDetailActivity target;

    /**
     * The six clickable views are kept here, apart from the activity's fields, so unbind can still
     * reach them to remove their listeners after it has cleared the activity's fields.
     */
    private View imgIconClickView;
    private View tvAttentionClickView;
    private View tvCollectionClickView;
    private View tvLikeClickView;
    private View tvCommentMoreClickView;
    private View tvSubmitClickView;

    @UiThread
    public GoodDetailActivity_ViewBinding(final GoodDetailActivity target, View source) {
        this.target = target;

        // Reused for each clickable id: the view is looked up once as a plain View, then cast for
        // the field and also used for the listener.
        View view;
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerImg = Utils.findRequiredViewAsType(source, R.id.recycler_img, "field 'recyclerImg'", RecyclerView.class);
        target.tvImgNumber = Utils.findRequiredViewAsType(source, R.id.tv_img_number, "field 'tvImgNumber'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        // The description string names the field and the method in the error thrown when the id is
        // missing from the layout.
        view = Utils.findRequiredView(source, R.id.img_icon, "field 'imgIcon' and method 'onViewClicked'");
        target.imgIcon = Utils.castView(view, R.id.img_icon, "field 'imgIcon'", ImageView.class);
        imgIconClickView = view;
        // A debouncing listener, so rapid repeated taps do not each reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the tapped view; onViewClicked switches on its id to pick the action.
                target.onViewClicked(p0);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        // The follow control uses the same pattern, and its tap leads to mPresenter.attention.
        view = Utils.findRequiredView(source, R.id.tv_attention, "field 'tvAttention' and method 'onViewClicked'");
        target.tvAttention = Utils.castView(view, R.id.tv_attention, "field 'tvAttention'", TextView.class);
        tvAttentionClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Collect and like, bound next, forward the same way and end in mPresenter.collect and
        // mPresenter.like.
        view = Utils.findRequiredView(source, R.id.tv_collection, "field 'tvCollection' and method 'onViewClicked'");
        target.tvCollection = Utils.castView(view, R.id.tv_collection, "field 'tvCollection'", TextView.class);
        tvCollectionClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_like, "field 'tvLike' and method 'onViewClicked'");
        target.tvLike = Utils.castView(view, R.id.tv_like, "field 'tvLike'", TextView.class);
        tvLikeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The more-comments control opens CommentActivity through onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_comment_more, "field 'tvCommentMore' and method 'onViewClicked'");
        target.tvCommentMore = Utils.castView(view, R.id.tv_comment_more, "field 'tvCommentMore'", TextView.class);
        tvCommentMoreClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The buy control's tap builds a new GoodDetailPopup through onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        tvSubmitClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else, so a second unbind throws instead of touching the nulled
        // fields below.
        this.target = null;

        target.toolbarTitle = null;
        target.toolbar = null;
        target.recyclerImg = null;
        target.tvImgNumber = null;
        target.tvTitle = null;
        target.tvPrice = null;
        target.tvContent = null;
        target.imgIcon = null;
        target.tvName = null;
        target.tvAttention = null;
        target.tvCollection = null;
        target.tvLike = null;
        target.tvCommentMore = null;
        target.tvSubmit = null;

        // Removing the listeners drops the anonymous classes, which hold the activity, from the
        // views.
        imgIconClickView.setOnClickListener(null);
        imgIconClickView = null;
        tvAttentionClickView.setOnClickListener(null);
        tvAttentionClickView = null;
        tvCollectionClickView.setOnClickListener(null);
        tvCollectionClickView = null;
        tvLikeClickView.setOnClickListener(null);
        tvLikeClickView = null;
        tvCommentMoreClickView.setOnClickListener(null);
        tvCommentMoreClickView = null;
        tvSubmitClickView.setOnClickListener(null);
        tvSubmitClickView = null;
    }
}
