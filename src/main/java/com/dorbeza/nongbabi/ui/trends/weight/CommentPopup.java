/*
 * Bottom sheet that lists a video's comments and lets the user page, reply, post and delete
 * through one listener the screen sets. The adapter is built in the constructor over mList, so
 * list methods work before onCreate inflates the views. setNumber stores the count and shows it
 * once tvNumber exists. replyPosition ties the input to a tapped row: tapping someone else's
 * comment sets it, send consumes it, and replacing or removing rows resets or shifts it. Paging
 * ends when a page holds fewer than PAGE_SIZE items.
 */
package com.dorbeza.nongbabi.ui.trends.weight;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.data.entity.GoodDetailEntity;
import com.dorbeza.nongbabi.ui.personal.activity.PersonalHomeActivity;
import com.dorbeza.nongbabi.ui.trends.adapter.VideoCommentAdapter;
import com.dorbeza.nongbabi.utils.NavigationHelper;
import com.dorbeza.nongbabi.utils.SoftKeyboardUtils;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

/**
 * The comment sheet of a video: the comments with their replies, paging, and an input that posts
 * a comment or, after tapping someone else's comment, a reply to it. Tapping one's own comment
 * asks the listener to delete it. The screen may hand in data before the sheet is first shown.
 */
public class CommentPopup extends BottomPopupView {

    /**
     * Type passed to addComment for a reply; a new comment is passed as NEW_COMMENT.
     */
    public static final int REPLY_COMMENT = 0;
    public static final int NEW_COMMENT = 1;
    private static final int PAGE_SIZE = 10;

    /**
     * The adapter's backing list. BaseQuickAdapter's addData, replaceData and remove change it in
     * place, so mList.get(position) matches the clicked row.
     */
    private final List<GoodDetailEntity.CommentBean> mList = new ArrayList<>();
    private VideoCommentAdapter mAdapter;
    private TextView tvNumber;
    private EditText edtComment;
    private String number;
    /**
     * -1 means the next send posts a new comment. Otherwise it is the index in mList of the
     * comment being replied to.
     */
    private int replyPosition = -1;
    private OnCommentLoadMoreListener mOnCommentLoadMoreListener;

    public CommentPopup(@NonNull Context context) {
        super(context);
        mAdapter = new VideoCommentAdapter(mList);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_video_comment;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvNumber = findViewById(R.id.tv_number);
        edtComment = findViewById(R.id.edt_comment);
        RecyclerView recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(mAdapter);
        // Shows any count that setNumber stored before the views existed.
        showNumber();
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (mOnCommentLoadMoreListener != null) {
                    mOnCommentLoadMoreListener.loadMore();
                }
            }
        }, recycler);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // is_self 1 marks the user's own comment. Tapping it only asks the listener to
                // delete; the row disappears only when removeData is called.
                if (mList.get(position).is_self == 1) {
                    if (mOnCommentLoadMoreListener != null) {
                        mOnCommentLoadMoreListener.deleteComment(position);
                    }
                } else {
                    replyPosition = position;
                    edtComment.setHint("回复 " + mList.get(position).user_name + ":");
                    SoftKeyboardUtils.showSoftInput(edtComment, getContext());
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.img_icon) {
                    NavigationHelper.startActivityWithString(getContext(), PersonalHomeActivity.class,
                            mList.get(position).user_id);
                } else if (view.getId() == R.id.tv_more) {
                    // 1 shows the first reply only; the total shows them all.
                    GoodDetailEntity.CommentBean item = mList.get(position);
                    // Example: with 5 replies, the first tap turns 1 into 5 and a second tap turns
                    // it back to 1.
                    item.change_number = item.change_number == 1 ? item.reply_comment_total : 1;
                    // Adapter positions count header rows but data positions do not, so the header
                    // count is added to refresh the right row.
                    mAdapter.notifyItemChanged(position + mAdapter.getHeaderLayoutCount());
                }
            }
        });
        findViewById(R.id.img_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_send).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
    }

    private void send() {
        String comment = edtComment.getText().toString().trim();
        // Blank or whitespace-only input sends nothing and keeps the reply target.
        if (TextUtils.isEmpty(comment)) {
            return;
        }
        if (mOnCommentLoadMoreListener != null) {
            // The bounds check covers a list that shrank after the target was chosen. An
            // out-of-range target falls back to a new comment.
            if (replyPosition >= 0 && replyPosition < mList.size()) {
                GoodDetailEntity.CommentBean target = mList.get(replyPosition);
                mOnCommentLoadMoreListener.addComment(REPLY_COMMENT, comment, target.comment_id, target.user_id);
            } else {
                mOnCommentLoadMoreListener.addComment(NEW_COMMENT, comment, null, null);
            }
        }
        // Reset even when no listener is set, so the text is dropped either way and the next send
        // is a new comment.
        replyPosition = -1;
        edtComment.setText("");
        edtComment.setHint("");
    }

    public void setmOnCommentLoadMoreListener(OnCommentLoadMoreListener listener) {
        this.mOnCommentLoadMoreListener = listener;
    }

    /**
     * Looks up the id of the comment at a data position, such as the one passed to deleteComment.
     */
    public String getCommentId(int position) {
        return mList.get(position).comment_id;
    }

    /**
     * The video's comment count, shown in the sheet's title.
     */
    public void setNumber(String number) {
        this.number = number;
        showNumber();
    }

    private void showNumber() {
        if (tvNumber != null) {
            // A null or empty count is shown as 0.
            tvNumber.setText(getContext().getString(R.string.trends_comment_number_values,
                    TextUtils.isEmpty(number) ? "0" : number));
        }
    }

    /**
     * A first page replaces the list, a further page is appended; a short page ends paging.
     */
    public void setCommentList(List<GoodDetailEntity.CommentBean> list, boolean isMore) {
        if (isMore) {
            mAdapter.addData(list);
        } else {
            // A fresh first page replaces every row, so a pending reply target would point at the
            // wrong comment and is dropped.
            replyPosition = -1;
            mAdapter.replaceData(list);
        }
        // Example: a page of 7 ends paging. A page of exactly 10 keeps it open, so 20 comments in
        // total cost one more request that returns an empty page.
        if (list.size() < PAGE_SIZE) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    public void removeData(int position) {
        // Keeps replyPosition on the same comment. Removing row 2 with a target of 5 moves the
        // target to 4, removing the target itself clears it, and targets before the removed row
        // stay unchanged.
        if (replyPosition == position) {
            replyPosition = -1;
        } else if (replyPosition > position) {
            replyPosition--;
        }
        mAdapter.remove(position);
    }

    /**
     * type is REPLY_COMMENT or NEW_COMMENT. id and user_id are the target comment's ids for a
     * reply and null for a new comment.
     */
    public interface OnCommentLoadMoreListener {
        void loadMore();

        void addComment(int type, String comment, String id, String user_id);

        void deleteComment(int position);
    }
}
