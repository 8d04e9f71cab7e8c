/*
 * Contract for received messages. The presenter loads them by int type, either with a loadMore
 * flag or through a next-page call, and follows a user by toId with a row position, which
 * showFollowResult also carries.
 */
package com.dorbeza.nongbabi.contract.message;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.BaseView;
import com.dorbeza.nongbabi.data.entity.MsgReceivedEntity;

import java.util.List;

/**
 * 收到的消息
 */
public interface MsgReceivedContract {
    interface MsgReceivedView extends BaseView{
        void showMsgList(List<MsgReceivedEntity> msgList);
        /**
         * Answer to a follow request: the new follow state of the row at position.
         */
        void showFollowResult(boolean followed, int position);
        void showMoreMsgs(List<MsgReceivedEntity> msgList);
    }
    interface MsgReceivedPresenter extends BaseModel{
        void loadReceivedMsgs(int type, boolean loadMore);
        void loadNextPage(int type);
        void sendAttention(String toId, int position);
    }
}
