/*
 * Shows one day's food snaps split into Breakfast, Lunch, Dinner and Snack pages, opened from a
 * Foodsnap passed as JSON in the intent. onCreate builds the binding and loading dialog, then init
 * reads the date, creates four FoodFragment pages, and starts a background thread. That thread
 * loads the day's entityDetail through FoodSnaps and posts it to a main-thread Handler, which
 * passes it to each page and dismisses the dialog. Tab clicks, page swipes and the radio toggle
 * all funnel into the ViewPager, and selectTab restyles the four tab views. addFood ends the
 * screen with RESULT_OK for the caller.
 */
package com.dalvovia.azcare4me.view.foodsnap.foodsnapDetail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.data.FoodSnaps.FoodSnaps;
import com.dalvovia.azcare4me.data.FoodSnaps.entityDetail;
import com.dalvovia.azcare4me.databinding.ActivityFoodSnapDetailBinding;
import com.dalvovia.azcare4me.entity.Foodsnap;
import com.dalvovia.azcare4me.util.DatetimeUtil;
import com.dalvovia.azcare4me.util.Util;
import com.dalvovia.azcare4me.view.Appointment.History.ViewUtils;
import com.dalvovia.azcare4me.view.BaseActivity;
import com.dalvovia.azcare4me.view.Dialogs.dialogLoading;

import java.util.ArrayList;

import org.joda.time.DateTime;
import org.threeten.bp.Instant;

public class FoodSnapDetailActivity extends BaseActivity implements FoodSnapDetailInterface {

    /**
     * Intent extra key for the Foodsnap JSON: start writes it and init reads it back.
     */
    private static final String FOOD_ITEM = "food_item";
    private String[] titles = {"Breakfast", "Lunch", "Dinner", "Snack"};
    public ArrayList<RadioButton> radioButtons = new ArrayList<>();
    /**
     * List index equals both the ViewPager page and the tab number passed to selectTab, and is one
     * less than the meal code given to FoodFragment.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    private FoodsnapPagerAdapter adapter;
    /**
     * Raw date string from the passed Foodsnap; it stays null when the intent has no FOOD_ITEM
     * extra.
     */
    private String foodDate;
    /**
     * Created in onCreate before init runs, because init shows it and the data Handler dismisses
     * it.
     */
    private dialogLoading loading;
    private ActivityFoodSnapDetailBinding binding;
    private Instant dateTime;

    /**
     * Launches with request code 1 from the activity that scanForActivity returns for the context,
     * so that activity's onActivityResult sees the RESULT_OK that addFood sets.
     */
    public static void start(Context context, String foodItem) {
        Intent intentExtVisitLog = new Intent(context, FoodSnapDetailActivity.class);
        intentExtVisitLog.putExtra(FOOD_ITEM, foodItem);
        BaseActivity.scanForActivity(context).startActivityForResult(intentExtVisitLog, 1);
    }

    /**
     * For a position from 0 to 3, exactly one of the four meal buttons ends up checked; any other
     * value unchecks all four.
     */
    private void checkRadioButton(int position) {
        binding.breakfast.setChecked(position == 0);
        binding.lunch.setChecked(position == 1);
        binding.dinner.setChecked(position == 2);
        binding.snack.setChecked(position == 3);
    }

