/*
 * Acts as a container page: it inflates a layout holding a frame and, each time its view is
 * created, places a new MentalHealthFragment in that frame.
 */
package com.dalvovia.azcare4me.view.covid19;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.view.covid19.fragment.MentalHealthFragment;

public class DynamicMentalHealthFragment extends Fragment {

    private static final String TAG = "DynamicFragment";

    /**
     * Arguments are an empty Bundle, so nothing is passed to the fragment.
     */
    public static DynamicMentalHealthFragment newInstance(){
        DynamicMentalHealthFragment fragment = new DynamicMentalHealthFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_dynamic_3,container,false);
        // The replace runs after commit returns, once the frame in the view returned below is
        // attached.
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.dynamic_frame_3,new MentalHealthFragment());
        transaction.commit();
        return view;
    }
}
