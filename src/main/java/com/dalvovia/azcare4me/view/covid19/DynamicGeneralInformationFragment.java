/*
 * Acts as a container page: it inflates a layout holding a frame and, each time its view is
 * created, swaps a new GeneralInformationFragment into that frame.
 */
package com.dalvovia.azcare4me.view.covid19;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.view.covid19.fragment.GeneralInformationFragment;

public class DynamicGeneralInformationFragment extends Fragment {

    private static final String TAG = "DynamicFragment";

    /**
     * Arguments are an empty Bundle, so the fragment carries no state of its own.
     */
    public static DynamicGeneralInformationFragment newInstance(){
        DynamicGeneralInformationFragment fragment = new DynamicGeneralInformationFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_dynamic_1,container,false);
        // commit only schedules the replace, so the frame in the view returned below is attached
        // by the time the transaction runs.
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.dynamic_frame_1,new GeneralInformationFragment());
        transaction.commit();
        return view;
    }
}
