package com.dorbeza.nongbabi.contract.activitydo.detail;

import com.dorbeza.nongbabi.base.view.BaseView;
import com.dorbeza.nongbabi.data.entity.RegistrationEntity;

/**
 * 活动详情: the loaded detail, then the follow, collect and like results.
 */
public interface ActivityDetailView extends BaseView {
    void showDetail(RegistrationEntity data);

    void showAttention();

    void showUnattention();

    void showCollect(boolean result);

    void showLike(boolean status, int like);
}
