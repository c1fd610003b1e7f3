/*
 * Builds a plain-text ACTION_SEND intent with the app name as subject and a Play Store link as
 * text, then asks the system chooser which app should send it.
 */
package com.pelteren.supremepipes.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.pelteren.supremepipes.R;

/**
 * Offers the app's store link to other apps through the system share chooser.
 */
public class Share extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_share, container, false);
        // bind runs the generated binding for this fragment; the returned Unbinder is not kept.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * The binding wires this handler to the share button.
     */
    public void shareApp(View view) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        // The package name is read at run time, so the link follows the application id of
        // whichever build is installed.
        shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id="
                + getActivity().getPackageName());
        // createChooser shows the picker every time, even when the user has a default app for
        // sending text.
        startActivity(Intent.createChooser(shareIntent, "Share via"));
    }
}
