/*
 * Lists distributors with name, address, contact person, phone number and email. The phone number
 * and email are drawn underlined and act as links. Tapping one calls
 * CallMailListener.onButtonClickListner with the row position and the word "call" or "mail", and
 * the listener does the dialling or mailing. The adapter keeps the list it was given; clearData
 * and add change it without notifying the RecyclerView.
 */
package com.pelteren.supremepipes.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelteren.supremepipes.Interface.CallMailListener;
import com.pelteren.supremepipes.R;
import com.pelteren.supremepipes.model.Distributor;

import java.util.ArrayList;

public class DistributorLocatorAdapter extends RecyclerView.Adapter<DistributorLocatorAdapter.ViewHolder>
{

    private ArrayList<Distributor> distributorArrayList;
    private Context mContext;
    /**
     * Receives every phone and email tap from all rows.
     */
    CallMailListener callListner;
    public DistributorLocatorAdapter(Context context, ArrayList<Distributor> distributorArrayList, CallMailListener
            callListener ){
        this.mContext = context;
        this.distributorArrayList = distributorArrayList;
        this.callListner=callListener;
    }

    @Override
    public DistributorLocatorAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.distributor_list_item, parent, false);
        return new ViewHolder(v);

    }

    @Override
    public void onBindViewHolder(DistributorLocatorAdapter.ViewHolder holder, int position) {
        Distributor distributorDataModel = distributorArrayList.get(position);
        holder.getDistName().setText(distributorDataModel.getDistributorName());
        holder.getDistAddress().setText(distributorDataModel.getDistributorAddress());
        holder.getContactPerson().setText(distributorDataModel.getContactPerson());
        holder.getContactNo().setText(distributorDataModel.getContactNo());
        // setPaintFlags sets the whole flag set, so the text carries only the underline flag.
        holder.getContactNo().setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        holder.getEmailId().setText(distributorDataModel.getEmailId());
        holder.getEmailId().setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        // New listeners replace the recycled row's old ones on each bind. position is the index
        // passed at bind time, so if rows move without a rebind, the listener reports the old
        // index.
        holder.getContactNo().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: tapping the phone number in the third row calls onButtonClickListner(2,
                // "call").
                callListner.onButtonClickListner(position,"call");
            }
        });

        holder.getEmailId().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callListner.onButtonClickListner(position,"mail");
            }
        });

    }
    public void clearData()
    {
        distributorArrayList.clear();
    }


    @Override
    public int getItemCount() {
        return distributorArrayList.size();
    }

    /**
     * Looks up the five text views once per inflated row, so each bind only sets text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView distName,distAddress,contactPerson,contactNo,emailId;


        public TextView getDistName() {
            return distName;
        }

        public TextView getDistAddress() {
            return distAddress;
        }

        public TextView getContactPerson() {
            return contactPerson;
        }

        public TextView getContactNo() {
            return contactNo;
        }

        public TextView getEmailId() {
            return emailId;
        }

        public ViewHolder(View v) {
            super(v);

            distName = v.findViewById(R.id.dist_name);
            distAddress = v.findViewById(R.id.address);
            contactPerson = v.findViewById(R.id.contact_person);
            contactNo = v.findViewById(R.id.contact_no);
            emailId = v.findViewById(R.id.email_id);

        }

    }

    public void add(Distributor distributor)
    {
        distributorArrayList.add(distributor);
    }
    //RecyclerView click interface

    public interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }
}
