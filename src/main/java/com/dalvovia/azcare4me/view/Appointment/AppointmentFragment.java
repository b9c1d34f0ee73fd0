/*
 * Builds a three-page swipeable appointment screen. onCreateView inflates the data-bound layout,
 * gives the pager the nested adapter on the child fragment manager, links the tab strip to the
 * pager, and then gives each tab an inflated custom label. The adapter creates the upcoming,
 * pending and history page fragments by position. The tab listeners move the pager and recolour
 * the label of the tab being selected or unselected. navLabels and the adapter's page count must
 * stay in step, since the tab loop indexes navLabels by tab position.
 */
package com.dalvovia.azcare4me.view.Appointment;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.databinding.FragmentAppointmentBinding;
import com.dalvovia.azcare4me.view.Appointment.History.HistoryFragment;
import com.dalvovia.azcare4me.view.Appointment.Pending.PendingFragment;
import com.dalvovia.azcare4me.view.Appointment.Upcoming.UpcomingFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * AppointmentFragment
 */
public class AppointmentFragment extends Fragment {

    private FragmentAppointmentBinding binding;
    /**
     * Label string resources in tab order; entry i names the page that getItem(i) builds, so a new
     * page needs an entry at the same index.
     */
    private int[] navLabels = {
            R.string.nav_upcoming,
            R.string.nav_pending,
            R.string.nav_history,
    };

    private void setupViewPager(ViewPager viewPager) {
        // The child fragment manager is used because the pages are nested inside this fragment, so
        // their lifecycle follows this fragment rather than the activity.
        AppointmentFragment.AppointmentFragmentPagerAdapter adapter = new AppointmentFragment.AppointmentFragmentPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_appointment, container, false);
        View view = binding.getRoot();

        setupViewPager(binding.viewpager);

        // Runs after the adapter is set, so setupWithViewPager creates one tab per page (three)
        // before the loop below reads getTabCount.
        binding.tabs.setupWithViewPager(binding.viewpager);

        for (int i = 0; i < binding.tabs.getTabCount(); i++) {
            // Inflated without a parent because TabLayout attaches it through setCustomView below.
            LinearLayout tab = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.nav_tab_appointment, null);
            TextView label = tab.findViewById(R.id.nav_label);
            label.setText(getResources().getString(navLabels[i]));
            // Captured before any recolouring, so it holds the layout's own colours for
            // onTabUnselected to restore.
            final ColorStateList defaultColors = label.getTextColors();

            // The pager opens on page 0, and the listener below is added only afterwards, so tab
            // 0's label gets its selected colour here.
            if (i == 0)
                label.setTextColor(getResources().getColor(R.color.blackLight));

            binding.tabs.getTabAt(i).setCustomView(tab);

            // The super calls in this ViewPagerOnTabSelectedListener switch the pager page on a
            // tab tap, and the overrides add the label colouring on top.
            binding.tabs.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.viewpager) {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    super.onTabSelected(tab);
                    // getCustomView returns the label layout set in the loop; this tab parameter
                    // shadows the loop's local tab.
                    TextView label = tab.getCustomView().findViewById(R.id.nav_label);
                    label.setTextColor(getResources().getColor(R.color.blackLight));
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    super.onTabUnselected(tab);
                    TextView label = tab.getCustomView().findViewById(R.id.nav_label);
                    // Unselected tabs go back to the layout's default colour.
                    label.setTextColor(defaultColors);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    super.onTabReselected(tab);
                }
            });
        }

        return view;
    }

    /**
     * Pages come from getItem by position, not from the two lists; FragmentPagerAdapter calls
     * getItem only when no fragment exists yet for a position.
     */
    public class AppointmentFragmentPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public AppointmentFragmentPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        /**
         * Appends the fragment and its title at matching indexes of the two lists.
         */
        public void addFrag(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions map 0 to upcoming, 1 to pending and 2 to history, the same order as
            // navLabels.
            switch (position) {
                case 0:
                    return UpcomingFragment.newInstance();
                case 1:
                    return PendingFragment.newInstance();
                case 2:
                    return HistoryFragment.newInstance();
            }

            return null;
        }

        @Override
        public int getCount() {
            // Must equal the number of cases in getItem and the length of navLabels, because the
            // tab layout creates this many tabs.
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // All three pages report the same title; the visible tab text comes from the custom
            // label views instead.
            switch (position) {
                case 0:
                case 1:
                case 2:
                    return "Appointment";
            }

            return null;
        }
    }
}
