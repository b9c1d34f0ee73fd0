/*
 * A RelativeLayout that, after normal measuring, squares itself to the smaller of its measured
 * width and height.
 */
package com.dalvovia.azcare4me.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

public class SquareRelativeUtil extends RelativeLayout{


    public SquareRelativeUtil(Context context) {
        super(context);
    }

    public SquareRelativeUtil(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareRelativeUtil(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        // Example: 240 wide by 360 high falls to the else branch and gives 240 by 240; children
        // are not measured again.
        if (width > height) {
            setMeasuredDimension(height, height);
        } else {
            setMeasuredDimension(width, width);
        }
    }
}
