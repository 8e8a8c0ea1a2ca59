// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit.component) TitleBarLayout: the title bar of a
// kit layout, a plain LinearLayout here.
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class TitleBarLayout extends LinearLayout {
    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
