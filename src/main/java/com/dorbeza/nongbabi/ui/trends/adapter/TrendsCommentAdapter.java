/*
 * Fills trends comment rows from TrendsEntity.CommentBean items: the avatar, name, time and text,
 * plus a nested list of replies shown by a new ReplyCommentAdapter. Each item's change_number
 * chooses the reply view. It is either collapsed, with the first reply and a count label, or
 * expanded, with all replies and a fixed label. Clicks on the more label and on the avatar are
 * registered as child clicks. Whoever owns the adapter receives them through its child-click
 * listener.
 */
package com.dorbeza.nongbabi.ui.trends.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.data.entity.TrendsEntity;
import com.dorbeza.nongbabi.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class TrendsCommentAdapter extends BaseQuickAdapter<TrendsEntity.CommentBean, TrendsCommentAdapter.ViewHolder> {

    public TrendsCommentAdapter(@Nullable List<TrendsEntity.CommentBean> data) {
        super(R.layout.item_trends_comment, data);
    }

    @Override
    protected void convert(ViewHolder helper, TrendsEntity.CommentBean item) {
        helper.tvTitle.setText(item.user_name);
        helper.tvTime.setText(item.add_time);
        helper.tvContent.setText(item.content);
        GlideUtils.loadCenterCropImage(mContext, item.user_img, helper.imgIcon);
        helper.addOnClickListener(R.id.tv_more);
        helper.addOnClickListener(R.id.img_icon);
        // Rows are recycled, so each branch sets the visibility of both the more label and the
        // reply list. With no replies, both are hidden. The label appears only when there is more
        // than one reply, because a single reply is already fully shown.
        if (item.reply_comment_total > 0) {
            if (item.reply_comment_total > 1) {
                helper.tvMore.setVisibility(View.VISIBLE);
            }else {
                helper.tvMore.setVisibility(View.GONE);
            }
            helper.replyRecyclerView.setVisibility(View.VISIBLE);
            // A new layout manager and adapter are set on every bind, so the nested list never
            // keeps replies from the item a recycled row showed before.
            helper.replyRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            List list = new ArrayList<>();
            // A change_number of 1 collapses the list. With reply_comment_total 3, for example,
            // the label takes 3 through the all_reply_comment_number format and only reply 0 is
            // listed. This expects reply_comment to hold at least one entry whenever the total is
            // positive. Any other value lists every reply.
            if (item.change_number == 1) {
                helper.tvMore.setText(mContext.getString(R.string.all_reply_comment_number, item.reply_comment_total));
                list.add(item.reply_comment.get(0));
            }else {
                helper.tvMore.setText("收回");
                list = item.reply_comment;
            }

            // The reply_comment_trends format decides how each reply line is worded for this
            // screen.
            ReplyCommentAdapter replyCommentAdapter = new ReplyCommentAdapter(list, R.string.reply_comment_trends);
            helper.replyRecyclerView.setAdapter(replyCommentAdapter);
        }else {

            helper.tvMore.setVisibility(View.GONE);
            helper.replyRecyclerView.setVisibility(View.GONE);
        }
    }
    /**
     * Holds the row's views in fields that ButterKnife.bind fills in the constructor, so convert
     * can reach them directly without looking up ids.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.img_icon)
        ImageView imgIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.reply_recycler)
        RecyclerView replyRecyclerView;
        @BindView(R.id.tv_more)
        TextView tvMore;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
