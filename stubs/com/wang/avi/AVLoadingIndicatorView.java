// Stand-in for the AVLoadingIndicatorView library (not served by any registry here): a plain view
// that keeps the indicator's name and shows or hides itself; it draws no animation.
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {
    private String indicator = "BallPulseIndicator";

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A null or empty name keeps the current indicator. */
    public void setIndicator(String indicatorName) {
        if (indicatorName != null && !indicatorName.isEmpty()) {
            indicator = indicatorName;
        }
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void smoothToShow() {
        show();
    }

    public void hide() {
        setVisibility(GONE);
    }
}
