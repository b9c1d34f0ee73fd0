/*
 * Hosts the reminder screens: a bottom navigation bar wired to a navigation host, and a toolbar
 * whose back arrow acts like the system back button. On creation it queues a background job for
 * unit-of-measure data. The reply arrives as an event on the main thread and refills unitMap,
 * which code holding this activity can read.
 */
package com.dalvovia.azcare4me.view.iremind;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dalvovia.azcare4me.MyApplication;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.entity.UnitMeasure;
import com.dalvovia.azcare4me.event.UnitMeasureEvent;
import com.dalvovia.azcare4me.network.GetUnitMeasureNetwork;
import com.dalvovia.azcare4me.view.BaseActivity;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IRemindActivity extends BaseActivity {

    /**
     * Maps each unit code to its description. It stays empty until the first matching event
     * arrives, and each such event rebuilds it.
     */
    public HashMap<String, String> unitMap = new HashMap<>();

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iremind);

        // Queued before the views are set up, so the request runs while the layout is prepared.
        // The 1 passed here matches the only event type handled below.
        MyApplication.addJobInBackground(new GetUnitMeasureNetwork(1));

        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(
                R.id.navigation_today, R.id.navigation_progress, R.id.navigation_medication)
                .build();
        BottomNavigationView navView = findViewById(R.id.nav_view);

        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        NavigationUI.setupWithNavController(navView, navController);

        Toolbar myToolbar = findViewById(R.id.toolbar);
        myToolbar.setNavigationIcon(R.drawable.az_back_24);
        // Tints the back arrow white. SRC_ATOP keeps the icon's shape and replaces only its
        // colour.
        myToolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        myToolbar.setNavigationOnClickListener(this::handleBackClick);

        setSupportActionBar(myToolbar);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UnitMeasureEvent.OnUnitMeasure event) {
        switch (event.getType()) {
            case 1:
                if (event.getMedDose() != null) {
                    // Cleared only when a payload is present, so an event without one keeps the
                    // previous units. For duplicate codes the later entry wins.
                    unitMap.clear();
                    for (UnitMeasure unit : event.getMedDose().getUnitMeasureList()) {
                        unitMap.put(unit.getUnitCode(), unit.getUnitDesc());
                    }
                }
                break;
        }
    }

    private void handleBackClick(View view) {
        onBackPressed();
    }
}
