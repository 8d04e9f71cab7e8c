/*
 * Connects MsgFragment to its inflated view: the constructor looks up each required view by id,
 * casts it to the field's type and assigns it to the fragment, and attaches click handlers to the
 * three notice cards and three count rows that all forward to onViewClicked. Those six clickable
 * views are also kept in this object's own fields so unbind can detach their listeners. unbind
 * must run once, after which the fragment's view fields are null; a second call throws.
 */
package com.dorbeza.nongbabi.ui.message.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbeza.nongbabi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MsgFragment_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null target is how a second unbind is detected.
     */
    private MsgFragment target;

    /**
     * Kept only so unbind can remove the click listeners set on these views after the fragment's
     * own fields are cleared.
     */
    private View viewNoticeMsg;
    private View viewNoticeActivity;
    private View viewNoticeOrder;
    private View viewParentLike;
    private View viewParentComment;
    private View viewParentAttent;

    /**
     * findRequiredView and findRequiredViewAsType throw IllegalStateException naming the field
     * when an id is missing from source or has the wrong type, so a mismatched layout fails here
     * rather than later with a null field.
     */
    @UiThread
    public MsgFragment_ViewBinding(final MsgFragment target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
        target.tvAttent = Utils.findRequiredViewAsType(source, R.id.tv_attent, "field 'tvAttent'", TextView.class);
        target.tvContentMsg = Utils.findRequiredViewAsType(source, R.id.tv_content_msg, "field 'tvContentMsg'", TextView.class);
        // The description names both the field and onViewClicked because this view serves both;
        // lookup and cast are split so the raw view can also be stored for unbind.
        View _view_noticeMsg = Utils.findRequiredView(source, R.id.lin_notice_msg, "field 'linNoticeMsg' and method 'onViewClicked'");
        target.linNoticeMsg = Utils.castView(_view_noticeMsg, R.id.lin_notice_msg, "field 'linNoticeMsg'", CardView.class);
        viewNoticeMsg = _view_noticeMsg;
        // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, which
        // passes the clicked view so onViewClicked can branch on its id.
        _view_noticeMsg.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });

        target.tvContentActivity = Utils.findRequiredViewAsType(source, R.id.tv_content_activity, "field 'tvContentActivity'", TextView.class);
        View _view_noticeActivity = Utils.findRequiredView(source, R.id.lin_notice_activity, "field 'linNoticeActivity' and method 'onViewClicked'");
        target.linNoticeActivity = Utils.castView(_view_noticeActivity, R.id.lin_notice_activity, "field 'linNoticeActivity'", CardView.class);
        viewNoticeActivity = _view_noticeActivity;
        _view_noticeActivity.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });

        target.tvContentOrder = Utils.findRequiredViewAsType(source, R.id.tv_content_order, "field 'tvContentOrder'", TextView.class);
        View _view_noticeOrder = Utils.findRequiredView(source, R.id.lin_notice_order, "field 'linNoticeOrder' and method 'onViewClicked'");
        target.linNoticeOrder = Utils.castView(_view_noticeOrder, R.id.lin_notice_order, "field 'linNoticeOrder'", CardView.class);
        viewNoticeOrder = _view_noticeOrder;
        _view_noticeOrder.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });

        target.tvTimeMsg = Utils.findRequiredViewAsType(source, R.id.tv_time_msg, "field 'tvTimeMsg'", TextView.class);
        target.tvTimeActivity = Utils.findRequiredViewAsType(source, R.id.tv_time_activity, "field 'tvTimeActivity'", TextView.class);
        target.tvTimeOrder = Utils.findRequiredViewAsType(source, R.id.tv_time_order, "field 'tvTimeOrder'", TextView.class);
        // The unread dots are plain View fields, so they need no typed cast.
        target.pointMsg = Utils.findRequiredView(source, R.id.point_msg, "field 'pointMsg'");
        target.pointActivity = Utils.findRequiredView(source, R.id.point_activity, "field 'pointActivity'");
        target.pointOrder = Utils.findRequiredView(source, R.id.point_order, "field 'pointOrder'");
        target.fmRong = Utils.findRequiredViewAsType(source, R.id.rong_content, "field 'fmRong'", FrameLayout.class);
        // The refresh layout and chat container get no click handlers here; the fragment wires the
        // refresh listener itself.
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.normal, "field 'mRefresh'", SmartRefreshLayout.class);
        target.tvLikeNumber = Utils.findRequiredViewAsType(source, R.id.tv_like_number, "field 'tvLikeNumber'", TextView.class);
        // Same pattern as the notice cards: find, cast, remember for unbind, and forward clicks to
        // onViewClicked.
        View _view_parentLike = Utils.findRequiredView(source, R.id.parent_like, "field 'parentLike' and method 'onViewClicked'");
        target.parentLike = Utils.castView(_view_parentLike, R.id.parent_like, "field 'parentLike'", LinearLayout.class);
        viewParentLike = _view_parentLike;
        _view_parentLike.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });

        target.tvCommentNumber = Utils.findRequiredViewAsType(source, R.id.tv_comment_number, "field 'tvCommentNumber'", TextView.class);
        View _view_parentComment = Utils.findRequiredView(source, R.id.parent_comment, "field 'parentComment' and method 'onViewClicked'");
        target.parentComment = Utils.castView(_view_parentComment, R.id.parent_comment, "field 'parentComment'", LinearLayout.class);
        viewParentComment = _view_parentComment;
        _view_parentComment.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });

        target.tvAttentionNumber = Utils.findRequiredViewAsType(source, R.id.tv_attention_number, "field 'tvAttentionNumber'", TextView.class);
        View _view_parentAttent = Utils.findRequiredView(source, R.id.parent_attent, "field 'parentAttent' and method 'onViewClicked'");
        target.parentAttent = Utils.castView(_view_parentAttent, R.id.parent_attent, "field 'parentAttent'", LinearLayout.class);
        viewParentAttent = _view_parentAttent;
        _view_parentAttent.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });
    }

    @Override

    @CallSuper
    public void unbind() {
        MsgFragment target = this.target;
        // Reading target into a local lets the method clear the field and still null out the
        // fragment's views; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each view field releases the fragment's references to the old view hierarchy;
        // fragment code touching these fields afterwards would hit NullPointerException.
        target.tvTitle = null;
        target.tvLike = null;
        target.tvComment = null;
        target.tvAttent = null;
        target.tvContentMsg = null;
        target.linNoticeMsg = null;
        target.tvContentActivity = null;
        target.linNoticeActivity = null;
        target.tvContentOrder = null;
        target.linNoticeOrder = null;
        target.tvTimeMsg = null;
        target.tvTimeActivity = null;
        target.tvTimeOrder = null;
        target.pointMsg = null;
        target.pointActivity = null;
        target.pointOrder = null;
        target.fmRong = null;
        target.mRefresh = null;
        target.tvLikeNumber = null;
        target.parentLike = null;
        target.tvCommentNumber = null;
        target.parentComment = null;
        target.tvAttentionNumber = null;
        target.parentAttent = null;

        // Removing the listeners drops the anonymous classes that capture target, so the views no
        // longer reach the fragment; the saved references are then cleared too.
        viewNoticeMsg.setOnClickListener(null);
        viewNoticeMsg = null;
        viewNoticeActivity.setOnClickListener(null);
        viewNoticeActivity = null;
        viewNoticeOrder.setOnClickListener(null);
        viewNoticeOrder = null;
        viewParentLike.setOnClickListener(null);
        viewParentLike = null;
        viewParentComment.setOnClickListener(null);
        viewParentComment = null;
        viewParentAttent.setOnClickListener(null);
        viewParentAttent = null;
    }
}
