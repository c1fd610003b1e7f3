/*
 * Shows a notifications screen that is always empty: after binding the progress view it switches
 * it straight to its empty state, with a no-notifications icon and title.
 */
package com.pelteren.supremepipes.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelteren.supremepipes.R;
import com.vlonjatg.progressactivity.ProgressActivity;

public class Notification extends Fragment {

    @BindView(R.id.progressActivity)
    ProgressActivity progressLoader;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_notification, container, false);
        ButterKnife.bind(this, rootView);

        showEmpty();

        return rootView;

    }

    /**
     * Called from onCreateView, where the fragment is attached, so getActivity is non-null at that
     * point.
     */
    private void showEmpty(){
        progressLoader.showEmpty(getActivity().getResources().getDrawable(R.drawable.ic_no_notifications),
                "No Notification",
                "");
    }
}
