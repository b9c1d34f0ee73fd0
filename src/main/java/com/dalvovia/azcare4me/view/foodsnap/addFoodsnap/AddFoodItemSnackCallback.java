/*
 * Snackbar callback tied to one removed food row; when the snackbar closes for any reason other
 * than its undo action, it reads that row's food entry if the row is an AddFoodItem.
 */
package com.dalvovia.azcare4me.view.foodsnap.addFoodsnap;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.xwray.groupie.Item;

class AddFoodItemSnackCallback extends BaseTransientBottomBar.BaseCallback<Snackbar> {
    /**
     * The row that was removed by the swipe that showed this snackbar.
     */
    private final Item item;

    public AddFoodItemSnackCallback(Item item) {
        this.item = item;
    }

    @Override
    public void onDismissed(Snackbar transientBottomBar, int event) {
        super.onDismissed(transientBottomBar, event);
        // Only when the snackbar was not dismissed through its undo action
        if (event != Snackbar.Callback.DISMISS_EVENT_ACTION) {
            if (item instanceof AddFoodItem) {
                AddFoodItem addFoodItem = (AddFoodItem) item;
                addFoodItem.getFoodItem();
            }
        }
    }
}
