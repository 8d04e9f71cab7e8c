/*
 * Declares a view interface that adds no methods to AbstractView.
 */
package com.dorbeza.nongbabi.contract.setting;

import com.dorbeza.nongbabi.base.view.AbstractView;

public interface ArticleContract$View extends AbstractView {
}
