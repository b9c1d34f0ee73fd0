/*
 * Drives the FoodSnap screens through the home screen tile, from the disclaimer dialog to the add
 * screen and the detail screen, and checks how meals are rated. The add flow needs this order:
 * confirm the date picker, pick and crop a photo, pick a food suggestion and a measure, then
 * submit. cropPhoto fakes the system chooser and the picked image file, and either runs the real
 * crop screen or hands back a cancelled result. The rating test calls FoodSnaps directly and reads
 * each day's excellent/average/bad counts through summary.
 */
package com.dalvovia.azcare4me.foodsnap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.azcare4me.AppTestBase;
import com.dalvovia.azcare4me.MainLooperWait;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.data.FoodSnaps.FoodSnaps;
import com.dalvovia.azcare4me.entity.Food;
import com.dalvovia.azcare4me.entity.FoodItem;
import com.dalvovia.azcare4me.view.MainActivity;
import com.dalvovia.azcare4me.view.foodsnap.addFoodsnap.AddFoodSnapActivity;
import com.dalvovia.azcare4me.view.foodsnap.foodsnapDetail.FoodSnapDetailActivity;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.util.ArrayList;

/**
 * FoodSnap (dashboard tile DBM-2): logging a meal with a cropped photo and foods found on the
 * server, one day's snaps per meal with the food indicator legend, and the rules they rest on.
 */
public class FoodSnapTest extends AppTestBase {

    @Test
    public void logsAMealWithPhotoAndFoundFood() throws Exception {
        // Signs in, opens the tile and dismisses the disclaimer, leaving the home screen on the
        // FoodSnap list.
        MainActivity main = openFoodSnap();
        main.findViewById(R.id.btn_add).performClick();
        AddFoodSnapActivity add = next(AddFoodSnapActivity.class);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The add screen asks for a date first, so the photo can only be picked once the date is
        // confirmed.
        cropPhoto(add, Activity.RESULT_OK);

        SearchView search = add.findViewById(R.id.searchViewBtn);
        // Typing "rice" without submitting asks the server for suggestions; three come back.
        search.setQuery("rice", false);
        MainLooperWait.until("food suggestions", TIMEOUT_MS,
                () -> search.getSuggestionsAdapter().getCount() == 3);
        // A tap on the first suggestion row ("White rice").
        AutoCompleteTextView field = search.findViewById(search.getContext().getResources()
                .getIdentifier("android:id/search_src_text", null, null));
        // Calls the search field's item listener directly with position 0; the parent and view are
        // passed as null.
        field.getOnItemClickListener().onItemClick(null, null, 0, 0);
        RecyclerView rows = add.findViewById(R.id.rv);
        // Choosing a suggestion adds a food row, whose measurement spinner then takes selection 2.
        MainLooperWait.until("the food row", TIMEOUT_MS, () -> rows.findViewById(R.id.food_measurement) != null);
        ((Spinner) rows.findViewById(R.id.food_measurement)).setSelection(2);
        add.findViewById(R.id.btn_submit).performClick();

        // The save ends in a dialog, so the test waits until that dialog's views show the success
        // text.
        MainLooperWait.until("the saved message", TIMEOUT_MS,
                () -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                        .contains(add.getString(R.string.successfully_add_foodsnap)));
        // The second button closes the dialog and, with it, the add screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message_btn2).performClick();
        assertTrue(add.isFinishing());

        // Back on the list: breakfast of 2 x 240 kcal rates average (over 300, up to 500).
        shadowOf(main).receiveResult(add.getIntent(), Activity.RESULT_OK, null);
        // The list fills only after the result is received, so the day's row has to be awaited.
        RecyclerView list = main.findViewById(R.id.rv);
        MainLooperWait.until("the day's row", TIMEOUT_MS, () -> list.findViewById(R.id.moderateNo) != null);
        assertEquals("1", ((TextView) list.findViewById(R.id.moderateNo)).getText().toString());
        assertEquals("0", ((TextView) list.findViewById(R.id.goodNo)).getText().toString());
    }

    @Test
    public void showsOneDaysSnapsPerMealAndTheLegend() {
        MainActivity main = signIn();
        // A lunch snap for today is stored locally before the tile opens, so the day's row lists
        // it.
        FoodSnaps.sharedInstance().addFoodsnap(main, food(LocalDate.now().toString(), "Lunch", "Fish soup", 200, 1));
        DashboardTiles.open(main, "FoodSnap");
        // Dismisses the disclaimer that the tile shows first.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message_btn2).performClick();
        RecyclerView list = main.findViewById(R.id.rv);
        MainLooperWait.until("the day's row", TIMEOUT_MS, () -> list.findViewById(R.id.layout_item) != null);
        list.findViewById(R.id.layout_item).performClick();

        FoodSnapDetailActivity detail = next(FoodSnapDetailActivity.class);
        View root = detail.getWindow().getDecorView();
        // The snap is shown as name, servings and a trailing newline.
        MainLooperWait.until("the lunch snap", TIMEOUT_MS, () -> texts(root).contains("Fish soup, 1 serving\n"));
        // Calories are doubles, so 200 is shown as "200.0".
        assertShown(root, detail.getString(R.string.total_calories) + " 200.0");
        // The more-info view opens the legend dialog, whose text includes the average label.
        root.findViewById(R.id.more_info).performClick();
        MainLooperWait.until("the legend", TIMEOUT_MS, () -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(detail.getString(R.string.foodsnap_average)));
    }

