/*
 * Slides each newly added dashboard cell up from a height given by Util.getHeight over 700 ms,
 * then reports the add as finished. Each layout position animates at most once, because
 * lastAddAnimatedItem only ever moves forward. Removals, moves and changes keep
 * DefaultItemAnimator's behavior.
 */
package com.dalvovia.azcare4me.view.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.azcare4me.util.Util;

public class DashboardItemAnimator extends DefaultItemAnimator {

    /**
     * Starts below 0 so the cell at position 0 qualifies on its first add.
     */
    private int lastAddAnimatedItem = -2;

    private void runEnterAnimation(final DashboardItemBindingHolder holder) {
        final int height = Util.getHeight(holder.itemView.getContext());

        holder.itemView.setTranslationY(height);
        holder.itemView.animate()
                .translationY(0)
                .setInterpolator(new DecelerateInterpolator(3.f))
                .setDuration(700)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(final Animator animation) {
                        // Tells RecyclerView the add is over once the slide ends.
                        dispatchAddFinished(holder);
                    }
                })
                .start();
    }

    @Override public boolean animateAdd(final RecyclerView.ViewHolder holder) {
        // Animates only when the position is beyond lastAddAnimatedItem, which is set to each
        // animated item's position. Items added in order 0, 1, 2 each animate once, and re-adding position 0
        // afterwards does not animate.
        if(holder.getLayoutPosition() > lastAddAnimatedItem) {
            runEnterAnimation((DashboardItemBindingHolder) holder);
            lastAddAnimatedItem = holder.getLayoutPosition();
            // Returns false because the animation has already started here rather than waiting for
            // runPendingAnimations.
            return false;
        } else {
            dispatchAddFinished(holder);
            return false;
        }
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder item) {
        super.endAnimation(item);
    }

    /**
     * Returning true lets change animations reuse the same holder instead of a separate copy.
     */
    @Override public boolean canReuseUpdatedViewHolder(RecyclerView.ViewHolder viewHolder) {
        return true;
    }
}
