/*
 * Lets the user narrow distributors by country, state and district through three cascading
 * spinners filled from a local database, then lists the matches in a RecyclerView whose rows can
 * dial or email a distributor. onCreateView binds the views, wires one shared selection listener
 * to all three spinners and loads countries; with no countries in the database it swaps itself for
 * MainFragment. Each selection reloads the next level's list from the database, and a district
 * selection refills distList, the list the adapter shows. The "data" argument decides whether each
 * list starts with a placeholder ("outside") or with the country, state or city passed in the
 * arguments. Retrofit methods fetch the same kinds of lists from the network, keeping the latest
 * request in call.
 */
package com.pelteren.supremepipes.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelteren.supremepipes.Helper.DatabaseHandler;
import com.pelteren.supremepipes.Interface.CallMailListener;
import com.pelteren.supremepipes.R;
import com.pelteren.supremepipes.adapter.DistributorLocatorAdapter;
import com.pelteren.supremepipes.model.Distributor;
import com.pelteren.supremepipes.model.Product;
import com.pelteren.supremepipes.network.RestAPI;
import com.pelteren.supremepipes.network.RestAPIBuilder;
import com.pelteren.supremepipes.network.connectivity.ConnectivityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the selection listener for all three spinners and as the row-button listener for the
 * adapter.
 */
