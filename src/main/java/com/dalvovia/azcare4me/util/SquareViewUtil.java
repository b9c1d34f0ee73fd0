/*
 * A plain View that squares itself after measuring, taking the smaller of width and height as the
 * side.
 */
package com.dalvovia.azcare4me.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class SquareViewUtil extends View {
    public SquareViewUtil(Context context) {
        super(context);
    }

    public SquareViewUtil(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareViewUtil(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        // Example: a measured size of 400 by 250 becomes 250 by 250; equal sizes take the width.
        if (width > height) {
            setMeasuredDimension(height, height);
        } else {
            setMeasuredDimension(width, width);
        }
    }
}
