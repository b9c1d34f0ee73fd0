/*
 * Makes an image view always square: the parent measures it normally, then its height is forced to
 * the measured width, so circular content gets an equal-sided box.
 */
package com.dalvovia.azcare4me.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CircleImageView extends AppCompatImageView {

  public CircleImageView(Context context) {
    super(context);
  }

  public CircleImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    int finalSize = getMeasuredWidth();
    // Width wins; for example, a measured 120 x 80 becomes 120 x 120.
    setMeasuredDimension(finalSize, finalSize);
  }
}
