/*
 * Sends a click to one of AddFoodSnapActivity's static handlers, chosen by the action code fixed
 * at construction, and passes it the activity and the clicked view.
 */
package com.dalvovia.azcare4me.view.foodsnap.addFoodsnap;

import android.view.View;

public final class AddFoodSnapClickListener implements View.OnClickListener {
    public final int action;
    public final AddFoodSnapActivity activity;

    public AddFoodSnapClickListener(AddFoodSnapActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        AddFoodSnapActivity addFoodSnapActivity = this.activity;
        // Codes 0 to 3 pick breakfast, lunch, dinner and snack. Any other value, negatives
        // included, goes to the food image handler.
        switch (i) {
            case 0:
                AddFoodSnapActivity.onBreakfastClick(addFoodSnapActivity, view);
                return;
            case 1:
                AddFoodSnapActivity.onLunchClick(addFoodSnapActivity, view);
                return;
            case 2:
                AddFoodSnapActivity.onDinnerClick(addFoodSnapActivity, view);
                return;
            case 3:
                AddFoodSnapActivity.onSnackClick(addFoodSnapActivity, view);
                return;
            default:
                AddFoodSnapActivity.onFoodImageClick(addFoodSnapActivity, view);
                return;
        }
    }
}
