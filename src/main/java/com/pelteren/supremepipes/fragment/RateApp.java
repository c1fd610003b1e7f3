/*
 * Displays the static rate-app layout: it inflates fragment_rate for the container without
 * attaching it and adds no bindings or behaviour of its own.
 */
package com.pelteren.supremepipes.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.pelteren.supremepipes.R;

public class RateApp extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_rate, container, false);
        return rootView;
    }
}
