/*
 * Hosts the food-snap list screen. onCreateView inflates the layout, wires the info and add
 * buttons, builds a FoodSnapAdapter over the list from FoodSnaps.sharedInstance(), and logs the
 * screen to analytics. Coming back from the add screen clears that adapter and builds a new one.
 * While the fragment is started it is registered on the default EventBus: a list result appends
 * entries to the adapter and a failure shows a toast. On attach it checks connectivity and either
 * shows an offline dialog or queues an analytics job.
 */
package com.dalvovia.azcare4me.view.foodsnap;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.dalvovia.azcare4me.MyApplication;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.data.FoodSnaps.FoodSnaps;
import com.dalvovia.azcare4me.databinding.FragmentFoodSnapBinding;
import com.dalvovia.azcare4me.entity.Foodsnap;
import com.dalvovia.azcare4me.event.FoodsnapEvent;
import com.dalvovia.azcare4me.network.GetAnalyticsEventNetwork;
import com.dalvovia.azcare4me.util.AnimationUtils;
import com.dalvovia.azcare4me.util.DialogUtil;
import com.dalvovia.azcare4me.util.Util;
import com.dalvovia.azcare4me.view.MainActivity;
import com.dalvovia.azcare4me.view.foodsnap.addFoodsnap.AddFoodSnapActivity;
import com.dalvovia.azcare4me.view.foodsnap.foodsnapDetail.MoreInfoDialogFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FoodSnapFragment extends Fragment{
    private static final int SIZE = 200;
    private FragmentFoodSnapBinding binding;
    private FoodSnapAdapter adapter;
    /**
     * Request code for the add screen, and the only value onActivityResult reacts to.
     */
    private static final int FOOD_ADDED_REQUEST = 2;


    public FoodSnapFragment() {
        // Required empty public constructor
    }

    private void addDummyData() {
        String json = Util.loadJSONFromAsset(getActivity(), "foodsnap_list");
        ArrayList<Foodsnap> list = Foodsnap.toList(json);
        adapter.addAll(list);

    }

    /**
     * The host activity is cast to MainActivity here, so any other host throws ClassCastException.
     * init and callNetwork both read binding, so they must run after it is inflated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_food_snap, container, false);
        View mainView = binding.getRoot();

        ((MainActivity) getActivity()).setWhiteBackground();

        init();

        callNetwork();

        Bundle params = new Bundle();
        params.putString("content_type", "FoodSnapFragment");
        // Records the screen name, plus a select_content event whose content_type names this
        // fragment.
        MyApplication.getFirebaseInstance().setCurrentScreen(getActivity(), "Foodsnap", null);
        MyApplication.getFirebaseInstance().logEvent("select_content", params);

        return mainView;

    }

    private void init() {

        binding.indicatorBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MoreInfoDialogFragment dialogFragment = MoreInfoDialogFragment.newInstance();
                dialogFragment.show(getActivity().getSupportFragmentManager(), "");
            }
        });

        binding.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AddFoodSnapActivity.class);
                // The activity is started from the fragment, so its result comes back to this
                // fragment's onActivityResult with FOOD_ADDED_REQUEST.
                startActivityForResult(intent, FOOD_ADDED_REQUEST);
            }
        });

        DividerItemDecoration itemDecorator = new DividerItemDecoration(binding.rv.getContext(), DividerItemDecoration.VERTICAL);
        binding.rv.addItemDecoration(itemDecorator);


    }

    public void callNetwork(){
        // Each call makes a new adapter and puts it on the RecyclerView in place of the old one.
        // The new adapter holds the list instance that getFoodsnap returns, not a copy.
        adapter = new FoodSnapAdapter(FoodSnaps.sharedInstance().getFoodsnap(getContext()));
        binding.rv.setAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result code for this request, cancel included, leads to a rebuild. clear empties the
        // list instance the current adapter holds, which is the one getFoodsnap returned earlier,
        // before callNetwork asks for the list again.
        if (requestCode == FOOD_ADDED_REQUEST) {
            if (adapter.getItemCount() > 0){
                adapter.clear();
            }

            callNetwork();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Runs before the view exists, so only the activity and resources are used here.
        if (!Util.hasInternet(getContext())){

            DialogUtil.showOffline(getActivity(), getString(R.string.no_internet_connection), getString(R.string.no_internet_connection_msg));
        }else{
            MyApplication.addJobInBackground(new GetAnalyticsEventNetwork(1, "TKFS"));
        }
    }

    @Override
    public void onResume() {
        super.onResume();



    }
    @Override
    public void onStart() {
        super.onStart();

        // The isRegistered checks stop a repeated start from registering twice and a repeated stop
        // from unregistering when not registered. Events reach this fragment only between onStart
        // and onStop.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FoodsnapEvent.OnGetList evt) {
        // ThreadMode.MAIN delivers on the main thread, so views and the adapter can be changed
        // here. showView runs for every list event, whatever its type.
        AnimationUtils.showView(binding.rv, binding.progress, true, true);

        // Only type 1 results are used. An empty list of that type shows the no-data toast and
        // leaves the adapter unchanged.
        if (evt.getType() == 1) {
            if (evt.getList().size() > 0)
                adapter.addAll(evt.getList());
            else Toast.makeText(getActivity(), getString(R.string.no_data), Toast.LENGTH_SHORT).show();


        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FoodsnapEvent.OnGetListFailed evt) {
        AnimationUtils.showView(binding.rv, binding.progress, true, true);
        Toast.makeText(getActivity(), getString(R.string.failed_to_call_foodsnap), Toast.LENGTH_SHORT).show();

    }
}
