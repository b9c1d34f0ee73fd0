/*
 * Screen for logging one meal: the user picks a date, a meal type, a cropped photo and foods found
 * by search, then submits them together. It opens with a date picker. The photo flow runs through
 * the picker helper, a square UCrop step and handleCropResult, which stores the photo path and
 * moves focus to search. Search text of three or more characters restarts a one-second timer, so
 * only the last query is sent; result events fill the suggestion cursor and queryList in the same
 * order, so a tapped suggestion's index selects its FoodItem. Chosen foods live in foodSection,
 * where a swipe removes one with an undo snackbar, and onSubmit validates everything, builds a
 * Food and saves it on a worker thread.
 */
package com.dalvovia.azcare4me.view.foodsnap.addFoodsnap;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.controller.MessageController;
import com.dalvovia.azcare4me.data.FoodSnaps.FoodSnaps;
import com.dalvovia.azcare4me.databinding.ActivityAddFoodSnapBinding;
import com.dalvovia.azcare4me.entity.Food;
import com.dalvovia.azcare4me.entity.FoodItem;
import com.dalvovia.azcare4me.event.FoodsnapEvent;
import com.dalvovia.azcare4me.util.AnimationUtils;
import com.dalvovia.azcare4me.util.DatetimeUtil;
import com.dalvovia.azcare4me.util.DialogUtil;
import com.dalvovia.azcare4me.util.ImageLoader;
import com.dalvovia.azcare4me.util.ImageUtils;
import com.dalvovia.azcare4me.util.PhotoPickerHelper;
import com.dalvovia.azcare4me.util.Util;
import com.dalvovia.azcare4me.view.Appointment.History.ViewUtils;
import com.dalvovia.azcare4me.view.BaseActivity;
import com.dalvovia.azcare4me.view.ChangePasswordActivity;
import com.dalvovia.azcare4me.view.Dialogs.dialogLoading;
import com.dalvovia.azcare4me.widget.SwipeTouchCallback;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.Item;
import com.xwray.groupie.Section;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.threeten.bp.DateTimeUtils;
import org.threeten.bp.Instant;

public class AddFoodSnapActivity extends BaseActivity implements AddFoodSnapInterface, SearchView.OnQueryTextListener {
    private ActivityAddFoodSnapBinding binding;
    /**
     * Filesystem path of the cropped photo; it stays null until a crop succeeds, and onSubmit
     * rejects an empty value.
     */
    private String photoUrl;
    /**
     * Meal date from the picker; it is null until the user confirms a date, which the picker's
     * cancel handling relies on.
     */
    private Instant dateTime;
    public ArrayList<RadioButton> radioButtons = new ArrayList<>();
    /**
     * File name of the crop target, shown under the photo once the crop succeeds.
     */
    private String photoName = "";
    private SearchFoodAdapter searchViewAdapter;
    /**
     * Food results in the same order as the suggestion cursor rows, so suggestion index i maps to
     * queryList.get(i).
     */
    private ArrayList<FoodItem> queryList;
    /**
     * Cursor columns for suggestions; CursorAdapter needs a column named "_id", and the food name
     * is read back by column index 1.
     */
    public static String[] columns = new String[]{
            "_id",
            "FOOD_NAME"
    };
    /**
     * Defaults to breakfast; both the radio group and the meal cards overwrite it, so whichever
     * was used last wins.
     */
    private String mealType = "Breakfast";
    private boolean hasNewFood = false;

