/*
 * Shows progress as two tabbed pages, a chart and a list, and downloads a progress PDF. Choosing
 * the menu's PDF item calls MessageController.initNetwork, and a ProgressEvent.OnPDFDownload of
 * type 1 delivered on the main thread hands its URL to the system DownloadManager. The id returned
 * by enqueue is kept in downloadId, and a broadcast receiver, registered only between onStart and
 * onStop, compares each finished download's id with it and shows a toast on a match.
 */
package com.dalvovia.azcare4me.view.iremind.progress;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.controller.MessageController;
import com.dalvovia.azcare4me.event.ProgressEvent;
import com.dalvovia.azcare4me.view.BaseFragment;

import java.io.File;
import java.util.Calendar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyProgressFragment extends BaseFragment {
    public static class ProgressPagerAdapter extends FragmentStatePagerAdapter {
        public int pageCount;

        public ProgressPagerAdapter(@NonNull FragmentManager fm, int behavior) {
            super(fm, behavior);
            this.pageCount = behavior;
        }

        @Override
        @NonNull
        public Fragment getItem(int position) {
            // Each position maps to a fixed page type: 0 gives the chart page and 1 gives the list
            // page.
            switch (position) {
                case 0:
                    return new MyProgressChartFragment();
                case 1:
                    return new MyProgressListFragment();
                default:
                    return null;
            }
        }

        /**
         * The count is the constructor argument, which onCreateView sets to the tab layout's tab
         * count.
         */
        @Override
        public int getCount() {
            return this.pageCount;
        }
    }

    /**
     * Holds only the id of the most recently enqueued download, so a newer request replaces an
     * older one and only the newer one's completion shows the toast.
     */
    public long downloadId;
    private BroadcastReceiver onDownloadComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without the id extra yields the default -1 here, which is then compared
            // with downloadId like any other id.
            if (downloadId == intent.getLongExtra("extra_download_id", -1)) {
                Toast.makeText(MyProgressFragment.this.getContext(), "Download Completed", Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        // The download manager announces finished downloads with a broadcast from its own process.
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // From API 33 on, registerReceiver takes an explicit export flag for broadcasts that the
        // system does not send itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().registerReceiver(onDownloadComplete, filter, Context.RECEIVER_EXPORTED);
        } else {
            getActivity().registerReceiver(onDownloadComplete, filter);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the registration in onStart, because unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        getActivity().unregisterReceiver(onDownloadComplete);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first drops items put in by the activity or other fragments, so only the PDF
        // menu's items remain.
        menu.clear();
        inflater.inflate(R.menu.menu_iremind_pdf, menu);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_progress_iremind, container, false);
        Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        ((TextView) toolbar.findViewById(R.id.title)).setText("My Progress");
        // Without this flag the framework never calls onCreateOptionsMenu or onOptionsItemSelected
        // for this fragment.
        setHasOptionsMenu(true);
        TabLayout tabLayout = (TabLayout) v.findViewById(R.id.tabLayout);
        final ViewPager viewPager = (ViewPager) v.findViewById(R.id.viewPager);
        viewPager.setAdapter(new ProgressPagerAdapter(getChildFragmentManager(), tabLayout.getTabCount()));
        // Pager swipes move the tab indicator, and the tab listener below moves the pager, so the
        // two stay in step in both directions.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        return v;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProgressEvent.OnPDFDownload event) {
        // Events of any other type are ignored.
        if (event.getType() == 1) {
            // From API 29 on, the download is enqueued with no storage permission check, and an
            // empty URL is silently skipped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (!event.getUrl().isEmpty()) {
                    Calendar calendar = Calendar.getInstance();
                    StringBuilder titleBuilder = new StringBuilder();
                    titleBuilder.append("iRemind_");
                    // The name is "iRemind_", then the current epoch milliseconds, then ".pdf",
                    // for example "iRemind_123456789.pdf", so each request gets a distinct name.
                    titleBuilder.append(calendar.getTimeInMillis());
                    titleBuilder.append(".pdf");
                    String title = titleBuilder.toString();
                    File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), title);
                    // The value 1 is VISIBILITY_VISIBLE_NOTIFY_COMPLETED, so the notification
                    // stays after the download finishes.
                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(event.getUrl())).setNotificationVisibility(1).setDestinationUri(Uri.fromFile(file)).setTitle(title).setDescription("Downloading").setAllowedOverMetered(true).setAllowedOverRoaming(true);
                    this.downloadId = ((DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
                }
            } else if (hasReadPermissions() && hasWritePermissions() && !event.getUrl().isEmpty()) {
                Calendar calendar2 = Calendar.getInstance();
                StringBuilder titleBuilder2 = new StringBuilder();
                titleBuilder2.append("iRemind_");
                titleBuilder2.append(calendar2.getTimeInMillis());
                titleBuilder2.append(".pdf");
                String title2 = titleBuilder2.toString();
                File pdfFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), title2);
                DownloadManager.Request request2 = new DownloadManager.Request(Uri.parse(event.getUrl())).setNotificationVisibility(1).setDestinationUri(Uri.fromFile(pdfFile)).setTitle(title2).setDescription("Downloading").setAllowedOverMetered(true).setAllowedOverRoaming(true);
                this.downloadId = ((DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request2);
            } else {
                // This branch only asks for the permissions with request code 123 and enqueues
                // nothing for the current event.
                ActivityCompat.requestPermissions(getActivity(), new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 123);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Items other than the PDF item go to the default handling.
        if (item.getItemId() != R.id.pdfDownload) {
            return super.onOptionsItemSelected(item);
        }
        MessageController.init().initNetwork(1179652, null);
        // Returning true marks the PDF item as handled.
        return true;
    }

    private boolean hasReadPermissions() {
        // A result of 0 is PackageManager.PERMISSION_GRANTED.
        return ContextCompat.checkSelfPermission(getContext(), "android.permission.READ_EXTERNAL_STORAGE") == 0;
    }

    private boolean hasWritePermissions() {
        return ContextCompat.checkSelfPermission(getContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
    }
}
