package com.dalvovia.azcare4me.view.foodsnap.foodsnapDetail;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of the day's food snaps: one page per fragment given, in the order given.
 */
public class FoodsnapPagerAdapter extends FragmentPagerAdapter {
    private final ArrayList<Fragment> fragments;

    public FoodsnapPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
