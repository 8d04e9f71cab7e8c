/*
 * Renders each reply of a comment as one line of HTML-styled text, filling a caller-chosen format
 * string resource with the reply author's name and content. Both comment adapters create one for
 * each row and attach it to that row's nested reply list.
 */
package com.dorbeza.nongbabi.ui.trends.adapter;

import android.support.annotation.Nullable;
import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.data.entity.GoodDetailEntity;

import java.util.List;

public class ReplyCommentAdapter extends BaseQuickAdapter<GoodDetailEntity.ReplyComment, BaseViewHolder> {
    /**
     * Resource id of a format string that takes two arguments, user name then content; the default
     * 0 is always replaced by the constructor.
     */
    private int stringId = 0;

    public ReplyCommentAdapter(@Nullable List<GoodDetailEntity.ReplyComment> data, int stringId) {
        super(R.layout.item_reply_comment, data);
        this.stringId = stringId;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodDetailEntity.ReplyComment item) {
        // getString puts name and content into the format, then Html.fromHtml parses the result,
        // so any markup in the format or in the user data is rendered as styling rather than shown
        // as literal tags.
        helper.setText(R.id.tv, Html.fromHtml(mContext.getString(stringId, item.user_name, item.content)));
    }
}
