/*
 * Distributor sign-in screen. distributorLogin(View) checks connectivity and that both fields have
 * text, then sends the id and password through RestAPI.distLogin while the loader shows its
 * loading state. A reply without error marks the session as logged in, stores the returned
 * Distributor under "distributor" in the application's ComplexPreferences and starts MainActivity
 * in a fresh task.
 */
package com.pelteren.supremepipes.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelteren.supremepipes.R;
import com.pelteren.supremepipes.SupremePipeApplication;
import com.pelteren.supremepipes.model.Distributor;
import com.pelteren.supremepipes.network.RestAPI;
import com.pelteren.supremepipes.network.RestAPIBuilder;
import com.pelteren.supremepipes.network.connectivity.ConnectivityUtils;
import com.pelteren.supremepipes.utility.ComplexPreferences;
import com.pelteren.supremepipes.utility.SessionManager;
import com.pelteren.supremepipes.utility.Validation;
import com.vlonjatg.progressactivity.ProgressActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity {

    @BindView(R.id.distributor_id) EditText distributorId;
    @BindView(R.id.password) EditText password;
    @BindView(R.id.progress_loader) ProgressActivity progressLoader;

    RestAPI api;

    private SupremePipeApplication objectPreference;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        api = RestAPIBuilder.buildRetrofitService();
        // The cast throws ClassCastException unless the app's application class is
        // SupremePipeApplication; this object later supplies the ComplexPreferences store.
        objectPreference = (SupremePipeApplication) getApplication();
    }

    /**
     * Offline, only the check_network toast shows; otherwise the request is sent only when both
     * fields pass validation.
     */
    public void distributorLogin(View view){
        if (ConnectivityUtils.isConnected(this)) {
            if (checkValidation()) {
                distributorLogin();
            }
        }else{
            Toast.makeText(this, R.string.check_network,Toast.LENGTH_SHORT).show();
        }
    }

    public void forgotPassword(View view){
        startActivity(new Intent(this, ForgotPassword.class));
    }

    private void distributorLogin(){
        // The loader stays in its loading state until one of the callbacks calls showContent.
        progressLoader.showLoading();
        api.distLogin(String.valueOf(distributorId.getText()), String.valueOf(password.getText())).enqueue(new Callback<Distributor>() {
            @Override
            public void onResponse(Call<Distributor> call, Response<Distributor> response) {
                if (response.isSuccessful()){
                    if (!response.body().getError()){
                        Toast.makeText(LoginActivity.this, "Login Successful",Toast.LENGTH_SHORT).show();
                        // The login flag is stored as the string "1". If the preference store is
                        // null, the code only logs it, and login still goes on without the saved
                        // Distributor.
                        new SessionManager(getApplicationContext()).set_login_status("1");
                        ComplexPreferences complexPreference = objectPreference.getComplexPreference();
                        if (complexPreference != null) {
                            complexPreference.putObject("distributor", response.body());
                            complexPreference.commit();
                        } else {
                            Log.d("user", "Preference is null");
                        }
                        progressLoader.showContent();
                        Intent i = new Intent(LoginActivity.this, MainActivity.class);
                        // NEW_TASK together with CLEAR_TASK empties the current task first, so
                        // this login screen is removed and Back from MainActivity does not return
                        // to it.
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);
                    }else{
                        // A successful HTTP reply whose error flag is set is reported as wrong
                        // credentials; a non-success reply gets the generic message instead.
                        Toast.makeText(LoginActivity.this, "Distributor code or password incorrect",
                                Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(LoginActivity.this, "Something went wrong. Please try again later",
                            Toast.LENGTH_SHORT).show();
                }
                // Runs after every onResponse branch, so the loader leaves its loading state even
                // when login fails.
                progressLoader.showContent();

            }

            @Override
            public void onFailure(Call<Distributor> call, Throwable t) {
                progressLoader.showContent();
                Toast.makeText(LoginActivity.this, R.string.check_network, Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Both checks always run, so each field's check runs and not only the first; the result is
     * true only when both pass.
     */
    private boolean checkValidation(){

        boolean did = Validation.hasText(distributorId);
        boolean pass = Validation.hasText(password);
        boolean ch = true;

        if (!did) {
            ch = false;
        }
        if (!pass) {
            ch = false;
        }
        return ch;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
