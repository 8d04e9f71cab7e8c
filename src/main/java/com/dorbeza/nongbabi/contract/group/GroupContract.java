/*
 * Contract for the community tab. The presenter fetches groups, fetches user info with a token and
 * refreshes the login time. The view shows the user and the group list.
 */
package com.dorbeza.nongbabi.contract.group;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.BaseView;
import com.dorbeza.nongbabi.data.entity.GroupEntity;
import com.dorbeza.nongbabi.data.entity.UserInfoEntity;

import java.util.List;

/**
 * 社群
 */
public interface GroupContract {
    interface GroupView extends BaseView{
        void showUserInfo(UserInfoEntity userInfoEntity);
        void showGroupList(List<GroupEntity> groups);
    }
    /**
     * A group conversation's member count, for the conversation screen's title.
     */
    interface GroupNumberView extends BaseView{
        void showGroupNumber(int number);
    }
    interface GroupPresenter extends BaseModel{
        void getGroups();
        void getUserInfo(String token);
        /**
         * Takes no arguments, unlike getUserInfo, which needs the token.
         */
        void refreshLoginTime();
    }
}
