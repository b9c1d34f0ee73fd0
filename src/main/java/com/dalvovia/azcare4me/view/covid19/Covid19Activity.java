/*
 * Hosts three COVID-19 information pages in a ViewPager and drives them from a row of three cards
 * that act as custom tabs. onCreate logs the screen to Firebase Analytics, builds the toolbar,
 * attaches the pager adapter and gives each TabLayout tab a custom view. It then calls
 * selectTab(0). selectTab restyles all three cards for the chosen index and moves the pager to it,
 * so card clicks and the initial state both pass through it. The back key and the toolbar up
 * button share their handling: both expand the app bar and pop the fragment back stack, or finish
 * the activity when the stack is empty.
 */
package com.dalvovia.azcare4me.view.covid19;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalvovia.azcare4me.MyApplication;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.databinding.ActivityCovid19Binding;
import com.dalvovia.azcare4me.view.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class Covid19Activity extends BaseActivity implements ToolbarManipulation, FragmentManager.OnBackStackChangedListener {

    /**
     * Set in onCreate from getSupportFragmentManager and read by buttonBack to check and pop the
     * back stack. It holds the manager of this instance.
     */
    private FragmentManager manager;
    private ActivityCovid19Binding binding;
    /**
     * Never reassigned in this class, so every setToolbar call made here shows the up arrow.
     */
    private boolean isBackVisible = true;

    /**
     * Each card handler only forwards a fixed index to selectTab, matching the pager order: 0
     * general information, 1 mental health, 2 useful links.
     */
    private void selectGeneralInfo(View v) {
        selectTab(0);
    }

    private void selectMentalHealth(View v) {
        selectTab(1);
    }

    private void selectUsefulLinks(View v) {
        selectTab(2);
    }

    /**
     * Can be called again at any time to retitle the screen. It re-registers binding.toolbar as
     * the action bar on each call and only touches the title and arrow when an action bar exists.
     */
    public void setToolbar(String screenName, boolean isBackVisible) {
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            binding.title.setText(screenName);
            Drawable upArrow = ResourcesCompat.getDrawable(getResources(), R.drawable.az_back_24, null);
            // The drawable is wrapped before tinting so DrawableCompat.setTint also works on older
            // platform versions; the white tint goes on the wrapper.
            upArrow = DrawableCompat.wrap(upArrow);
            DrawableCompat.setTint(upArrow, Color.WHITE);
            getSupportActionBar().setHomeAsUpIndicator(upArrow);
            // One flag drives both settings, so passing false hides the up arrow and the home
            // affordance together.
            getSupportActionBar().setDisplayHomeAsUpEnabled(isBackVisible);
            getSupportActionBar().setDisplayShowHomeEnabled(isBackVisible);
        }
    }


    /**
     * Registered as the back stack listener in onCreate, but it takes no action when the stack
     * changes.
     */
    @Override
    public void onBackStackChanged() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_covid19);

        // Records the current screen and a SELECT_CONTENT event whose content type is the screen
        // name. This runs on every onCreate, so a recreation such as rotation logs it again.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Covid19Activity");
        MyApplication.getFirebaseInstance().setCurrentScreen(this, "Covid19Activity", null);
        MyApplication.getFirebaseInstance().logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);


        // The title starts as COVID-19; both back paths later replace it with Health Tools.
        setToolbar("COVID-19", isBackVisible);
        manager = getSupportFragmentManager();
        manager.addOnBackStackChangedListener(this);
        // The pager gets its adapter before the tab loop. The number of tabs the loop walks comes
        // from binding.tabs, not from the adapter.
        setupViewPager(binding.viewpager);
        // For each tab, inflates nav_tab_covid19 and sets its title by index, falling back to the
        // general information title for any index above 2. With no tabs the loop is skipped, and
        // only the cards drive the pager.
        for (int i = 0; i < binding.tabs.getTabCount(); i++) {
            //Setup custom view to tabs
            ConstraintLayout tab = (ConstraintLayout) LayoutInflater.from(this).inflate(R.layout.nav_tab_covid19, null);
            TextView tabText = (TextView) tab.findViewById(R.id.nav_tab_covid19_title);
            ImageView tabImage = (ImageView) tab.findViewById(R.id.nav_icon);
            switch (i) {
                case 0:
                    tabText.setText(getResources().getString(R.string.general_information));
                    break;
                case 1:
                    tabText.setText(getResources().getString(R.string.mental_health));
                    break;
                case 2:
                    tabText.setText(getResources().getString(R.string.useful_links));
                    break;
                default:
                    tabText.setText(getResources().getString(R.string.general_information));
            }
            // getTabAt(i) returns a tab here because i always stays below getTabCount.
            binding.tabs.getTabAt(i).setCustomView(tab);

            ActivityCovid19Binding finalBinding = binding;
            // ViewPagerOnTabSelectedListener moves the pager to the selected tab's position in its
            // super call. The overrides below add nothing to that behaviour.
            binding.tabs.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(finalBinding.viewpager) {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    super.onTabSelected(tab);
                    tab.getCustomView();
                    tab.getPosition();
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    super.onTabUnselected(tab);
                    tab.getCustomView();
                    tab.getPosition();
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    super.onTabReselected(tab);
                }
            });

        }
        // Runs after the tabs are built so the first card starts styled as selected and the pager
        // starts on page 0.
        selectTab(0);
        binding.layoutCovidInfoCl.setOnClickListener(this::selectGeneralInfo);
        binding.layoutCovidHealthCl.setOnClickListener(this::selectMentalHealth);
        binding.layoutCovidLinkCl.setOnClickListener(this::selectUsefulLinks);


    }


    /**
     * Restyles all three cards for one selection and then moves the pager. The chosen card gets
     * bold black 15sp text, a 125x125 px icon, no side padding, a white card, no border and its
     * selected icon. The others get normal white 12sp text, 100x100 px icons, 25 px side padding,
     * the light theme colour and a rounded white border. Every branch sets every property of all
     * three cards, so the result never depends on the previous selection.
     */
    public final void selectTab(int position) {
        ConstraintLayout.LayoutParams generalInfoParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);
        generalInfoParams.setMargins(0, 0, 0, 0);
        ConstraintLayout.LayoutParams mentalHealthParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);
        mentalHealthParams.setMargins(10, 10, 10, 10);
        // Any position other than 1 or 2 styles general information as selected. For example,
        // selectTab(5) highlights the first card but still passes 5 on to setCurrentItem.
        switch (position) {
            case 1:
                //Health tools selected
                //Set selected tab title bold
                binding.layoutCovidInfoTitle.setTypeface(null, Typeface.NORMAL);
                binding.layoutCovidHealthTitle.setTypeface(null, Typeface.BOLD);
                binding.layoutCovidLinkTitle.setTypeface(null, Typeface.NORMAL);
                //Set selected title color
                binding.layoutCovidInfoTitle.setTextColor(Color.WHITE);
                binding.layoutCovidHealthTitle.setTextColor(Color.BLACK);
                binding.layoutCovidLinkTitle.setTextColor(Color.WHITE);
                //Set selected tab title size
                //Selected 15sp
                //Unselected 12sp
                binding.layoutCovidInfoTitle.setTextSize(12);
                binding.layoutCovidHealthTitle.setTextSize(15);
                binding.layoutCovidLinkTitle.setTextSize(12);

                //Change selected tab asset
                //Selected 125 x 125
                //Unselected 100 x 100
                binding.layoutCovidInfoImg.setLayoutParams(new LinearLayout.LayoutParams(100, 100));
                binding.layoutCovidHealthImg.setLayoutParams(new LinearLayout.LayoutParams(125, 125));
                binding.layoutCovidLinkImg.setLayoutParams(new LinearLayout.LayoutParams(100, 100));

                //The selected tab is extended out
                //Selected - No horizontal padding
                //Unselected - 25px
                binding.layoutCovidInfoCl.setPadding(25, 0, 25, 0);
                binding.layoutCovidHealthCl.setPadding(0, 0, 0, 0);
                binding.layoutCovidLinkCl.setPadding(25, 0, 25, 0);

                //Change the background color of the selected and unselected tabs
                binding.layoutCovidInfoCv.setCardBackgroundColor(ContextCompat.getColor(Covid19Activity.this, R.color.az_default_light));
                binding.layoutCovidHealthCv.setCardBackgroundColor(Color.WHITE);
                binding.layoutCovidLinkCv.setCardBackgroundColor(ContextCompat.getColor(Covid19Activity.this, R.color.az_default_light));

                //Display or remove border on the selected and unselected tabs
                binding.layoutCovidInfoLl.setBackgroundResource(R.drawable.border_stroke_round_white_15);
                binding.layoutCovidHealthLl.setBackgroundResource(android.R.color.transparent);
                binding.layoutCovidLinkLl.setBackgroundResource(R.drawable.border_stroke_round_white_15);

                //Change the selected tab asset
                Glide.with(this).asBitmap().load(R.drawable.az_covid_info).into(binding.layoutCovidInfoImg);
                Glide.with(this).asBitmap().load(R.drawable.az_covid_health_selected).into(binding.layoutCovidHealthImg);
                Glide.with(this).asBitmap().load(R.drawable.az_covid_link).into(binding.layoutCovidLinkImg);

                break;
            case 2:
                //Useful links selected
                //Set selected tab title bold
                binding.layoutCovidInfoTitle.setTypeface(null, Typeface.NORMAL);
                binding.layoutCovidHealthTitle.setTypeface(null, Typeface.NORMAL);
                binding.layoutCovidLinkTitle.setTypeface(null, Typeface.BOLD);
                //Set selected title color
                binding.layoutCovidInfoTitle.setTextColor(Color.WHITE);
                binding.layoutCovidHealthTitle.setTextColor(Color.WHITE);
                binding.layoutCovidLinkTitle.setTextColor(Color.BLACK);
                //Set selected tab title size
                //Selected 15sp
                //Unselected 12sp
                binding.layoutCovidInfoTitle.setTextSize(12);
                binding.layoutCovidHealthTitle.setTextSize(12);
                binding.layoutCovidLinkTitle.setTextSize(15);

                //Change selected tab asset
                //Selected 125 x 125
                //Unselected 100 x 100
                binding.layoutCovidInfoImg.setLayoutParams(new LinearLayout.LayoutParams(100, 100));
                binding.layoutCovidHealthImg.setLayoutParams(new LinearLayout.LayoutParams(100, 100));
                binding.layoutCovidLinkImg.setLayoutParams(new LinearLayout.LayoutParams(125, 125));

                //The selected tab is extended out
                //Selected - No horizontal padding
                //Unselected - 25px
                binding.layoutCovidInfoCl.setPadding(25, 0, 25, 0);
                binding.layoutCovidHealthCl.setPadding(25, 0, 25, 0);
                binding.layoutCovidLinkCl.setPadding(0, 0, 0, 0);

                //Change the background color of the selected and unselected tabs
                binding.layoutCovidInfoCv.setCardBackgroundColor(ContextCompat.getColor(Covid19Activity.this, R.color.az_default_light));
                binding.layoutCovidHealthCv.setCardBackgroundColor(ContextCompat.getColor(Covid19Activity.this, R.color.az_default_light));
                binding.layoutCovidLinkCv.setCardBackgroundColor(Color.WHITE);

                //Display or remove border on the selected and unselected tabs
                binding.layoutCovidInfoLl.setBackgroundResource(R.drawable.border_stroke_round_white_15);
                binding.layoutCovidHealthLl.setBackgroundResource(R.drawable.border_stroke_round_white_15);
                binding.layoutCovidLinkLl.setBackgroundResource(android.R.color.transparent);

                //Change the selected tab asset
                Glide.with(this).asBitmap().load(R.drawable.az_covid_info).into(binding.layoutCovidInfoImg);
                Glide.with(this).asBitmap().load(R.drawable.az_covid_health).into(binding.layoutCovidHealthImg);
                Glide.with(this).asBitmap().load(R.drawable.az_covid_link_selected).into(binding.layoutCovidLinkImg);

                break;
            case 0:
            // Case 0 shares this branch with every unmatched position.
            default:
                //General info selected
                //Set selected tab title bold
                binding.layoutCovidInfoTitle.setTypeface(null, Typeface.BOLD);
                binding.layoutCovidHealthTitle.setTypeface(null, Typeface.NORMAL);
                binding.layoutCovidLinkTitle.setTypeface(null, Typeface.NORMAL);
                //Set selected title color
                binding.layoutCovidInfoTitle.setTextColor(Color.BLACK);
                binding.layoutCovidHealthTitle.setTextColor(Color.WHITE);
                binding.layoutCovidLinkTitle.setTextColor(Color.WHITE);


                //Set selected tab title size
                //Selected 15sp
                //Unselected 12sp
                binding.layoutCovidInfoTitle.setTextSize(15);
                binding.layoutCovidHealthTitle.setTextSize(12);
                binding.layoutCovidLinkTitle.setTextSize(12);

                //Change selected tab asset
                //Selected 125 x 125
                //Unselected 100 x 100
                binding.layoutCovidInfoImg.setLayoutParams(new LinearLayout.LayoutParams(125, 125));
                binding.layoutCovidHealthImg.setLayoutParams(new LinearLayout.LayoutParams(100, 100));
                binding.layoutCovidLinkImg.setLayoutParams(new LinearLayout.LayoutParams(100, 100));

                //The selected tab is extended out
                //Selected - No horizontal padding
                //Unselected - 25px
                binding.layoutCovidInfoCl.setPadding(0, 0, 0, 0);
                binding.layoutCovidHealthCl.setPadding(25, 0, 25, 0);
                binding.layoutCovidLinkCl.setPadding(25, 0, 25, 0);

                //Change the background color of the selected and unselected tabs
                binding.layoutCovidInfoCv.setCardBackgroundColor(Color.WHITE);
                binding.layoutCovidHealthCv.setCardBackgroundColor(ContextCompat.getColor(Covid19Activity.this, R.color.az_default_light));
                binding.layoutCovidLinkCv.setCardBackgroundColor(ContextCompat.getColor(Covid19Activity.this, R.color.az_default_light));

                //Display or remove border on the selected and unselected tabs
                binding.layoutCovidInfoLl.setBackgroundResource(android.R.color.transparent);
                binding.layoutCovidHealthLl.setBackgroundResource(R.drawable.border_stroke_round_white_15);
                binding.layoutCovidLinkLl.setBackgroundResource(R.drawable.border_stroke_round_white_15);

                //Change the selected tab asset
                Glide.with(this).asBitmap().load(R.drawable.az_covid_info_selected).into(binding.layoutCovidInfoImg);
                Glide.with(this).asBitmap().load(R.drawable.az_covid_health).into(binding.layoutCovidHealthImg);
                Glide.with(this).asBitmap().load(R.drawable.az_covid_link).into(binding.layoutCovidLinkImg);
        }
        // The pager moves only after the cards are styled, and this happens for every position,
        // including the default case.
        binding.viewpager.setCurrentItem(position);
    }

    /**
     * FragmentPagerAdapter keeps the fragments it creates in this manager, so getItem is only
     * asked for a page that has no fragment yet.
     */
    private void setupViewPager(ViewPager viewPager) {
        PatientFragmentPagerAdapter adapter = new PatientFragmentPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
    }


    /**
     * The view argument is unused, and the callers here pass null. When there is no action bar, or
     * its title is null, the method does nothing.
     */
    public void buttonBack(View view) {
        if (getSupportActionBar() != null) {
            if (getSupportActionBar().getTitle() != null) {
                // With one fragment on the stack, the first call pops it and shows Health Tools;
                // the next call finds 0 entries and finishes the activity.
                if (manager.getBackStackEntryCount() > 0) {
                    manager.popBackStack();
                    setToolbar("Health Tools", isBackVisible);
                } else {
                    finish();
                }
            }
        }
    }

    @Override
    public void expandToolbar(Boolean expand) {
        if (expand) {
            binding.idAppbar.setExpanded(true, true);
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) binding.idAppbar.getLayoutParams();
            final float scale = getResources().getDisplayMetrics().density;
            // Rounds 100 dp to the nearest pixel: at density 2.625, 262.5 + 0.5 = 263.0, which
            // truncates to 263 px.
            final int pixels148dp = (int) (100 * scale + 0.5f);
            params.height = pixels148dp;
            binding.idAppbar.setLayoutParams(params);
        } else {
            binding.idAppbar.setExpanded(false, false);
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) binding.idAppbar.getLayoutParams();
            final float scale = getResources().getDisplayMetrics().density;
            params.height = 0;
            binding.idAppbar.setLayoutParams(params);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key always expands the bar and resets the title first. It then pops one entry
        // or, when the stack is empty, goes through buttonBack, which finishes the activity if an
        // action bar with a title exists. Returning true consumes the key, so the default back
        // handling never runs for it.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            expandToolbar(true);
            setToolbar("Health Tools", isBackVisible);
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                getSupportFragmentManager().popBackStack();
            } else {
                buttonBack(null);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up button expands the bar and always goes through buttonBack; super's result is
        // returned even when the press was handled here.
        if (id == android.R.id.home) {
            expandToolbar(true);
            buttonBack(null);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Supplies the three pages by fixed position. getCount fixes the page count at 3, so the pager
     * only passes 0 to 2, and the null defaults below are not reached from it.
     */
    public class PatientFragmentPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public PatientFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    // A new fragment is built on each call; any reuse comes from
                    // FragmentPagerAdapter, not from this method.
                    return DynamicGeneralInformationFragment.newInstance();
                case 1:
                    return DynamicMentalHealthFragment.newInstance();
                case 2:
                    return DynamicUsefulLinkFragment.newInstance();
                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // These page titles are literal strings, separate from the string resources used for
            // the custom tab views in onCreate.
            switch (position) {
                case 0:
                    return "General Information";
                case 1:
                    return "Mental Health";
                case 2:
                    return "Useful Links";
                default:
                    return null;
            }

        }
    }
}
