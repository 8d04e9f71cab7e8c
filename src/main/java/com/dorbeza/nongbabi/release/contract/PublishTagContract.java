package com.dorbeza.nongbabi.release.contract;

import com.dorbeza.nongbabi.base.view.BaseView;

/**
 * 发布时选择标签页面与P处理业务的协议接口
 */

public interface PublishTagContract extends BaseView {
}