    public DialogUtil dialogUtil = new DialogUtil();
    public String mQuery;
    /**
     * Debounce timer: each loadData call cancels and restarts the one-second countdown, so only
     * the query still in mQuery when it finishes is sent. Typing "egg" then "eggs" within a second
     * sends one request, for "eggs". Ticks do nothing.
     */
    public CountDownTimer searchTimer = new CountDownTimer(1000, 500) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            callNetwork(mQuery);
        }
    };
    private Section foodSection;
    private GroupAdapter groupAdapter;
    private dialogLoading loading;

    /**
     * Launches this screen from any context without extras.
     */
    public static void start(final Context context) {
        Intent intent = new Intent(context, AddFoodSnapActivity.class);
        context.startActivity(intent);
    }

    /**
     * Checks connectivity first; without it the user sees the offline dialog and the progress
     * indicator set by loadData is hidden.
     */
    private void callNetwork(String foodName) {
        if (!Util.hasInternet(this)) {
            binding.progressSearch.setVisibility(View.GONE);
            DialogUtil.showOffline(this, getString(R.string.no_internet_connection),
                    getString(R.string.no_internet_connection_msg));
        } else {
            MessageController.init().initNetwork(327684, foodName);
        }
    }

    /**
     * Wires the toolbar, opens the date picker at once, hooks up the meal and photo controls, and
     * builds the list of chosen foods.
     */
    private void init() {
        setToolbar();
        // Because the picker shows immediately, cancelling this first pick while dateTime is still
        // null closes the screen.
        onSetDate(null);

        binding.toggle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                // Keeps mealType in step with the radio group; an id outside the four cases leaves
                // it unchanged.
                switch (i) {
                    case R.id.breakfast:
                        mealType = "Breakfast";
                        break;
                    case R.id.lunch:
                        mealType = "Lunch";
                        break;
                    case R.id.dinner:
                        mealType = "Dinner";
                        break;
                    case R.id.snack:
                        mealType = "Snack";
                        break;
                }
            }
        });

        binding.activityAddFoodSnapBll.setOnClickListener(this::onBreakfastClick);

        binding.activityAddFoodSnapLll.setOnClickListener(this::onLunchClick);

        binding.activityAddFoodSnapDll.setOnClickListener(this::onDinnerClick);

        binding.activityAddFoodSnapSll.setOnClickListener(this::onSnackClick);

        binding.foodImg.setOnClickListener(this::onFoodImageClick);

        binding.chasUploadButton.setOnClickListener(this::onUploadPhoto);

        binding.btnSubmit.setOnClickListener(this::onSubmit);

        // The header section is added first and foodSection second, so adapter positions differ
        // from positions inside foodSection.
        groupAdapter = new GroupAdapter();
        Section headerSection = new Section(new AddFoodHeaderItem(getString(R.string.no_food_added)));
        // The header section hides itself whenever it has no body items.
        headerSection.setHideWhenEmpty(true);
        groupAdapter.add(headerSection);
        binding.rv.setAdapter(groupAdapter);
        foodSection = new Section();
        groupAdapter.add(foodSection);
        new ItemTouchHelper(new SwipeTouchCallback(this) {
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // Maps the adapter position to the item and then to its index within foodSection,
                // which the undo action needs to put it back in the same place.
                Item item = groupAdapter.getItem(viewHolder.getAdapterPosition());
                int position = foodSection.getPosition(item);
                foodSection.remove(item);

                Snackbar.make(viewHolder.itemView, getString(R.string.food_is_deleted), Snackbar.LENGTH_LONG)
                        .setAction(getString(R.string.undo), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Undo reinserts the item at the index it had inside foodSection
                                // before it was removed.
                                foodSection.add(position, item);
                            }
                        })
                        .addCallback(new AddFoodItemSnackCallback(item))
                        .show();
            }
        }).attachToRecyclerView(binding.rv);
    }

    /**
     * Sets up the search box: expanding on click, suggestion handling that appends a food to
     * foodSection, and the query listener that drives debounced searches.
     */
    private void initSearch() {
        binding.searchViewBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.searchViewBtn.onActionViewExpanded();
            }
        });

        binding.searchViewBtn.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Gaining focus while old text is present collapses the view, and collapsing
                // resets the query to empty.
                if (b && binding.searchViewBtn.getQuery().length() > 0) {
                    binding.searchViewBtn.onActionViewCollapsed();
                }
            }
        });

        binding.searchViewBtn.setOnSuggestionListener(new SearchView.OnSuggestionListener() {
            @Override
            public boolean onSuggestionSelect(int i) {
                // Column 1 of the suggestion row is FOOD_NAME, as defined in columns.
                String selectedString = ((Cursor) binding.searchViewBtn.getSuggestionsAdapter().
                        getItem(i)).getString(1);
                binding.searchViewBtn.setQuery(selectedString, false);
                binding.searchViewBtn.clearFocus();
                //We must be at least have 1 data, to prevent app crash
                if (queryList.size() > 0) {
                    // Row index i equals the list index because convertToCursor adds rows in list
                    // order.
                    FoodItem foodItem = queryList.get(i);
                    // Each selection appends a new row, so picking the same food twice lists it
                    // twice.
                    foodSection.add(new AddFoodItem(foodItem, AddFoodSnapActivity.this));
                }
                return true;
            }

            @Override
            public boolean onSuggestionClick(int i) {
                String selectedString = ((Cursor) binding.searchViewBtn.getSuggestionsAdapter().getItem(i)).getString(1);
                binding.searchViewBtn.setQuery(selectedString, false);
                binding.searchViewBtn.clearFocus();
                //We must be at least have 1 data, to prevent app crash
                if (queryList.size() > 0) {
                    FoodItem foodItem = queryList.get(i);
                    foodSection.add(new AddFoodItem(foodItem, AddFoodSnapActivity.this));
                }

                // Unlike onSuggestionSelect, a click also empties the box afterwards, ready for
                // the next food.
                binding.searchViewBtn.setQuery("", false);
                return true;
            }
        });

        binding.searchViewBtn.setOnQueryTextListener(this);
        // The adapter starts with no cursor; rows arrive through changeCursor when search results
        // come in.
        searchViewAdapter = new SearchFoodAdapter(this, R.layout.search_food_list_item, null, columns, null, -1000);
        binding.searchViewBtn.setSuggestionsAdapter(searchViewAdapter);
    }

    /**
     * Selects one meal card by type (1 breakfast, 2 lunch, 3 dinner, 4 snack) and deselects the
     * others, using each label's text colour as its state: black means selected and white means
     * unselected. A card changes only when its state differs from the request, so tapping the
     * selected card again does nothing. Example: with breakfast selected, type 3 clears breakfast,
     * selects dinner and sets mealType to "Dinner"; a type outside 1 to 4 clears every card and
     * leaves mealType unchanged.
     */
    public final void updateMealSelection(final int type) {
        //Added
        if (binding.activityAddFoodSnapBtv.getCurrentTextColor() == Color.WHITE && type == 1) {
            binding.activityAddFoodSnapBll.setBackgroundResource(R.drawable.border_corner_white_5);
            binding.activityAddFoodSnapBtv.setTextColor(Color.BLACK);
            Glide.with(this).asBitmap().load(R.drawable.az_food_breakfast).into(binding.activityAddFoodSnapBimg);
            mealType = "Breakfast";

            setLayoutElevation(binding.activityAddFoodSnapBll, true);

            //Removed
        } else if (binding.activityAddFoodSnapBtv.getCurrentTextColor() == Color.BLACK && type != 1) {
            // Deselecting leaves mealType alone; only the card being selected sets it.
            binding.activityAddFoodSnapBll.setBackgroundResource(R.drawable.border_corner_default_5);
            binding.activityAddFoodSnapBtv.setTextColor(Color.WHITE);
            Glide.with(this).asBitmap().load(R.drawable.az_food_breakfast_white).into(binding.activityAddFoodSnapBimg);

            setLayoutElevation(binding.activityAddFoodSnapBll, false);
        }

        if (binding.activityAddFoodSnapLtv.getCurrentTextColor() == Color.WHITE && type == 2) {
            binding.activityAddFoodSnapLll.setBackgroundResource(R.drawable.border_corner_white_5);
            binding.activityAddFoodSnapLtv.setTextColor(Color.BLACK);
            Glide.with(this).asBitmap().load(R.drawable.az_food_lunch).into(binding.activityAddFoodSnapLimg);
            mealType = "Lunch";

            setLayoutElevation(binding.activityAddFoodSnapLll, true);

        } else if (binding.activityAddFoodSnapLtv.getCurrentTextColor() == Color.BLACK && type != 2) {
            binding.activityAddFoodSnapLll.setBackgroundResource(R.drawable.border_corner_default_5);
            binding.activityAddFoodSnapLtv.setTextColor(Color.WHITE);
            Glide.with(this).asBitmap().load(R.drawable.az_food_lunch_white).into(binding.activityAddFoodSnapLimg);

            setLayoutElevation(binding.activityAddFoodSnapLll, false);
        }

        if (binding.activityAddFoodSnapDtv.getCurrentTextColor() == Color.WHITE && type == 3) {
            binding.activityAddFoodSnapDll.setBackgroundResource(R.drawable.border_corner_white_5);
            binding.activityAddFoodSnapDtv.setTextColor(Color.BLACK);
            Glide.with(this).asBitmap().load(R.drawable.az_food_dinner).into(binding.activityAddFoodSnapDimg);
            mealType = "Dinner";

            setLayoutElevation(binding.activityAddFoodSnapDll, true);

        } else if (binding.activityAddFoodSnapDtv.getCurrentTextColor() == Color.BLACK && type != 3) {
            binding.activityAddFoodSnapDll.setBackgroundResource(R.drawable.border_corner_default_5);
            binding.activityAddFoodSnapDtv.setTextColor(Color.WHITE);
            Glide.with(this).asBitmap().load(R.drawable.az_food_dinner_white).into(binding.activityAddFoodSnapDimg);

            setLayoutElevation(binding.activityAddFoodSnapDll, false);
        }

        if (binding.activityAddFoodSnapStv.getCurrentTextColor() == Color.WHITE && type == 4) {
            binding.activityAddFoodSnapSll.setBackgroundResource(R.drawable.border_corner_white_5);
            binding.activityAddFoodSnapStv.setTextColor(Color.BLACK);
            Glide.with(this).asBitmap().load(R.drawable.az_food_snack).into(binding.activityAddFoodSnapSimg);
            mealType = "Snack";

            setLayoutElevation(binding.activityAddFoodSnapSll, true);

        } else if (binding.activityAddFoodSnapStv.getCurrentTextColor() == Color.BLACK && type != 4) {
            binding.activityAddFoodSnapSll.setBackgroundResource(R.drawable.border_corner_default_5);
            binding.activityAddFoodSnapStv.setTextColor(Color.WHITE);
            Glide.with(this).asBitmap().load(R.drawable.az_food_snack_white).into(binding.activityAddFoodSnapSimg);

            setLayoutElevation(binding.activityAddFoodSnapSll, false);
        }
    }

    /**
     * Replaces queryList with the new results and builds one cursor row per food, holding its id
     * as text and its name. For example, a food with id 12 named "Rice" becomes the row ("12",
     * "Rice").
     */
    private MatrixCursor convertToCursor(ArrayList<FoodItem> models) {
        if (queryList != null && queryList.size() > 0) {
            // Empties the previous result list before queryList is pointed at the new one.
            queryList.clear();
        }
        queryList = models;
        MatrixCursor cursor = new MatrixCursor(columns);
        for (FoodItem obj : models) {
            String[] tmp = new String[columns.length];
            tmp[0] = String.valueOf(obj.getFoodId());
            tmp[1] = obj.getFoodName();
            cursor.addRow(tmp);
        }
        return cursor;
    }

    /**
     * Runs after a successful crop. It keeps the local path for submission and enlargement, shows
     * the image and its name, and moves focus into the search box so the user can add foods next.
     */
    private void handleCropResult(@NonNull Intent result) {
        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            photoUrl = resultUri.getPath();
            binding.foodImg.setVisibility(View.VISIBLE);
            binding.activityAddFoodSnapImgName.setText(photoName);
            ImageLoader.gliderLoaderSquare(this, resultUri, binding.foodImg);
            binding.searchViewBtn.onActionViewExpanded();
            binding.searchViewBtn.requestFocus();
            binding.searchViewBtn.setFocusable(true);
            binding.searchViewBtn.setFocusableInTouchMode(true);
            onSearchRequested();
        } else {
            Toast.makeText(this, R.string.toast_cannot_retrieve_cropped_image, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the crop library's error message, or a generic toast when the result carries no error.
     */
    private void handleCropError(@NonNull Intent result) {
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            Toast.makeText(this, cropError.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, R.string.toast_unexpected_error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Appends the four meal radio buttons to radioButtons and resizes each button's left drawable
     * (index 0) to 20 dp square; setCompoundDrawables then uses the bounds set here.
     */
    private void scaleRadioIcon() {
        radioButtons.add(binding.breakfast);
        radioButtons.add(binding.lunch);
        radioButtons.add(binding.dinner);
        radioButtons.add(binding.snack);

        for (int i = 0; i < radioButtons.size(); i++) {
            Drawable drawable = radioButtons.get(i).getCompoundDrawables()[0];
            drawable.setBounds(0, 0, Util.dpToPx(this, 20), Util.dpToPx(this, 20));
            radioButtons.get(i).setCompoundDrawables(drawable, null, null, null);
        }
    }

    /**
     * Installs the custom toolbar as the action bar, with a white title and a back arrow as the
     * home indicator.
     */
    private void setToolbar() {
        setSupportActionBar(binding.toolbars.toolbar);
        if (getSupportActionBar() != null) {
            binding.toolbars.title.setText(getString(R.string.foodsnap));
            binding.toolbars.title.setTextColor(ContextCompat.getColor(this, R.color.white));
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.az_back_24);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * The card click handlers map each meal card to its updateMealSelection type.
     */
    private void onBreakfastClick(View view) {
        updateMealSelection(1);
    }

    private void onLunchClick(View view) {
        updateMealSelection(2);
    }

    private void onDinnerClick(View view) {
        updateMealSelection(3);
    }

    private void onSnackClick(View view) {
        updateMealSelection(4);
    }

    /**
     * Enlarges the photo only after a crop has set photoUrl.
     */
    private void onFoodImageClick(View view) {
        if (photoUrl != null) {
            dialogUtil.showEnlarge(AddFoodSnapActivity.this, photoUrl);
        }
    }

    /**
     * These static forwarders let code that holds an activity reference call the private card and
     * image handlers.
     */
    static void onBreakfastClick(AddFoodSnapActivity activity, View view) {
        activity.onBreakfastClick(view);
    }

    static void onLunchClick(AddFoodSnapActivity activity, View view) {
        activity.onLunchClick(view);
    }

    static void onDinnerClick(AddFoodSnapActivity activity, View view) {
        activity.onDinnerClick(view);
    }

    static void onSnackClick(AddFoodSnapActivity activity, View view) {
        activity.onSnackClick(view);
    }

    static void onFoodImageClick(AddFoodSnapActivity activity, View view) {
        activity.onFoodImageClick(view);
    }

    @Override
    public void onNextDate(View view) {

    }
    @Override
    public void onPrevDate(View view) {

    }
    @Override
    public void onBack(View view) {
        // Delegates to the system back handling.
        onBackPressed();
    }

    /**
     * Shows the search spinner and restarts the debounce timer. mQuery is set after start, but
     * before the one-second countdown can finish on the main thread, so the timer sends this
     * query.
     */
    private void loadData(final String foodName) {
        binding.progressSearch.setVisibility(View.VISIBLE);
        searchTimer.cancel();
        searchTimer.start();
        mQuery = foodName;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FoodsnapEvent.OnSearchList event) {
        binding.progressSearch.setVisibility(View.GONE);
        if (event.getType() == 1) {
            if (event.getList().size() > 0) {
                MatrixCursor cursor = convertToCursor(event.getList());
                // changeCursor swaps in the new cursor and closes the previous one.
                searchViewAdapter.changeCursor(cursor);
            } else {
                // This handler already runs on the main thread, so runOnUiThread runs the dialog
                // code immediately.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Stuff that updates the UI
                        DialogUtil.showDialog(AddFoodSnapActivity.this, "", getString(R.string.no_food_msg_foodsnap), Boolean.FALSE, Boolean.TRUE);
                    }
                });
            }
        } else {
            Toast.makeText(this, getString(R.string.failed_search), Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FoodsnapEvent.OnSearchListFailed event) {
        binding.progressSearch.setVisibility(View.GONE);
        Toast.makeText(this, getString(R.string.failed_search), Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds a FoodItem list from the "SearchFoodItem" asset JSON instead of from the network.
     */
    private ArrayList<FoodItem> getDummyData() {
        ArrayList<FoodItem> foodItemsList = FoodItem.toList(Util.loadJSONFromAsset(AddFoodSnapActivity.this, "SearchFoodItem"));
        return foodItemsList;
    }

    /**
     * Saves the meal off the main thread. The worker calls addFoodsnap and then posts an empty
     * message; handleMessage, back on the main thread, dismisses the loading dialog and shows the
     * success dialog.
     */
    private void postNetwork(Food param) {
        // A no-argument Handler binds to the looper of the thread that creates it, so this must be
        // called from the main thread, as onSubmit is.
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message mesg) {
                loading.dismiss();
                Dialog dialog = DialogUtil.showDialogCustom(AddFoodSnapActivity.this, "", getString(R.string.successfully_add_foodsnap));
                ((Button) dialog.findViewById(R.id.dialog_message_btn1)).setVisibility(View.GONE);
                ((Button) dialog.findViewById(R.id.dialog_message_btn2)).setText(getResources().getString(android.R.string.ok));
                dialog.findViewById(R.id.dialog_message_btn2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Pressing OK closes the dialog and then this screen.
                        AddFoodSnapActivity.this.finish();
                    }
                });
                dialog.show();
            }
        };
        Thread thread = new Thread() {
            @Override
            public void run() {
                FoodSnaps.sharedInstance().addFoodsnap(AddFoodSnapActivity.this, param);
                Message msg = handler.obtainMessage();
                // The message carries no data; it only signals that addFoodsnap has returned.
                msg.sendToTarget();
            }
        };
        // The loading dialog is shown before the worker starts, so the dismiss in handleMessage
        // always comes after the show.
        loading.show();
        thread.start();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before init and initSearch read its views, and loading must exist
        // before any submit can reach postNetwork.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_food_snap);
        binding.setHandler(this);
        loading = new dialogLoading(this);
        init();
        initSearch();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops a pending countdown from calling callNetwork after the screen is gone.
        searchTimer.cancel();
        super.onDestroy();
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (PhotoPickerHelper.isPhotoPickerResult(requestCode) && resultCode == RESULT_OK) {
            Uri[] uris = PhotoPickerHelper.onActivityResult(this, requestCode, resultCode, data);
            if (uris.length > 0) {
                // The target file name is the current time in milliseconds plus ".jpg", inside the
                // app's individual cache directory.
                File file = new File(ImageUtils.getIndividualCacheDirectory(this), System.currentTimeMillis() + ".jpg");
                // Only the name is recorded before cropping; photoUrl is set from the crop result,
                // so a cancelled or failed crop leaves no path to a missing file.
                photoName = file.getName();

                // Only the first picked image is cropped.
                Uri uri = uris[0];
                if (uri != null) {
                    UCrop.Options options = new UCrop.Options();
                    options.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
                    options.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary));
                    options.setToolbarTitle(getString(R.string.crop_img));
                    // An aspect ratio of 1:1 forces a square crop; the output is written to the
                    // cache file named above.
                    UCrop.of(uri, Uri.fromFile(file))
                            .withAspectRatio(1, 1)
                            .withOptions(options)
                            .start(this);
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            handleCropResult(data);
        } else if (resultCode == UCrop.RESULT_ERROR) {
            handleCropError(data);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_setting, menu);
        MenuItem languageMenu = menu.findItem(R.id.action_setting);

        SubMenu subMenu = languageMenu.getSubMenu();
        // Each call's returned submenu is passed to the next call, so the four adjustments apply
        // in order.
        subMenu = ViewUtils.showItemAndGetSubMenu(subMenu, R.id.action_language_screen,
                false, menu, R.id.action_setting);
        subMenu = ViewUtils.showItemAndGetSubMenu(subMenu, R.id.action_help,
                true, menu, R.id.action_setting);
        subMenu = ViewUtils.showItemAndGetSubMenu(subMenu, R.id.action_change_password,
                true, menu, R.id.action_setting);
        subMenu = ViewUtils.showItemAndGetSubMenu(subMenu, R.id.action_change_tracker,
                true, menu, R.id.action_setting);

        MenuItem consentMenu = subMenu.findItem(R.id.action_consent);
        consentMenu.setVisible(false);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                setResult(Activity.RESULT_OK);
                finish();
                return true;
            case R.id.action_logout:
                logout(this);
                return true;
            case R.id.action_change_password:
                ChangePasswordActivity.start(this, 1);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.action_tips2).setVisible(false);
        MenuItem menuItem = menu.findItem(R.id.action_setting);
        menuItem.setVisible(true);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        if (query.length() > 2) {
            loadData(query);
        }
        return true;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        if (query.length() > 2) {
            loadData(query);
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final
    String[] permissions, @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (PhotoPickerHelper.hasRequiredGalleryPermission(this) && PhotoPickerHelper.hasRequiredCameraPermission(this)) {
            onUploadPhoto(null);
        }
    }

    @Override
    public void onSetDate(@Nullable View view) {
        Calendar mCal = Calendar.getInstance();
        int yy = mCal.get(Calendar.YEAR);
        int mm = mCal.get(Calendar.MONTH);
        int dd = mCal.get(Calendar.DAY_OF_MONTH);
        final DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int yy, int mm, int dd) {
                // The chosen date is read back from the picker widget and converted to a threeten
                // Instant for storing and display.
                Date date = new Date(DatetimeUtil.getTimeInMillis(view));
                dateTime = DateTimeUtils.toInstant(date);
                binding.date.setText(DatetimeUtil.formatDateWithDay(dateTime, AddFoodSnapActivity.this));
            }
        }, yy, mm, dd);
        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel_btn), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    finish();
                }
            }
        });
        datePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (dateTime == null) {
                    finish();
                }
            }
        });
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.setTitle(getString(R.string.select_date));
        datePickerDialog.show();
    }

    @Override
    public void onSubmit(View view) {
        boolean isNullValue = false;
        View focusView = null;
        if (TextUtils.isEmpty(photoUrl)) {
            isNullValue = true;
            focusView = binding.foodImg;
            Toast.makeText(this, getString(R.string.please_add_the_food_img), Toast.LENGTH_SHORT).show();
        }

        else if (foodSection.getItemCount() == 0) {
            isNullValue = true;
            focusView = binding.searchViewBtn;
            Toast.makeText(this, "Please add what did you have", Toast.LENGTH_SHORT).show();
        } else {
            boolean is_spinner_empty = false;
            if (foodSection.getItemCount() > 0) {
                // isSpinnerEmpty shows its own toasts, so this branch only blocks the submit.
                is_spinner_empty = isSpinnerEmpty(is_spinner_empty);
            }

            if (!is_spinner_empty) {
                Food food = new Food();
                // The date is formatted to text, while mealType and the local photo path are sent
                // as they are.
                food.setDate(DatetimeUtil.formatDate(dateTime, this));
                food.setMealType(mealType);
                food.setImageUrl(photoUrl);

                ArrayList<FoodItem> listFoodItem = new ArrayList<>();
                if (foodSection.getItemCount() > 0) {
                    for (int i = 0; i < foodSection.getItemCount(); i++) {
                        // foodSection only ever receives AddFoodItem rows, from the suggestion
                        // listeners and the undo action, so the cast holds.
                        AddFoodItem addFoodItem = (AddFoodItem) foodSection.getItem(i);
                        // Only id, calories, name and serving number are copied into the new
                        // FoodItem sent with the request.
                        FoodItem foodItem = new FoodItem();
                        foodItem.setFoodId(addFoodItem.getFoodItem().getFoodId());
                        foodItem.setCalories(addFoodItem.getFoodItem().getCalories());
                        foodItem.setFoodName(addFoodItem.getFoodItem().getFoodName());
                        foodItem.setServingNo(addFoodItem.getFoodItem().getServingNo());
                        listFoodItem.add(foodItem);
                    }
                }
                food.setFoodDesc(listFoodItem);

                food.setVegetable(binding.isVegetable.isChecked());
                food.setFruit(binding.isFruit.isChecked());

                // hasNewFood becomes the Food's food flag.
                food.setFood(hasNewFood);

                postNetwork(food);
            } else {
                isNullValue = true;
            }
        }

        if (isNullValue && focusView != null) {
            if (focusView instanceof EditText) {
                ((EditText) focusView).setError(getString(R.string.field_requried));
            }
            focusView.requestFocus();
        }
    }

    /**
     * Returns true if any food row has no serving entered, with one toast per such row. Example:
     * three rows with two missing show two toasts and return true. The incoming value is returned
     * unchanged when every row is filled.
     */
    private boolean isSpinnerEmpty(boolean is_spinner_empty) {
        for (int i = 0; i < foodSection.getItemCount(); i++) {
            AddFoodItem addFoodItem = (AddFoodItem) foodSection.getItem(i);
            if(!addFoodItem.isSpinnerEntered()){
                is_spinner_empty = true;
                Toast.makeText(this, getString(R.string.please_fill_in_servings), Toast.LENGTH_SHORT).show();
            }
        }
        return is_spinner_empty;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FoodsnapEvent.OnUpload event) {
        AnimationUtils.showView(binding.scrollView, binding.progress, true, true);
        if (event.getType() == 1) {
            if (event.getOnUpload() != null) {
                Dialog dialog = DialogUtil.showDialogCustom(AddFoodSnapActivity.this, "", getString(R.string.successfully_add_foodsnap));
                ((Button) dialog.findViewById(R.id.dialog_message_btn1)).setVisibility(View.GONE);
                ((Button) dialog.findViewById(R.id.dialog_message_btn2)).setText(getResources().getString(android.R.string.ok));
                dialog.findViewById(R.id.dialog_message_btn2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        AddFoodSnapActivity.this.finish();
                    }
                });
            } else {
                Toast.makeText(this, getString(R.string.no_data), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FoodsnapEvent.OnUploadFailed event) {
        // Restores the form view and reports the failed upload.
        AnimationUtils.showView(binding.scrollView, binding.progress, true, true);
        Toast.makeText(this, getString(R.string.failed_to_upload), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onUploadPhoto(@Nullable View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (PhotoPickerHelper.hasRequiredCameraPermission(AddFoodSnapActivity.this)) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    return;
                } else {
                    if (PhotoPickerHelper.getPickerDialog(this) != null) {
                        PhotoPickerHelper.getPickerDialog(this).show();
                    }
                }
            } else {
                ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.CAMERA
                }, 22);
            }
        } else if (PhotoPickerHelper.hasRequiredCameraPermission(this) && PhotoPickerHelper.hasRequiredGalleryPermission(this)) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                return;
            } else {
                if (PhotoPickerHelper.getPickerDialog(this) != null) {
                    PhotoPickerHelper.getPickerDialog(this).show();
                }
            }
        } else {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
            }, 22);
        }
    }

    /**
     * Raises a selected card to elevation 5 and flattens the others to 0. Before Lollipop
     * elevation is unavailable, so nothing changes.
     */
    public final void setLayoutElevation(LinearLayout layout, Boolean isSelected) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            if (isSelected) {
                layout.setElevation(5.0f);
            } else {
                layout.setElevation(0.0f);
            }
        }
    }


}
