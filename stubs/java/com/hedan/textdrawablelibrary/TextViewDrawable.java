// Stand-in for TextViewDrawable (com.hedan.textdrawablelibrary): a TextView with compound drawables, as laid out in XML.
package com.hedan.textdrawablelibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewDrawable extends TextView {
    public TextViewDrawable(Context context) {
        super(context);
    }

    public TextViewDrawable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewDrawable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