    @Test
    public void backOnTheDateClosesTheScreen() {
        MainActivity main = openFoodSnap();
        main.findViewById(R.id.btn_add).performClick();
        AddFoodSnapActivity add = next(AddFoodSnapActivity.class);
        // Cancelling the date picker, as the back key would, must finish the add screen.
        ShadowDialog.getLatestDialog().cancel();
        // Lets the main looper run the cancel handling before the check.
        idle();
        assertTrue(add.isFinishing());
    }

    @Test
    public void cancelledCropLeavesNoPhoto() throws Exception {
        MainActivity main = openFoodSnap();
        main.findViewById(R.id.btn_add).performClick();
        AddFoodSnapActivity add = next(AddFoodSnapActivity.class);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A cancelled crop leaves the add screen with no image.
        cropPhoto(add, Activity.RESULT_CANCELED);

        add.findViewById(R.id.btn_submit).performClick();
        // Submitting without an image is stopped by a toast before anything is saved.
        assertEquals(add.getString(R.string.please_add_the_food_img), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ratesEachMealByItsCalorieLimits() {
        // Only a context is needed here; the application stands in for the screen.
        android.content.Context main = RuntimeEnvironment.getApplication();
        FoodSnaps snaps = FoodSnaps.sharedInstance();
        snaps.addFoodsnap(main, food("2024-03-05", "Snack", "Apple", 120, 1));
        snaps.addFoodsnap(main, food("2024-03-05", "Snack", "Curry puff", 201, 1));
        snaps.addFoodsnap(main, food("2024-03-05", "Dinner", "Fried noodles", 550, 1));
        // Two servings of 150 make 300 kcal, which is still excellent for breakfast, so that day
        // reads 1/0/0.
        snaps.addFoodsnap(main, food("2024-03-04", "Breakfast", "Oatmeal", 150, 2));

        // Newest day first; 120 is excellent for a snack, 201 bad, 550 average for dinner.
        assertEquals("[2024-03-05 1/1/1, 2024-03-04 1/0/0]", summary(snaps.getFoodsnap(main)));
    }

    // ---- steps

    private static MainActivity openFoodSnap() {
        MainActivity main = signIn();
        DashboardTiles.open(main, "FoodSnap");
        // The tile first shows a disclaimer, which must be dismissed before the list can be used.
        Dialog disclaimer = ShadowDialog.getLatestDialog();
        assertShown(disclaimer.getWindow().getDecorView(), main.getString(R.string.disclaimer_message_foodsnap));
        disclaimer.findViewById(R.id.dialog_message_btn2).performClick();
        return main;
    }

    /** Picks a photo from the gallery and lets the crop screen end with the given result. */
    private static void cropPhoto(AddFoodSnapActivity add, int cropResult) throws Exception {
        // Grants the camera and storage permissions up front, so no permission prompt interrupts
        // the flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The system's chooser, through which the gallery is asked for.
        ComponentName chooser = new ComponentName("android", "com.android.internal.app.ChooserActivity");
        // Registering the system chooser with an ACTION_CHOOSER filter lets the gallery request
        // resolve under Robolectric.
        shadowOf(add.getPackageManager()).addActivityIfNotPresent(chooser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_CHOOSER);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(add.getPackageManager()).addIntentFilterForActivity(chooser, filter);

        add.findViewById(R.id.chas_upload_button).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 of the picker dialog is the gallery entry; the click starts the pick request.
        picker.getListView().performItemClick(null, 1, 1);
        Intent pick = shadowOf(add).getNextStartedActivity();
        // A real 40 by 30 PNG in the cache directory serves as the picked image, so the crop
        // screen has a file to load.
        File photo = new File(add.getCacheDir(), "meal.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        // A picked image leads straight to the uCrop screen.
        Intent crop = shadowOf(add).getNextStartedActivity();
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        if (cropResult == Activity.RESULT_OK) {
            // On success the real crop screen runs with the crop intent, and its result code and
            // data are passed back to the add screen.
            UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
            shadowOf(add).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        } else {
            // A cancelled crop returns no data intent.
            shadowOf(add).receiveResult(crop, cropResult, null);
        }
    }

    /**
     * Builds a meal of a single food item; its calories are per serving and are multiplied by the
     * servings.
     */
    private static Food food(String date, String mealType, String name, double calories, int servings) {
        FoodItem item = new FoodItem();
        item.setFoodName(name);
        item.setCalories(calories);
        item.setServingNo(servings);
        ArrayList<FoodItem> items = new ArrayList<>();
        items.add(item);
        Food food = new Food();
        food.setDate(date);
        food.setMealType(mealType);
        food.setFoodDesc(items);
        return food;
    }

    private static String summary(ArrayList<com.dalvovia.azcare4me.entity.Foodsnap> days) {
        StringBuilder out = new StringBuilder("[");
        for (com.dalvovia.azcare4me.entity.Foodsnap day : days) {
            // A separator is written only once something follows the opening bracket, giving for
            // example "[2024-03-05 1/1/1, 2024-03-04 1/0/0]".
            out.append(out.length() > 1 ? ", " : "").append(day.getDate()).append(' ').append(day.getExcellent())
                    .append('/').append(day.getAverage()).append('/').append(day.getBad());
        }
        return out.append(']').toString();
    }
}
