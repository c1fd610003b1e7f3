/*
 * Builds an enquiry form screen: it loads a country list from a bundled JSON asset, lets the user
 * pick country, state and city in searchable dialogs, and posts the form to the server.
 * onCreateView binds the views, then loads the countries and preselects the one at index 100, so
 * the state list starts filled. The three pickers chain through shared fields: a chosen country
 * fills states, a chosen state fills cities, and the city picker reads cities. The send button,
 * wired by the generated binding, checks connectivity, the required fields and a subject before
 * calling the submit endpoint, whose callback closes the progress dialog and, on success, returns
 * to MainFragment.
 */
package com.pelteren.supremepipes.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.pelteren.supremepipes.R;
import com.pelteren.supremepipes.model.Country;
import com.pelteren.supremepipes.model.Product;
import com.pelteren.supremepipes.model.RootObject;
import com.pelteren.supremepipes.model.State;
import com.pelteren.supremepipes.network.RestAPI;
import com.pelteren.supremepipes.network.RestAPIBuilder;
import com.pelteren.supremepipes.network.connectivity.ConnectivityUtils;
import com.pelteren.supremepipes.utility.Validation;
import com.google.gson.Gson;

import dmax.dialog.SpotsDialog;

import in.galaxyofandroid.spinerdialog.OnSpinerItemClick;
import in.galaxyofandroid.spinerdialog.SpinnerDialog;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass.
 */
