/*
 * Lets a distributor change their password. onCreate binds the views, builds a RestAPI and reads
 * the distributor code from the launching intent. A click on the change_password view checks
 * connectivity and the three password fields, then sends the change through
 * RestAPI.changePassword. The server's message is shown as a toast in either case, and the screen
 * closes only when the reply reports no error. The bound fields are null until ButterKnife.bind
 * has run in onCreate.
 */
package com.pelteren.supremepipes.Activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelteren.supremepipes.R;
import com.pelteren.supremepipes.model.Distributor;
import com.pelteren.supremepipes.network.RestAPI;
import com.pelteren.supremepipes.network.RestAPIBuilder;
import com.pelteren.supremepipes.network.connectivity.ConnectivityUtils;
import com.pelteren.supremepipes.utility.Validation;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordActivity extends AppCompatActivity {
    @BindView(R.id.old_password) EditText oldPassword;
    @BindView(R.id.new_password) EditText newPassword;
    @BindView(R.id.confirm_password) EditText confirmPassword;
    @BindView(R.id.toolbar) Toolbar toolBar;

    RestAPI api;

    String distributorCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // bind must follow setContentView, because it looks views up in the layout just set;
        // setSupportActionBar below needs the bound toolbar.
        ButterKnife.bind(this);
        api = RestAPIBuilder.buildRetrofitService();
        setSupportActionBar(toolBar);
        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        setTitle("Change Password");

        // Read from the "disId" extra, so it is null if the launcher did not set it; it is passed
        // unchanged as the first argument of changePassword.
        distributorCode = getIntent().getStringExtra("disId");
    }

    /**
     * Click target wired by the generated binding. Offline, only the check_network toast appears
     * and no validation runs.
     */
    public void changePassword(View view){
        if (ConnectivityUtils.isConnected(this)) {
            if (CheckSubmitValidation()) {
                changePassword();
            }
        }else{
            Toast.makeText(this, R.string.check_network,Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void changePassword(){
        // The confirm field is sent as the new password; CheckSubmitValidation has already
        // required it to equal the new field, so both hold the same text.
        api.changePassword(distributorCode, String.valueOf(oldPassword.getText()),
                String.valueOf(confirmPassword.getText())).enqueue(new Callback<Distributor>() {
            @Override
            public void onResponse(Call<Distributor> call, Response<Distributor> response) {
                if (response.isSuccessful()){
                    // getError true means the server refused the change; its message is shown and
                    // the screen stays open so the user can retry.
                    if (!response.body().getError()){
                        Toast.makeText(ChangePasswordActivity.this, response.body().getMessage(),
                                Toast.LENGTH_SHORT).show();
                        finish();
                    }else{
                        Toast.makeText(ChangePasswordActivity.this, response.body().getMessage(),
                                Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<Distributor> call, Throwable t) {
                Toast.makeText(ChangePasswordActivity.this, R.string.check_network, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Runs every check without stopping at the first failure, so each field is checked and both
     * toasts can appear together. Example: old "abc", new "abc" and confirm "abd" show both toasts
     * and return false.
     */
    private boolean CheckSubmitValidation(){

        boolean oPass = Validation.hasPassword(oldPassword);
        boolean nPass = Validation.hasPassword(newPassword);
        boolean cPass = Validation.hasPassword(confirmPassword);
        // Starts from the old-password result; each later failed check forces false, and nothing
        // sets it back to true.
        boolean ch = oPass;

        if (!nPass) {
            ch = false;
        }
        if (!cPass) {
            ch = false;
        }
        if (String.valueOf(newPassword.getText()).equals(String.valueOf(oldPassword.getText()))){
            Toast.makeText(this, "New password cannot be same as old password", Toast.LENGTH_SHORT).show();
            ch = false;
        }
        if (!String.valueOf(newPassword.getText()).equals(String.valueOf(confirmPassword.getText()))){
            Toast.makeText(this, "Password Not matched. Please check your new password", Toast.LENGTH_SHORT).show();
            ch = false;
        }
        return ch;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump intercept view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
