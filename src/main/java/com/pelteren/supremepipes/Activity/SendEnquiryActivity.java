/*
 * Shows an enquiry form and sends it to the server with RestAPI.submitEnquiry. Country, state and
 * city are picked through SpinnerDialogs that cascade: the countries come from a bundled JSON
 * asset, a country pick loads its states, and a state pick loads its cities. onCreate parses that
 * asset before preselecting a default country, because the default reads the parsed list. On a
 * successful submit, the user is asked whether to find a store; yes adds
 * DistributorLocatorFragment with the chosen state and city, and no closes the screen.
 */
package com.pelteren.supremepipes.Activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.pelteren.supremepipes.R;
import com.pelteren.supremepipes.fragment.DistributorLocatorFragment;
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

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SendEnquiryActivity extends AppCompatActivity {


  Button send;
  FrameLayout sendContent;
  Toolbar toolbar;
  EditText senderName;
  EditText email;
  EditText mobileNo;
  EditText telNo;
  EditText faxNo;
  EditText companyName;
  EditText designation;
  EditText pincode;
  TextView country;
  TextView state;
  TextView city;
  EditText comments;
  TextView nameLabel;
  TextView emailLabel;
  TextView mobilenoLabel;
  TextView telnoLabel;
  TextView faxnoLabel;
  TextView companyLabel;
  TextView designationLabel;
  TextView pincodeLabel;
  TextView addressLabel;
  TextView countryLabel;
  TextView cityLabel;
  TextView stateLabel;
  RelativeLayout info;



  /**
   * These three lists are shared by the pickers. states is replaced whenever a country is picked,
   * and cities whenever a state is picked, so each picker offers the children of the previous
   * pick.
   */
  ArrayList<Country> countries = new ArrayList<>();
  ArrayList<State> states = new ArrayList<>();
  ArrayList<String> cities = new ArrayList<>();
  private String productId;
  private String subjectId;
  RestAPI api;
  AlertDialog dialog;
  /**
   * Scratch lists of display names, rebuilt from countries or states each time a picker opens so
   * they match the current selection.
   */
  ArrayList<String> countryname = new ArrayList<>();
  ArrayList<String> statesname = new ArrayList<>();
  SpinnerDialog spinnerDialog;
  /**
   * Positions picked in the SpinnerDialogs. Because each name list mirrors its source list
   * one-to-one, a position also indexes countries or states directly.
   */
  private int countryID, stateId, cityId;
  public static final String STATE = "state";
  public static final String CITY = "city";
  public static final String COUNTRY = "country";
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_send_enquiry);
    // Must come after setContentView so the fields resolve against the inflated form; the
    // listeners set below need them.
    ButterKnife.bind(this);
    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setHomeButtonEnabled(true);
    }
    setTitle("Send Enquiry");
    api = RestAPIBuilder.buildRetrofitService();
    productId = getIntent().getStringExtra("product_id");
    // One dialog instance, made non-cancelable and shown by sendEnquiry while a submission is in
    // flight.
    dialog = new SpotsDialog(this, "Submitting", R.style.Custom);
    country.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        countryname.clear();
        // Rebuilt on every open, since countries is replaced when the asset is parsed.
        for (int i = 0; i < countries.size(); i++) {
          countryname.add(countries.get(i).getCountryName());
          Log.d("size", "" + countryname.size());
        }
        spinnerDialog = new SpinnerDialog(SendEnquiryActivity.this, countryname, "Select Country");
        spinnerDialog.showSpinerDialog();
        spinnerDialog.bindOnSpinerListener(new OnSpinerItemClick() {
          @Override
          public void onClick(String s, int i) {
            country.setText(s);
            countryID = i;
            Log.d("position", "" + countryID);
            // Picking a country replaces the states and clears the state and city picked in the
            // old one.
            states = countries.get(countryID).getStates();
            state.setText("");
            city.setText("");
            cities = new ArrayList<>();
          }
        });
        ArrayAdapter dataAdapterState = new ArrayAdapter(SendEnquiryActivity.this, android.R.layout.simple_spinner_dropdown_item, states);
        dataAdapterState.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dataAdapterState.notifyDataSetChanged();
      }
    });
    state.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The state names come from whichever country was picked last, or from the default set by
        // getdata before any pick.
        statesname.clear();
        for (int i = 0; i < states.size(); i++) {
          statesname.add(states.get(i).getStateName());
          Log.d("size", "" + statesname.size());
        }
        spinnerDialog = new SpinnerDialog(SendEnquiryActivity.this, statesname, "Select state");
        spinnerDialog.showSpinerDialog();
        spinnerDialog.bindOnSpinerListener(new OnSpinerItemClick() {
          @Override
          public void onClick(String s, int i) {
            state.setText(s);
            stateId = i;
            // The chosen state's cities become the city picker's list. The city text keeps its
            // previous value until a city is picked.
            cities = states.get(stateId).getCities();
          }
        });
        ArrayAdapter dataAdapterCities = new ArrayAdapter(SendEnquiryActivity.this, android.R.layout.simple_spinner_dropdown_item, cities);
        dataAdapterCities.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      }
    });
    city.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The cities list starts empty and is emptied again by each country pick, so this picker
        // has nothing to offer until a state is chosen.
        spinnerDialog = new SpinnerDialog(SendEnquiryActivity.this, cities, "Select City");
        spinnerDialog.showSpinerDialog();
        spinnerDialog.bindOnSpinerListener(new OnSpinerItemClick() {
          @Override
          public void onClick(String s, int i) {
            city.setText(s);
            cityId = i;
          }
        });
      }
    });
    // getCountriesData must run first, because getdata reads countries at index 100.
    getCountriesData();
    getdata();

  }
  @Override
  protected void onPause() {
    super.onPause();


    // Close progress dialog
    if (dialog.isShowing()) {
      dialog.dismiss();
    }

  }
  /**
   * Preselects the country at index 100 of the parsed list, which requires at least 101 entries.
   * countryID and states are set as if that entry had been picked, so the state picker works at
   * once while state and city stay blank.
   */
  public void getdata() {
    countryname.clear();
    countryname.add(countries.get(100).getCountryName());
    country.setText(countryname.get(0));
    countryID = 100;
    states = countries.get(100).getStates();
    ArrayAdapter dataAdapterState = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, states);
    dataAdapterState.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    dataAdapterState.notifyDataSetChanged();


  }
  /**
   * Parses the asset text with Gson into a RootObject and makes its country list the source for
   * the country picker.
   */
  public void getCountriesData() {
    String json = loadJSONFromAsset();
    final Gson gson = new Gson();
    RootObject rootObject = gson.fromJson(json, RootObject.class);
    Log.d("tag", "" + rootObject.getCountries().size());
    countries = rootObject.getCountries();
    ArrayAdapter dataAdapterCountry = new ArrayAdapter(this,
        android.R.layout.simple_spinner_dropdown_item, countries);
    dataAdapterCountry
        .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    dataAdapterCountry.notifyDataSetChanged();
  }
  /**
   * Reads the whole "Contries.json" asset into a buffer sized by available(), then decodes it as
   * UTF-8. It returns null if opening or reading throws an IOException.
   */
  public String loadJSONFromAsset() {
    String json = null;
    try {
      InputStream is = getAssets().open("Contries.json");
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
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Handle action bar item clicks here.
    int id = item.getItemId();

    // The toolbar's up arrow closes this screen instead of navigating to a declared parent.
    switch (id) {
      case android.R.id.home:
        finish();
        return true;

      default:
        return super.onOptionsItemSelected(item);
    }
  }

  /**
   * Connectivity is checked before the form is validated. Offline, only a toast is shown; with an
   * invalid form, nothing is sent and the dialog is not shown.
   */
  public void sendEnquiry(View view) {
    if (ConnectivityUtils.isConnected(this)){
      if (checkValidation()){
        // The dialog cannot be cancelled while the request runs; both callbacks close it.
        dialog.setCancelable(false);
        dialog.show();
        submitData();
      }
    }else {
      Toast.makeText(this,R.string.check_network,Toast.LENGTH_SHORT).show();
    }

  }

  private void submitData() {
    // Arguments go positionally in the order submitEnquiry declares them. Country, state and city
    // are sent as the display names set by the pickers, not their indices. productId is null when
    // the launching Intent had no "product_id" extra.
    api.submitEnquiry("", String.valueOf(comments.getText()), String.valueOf(senderName.getText())
        , String.valueOf(email.getText()),  String.valueOf(companyName.getText()),  String.valueOf(designation.getText())
        ,  String.valueOf(pincode.getText()),  String.valueOf(country.getText()),  String.valueOf(state.getText())
        ,  String.valueOf(city.getText()),  String.valueOf(telNo.getText()),  String.valueOf(faxNo.getText())
        ,  String.valueOf(mobileNo.getText()), productId, "1", "0").enqueue(new Callback<Product>() {
      @Override
      public void onResponse(Call<Product> call, Response<Product> response) {
        // A screen destroyed meanwhile, as on rotation, can show no dialog.
        if (isDestroyed()) return;
        dialog.dismiss();
        // A successful HTTP call whose body's error flag is set only closes the dialog, with no
        // message.
        if (response.isSuccessful() && !response.body().getError()){
          Toast.makeText(SendEnquiryActivity.this, R.string.enquiry_submitted, Toast.LENGTH_SHORT).show();
          Openpopup();

        }

      }

      @Override
      public void onFailure(Call<Product> call, Throwable t) {
        dialog.dismiss();
        // Any transport failure is reported with the same network-check toast that sendEnquiry
        // uses when offline.
        Toast.makeText(SendEnquiryActivity.this, R.string.check_network, Toast.LENGTH_SHORT).show();
      }
    });
  }

  private void Openpopup() {
    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        switch (which){
          case DialogInterface.BUTTON_POSITIVE:
            // The form content is hidden and the fragment is added into sendContent. Its arguments
            // carry the state and city names as picked and a "data" value of "inside".
            info.setVisibility(View.GONE);
            Bundle bundle = new Bundle();
            bundle.putString("state",String.valueOf(state.getText()));
            bundle.putString("city",String.valueOf(city.getText()));
            bundle.putString("data","inside");
            DistributorLocatorFragment distributorLocatorFragment = new DistributorLocatorFragment();
            FragmentManager manager = getSupportFragmentManager();
            distributorLocatorFragment.setArguments(bundle);
            // add places the fragment on top of the existing content instead of replacing it;
            // commit schedules the transaction rather than running it at once.
            manager.beginTransaction().add(R.id.sendContent,distributorLocatorFragment).commit();
            break;

          case DialogInterface.BUTTON_NEGATIVE:
          // Declining the store search closes the enquiry screen.
          finish();
            //No button clicked
            break;
        }
      }
    };

    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setMessage("Do you want to locate the nearest store ?").setPositiveButton("Yes", dialogClickListener)
        .setNegativeButton("No", dialogClickListener).show();
  }

  private boolean checkValidation() {
    // Each check runs even after an earlier one fails, because none returns early; the result is
    // true only when all four pass.
    boolean valid = true;

    // Check for a valid name.

  if (!Validation.hasText(senderName)) valid = false;

    // Check for a valid email address.
    if (!Validation.hasText(email)) valid = false;

    // Check for a valid phone number.
    if (!Validation.hasText(mobileNo)) valid = false;

    // Check for a valid pincode.
    if (!Validation.hasPincode(pincode)) valid = false;

    return valid;
  }

  @Override
  protected void attachBaseContext(Context newBase) {
    // ViewPump wraps the base context so its interceptors apply to every view this screen
    // inflates.
    super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
  }
}
