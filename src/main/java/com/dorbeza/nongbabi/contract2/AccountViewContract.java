/*
 * Marker view type for an account screen that adds nothing to BaseView.
 */
package com.dorbeza.nongbabi.contract2;

import com.dorbeza.nongbabi.base.view.BaseView;

public interface AccountViewContract extends BaseView{
}
