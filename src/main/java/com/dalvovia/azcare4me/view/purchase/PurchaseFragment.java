/*
 * Builds a tabbed screen: it inflates the appointment layout, gives its ViewPager an adapter that
 * supplies the page fragments, links the TabLayout to that pager, and then swaps each tab's
 * default view for a custom label whose text colour follows selection. The adapter reports one
 * page, served by ProgramFragment, so the tab loop runs once and reads only the first navLabels
 * entry. Selection colouring depends on listeners added to the shared TabLayout, one per tab, each
 * of which also moves the pager through its superclass.
 */
package com.dalvovia.azcare4me.view.purchase;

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
import com.dalvovia.azcare4me.view.program.ProgramFragment;

import java.util.ArrayList;
import java.util.List;

public class PurchaseFragment extends Fragment {

    private FragmentAppointmentBinding binding;
    /**
     * String resources indexed by tab position; it needs at least as many entries as the adapter's
     * getCount, or the label lookup in onCreateView throws ArrayIndexOutOfBoundsException.
     */
    private int[] navLabels = {
            R.string.nav_purchase_history,
            R.string.nav_purchase_acknowledgement
    };

    private void setupViewPager(ViewPager viewPager) {
        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than to the activity's.
        AppointmentFragmentPagerAdapter adapter = new AppointmentFragmentPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_appointment, container, false);
        View view = binding.getRoot();

        setupViewPager(binding.viewpager);
        // Must follow setupViewPager, because setupWithViewPager builds one tab per adapter page
        // and uses getPageTitle for the default tab text, which the custom views below then cover.
        binding.tabs.setupWithViewPager(binding.viewpager);

        for (int i = 0; i < binding.tabs.getTabCount(); i++) {
            LinearLayout tab = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.nav_tab_appointment, null);
            TextView textView = tab.findViewById(R.id.nav_label);
            textView.setText(getResources().getString(navLabels[i]));
            // Taken before any override, so the unselected callback can restore the layout's own
            // colour list.
            final ColorStateList defaultColors = textView.getTextColors();

            // Tab 0 is already selected when the listener is added, so no onTabSelected call
            // arrives for it; its highlight colour is set here directly.
            if (i == 0){
                textView.setTextColor(getResources().getColor(R.color.blackLight));
            }

            binding.tabs.getTabAt(i).setCustomView(tab);
            // Each listener handles whatever tab it is given, not just tab i. With n tabs, every
            // selection event runs n listeners.
            binding.tabs.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.viewpager) {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    super.onTabSelected(tab);
                    // getCustomView is non-null because every tab had a custom view set before any
                    // listener can fire.
                    TextView textView = tab.getCustomView().findViewById(R.id.nav_label);
                    textView.setTextColor(getResources().getColor(R.color.blackLight));
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    super.onTabUnselected(tab);
                    TextView textView = tab.getCustomView().findViewById(R.id.nav_label);
                    // Unselected tabs go back to the layout's default colour.
                    textView.setTextColor(defaultColors);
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
     * Page count and content are fixed in code: getCount is 1 and getItem builds a new
     * ProgramFragment for position 0. FragmentPagerAdapter only calls getItem when the manager has
     * no fragment for that position yet.
     */
    public class AppointmentFragmentPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public AppointmentFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addFrag(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position){
                case 0:
                    return ProgramFragment.newInstance();
            }
            // Only reached for positions past 0, which the pager never asks for while getCount
            // returns 1.
            return null;
        }

        @Override
        public int getCount() {
            // Drives both the number of pager pages and, through setupWithViewPager, the number of
            // tabs the label loop in onCreateView iterates over.
            return 1;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position){
                case 0:
                    return "Purchase";
                case 1:
                    return "Purchase";
                default:
                    return null;
            }

        }
    }
}
