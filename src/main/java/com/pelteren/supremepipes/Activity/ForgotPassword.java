/*
 * Password-recovery screen for a distributor id. A click on submit checks connectivity and that
 * the id field passes Validation.hasText, then calls forgotPassword with the field's text. The
 * server's message is shown, and the screen closes when the reply carries no error.
 */
package com.pelteren.supremepipes.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelteren.supremepipes.R;
import com.pelteren.supremepipes.model.Distributor;
import com.pelteren.supremepipes.network.RestAPIBuilder;
import com.pelteren.supremepipes.network.connectivity.ConnectivityUtils;
import com.pelteren.supremepipes.utility.Validation;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPassword extends AppCompatActivity {


    @BindView(R.id.distributor_id) EditText distributorId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        ButterKnife.bind(this);


    }

    /**
     * Offline, only the check_network toast shows and no validation runs.
     */
    public void submit(View view){
        if (ConnectivityUtils.isConnected(this)) {
            if (checkValidation()) {
                emailPassword();
            }
        }else{
            Toast.makeText(this, R.string.check_network,Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks the server to mail the password, shows its answer, and closes when the id was known.
     */
    private void emailPassword(){
        // A new RestAPI is built for each request, since this activity keeps no api field.
        RestAPIBuilder.buildRetrofitService().forgotPassword(String.valueOf(distributorId.getText())).enqueue(new Callback<Distributor>() {
            @Override
            public void onResponse(Call<Distributor> call, Response<Distributor> response) {
                if (response.isSuccessful()) {
                    Toast.makeText(ForgotPassword.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    // The message is shown whatever the error flag is; on error the screen stays
                    // open so the user can correct the id.
                    if (!response.body().getError()) {
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<Distributor> call, Throwable t) {
            }
        });
    }

    /**
     * The result is exactly the single hasText check; false only stops submit from sending.
     */
    private boolean checkValidation(){

        boolean did = Validation.hasText(distributorId);
        boolean ch = true;

        if (!did) {
            ch = false;
        }
        return ch;
    }
}