public class DistributorLocatorFragment extends Fragment implements AdapterView.OnItemSelectedListener, CallMailListener {
    /**
     * Created over distList, so changes made to distList in place are what the list shows after
     * notifyDataSetChanged.
     */
    private DistributorLocatorAdapter mAdapter;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.spinner_country)
    Spinner countySpinner;
    @BindView(R.id.spinner_state)
    Spinner stateSpinner;
    @BindView(R.id.spinner_city)
    Spinner citySpinner;
    @BindView(R.id.locator_empty)
    LinearLayout locatorEmpty;
    @BindView(R.id.locator_notfount)
    LinearLayout locator_notfount;


    /**
     * Each list backs one spinner; database and network loads replace the list object, so the
     * matching set*Spinner must run afterwards to build an adapter over the new list.
     */
    private List<String> countryArray;
    private List<String> stateArray;
    private List<String> cityArray;
    private ArrayAdapter<String> arrayCountyAdapter;
    private ArrayAdapter<String> arrayStateAdapter;
    private ArrayAdapter<String> arrayCityAdapter;

    RestAPI api;
    /**
     * Holds only the most recent request; each network method overwrites it before enqueueing.
     */
    Call<Product> call;
    private DatabaseHandler db;
    /**
     * The same instance is handed to the adapter and onButtonClickListner indexes into it, so it
     * is cleared and refilled, never reassigned.
     */
    private ArrayList<Distributor> distList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_distributor_locator, container, false);
        // Must run before any bound view is touched; until then recyclerView and the spinners are
        // null.
        ButterKnife.bind(this, view);

        getActivity().setTitle("Distributor Locator");

        api = RestAPIBuilder.buildRetrofitService();


        // Uses the application context so the shared handler does not hold on to the activity.
        db = DatabaseHandler.getInstance(getActivity().getApplicationContext());
        distList = new ArrayList<>();
        countryArray = new ArrayList<>();
        stateArray = new ArrayList<>();
        cityArray = new ArrayList<>();

        // Passing this as the listener routes row button taps to onButtonClickListner with the row
        // position.
        mAdapter = new DistributorLocatorAdapter(getActivity(), distList, this);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // One listener serves all three spinners; onItemSelected tells them apart by view id.
        stateSpinner.setOnItemSelectedListener(this);
        citySpinner.setOnItemSelectedListener(this);
        countySpinner.setOnItemSelectedListener(this);

        getContryFromDb();



        return view;
    }
    /**
     * Fills the country spinner from the database and gives the state and district spinners only a
     * placeholder until a selection loads them.
     */
    private void getContryFromDb() {

        countryArray = db.getCountry();

        // With no countries stored the locator has nothing to show, so the home fragment replaces
        // it.
        if(countryArray.size() > 0){
            // Index 0 is a placeholder, so after this the list has at least two items, which
            // setContrySpinner's setSelection(1) needs.
            countryArray.add(0, "Select Country");
            setContrySpinner();

            stateArray.add(0, "Select State");
            setStateSpinner();

            // The placeholder text matches the literal getDistributorFromDb checks, so selecting
            // it does not change which layout is shown.
            cityArray.add(0, "Select District");

            setCitySpinner();
        }else {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.flContent, new MainFragment(), "Home");
            transaction.commit();
        }

    }
    /**
     * Requests states only when a connection is present; offline, nothing happens.
     */
    private void loadState() {
        if (ConnectivityUtils.isConnected(getActivity())) {
            getState();
        }
    }

    /**
     * Fetches the state list from the network, title-cases it and rebuilds all three spinners.
     * Errors flagged in the body and failed calls leave the spinners as they are.
     */
    private void getState() {


        call = api.getState();

        call.enqueue(new Callback<Product>() {
            @Override
            public void onResponse(Call<Product> call, Response<Product> response) {
                if (response.isSuccessful()) {
                    if (response.body().getError() == false) {
                        stateArray = response.body().getState();
                        stateArray = toTitleCase(stateArray);

                        // Needs arguments carrying a "data" string; a missing argument bundle or
                        // key makes this line throw.
                        if (getArguments().getString("data").equals("outside")) {
                            countryArray.add(0, "Select Country");
                            setContrySpinner();

                            stateArray.add(0, "Select State");
                            setStateSpinner();

                            cityArray.add(0, "Select City");

                            setCitySpinner();
                        } else {
                            String country = getArguments().getString("country");
                            String city = getArguments().getString("city");
                            String State = getArguments().getString("state");


                            countryArray.add(0, country);
                            setContrySpinner();

                            stateArray.add(0, State);
                            setStateSpinner();

                            cityArray.add(0, city);

                            setCitySpinner();
                        }


                    }
                }

            }

            @Override
            public void onFailure(Call<Product> call, Throwable t) {
            }
        });


    }

    /**
     * Retries the state request each time it is clicked.
     */
    private View.OnClickListener errorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            loadState();
        }
    };

    /**
     * Returns a new list in which each run of letters in each name is capitalised, leaving other
     * characters and the input list unchanged; an empty list gives an empty list. For example "NEW
     * DELHI" becomes "New Delhi" and "uttar-pradesh" becomes "Uttar-Pradesh".
     */
    public static List<String> toTitleCase(List<String> list) {
        List<String> temp = new ArrayList<String>();
        for (String name : list) {
            StringBuffer sb = new StringBuffer();
            // CASE_INSENSITIVE lets [a-z] match capitals too, so uppercase runs are recased as
            // well.
            Pattern p = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE);
            Matcher m = p.matcher(name);

            while (m.find()) {
                // Replacements contain only letters, so no "$" or "\" reaches appendReplacement to
                // be read as a group reference.
                m.appendReplacement(sb, m.group(1).toUpperCase() + m.group(2).toLowerCase());
            }

            // appendTail keeps anything after the last letter run, such as trailing digits or
            // spaces.
            temp.add(m.appendTail(sb).toString());
        }
        return temp;
    }

    /**
     * Builds a fresh adapter because countryArray may now be a different list object from the one
     * the previous adapter wrapped.
     */
    private void setContrySpinner() {
        arrayCountyAdapter = new ArrayAdapter<String>(getActivity(), R.layout.custom_simple_spinner_item, countryArray);
        arrayCountyAdapter.setDropDownViewResource(R.layout.custom_simple_spinner_dropdown_item);
        countySpinner.setAdapter(arrayCountyAdapter);
        // Index 1 is the first real country, skipping the placeholder; selecting it lets the
        // spinner report that country to onItemSelected.
        countySpinner.setSelection(1);

    }

    /**
     * No selection is set, so the spinner starts on index 0, the placeholder or the state passed
     * in the arguments.
     */
    private void setStateSpinner() {
        arrayStateAdapter = new ArrayAdapter<String>(getActivity(), R.layout.custom_simple_spinner_item, stateArray);
        arrayStateAdapter.setDropDownViewResource(R.layout.custom_simple_spinner_dropdown_item);
        stateSpinner.setAdapter(arrayStateAdapter);


    }

    private void setCitySpinner() {
        arrayCityAdapter = new ArrayAdapter<String>(getActivity(), R.layout.custom_simple_spinner_item, cityArray);
        arrayCityAdapter.setDropDownViewResource(R.layout.custom_simple_spinner_dropdown_item);
        citySpinner.setAdapter(arrayCityAdapter);

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Each branch hides the distributor list and shows the empty layout first, so rows from an
        // earlier choice are not shown while the next level loads.
        switch (parent.getId()) {
            case R.id.spinner_country:
                locatorEmpty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);

                // The selected text, placeholder included, is the key for the database lookup of
                // the next level.
                getStateFromDb(String.valueOf(parent.getItemAtPosition(position)));
                break;

            case R.id.spinner_state:
                locatorEmpty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                getCityFromDb(String.valueOf(parent.getItemAtPosition(position)));
                break;
            case R.id.spinner_city:
                locatorEmpty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);

                // The adapter is emptied and redrawn before the lookup, so the list is blank even
                // when the lookup returns nothing.
                mAdapter.clearData();
                mAdapter.notifyDataSetChanged();
                getDistributorFromDb(String.valueOf(parent.getItemAtPosition(position)));

                break;
            default:
                break;
        }
    }

    /**
     * Replaces stateArray with the states stored for the given country and rebuilds the state
     * spinner over it.
     */
    private void getStateFromDb(String country) {

        stateArray = db.getState(country);
        // First item is a placeholder or the value passed in the arguments.
        if (getArguments().getString("data").equals("outside")) {
            stateArray.add(0, "Select State");
        } else {
            String state = getArguments().getString("state");
            stateArray.add(0, state);
        }
        setStateSpinner();
    }

    /**
     * Fetches distributors for a district from the network and, when the body reports no error,
     * replaces the adapter's rows and shows the list.
     */
    private void getDistributor(final String district) {

        call = api.getDistributors(district);

        call.enqueue(new Callback<Product>() {
            @Override
            public void onResponse(Call<Product> call, Response<Product> response) {
                if (response.isSuccessful()) {
                    if (response.body().getError() == false) {
                        mAdapter.clearData();
                        for (Distributor c : response.body().getDistributors()
                                ) {
                            mAdapter.add(c);

                        }
                        locatorEmpty.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        mAdapter.notifyDataSetChanged();


                    }
                }

            }

            @Override
            public void onFailure(Call<Product> call, Throwable t) {

            }
        });
    }

    /**
     * Loads the stored distributors for the district into distList and picks the layout to show.
     */
    private void getDistributorFromDb(final String district) {
        // Both the adapter's data and distList are emptied before refilling, so no row from a
        // previous district remains.
        mAdapter.clearData();
        distList.clear();
        distList.addAll(db.getDistributors(district));
        mAdapter.notifyDataSetChanged();

        // The placeholder matches only when the argument is the same String object as the literal,
        // as with the literal added at index 0. For the placeholder neither branch runs and the
        // empty layout from onItemSelected stays. A district with 3 stored rows shows the list;
        // one with 0 shows the not-found layout.
        if (district != "Select District" && distList.size() != 0) {
            locatorEmpty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else if (district != "Select District" && distList.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            locator_notfount.setVisibility(View.VISIBLE);


        }

    }

    /**
     * Network version of getCityFromDb: fetches districts for the state and puts the placeholder
     * first. On failure the toast shows the throwable's cause, which prints as "null" when there
     * is none.
     */
    private void getCity(final String state) {
        Toast.makeText(getActivity(), "clicked", Toast.LENGTH_SHORT).show();
        call = api.getDistrict(state);

        call.enqueue(new Callback<Product>() {
            @Override
            public void onResponse(Call<Product> call, Response<Product> response) {
                if (response.isSuccessful()) {
                    if (response.body().getError() == false) {
                        cityArray = response.body().getDistrict();
                        cityArray.add(0, "Select District");
                        setCitySpinner();

                    }
                }
            }

            @Override
            public void onFailure(Call<Product> call, Throwable t) {
                Toast.makeText(getActivity(), t.getCause() + "", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Replaces cityArray with the districts stored for the state, puts the placeholder or the city
     * argument first, then rebuilds the city spinner.
     */
    private void getCityFromDb(final String state) {

        cityArray = db.getCity(state);
        if (getArguments().getString("data").equals("outside")) {
            cityArray.add(0, "Select District");
        } else {
            String city = getArguments().getString("city");
            cityArray.add(0, city);
        }

        setCitySpinner();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onButtonClickListner(int position, String type) {
        // Any type other than "call" is treated as an email request.
        if (type.equals("call")) {
            // Only the first of several "/"-separated numbers is dialled.
            String[] contactNo = distList.get(position).getContactNo().split("/");
            StringBuilder str = new StringBuilder();
            // Runs once, for i = 0: "111/222" splits into ["111", "222"] and only "111" is
            // dialled.
            for (int i = 0; i <= 0; i++) {
                str.append(contactNo[i]);
            }
            String number = str.toString();
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
            // ACTION_DIAL only opens a dialer with the number filled in; if no app handles it, the
            // exception is caught and nothing happens.
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException ex) {

            }
        } else {
            String toMail = distList.get(position).getEmailId();
            // fromParts builds the mailto URI from the address, so ACTION_SENDTO is offered only
            // to email apps.
            Intent Email = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                    "mailto", toMail, null));

            startActivity(Intent.createChooser(Email, "Choose an Email client :"));
        }
    }
}