    /**
     * Order matters here: foodDate must be read before the pages are built and before the loader
     * thread starts, because both use it.
     */
    private void init() {
        if (getIntent().hasExtra(FOOD_ITEM)) {
            Foodsnap foodsnap =
                    Foodsnap.fromJson(getIntent().getStringExtra(FOOD_ITEM));
            if (!TextUtils.isEmpty(foodsnap.getDate())) {
                binding.date.setText(foodsnap.getDate());
            }
            // The text set just above is replaced by the formatted date with its day, built from
            // the same string.
            foodDate = foodsnap.getDate();
            binding.date.setText(DatetimeUtil.formatDateWithDay(new DateTime(foodDate)));
        }
        // Clearing first keeps the list at four pages if init runs again.
        fragments.clear();
        // Meal codes 1 to 4 match pages 0 to 3, in the same order as the tabs.
        fragments.add(FoodFragment.newInstance(foodDate, 1));
        fragments.add(FoodFragment.newInstance(foodDate, 2));
        fragments.add(FoodFragment.newInstance(foodDate, 3));
        fragments.add(FoodFragment.newInstance(foodDate, 4));
        // Each tab container selects its own page index; selectTab both moves the pager and
        // restyles the tabs.
        binding.activityAddFoodSnapBll.setOnClickListener(view -> selectTab(0));
        binding.activityAddFoodSnapLll.setOnClickListener(view -> selectTab(1));
        binding.activityAddFoodSnapDll.setOnClickListener(view -> selectTab(2));
        binding.activityAddFoodSnapSll.setOnClickListener(view -> selectTab(3));

        // Hands the loaded day's food snaps to every meal page, then hides the loading dialog
        @SuppressLint("HandlerLeak") Handler handler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                try {
                    // A null result fails the instanceof test, so the pages receive nothing, but
                    // the loading dialog below is still dismissed.
                    if (msg.obj instanceof entityDetail) {
                        for (Fragment fragment : fragments) {
                            if (fragment instanceof FoodFragment) {
                                ((FoodFragment) fragment).callBackData((entityDetail) msg.obj);
                            }
                        }
                    }
                } catch (Exception e) {
                }
                // Runs after the try block, so the dialog closes even when a page throws while
                // taking the data.
                loading.dismiss();
            }
        };
        // The fetch runs off the main thread, and the result goes back through the Handler so that
        // the pages are touched only on the main thread.
        new Thread() {
            @Override
            public void run() {
                // foodDate is parsed by Joda DateTime and converted to the server date format
                // before the lookup.
                entityDetail entityDetail = FoodSnaps.sharedInstance().getFoodsnapOnDate(FoodSnapDetailActivity.this, DatetimeUtil.convertDateServer(new org.joda.time.DateTime(foodDate)));
                // Message code 1 carries the entityDetail as obj; handleMessage checks only the
                // obj type, not this code.
                android.os.Message message = handler.obtainMessage(1, entityDetail);
                message.sendToTarget();
            }
        }.start();
        adapter = new FoodsnapPagerAdapter(getSupportFragmentManager(), fragments);
        binding.viewpager.setAdapter(adapter);
        // With a limit of four, all four meal pages stay created instead of only the pages next to
        // the visible one.
        binding.viewpager.setOffscreenPageLimit(fragments.size());
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping also restyles the tabs; when selectTab calls setCurrentItem again for
                // the same page, its color checks make the repeat pass change nothing.
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        binding.toggle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                // Maps each meal radio button to its page; any other checked id leaves the pager
                // unchanged.
                switch (i) {
                    case R.id.breakfast:
                        binding.viewpager.setCurrentItem(0);
                        break;
                    case R.id.lunch:
                        binding.viewpager.setCurrentItem(1);
                        break;
                    case R.id.dinner:
                        binding.viewpager.setCurrentItem(2);
                        break;
                    case R.id.snack:
                        binding.viewpager.setCurrentItem(3);
                        break;
                }
            }
        });

        // The Handler was created on the main thread, so its message is handled only after init
        // returns, which means this show comes before the dismiss.
        loading.show();
    }

    /**
     * Each meal button must have a left compound drawable, because drawables[0] is resized without
     * a null check.
     */
    private void scaleRadioIcon() {
        radioButtons.add(binding.breakfast);
        radioButtons.add(binding.lunch);
        radioButtons.add(binding.dinner);
        radioButtons.add(binding.snack);
        for (int i = 0; i < radioButtons.size(); i++) {
            Drawable[] drawables = radioButtons.get(i).getCompoundDrawables();
            Drawable drawableLeft = drawables[0];
            // Makes the icon a square 20 dp on each side, converted to pixels for this screen's
            // density.
            drawableLeft.setBounds(0, 0, Util.dpToPx(FoodSnapDetailActivity.this, 20), Util.dpToPx(FoodSnapDetailActivity.this, 20));
            radioButtons.get(i).setCompoundDrawables(drawableLeft, null, null, null);
        }
    }

    private void setToolbar() {
        // The toolbar is installed before the title and back icon are set; if no action bar
        // results, none of them are set.
        setSupportActionBar(binding.toolbars.toolbar);
        if (getSupportActionBar() != null) {
            binding.toolbars.title.setText(getString(R.string.foodsnap));
            binding.toolbars.title.setTextColor(ContextCompat.getColor(this, R.color.white));
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.az_back_24);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setHandler, setToolbar and init, since all three use it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_food_snap_detail);
        binding.setHandler(this);
        loading = new dialogLoading(this);
        setToolbar();
        init();
    }

    @Override
    public void addFood(View view) {
        // Returns RESULT_OK to the caller from start (request code 1) and closes this screen.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBack(View object) {
        onBackPressed();
    }

    @Override
    public void onNextDate(View view) {

    }

    @Override
    public void onPrevDate(View view) {

    }

    @Override
    public void onSetDate(View view) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_setting, menu);
        // Read from the innermost call out: each showItemAndGetSubMenu result feeds the next call,
        // starting with the settings submenu. The language screen item gets false, and help,
        // change password and change tracker get true. The consent item of the final result is
        // then hidden.
        ViewUtils.showItemAndGetSubMenu(ViewUtils.showItemAndGetSubMenu(ViewUtils.showItemAndGetSubMenu(ViewUtils.showItemAndGetSubMenu(menu.findItem(R.id.action_setting).getSubMenu(), R.id.action_language_screen, false, menu, R.id.action_setting),
                R.id.action_help, true, menu, R.id.action_setting),
                R.id.action_change_password, true, menu, R.id.action_setting),
                R.id.action_change_tracker, true, menu, R.id.action_setting).findItem(R.id.action_consent).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen, but the item is still passed to the superclass handler.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // menu_setting must contain both action_tips2 and action_setting, or these findItem
        // results are null and setVisible throws.
        MenuItem itemTip = menu.findItem(R.id.action_tips2);
        itemTip.setVisible(false);
        MenuItem itemSetting = menu.findItem(R.id.action_setting);
        itemSetting.setVisible(true);
        return true;
    }

    /**
     * A tab's text color serves as its selected flag: black text means highlighted, white means
     * normal. Each block changes a tab only when its color disagrees with the target tab, so a
     * repeat call for the same tab makes no change.
     */
    public final void selectTab(int tab) {
        binding.viewpager.setCurrentItem(tab);
        // Example: selectTab(0) with Breakfast text white gives tab + 1 == 1. Breakfast gets the
        // white background, black text, dark icon and elevation, while any other tab with black
        // text is switched back to its white text and icon.
        if (binding.activityAddFoodSnapBtv.getCurrentTextColor() == Color.WHITE && tab + 1 == 1) {
            binding.activityAddFoodSnapBll.setBackgroundResource(R.drawable.border_corner_white_5);
            binding.activityAddFoodSnapBtv.setTextColor(Color.BLACK);
            Glide.with(FoodSnapDetailActivity.this).asBitmap().load(R.drawable.az_food_breakfast).into(binding.activityAddFoodSnapBimg);
            setTabElevated(binding.activityAddFoodSnapBll, true);
        } else if (binding.activityAddFoodSnapBtv.getCurrentTextColor() == Color.BLACK && tab + 1 != 1) {
            binding.activityAddFoodSnapBll.setBackgroundResource(R.drawable.border_corner_default_5);
            binding.activityAddFoodSnapBtv.setTextColor(Color.WHITE);
            Glide.with(FoodSnapDetailActivity.this).asBitmap().load(R.drawable.az_food_breakfast_white).into(binding.activityAddFoodSnapBimg);
            setTabElevated(binding.activityAddFoodSnapBll, false);
        }
        if (binding.activityAddFoodSnapLtv.getCurrentTextColor() == Color.WHITE && tab + 1 == 2) {
            binding.activityAddFoodSnapLll.setBackgroundResource(R.drawable.border_corner_white_5);
            binding.activityAddFoodSnapLtv.setTextColor(Color.BLACK);
            Glide.with(FoodSnapDetailActivity.this).asBitmap().load(R.drawable.az_food_lunch).into(binding.activityAddFoodSnapLimg);
            setTabElevated(binding.activityAddFoodSnapLll, true);
        } else if (binding.activityAddFoodSnapLtv.getCurrentTextColor() == Color.BLACK && tab + 1 != 2) {
            binding.activityAddFoodSnapLll.setBackgroundResource(R.drawable.border_corner_default_5);
            binding.activityAddFoodSnapLtv.setTextColor(Color.WHITE);
            Glide.with(FoodSnapDetailActivity.this).asBitmap().load(R.drawable.az_food_lunch_white).into(binding.activityAddFoodSnapLimg);
            setTabElevated(binding.activityAddFoodSnapLll, false);
        }
        if (binding.activityAddFoodSnapDtv.getCurrentTextColor() == Color.WHITE && tab + 1 == 3) {
            binding.activityAddFoodSnapDll.setBackgroundResource(R.drawable.border_corner_white_5);
            binding.activityAddFoodSnapDtv.setTextColor(Color.BLACK);
            Glide.with(FoodSnapDetailActivity.this).asBitmap().load(R.drawable.az_food_dinner).into(binding.activityAddFoodSnapDimg);
            setTabElevated(binding.activityAddFoodSnapDll, true);
        } else if (binding.activityAddFoodSnapDtv.getCurrentTextColor() == Color.BLACK && tab + 1 != 3) {
            binding.activityAddFoodSnapDll.setBackgroundResource(R.drawable.border_corner_default_5);
            binding.activityAddFoodSnapDtv.setTextColor(Color.WHITE);
            Glide.with(FoodSnapDetailActivity.this).asBitmap().load(R.drawable.az_food_dinner_white).into(binding.activityAddFoodSnapDimg);
            setTabElevated(binding.activityAddFoodSnapDll, false);
        }
        if (binding.activityAddFoodSnapStv.getCurrentTextColor() == Color.WHITE && tab + 1 == 4) {
            binding.activityAddFoodSnapSll.setBackgroundResource(R.drawable.border_corner_white_5);
            binding.activityAddFoodSnapStv.setTextColor(Color.BLACK);
            Glide.with(FoodSnapDetailActivity.this).asBitmap().load(R.drawable.az_food_snack).into(binding.activityAddFoodSnapSimg);
            setTabElevated(binding.activityAddFoodSnapSll, true);
        } else if (binding.activityAddFoodSnapStv.getCurrentTextColor() == Color.BLACK && tab + 1 != 4) {
            binding.activityAddFoodSnapSll.setBackgroundResource(R.drawable.border_corner_default_5);
            binding.activityAddFoodSnapStv.setTextColor(Color.WHITE);
            Glide.with(FoodSnapDetailActivity.this).asBitmap().load(R.drawable.az_food_snack_white).into(binding.activityAddFoodSnapSimg);
            setTabElevated(binding.activityAddFoodSnapSll, false);
        }
    }

    /**
     * Elevation exists only from API 21 (Lollipop), so on older devices the call changes nothing;
     * 5f is applied when selected and 0f otherwise.
     */
    public final void setTabElevated(LinearLayout ll, Boolean eleValue) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (eleValue) {
                ll.setElevation(5f);
            } else {
                ll.setElevation(0f);
            }
        }
    }

    public void setTotalCal(double cal) {
        // The value is joined as a Java double, so 1200 shows as "1200.0" after the total calories
        // label and a space.
        binding.totalTodayCal.setText(getString(R.string.total_calories) + " " + cal);
    }
}
