/*
 * Paints a colored backdrop with a DELETE label behind a list item while it is swiped, and fades
 * the item as it moves. It then hands off to the base callback, which does the translation. Colors
 * are resolved once in the constructor, and a single Paint is recolored for the backdrop and the
 * label on every frame. The class is abstract, so a subclass must be created to use it.
 */
package com.dalvovia.azcare4me.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.azcare4me.R;
import com.xwray.groupie.TouchCallback;

public abstract class SwipeTouchCallback extends TouchCallback {
  /**
   * Scratch rect that is reused on every frame; getTextBounds overwrites it, so drawing allocates
   * nothing.
   */
  private Rect rect = new Rect();
  @ColorInt private final int backgroundColor;
  private final int textColor;
  private final Paint paint;
  private final Paint paintText;

  public SwipeTouchCallback(Context context) {
    // With a null context both colors stay 0, which draws transparently.
    backgroundColor = context != null ? ContextCompat.getColor(context, R.color.lightRed) : 0;
    textColor = context != null ? ContextCompat.getColor(context, R.color.white) : 0;
    paint = new Paint();
    paintText = new Paint();
  }

  @Override public void onChildDraw(Canvas c, RecyclerView recyclerView,
      RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState,
      boolean isCurrentlyActive) {
    if (ItemTouchHelper.ACTION_STATE_SWIPE == actionState) {
      View itemView = viewHolder.itemView;
      RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
      // Fades linearly with swipe distance: a dX of 300 on a 600 px wide item gives alpha 0.5.
      final float alpha = 1.0f - Math.abs(dX) / itemView.getWidth();
      itemView.setAlpha(alpha);
      final int textSize = 14;
      final float mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, recyclerView.getResources().getDisplayMetrics());
      // Reset on every frame because the previous frame left the paint set to the text color.
      paint.setColor(backgroundColor);
      if (dX > 0) {
        c.drawRect(layoutManager.getDecoratedLeft(itemView), layoutManager.getDecoratedTop(itemView),
            layoutManager.getDecoratedLeft(itemView) + dX, layoutManager.getDecoratedBottom(itemView), paint);
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setTextSize(mTextSize);
        paint.getTextBounds("DELETE",0,"DELETE".length(),rect);
        // Centers the text baseline vertically, using integer division: top 100, height 80, bounds
        // height 20 and bottom 4 give 100 + 40 + 10 - 4 = 146.
        float y = layoutManager.getDecoratedTop(itemView) + itemView.getHeight()/2 + rect.height()/2 - rect.bottom;
        c.drawText("DELETE", 0, y, paint);
      } if (dX < 0) {
        c.drawRect(layoutManager.getDecoratedRight(itemView) + dX, layoutManager.getDecoratedTop(itemView),
            layoutManager.getDecoratedRight(itemView), layoutManager.getDecoratedBottom(itemView), paint);
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.RIGHT);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setTextSize(mTextSize);
        paint.getTextBounds("DELETE",0,"DELETE".length(),rect);
        float x = itemView.getWidth() - rect.width();
        float y = layoutManager.getDecoratedTop(itemView) + itemView.getHeight()/2 + rect.height()/2 - rect.bottom;
        c.drawText("DELETE", x, y, paint);
      }
    }
    // Called in every action state, so the base class still moves the item.
    super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
  }

  @Override public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
      RecyclerView.ViewHolder target) {
    return false;
  }

}
