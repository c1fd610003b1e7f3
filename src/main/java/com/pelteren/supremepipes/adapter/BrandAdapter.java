/*
 * Lists brands for a filter, each row showing the brand name, a product count formatted through
 * the add_count string, and a checkbox. Checked brands are kept by name in brandChecked, which the
 * adapter holds rather than the rows, so a recycled row shows the right state. Each toggle adds or
 * removes the name and then passes the whole list to FilterListener.checkedBrand.
 */
package com.pelteren.supremepipes.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelteren.supremepipes.Interface.FilterListener;
import com.pelteren.supremepipes.R;
import com.pelteren.supremepipes.model.Brand;

import java.util.ArrayList;
import java.util.List;

public class BrandAdapter extends RecyclerView.Adapter<BrandAdapter.ProductViewHolder> {
    private Context mContext;

    private List<Brand> brandData;
    private Activity act;
    private FilterListener iFilter;
    /**
     * Names in the order they were checked. Brands with the same name share one checked state, and
     * remove drops only the first match.
     */
    private  ArrayList<String> brandChecked = new ArrayList<>();
    public  static class ProductViewHolder extends RecyclerView.ViewHolder {

        private TextView name,count;
        private CheckBox checkBox;

        public CheckBox getCheckBox() {
            return checkBox;
        }

        public TextView getName() {
            return name;
        }


        public TextView getCount() {
            return count;
        }

        public ProductViewHolder(View v) {
            super(v);
            name = v.findViewById(R.id.name);
            count = v.findViewById(R.id.count);
            checkBox = v.findViewById(R.id.checkbox);

        }
    }

    public BrandAdapter(List<Brand> brandData, Activity act, FilterListener iFilter) {
        this.brandData = brandData;
        this.act = act;
        this.iFilter = iFilter;
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent,
                                                              int viewType) {
        // create a new view
        View v =  LayoutInflater.from(parent.getContext())
                .inflate(R.layout.filter_list_item, parent, false);
        return new ProductViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ProductViewHolder holder, final int position) {
        Context context = holder.itemView.getContext();
        // Shadows the brandData field; it is final so the listener below can read the brand bound
        // to this row.
        final Brand brandData = this.brandData.get(position);
        holder.getName().setText(brandData.getBrandName());
        holder.getCount().setText(act.getResources().getString(R.string.add_count,brandData.getProductCount()));

      // The box shows whether the brand now bound is picked; the old listener goes first, so
      // setting the box reports nothing.
      holder.getCheckBox().setOnCheckedChangeListener(null);
      holder.getCheckBox().setChecked(brandChecked.contains(brandData.getBrandName()));
      holder.getCheckBox().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

              String brand = brandData.getBrandName();
              if (isChecked) {
                  brandChecked.add(brand);


              } else {
                  brandChecked.remove(brand);

              }
// The listener receives this adapter's own list, not a copy, so later toggles change what it
// holds.
iFilter.checkedBrand(brandChecked);
          }
      });
    }

    @Override
    public int getItemCount() {
        return this.brandData.size();
    }

    /**
     * clear and add edit the list only; no change is reported to the RecyclerView here.
     */
    public void clear()
    {
        brandData.clear();
    }
    public void add(Brand brand)
    {
        brandData.add(brand);
    }
}
