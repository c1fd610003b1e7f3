package com.pelteren.supremepipes.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.pelteren.supremepipes.R;

import java.util.Calendar;

import mehdi.sakout.aboutpage.AboutPage;
import mehdi.sakout.aboutpage.Element;

public class AboutUs extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Built before the chain so it can be passed to addItem like the other items.
        Element sloganElement = new Element();
        sloganElement.setTitle("People who know plastics best");
        sloganElement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getActivity(), "People who know plastics best", Toast.LENGTH_SHORT).show();
            }
        });

                View aboutPage = new AboutPage(getActivity())
                .isRTL(false)
                .setImage(R.drawable.supreme_min)
                .setDescription(getString(R.string.about_us))
                .addItem(new Element().setTitle("Version 0.1").setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(getActivity(), "Version 0.1", Toast.LENGTH_SHORT).show();
                    }
                }))
                .addItem(sloganElement)
                .setCustomFont("fonts/Raleway-Regular.ttf")
                .addGroup("Connect with us")
                .addEmail("info@company.example")
                .addWebsite("http://www.company.example/")
                .addFacebook("examplecompany")
                .addTwitter("examplecompany")
                .addYoutube("7tPtzTD5HdM")
                .addItem(getCopyRightsElement())
                .create();

        return aboutPage;
    }

    Element getCopyRightsElement() {
        Element copyRightsElement = new Element();
        // Declared final so the click listener below can capture it. The year is passed as an int,
        // so copy_right needs a specifier that accepts an integer, such as %d; one that takes no
        // integer makes String.format throw.
        final String copyrights = String.format(getString(R.string.copy_right), Calendar.getInstance().get(Calendar.YEAR));
        copyRightsElement.setTitle(copyrights);
        copyRightsElement.setIconDrawable(null);
        copyRightsElement.setIconTint(R.color.about_item_icon_color);
        copyRightsElement.setGravity(Gravity.CENTER);
        copyRightsElement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getActivity(), copyrights, Toast.LENGTH_SHORT).show();
            }
        });
        return copyRightsElement;
    }
}
