/*
 * Shows the foods logged for one meal of one day. newInstance stores a date string and a numeric
 * meal type, and init turns that type into an English key for filtering and a localized name for
 * messages. Food arrives through callBackData or through EventBus events received while the
 * fragment is started; both paths add only items whose meal type equals the key and pass total
 * calories to the host FoodSnapDetailActivity. The adapter is created once in onCreate and
 * outlives view recreation, so a rebuilt view reuses its items.
 */
package com.dalvovia.azcare4me.view.foodsnap.foodsnapDetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.data.FoodSnaps.entityDetail;
import com.dalvovia.azcare4me.entity.Food;
import com.dalvovia.azcare4me.event.FoodsnapEvent;
import com.dalvovia.azcare4me.util.AnimationUtils;
import com.dalvovia.azcare4me.util.DatetimeUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

public class FoodFragment extends Fragment {
    private static final String TAG = "FoodFragment";

    @BindView(R.id.rv)
    public RecyclerView recyclerView;

    @BindView(R.id.noDataLayout)
    public FrameLayout noDataLayout;

    @BindView(R.id.progress)
    public ProgressBar progress;

    @BindView(R.id.noDataTitle)
    public TextView noDataTitle;

    /**
     * Set by ButterKnife.bind in onCreateView and used in onDestroyView to clear the bound view
     * fields.
     */
    public Unbinder unbinder;

    private FoodAdapter adapter;

    private static final String FOOD_ID = "food_id";

    /**
     * Date string from the arguments, parsed as a Joda DateTime before being converted for the
     * server.
     */
    private String mDateId;

    private static final String FOOD_TYPE = "food_type";

    private static final String FOOD_DATA = "food_data";

    /**
     * English key compared with Food.getMealType() to pick this meal's items.
     */
    private String mMealType;

    /**
     * Localized meal name, lowercased in the empty-list message.
     */
    private String mMealName;

    public FoodFragment() {

    }

    private void init() {
        // Both keys must be present, otherwise the meal fields and date stay null.
        if (getArguments().containsKey(FOOD_ID) && getArguments().containsKey(FOOD_TYPE)) {
            mDateId = getArguments().getString(FOOD_ID);
            int foodType = getArguments().getInt(FOOD_TYPE);
            // Types 1, 2 and 3 map to breakfast, lunch and dinner; any other value, such as 0 or
            // 4, is treated as a snack.
            if (foodType == 1) {
                mMealType = "Breakfast";
                mMealName = getActivity().getString(R.string.breakfast);
            } else if (foodType == 2) {
                mMealType = "Lunch";
                mMealName = getActivity().getString(R.string.lunch);
            } else if (foodType == 3) {
                mMealType = "Dinner";
                mMealName = getActivity().getString(R.string.dinner);
            } else {
                mMealType = "Snack";
                mMealName = getActivity().getString(R.string.snack);
            }

        }

        recyclerView.setAdapter(adapter);
        // Only an empty adapter triggers a request, so a view rebuilt after onDestroyView keeps
        // its earlier rows.
        if (adapter.getItemCount() == 0) {
            callNetwork(DatetimeUtil.convertDateServer(new DateTime(mDateId)));
        }
    }

    public static Fragment newInstance(String id, int type) {
        Fragment pane = new FoodFragment();
        Bundle args = new Bundle();
        args.putString(FOOD_ID, id);
        args.putInt(FOOD_TYPE, type);
        pane.setArguments(args);
        return pane;
    }

    public void callNetwork(String mDateId) {
    }

    public void callBackData(entityDetail Res) {
        ((FoodSnapDetailActivity) getActivity()).setTotalCal(Res.totalCalories);
        if (Res.foodsnapInfo.size() > 0) {
            noDataLayout.setVisibility(View.GONE);
            // Matching items are appended to whatever the adapter already holds.
            for (int i = 0; i < Res.foodsnapInfo.size(); i++) {
                if (Res.foodsnapInfo.get(i).getMealType().equals(mMealType))
                    adapter.add(Res.foodsnapInfo.get(i));
            }
        }
        // Covers both an empty response and one with nothing for this meal, e.g. breakfast shows
        // the you_havent_had_your text followed by " breakfast?".
        if (adapter.getItemCount() == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
            noDataTitle.setText(getString(R.string.you_havent_had_your) + " " + mMealName.toLowerCase() + "?");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The null check builds the adapter, and the items it holds, once per fragment instance.
        if (adapter == null)
            adapter = new FoodAdapter(getActivity().getSupportFragmentManager(), new ArrayList<Food>());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_food, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Must follow binding, since init sets the adapter on the bound RecyclerView.
        init();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FoodsnapEvent.OnGetDetail event) {
        AnimationUtils.showView(recyclerView, progress, true, true);
        // Only type 1 fills the list; any other type shows the no_data message.
        if (event.getType() == 1) {
            // A zero total leaves the activity's calorie total as it was.
            if (event.getTotalCal() != 0)
                ((FoodSnapDetailActivity) getActivity()).setTotalCal(event.getTotalCal());
            // An event for another meal, or with no items, leaves the list and no-data layout
            // unchanged.
            if (event.getDetail().size() > 0 && event.getMealType().equals(mMealType)) {
                noDataLayout.setVisibility(View.GONE);
                ArrayList<Food> detailList = event.getDetail();
                for (int i = 0; i < detailList.size(); i++) {
                    if (detailList.get(i).getMealType().equals(mMealType))
                        adapter.add(detailList.get(i));
                }
                if (adapter.getItemCount() == 0) {
                    noDataLayout.setVisibility(View.VISIBLE);
                    noDataTitle.setText(getString(R.string.you_havent_had_your) + " " + mMealName.toLowerCase() + "?");
                }

            }
        } else {
            noDataLayout.setVisibility(View.VISIBLE);
            noDataTitle.setText(getString(R.string.no_data));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check stops a repeated onStart from registering twice, which EventBus rejects;
        // events arrive only between onStart and onStop.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FoodsnapEvent.OnGetListFailed event) {
        AnimationUtils.showView(recyclerView, progress, true, true);
        // A failure only shows a toast; the list and no-data layout stay as they were.
        Toast.makeText(getActivity(), getString(R.string.failed_to_call_foodsnap), Toast.LENGTH_SHORT).show();
    }

    private void addDummyData() {

    }

}
