/*
 * Lists product types as filter rows, each with a name, a product count and a checkbox. The picked
 * type names live in typeChecked, which outlives any single row. Binding reads that list to set
 * the box, and each user toggle adds or removes the name and then passes the whole list to the
 * FilterListener's checkedType. Because picks are kept by type name rather than by position, they
 * survive scrolling and row reuse.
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
import com.pelteren.supremepipes.model.Type;

import java.util.ArrayList;
import java.util.List;

public class TypeAdapter extends RecyclerView.Adapter<TypeAdapter.ProductViewHolder> {

    private List<Type> typeData;
    private Activity act;
    private Context mContext;
    private FilterListener iType;
    /**
     * The same list object is passed on every change, so unless the listener copies it, later
     * toggles show up in what it holds.
     */
    private ArrayList<String> typeChecked = new ArrayList<>();

    public static class ProductViewHolder extends RecyclerView.ViewHolder {

        private TextView name, count;
        private CheckBox checkBox;

        public TextView getName() {
            return name;
        }

        public TextView getCount() {
            return count;
        }

        public CheckBox getCheckBox() {
            return checkBox;
        }

        public ProductViewHolder(View view) {
            super(view);

            name = view.findViewById(R.id.name);
            count = view.findViewById(R.id.count);
            checkBox = view.findViewById(R.id.checkbox);
        }

    }

    public TypeAdapter(List<Type> typeData, Activity act, FilterListener iType) {
        this.typeData = typeData;
        this.act = act;
        this.iType = iType;
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_list_item, parent, false);

        return new ProductViewHolder(v);

    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {

        final Type typeData = this.typeData.get(position);

        holder.getName().setText(typeData.getTypeName());
        // The count is placed into the add_count string resource as a format argument.
        holder.getCount().setText(act.getResources().getString(R.string.add_count, typeData.getProductCount()));

        // The box shows whether the type now bound is picked; the old listener goes first, so
        // setting the box reports nothing.
        holder.getCheckBox().setOnCheckedChangeListener(null);
        holder.getCheckBox().setChecked(typeChecked.contains(typeData.getTypeName()));
        holder.getCheckBox().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean check) {
                String typeName = typeData.getTypeName();
                if (check) {
                    // The listener is detached during setChecked, so only a user tap reaches this
                    // point, and a name is added once per unchecked-to-checked change.
                    typeChecked.add(typeName);
                } else {
                    // Removes the first matching name; two types that share a name share one
                    // entry, so they are checked and unchecked together.
                    typeChecked.remove(typeName);
                }

                iType.checkedType(typeChecked);
            }
        });
    }

    @Override
    public int getItemCount() {
        return typeData.size();
    }

    public void clear() {
        // Only the types are cleared; typeChecked keeps its names, so a type added again under the
        // same name shows as checked.
        typeData.clear();
    }

    public void add(Type type) {
        typeData.add(type);
    }

}
