/*
 * An image view that measures as usual, then shrinks to a square whose side is the smaller of the
 * two measured sizes.
 */
package com.dalvovia.azcare4me.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class SquareImageUtil extends AppCompatImageView {
    public SquareImageUtil(Context context) {
        super(context);
    }

    public SquareImageUtil(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageUtil(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        // Example: measured 300 wide by 200 high gives 200 by 200. On equal sizes the else branch
        // keeps the width.
        if (width > height) {
            setMeasuredDimension(height, height);
        } else {
            setMeasuredDimension(width, width);
        }
    }
}
