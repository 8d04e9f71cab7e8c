package com.dorbeza.nongbabi.release.contract;

import com.dorbeza.nongbabi.base.model.BaseModel;

/**
 * PublishFragment页面与P处理业务的协议接口
 */

public interface PublishFragmentContract extends BaseModel {
}