public class SendEnquiry extends Fragment {
    /**
     * Parsed country list, in the same order as the names given to the country picker, which is
     * why a picked position can be used as an index here.
     */
    ArrayList<Country> countries = new ArrayList<>();
    ArrayList<State> states = new ArrayList<>();
    /**
     * Cities of the chosen state. It is replaced, not cleared, when the country or state changes,
     * and is handed straight to the city picker.
     */
    ArrayList<String> cities = new ArrayList<>();
    /**
     * Names rebuilt from countries each time the country picker opens, in the same order as
     * countries.
     */
    ArrayList<String> countryname = new ArrayList<>();
    /**
     * Names rebuilt from states each time the state picker opens, in the same order as states.
     */
    ArrayList<String> statesname = new ArrayList<>();
    RestAPI api;
    /**
     * Progress dialog shown while an enquiry is being submitted.
     */
    AlertDialog dialog;
    EditText senderName;
    EditText email;
    EditText companyName;
    EditText designation;
    EditText comments;
    TextView country;
    TextView state;
    TextView city;
    EditText pincode;
    EditText telNo;
    EditText faxNo;
    EditText mobileNo;
    Spinner spinnerSubject;
    /**
     * The last picker dialog opened; each click on a field builds a new one.
     */
    SpinnerDialog spinnerDialog;
    /**
     * Positions picked in the state and city pickers; stateId is used as an index into states.
     */
    private int stateId, cityId;
    /**
     * Item id of the chosen subject as a string; sendEnquiry rejects "0" as no subject. It stays
     * null until the spinner reports a selection.
     */
    private String subjectId;
    /**
     * Index into countries of the chosen country; getdata sets it to 100, and the country picker
     * sets it after that.
     */
    private int countryID;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_send_enquiry, container, false);
        // Fills the view fields through SendEnquiry_ViewBinding and wires the send button; every
        // later use of those fields needs this call first.
        ButterKnife.bind(this, view);
        api = RestAPIBuilder.buildRetrofitService();
        dialog = new SpotsDialog(getActivity(), "Submitting", R.style.Custom);

        // Spinner element
        spinnerSubject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> adapterView, View view, int i, long l) {
                // Stores the adapter's item id, not the position, as the subject id sent to the
                // server.
                subjectId = String.valueOf(l);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        country.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cleared before rebuilding so that names don't pile up on every click and
                // positions keep matching countries.
                countryname.clear();
                for (int i = 0; i < countries.size(); i++) {
                    countryname.add(countries.get(i).getCountryName());
                    Log.d("size", countryname.size() + "");
                }
                spinnerDialog = new SpinnerDialog(getActivity(), countryname, "Select Country");
                spinnerDialog.showSpinerDialog();
                spinnerDialog.bindOnSpinerListener(new OnSpinerItemClick() {
                    @Override
                    public void onClick(String item, int poition) {
                        country.setText(item);
                        // The position is used directly as an index into countries, which works
                        // because countryname was filled in the same order.
                        countryID = poition;
                        Log.d("position", countryID + "");
                        // A new country replaces the state list that the state picker reads from,
                        // and clears the state and city picked in the old one.
                        states = countries.get(countryID).getStates();
                        state.setText("");
                        city.setText("");
                        cities = new ArrayList<>();
                    }
                });
                ArrayAdapter<State> stateAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, states);
                stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                stateAdapter.notifyDataSetChanged();
            }
        });

        state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                statesname.clear();

                // State names come from the country picked last, or from the one preselected by
                // getdata.
                for (int i = 0; i < states.size(); i++) {
                    statesname.add(states.get(i).getStateName());
                    Log.d("size", statesname.size() + "");
                }
                spinnerDialog = new SpinnerDialog(getActivity(), statesname, "Select state");
                spinnerDialog.showSpinerDialog();
                spinnerDialog.bindOnSpinerListener(new OnSpinerItemClick() {
                    @Override
                    public void onClick(String item, int poition) {
                        state.setText(item);
                        stateId = poition;
                        // The chosen state's cities become the city picker's list; the city text
                        // already shown is left unchanged.
                        cities = states.get(stateId).getCities();
                    }
                });
                ArrayAdapter<String> cityAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, cities);
                cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            }
        });

        city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens on the current cities list; after a country change and before a state is
                // picked, this list is empty.
                spinnerDialog = new SpinnerDialog(getActivity(), cities, "Select City");
                spinnerDialog.showSpinerDialog();
                spinnerDialog.bindOnSpinerListener(new OnSpinerItemClick() {
                    @Override
                    public void onClick(String item, int poition) {
                        city.setText(item);
                        cityId = poition;
                    }
                });
            }
        });


        // Order matters: getdata reads countries, which getCountriesData fills.
        getCountriesData();
        getdata();
        return view;
    }

    /**
     * Preselects the country at index 100 and loads its states, so the state picker works before
     * the user touches the country field. The asset must hold at least 101 countries. countryname
     * holds only this one name until the country picker next opens.
     */
    public void getdata() {
        countryname.clear();
        countryname.add(countries.get(100).getCountryName());
        country.setText(countryname.get(0));
        countryID=100;
        states = countries.get(100).getStates();
        ArrayAdapter<State> stateAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, states);
        stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        stateAdapter.notifyDataSetChanged();
    }

    /**
     * Parses the bundled JSON into a RootObject with Gson and keeps its country list as the data
     * for all three pickers.
     */
    public void getCountriesData() {
        String json = loadJSONFromAsset();
        Log.d("tag", "Json: " + json);
        Gson gson = new Gson();
        RootObject rootObject = gson.fromJson(json, RootObject.class);
        Log.d("tag", rootObject.getCountries().size() + "");
        countries = rootObject.getCountries();
        ArrayAdapter<Country> countryAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, countries);
        countryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        countryAdapter.notifyDataSetChanged();
    }

    /**
     * Reads the whole asset into memory and decodes it as UTF-8. The buffer size comes from
     * available() and a single read fills it. On an IOException the stack trace is printed and
     * null is returned.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = getActivity().getAssets().open("Contries.json");

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;

    }

    /**
     * Runs when the send button is clicked, through the generated binding. Checks run in order:
     * network, then required fields, then subject. Only when all pass is the dialog shown and the
     * request sent. A failed field check shows no toast here.
     */
    public void sendEnquiry(View view) {
        if (ConnectivityUtils.isConnected(getActivity())) {
            if (checkValidation()) {
                // A subject id of "0" counts as no subject chosen.
                if (!subjectId.equals("0")){
                    // The dialog cannot be dismissed while the request is in flight; both
                    // callbacks close it.
                    dialog.setCancelable(false);
                    dialog.show();
                    submitData();
                }else{
                    Toast.makeText(getActivity(), "Please select Subject", Toast.LENGTH_SHORT).show();
                }

            }
        } else {
            Toast.makeText(getActivity(), R.string.check_network, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends every form field as text, including the labels shown in country, state and city rather
     * than their picker positions, plus three fixed trailing values. Retrofit's enqueue delivers
     * the callback on the main thread.
     */
    private void submitData() {
        Call<Product> enquiryCall = api.submitEnquiry(subjectId, String.valueOf(comments.getText()),
                String.valueOf(senderName.getText()), String.valueOf(email.getText()), String.valueOf(companyName.getText()),
                String.valueOf(designation.getText()), String.valueOf(pincode.getText()),
                String.valueOf(country.getText()), String.valueOf(state.getText()), String.valueOf(city.getText()),
                String.valueOf(telNo.getText()), String.valueOf(faxNo.getText()), String.valueOf(mobileNo.getText()), "", "0", "0");
        enquiryCall.enqueue(new Callback<Product>() {
            @Override
            public void onResponse(Call<Product> call, Response<Product> response) {
                // A fragment that has left its activity, as on rotation, has no screen to update.
                if (getActivity() == null) return;
                dialog.dismiss();
                if (response.isSuccessful()) {
                    // Only a successful response whose body reports no error leaves the form. Any
                    // other outcome just closes the dialog.
                    if (!response.body().getError()) {

                        Toast.makeText(getActivity(), R.string.enquiry_submitted, Toast.LENGTH_SHORT).show();

                        // Replaces the content area with MainFragment, discarding the filled form,
                        // also when the user has left the app meanwhile.
                        getActivity().getSupportFragmentManager().beginTransaction()
                                .replace(R.id.flContent, new MainFragment()).commitAllowingStateLoss();

                    }
                }

            }

            @Override
            public void onFailure(Call<Product> call, Throwable t) {
                if (getActivity() == null) return;
                // A transport failure, such as no network or a timeout, shows the same network
                // message as the offline check.
                dialog.dismiss();
                Toast.makeText(getActivity(), R.string.check_network, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Runs all four checks without stopping at the first failure, so each Validation call runs on
     * its field, and returns true only if all of them pass. Company, designation, comments, phone
     * and fax are optional.
     */
    private boolean checkValidation() {
        boolean ret = true;
        if (!Validation.hasText(senderName)) ret = false;
        if (!Validation.hasText(email)) ret = false;
        if (!Validation.hasText(mobileNo)) ret = false;
        if (!Validation.hasPincode(pincode)) ret = false;
        return ret;
    }

}
