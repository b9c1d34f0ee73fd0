package com.dalvovia.azcare4me.view.imessage;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.view.BaseActivity;

/**
 * iMessage home: two tabs, the clinics the user can start a chat with (HCPFragment) and the
 * conversations already started (MessageFragment).
 */
public class IMessageActivity extends BaseActivity {

    /**
     * Page 0 is the clinic list, page 1 the conversation list, in the order of the layout's tabs.
     */
    public static class IMessagePagerAdapter extends FragmentPagerAdapter {
        public IMessagePagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        @NonNull
        public Fragment getItem(int position) {
            return position == 0 ? new HCPFragment() : new MessageFragment();
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imessage);

        Toolbar toolbar = findViewById(R.id.toolbar);
        ((TextView) toolbar.findViewById(R.id.title)).setText("iMessage");
        toolbar.setNavigationIcon(R.drawable.az_back_24);
        toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        TabLayout tabLayout = findViewById(R.id.tabLayout);
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new IMessagePagerAdapter(getSupportFragmentManager()));
        // Swiping moves the tab indicator and tapping a tab changes the page.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }
}
