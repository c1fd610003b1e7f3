/*
 * Shows a stored distributor's profile and opens the change-password screen. onCreateView takes
 * the ComplexPreferences object held by the application and loads the Distributor stored under
 * "distributor". If one is found, getUserData copies its fields into the text views and keeps its
 * code for change.
 */
package com.pelteren.supremepipes.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.pelteren.supremepipes.Activity.ChangePasswordActivity;
import com.pelteren.supremepipes.R;
import com.pelteren.supremepipes.SupremePipeApplication;
import com.pelteren.supremepipes.model.Distributor;
import com.pelteren.supremepipes.utility.ComplexPreferences;

public class MyProfile extends Fragment {
    TextView distName;
    TextView emailId;
    TextView contactPerson;
    TextView contactNo;
    TextView state;
    TextView district;
    TextView region;
    TextView address;
    private String disId;
    private ComplexPreferences complexPreferences;
    private SupremePipeApplication objectPreference;


    public MyProfile() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_my_profile, container, false);
        ButterKnife.bind(this, rootView);

        // The cast requires the app's Application class to be SupremePipeApplication, which
        // supplies the shared ComplexPreferences instance.
        objectPreference = (SupremePipeApplication) getActivity().getApplication();
        complexPreferences = objectPreference.getComplexPreference();
        Distributor distributor = complexPreferences.getObject("distributor", Distributor.class);
        // With no stored distributor, the text views keep their layout text and disId stays null.
        if (distributor != null) {
            getUserData(distributor);

        }

        return rootView;
    }

    private void getUserData(Distributor distributor) {
        // Kept so that change can pass it to the change-password screen.
        disId = distributor.getDistributorCode();
        setUserData(distributor.getDistributorName(),
                distributor.getDistributorRegion(),
                distributor.getDistributorState(),
                distributor.getDistributorAddress(),
                distributor.getAreaServing(),
                distributor.getDistrict(),
                distributor.getDistributorOrDealer(),
                distributor.getEmailId(),
                distributor.getContactPerson(),
                distributor.getContactNo());

    }

    private void setUserData(String distName, String region, String state, String address, String areaServing,
                             String district, String distributorOrDealer, String emailId, String contactPerson, String contactNo) {
        this.distName.setText(distName);

        this.emailId.setText(emailId);
        this.contactPerson.setText(contactPerson);
        this.contactNo.setText(contactNo);
        this.state.setText(state);
        this.district.setText(district);
        this.region.setText(region);
        this.address.setText(address);


    }

    /**
     * Sends disId under the "disId" extra; it is null if no distributor was stored when the view
     * was created.
     */
    public void change(View view) {
        //open activity to change password
        Intent i = new Intent(getActivity(), ChangePasswordActivity.class);
        i.putExtra("disId", disId);
        startActivity(i);
    }


}
