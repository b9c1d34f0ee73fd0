/*
 * A LinearLayout that measures itself and its children normally, then shrinks its own size to a
 * square whose side is the smaller measured dimension.
 */
package com.dalvovia.azcare4me.util;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public class SquareLinearUtil extends LinearLayout {
    public SquareLinearUtil(Context context) {
        super(context);
    }

    public SquareLinearUtil(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareLinearUtil(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This constructor calls LinearLayout's four-argument constructor, which exists only from API
     * 21, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SquareLinearUtil(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        // Only this layout's size changes; children keep the sizes measured against the original
        // specs. Example: 480 by 320 becomes 320 by 320.
        if (width > height) {
            setMeasuredDimension(height, height);
        } else {
            setMeasuredDimension(width, width);
        }
    }
}
