/*
 * Feeds a ViewPager from a caller-supplied list of fragments, with optional tab titles taken by
 * position from a parallel array.
 */
package com.dalvovia.azcare4me.view.tracker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class TrackerPagerAdapter extends FragmentPagerAdapter {

    /**
     * Holds the caller's own list, not a copy, so changes made by either side are seen by both.
     */
    private final ArrayList<Fragment> list;

    private final String[] titles;

    public TrackerPagerAdapter(FragmentManager manager, ArrayList<Fragment> list) {
        super(manager);
        this.list = list;
        this.titles = null;
    }

    public TrackerPagerAdapter(FragmentManager manager, ArrayList<Fragment> list, String[] titles) {
        super(manager);
        this.list = list;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    /**
     * Empties the shared list but does not call notifyDataSetChanged; the caller must do that
     * before the pager reads the count again.
     */
    public void clearFragments(){
        list.clear();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A titles array shorter than the fragment list throws ArrayIndexOutOfBoundsException for
        // the positions past its end.
        if(titles!=null&&titles.length>=1){
            return titles[position];
        }

        return super.getPageTitle(position);
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }
}
