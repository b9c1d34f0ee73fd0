/*
 * A cursor adapter for food search results whose row binding fills only the food_name text view.
 */
package com.dalvovia.azcare4me.view.foodsnap.addFoodsnap;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.dalvovia.azcare4me.R;

public class SearchFoodAdapter extends SimpleCursorAdapter {

    public SearchFoodAdapter(Context mContext, int layout, Cursor c,
                             String[] from, int[] to, int flags) {
        super(mContext, layout, c, from, to, flags);

    }

    @Override
    public void bindView(View view, Context mContext, Cursor cursor) {
        TextView name = view.findViewById(R.id.food_name);
        // Reads column index 1 of the current row, so the cursor needs at least two columns. The
        // from and to mappings play no part in this binding.
        name.setText(cursor.getString(1));
    }
}
