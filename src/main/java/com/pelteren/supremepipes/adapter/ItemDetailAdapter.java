/*
 * Shows a list of ProductItem records as rows inflated from product_detail_list_item, where each
 * optional spec field appears only when it has text, and lets a logged-in user add each item to a
 * cart and change its quantity. onBindViewHolder fills the spec fields, then attaches click
 * listeners to the add, increment and decrement controls. Those listeners write quantities through
 * DatabaseHandler via updateData and report add and remove to ItemDetailListener by position. On
 * every bind, a logged-in row reloads its quantity from the database into the item, so the stored
 * count, not the in-memory one, decides what the row shows. The item list is the caller's own list
 * object, and clear, add and addAll change it in place.
 */
package com.pelteren.supremepipes.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelteren.supremepipes.Helper.DatabaseHandler;
import com.pelteren.supremepipes.Interface.ItemDetailListener;
import com.pelteren.supremepipes.R;
import com.pelteren.supremepipes.model.ProductItem;
import com.pelteren.supremepipes.utility.SessionManager;

import java.util.List;

/**
 * RecyclerView adapter whose rows are ProductViewHolder instances; all views are looked up once
 * per holder and reused across items as rows recycle.
 */
public class ItemDetailAdapter  extends RecyclerView.Adapter<ItemDetailAdapter.ProductViewHolder>{

    /**
     * The caller's list, kept by reference rather than copied, so outside changes to it alter what
     * the adapter shows; adapter positions index straight into it.
     */
    private List<ProductItem> data;
    /**
     * Receives addToCart and removeFromCart with the adapter position captured when the row was
     * bound.
     */
    private ItemDetailListener iCart;
    /**
     * Used to build a SessionManager on each bind and to reach the application context for the
     * database handler.
     */
    private Activity act;
    /**
     * Source and sink of per-item cart quantities, keyed by product item code.
     */
    private DatabaseHandler db;

    public  ItemDetailAdapter(List<ProductItem> data,Activity act,ItemDetailListener iCart){
        this.data=data;
        this.iCart=iCart;
        this.act=act;
        // The handler is obtained from the application context, so it is not tied to the activity
        // passed in.
        db=DatabaseHandler.getInstance(act.getApplicationContext());
    }
    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row gets the parent's layout params, and attachToRoot is
        // false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_detail_list_item, parent, false);
        return new ProductViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ProductViewHolder viewHolder, final int position) {
        // The listeners below capture this item and this position, so they act on the item bound
        // here until the row is bound again.
        final ProductItem product_data = data.get(position);
        // The item code is set without a check, unlike the optional fields below; a null code
        // shows as an empty label.
        viewHolder.getItemCode().setText(product_data.getProductItemCode());

        // Each optional field follows the same rule: a non-null, non-empty value is written and
        // its container shown, otherwise the container is hidden. The else branch matters because
        // holders are recycled, so a container made visible for an earlier item would stay
        // visible. For example, a length of "6 m" shows the length row and an empty string hides
        // it.
        if(product_data.getProductLength() !=null && product_data.getProductLength().length() !=0){
            viewHolder.getLength().setText(product_data.getProductLength());
            viewHolder.getContainerLength().setVisibility(View.VISIBLE);
        }
        else viewHolder.getContainerLength().setVisibility(View.GONE);

        if(product_data.getProductSizeInMM()!=null && product_data.getProductSizeInMM().length() !=0){
            viewHolder.getSizeInMm().setText(product_data.getProductSizeInMM());
            viewHolder.getContainerMm().setVisibility(View.VISIBLE);
        }
        else  viewHolder.getContainerMm().setVisibility(View.GONE);

        if(product_data.getProductSizeInInch() !=null && product_data.getProductSizeInInch().length() !=0){
            viewHolder.getSizeinInches().setText(product_data.getProductSizeInInch());
            viewHolder.getContainerInch().setVisibility(View.VISIBLE);
        }
        else viewHolder.getContainerInch().setVisibility(View.GONE);

        if(product_data.getSchedule() !=null && product_data.getSchedule().length() !=0){
            viewHolder.getValueSdr().setText(product_data.getSchedule());
            viewHolder.getContainerSdr().setVisibility(View.VISIBLE);
        }
        else viewHolder.getContainerSdr().setVisibility(View.GONE);

        if(product_data.getProductBoxQty() !=null && product_data.getProductBoxQty().length() !=0){
            viewHolder.getBoxQty().setText(product_data.getProductBoxQty());
            viewHolder.getContainerBox().setVisibility(View.VISIBLE);
        }
        else viewHolder.getContainerBox().setVisibility(View.GONE);

        if(product_data.getProductSizeInLtrs() !=null && product_data.getProductSizeInLtrs().length() !=0){
            viewHolder.getSizeinLtrs().setText(product_data.getProductSizeInLtrs());
            viewHolder.getContainerLtr().setVisibility(View.VISIBLE);
        }
        else viewHolder.getContainerLtr().setVisibility(View.GONE);

        if(product_data.getProductSocketType() !=null && product_data.getProductSocketType().length() !=0){
            viewHolder.getSocketType().setText(product_data.getProductSocketType());
            viewHolder.getContainerSocket().setVisibility(View.VISIBLE);
        }
        else viewHolder.getContainerSocket().setVisibility(View.GONE);

        if(product_data.getPressureClassKgfCm2() !=null && product_data.getPressureClassKgfCm2().length() !=0){
            viewHolder.getPressureClass().setText(product_data.getPressureClassKgfCm2());
            viewHolder.getContainerPressure().setVisibility(View.VISIBLE);
        }
        else viewHolder.getContainerPressure().setVisibility(View.GONE);

        if(product_data.getNominalRingStiffness() !=null && product_data.getNominalRingStiffness().length() !=0){
            viewHolder.getStiffness().setText(product_data.getNominalRingStiffness());
            viewHolder.getContainerStiffness().setVisibility(View.VISIBLE);
        }
        else viewHolder.getContainerStiffness().setVisibility(View.GONE);


        // Debug log of the material grade on every bind; a null grade is logged as "null--"
        // through string concatenation.
        Log.d("material",product_data.getMaterialGread()+"--");
        if(product_data.getMaterialGread() !=null && product_data.getMaterialGread().length() !=0){
            viewHolder.getMaterialGread().setText(product_data.getMaterialGread());
            viewHolder.getContainerMaterial().setVisibility(View.VISIBLE);
        }
        else viewHolder.getContainerMaterial().setVisibility(View.GONE);


        if(product_data.getDiameterInMeter() !=null && product_data.getDiameterInMeter().length() !=0){
            viewHolder.getSizeInDiameter().setText(product_data.getDiameterInMeter());
            viewHolder.getContainerDiameter().setVisibility(View.VISIBLE);
        }
        else viewHolder.getContainerDiameter().setVisibility(View.GONE);

        if(product_data.getDischargeLPM() !=null && product_data.getDischargeLPM().length() !=0){
            viewHolder.getDischarge().setText(product_data.getDischargeLPM());
            viewHolder.getContainerDischarge().setVisibility(View.VISIBLE);
        }
        else viewHolder.getContainerDischarge().setVisibility(View.GONE);

        if(product_data.getChamberD1() !=null && product_data.getChamberD1().length() !=0){
            viewHolder.getD1().setText(product_data.getChamberD1());
            viewHolder.getContainerD1().setVisibility(View.VISIBLE);
        }
        else viewHolder.getContainerD1().setVisibility(View.GONE);

        if(product_data.getChamberD2() !=null && product_data.getChamberD2().length() !=0){
            viewHolder.getD2().setText(product_data.getChamberD2());
            viewHolder.getContainerD2().setVisibility(View.VISIBLE);
        }
        else viewHolder.getContainerD2().setVisibility(View.GONE);

        if(product_data.getChamberD3() !=null && product_data.getChamberD3().length() !=0){
            viewHolder.getD3().setText(product_data.getChamberD3());
            viewHolder.getContainerD3().setVisibility(View.VISIBLE);
        }
        else viewHolder.getContainerD3().setVisibility(View.GONE);


        // Height in millimetres goes to valueHeight and containerHeight, which are separate from
        // the height-in-metres views filled further down.
        if(product_data.getProductHeightInMM() !=null && product_data.getProductHeightInMM().length() !=0){
            viewHolder.getValueHeight().setText(product_data.getProductHeightInMM());
            viewHolder.getContainerHeight().setVisibility(View.VISIBLE);
        }
        else viewHolder.getContainerHeight().setVisibility(View.GONE);

        if(product_data.getInletOutletSize() !=null && product_data.getInletOutletSize().length() !=0){
            viewHolder.getInletSize().setText(product_data.getInletOutletSize());
            viewHolder.getContainerInlet().setVisibility(View.VISIBLE);
        }
        else viewHolder.getContainerInlet().setVisibility(View.GONE);

        if(product_data.getCombinations() !=null && product_data.getCombinations().length() !=0){
            viewHolder.getCombination().setText(product_data.getCombinations());
            viewHolder.getContainerCombination().setVisibility(View.VISIBLE);
        }
        else viewHolder.getContainerCombination().setVisibility(View.GONE);

        if(product_data.getRecommendedUsers() !=null && product_data.getRecommendedUsers().length() !=0){
            viewHolder.getRecommendedUsers().setText(product_data.getRecommendedUsers());
            viewHolder.getContainerUsers().setVisibility(View.VISIBLE);
        }
        else viewHolder.getContainerUsers().setVisibility(View.GONE);

        if(product_data.getDimensionsInL() !=null && product_data.getDimensionsInL().length() !=0){
            viewHolder.getDimensionL().setText(product_data.getDimensionsInL());
            viewHolder.getContainerDimensionL().setVisibility(View.VISIBLE);
        }
        else viewHolder.getContainerDimensionL().setVisibility(View.GONE);

        if(product_data.getDimensionsInW() !=null && product_data.getDimensionsInW().length() !=0){
            viewHolder.getDimensionW().setText(product_data.getDimensionsInW());
            viewHolder.getContainerDimensionW().setVisibility(View.VISIBLE);
        }
        else viewHolder.getContainerDimensionW().setVisibility(View.GONE);

        if(product_data.getDimensionsInH() !=null && product_data.getDimensionsInH().length() !=0){
            viewHolder.getDimensionH().setText(product_data.getDimensionsInH());
            viewHolder.getContainerDimensionH().setVisibility(View.VISIBLE);
        }
        else viewHolder.getContainerDimensionH().setVisibility(View.GONE);


        if(product_data.getDimensionsInID() !=null && product_data.getDimensionsInID().length() !=0){
            viewHolder.getDimensionID().setText(product_data.getDimensionsInID());
            viewHolder.getContainerDimensionID().setVisibility(View.VISIBLE);
        }
        else viewHolder.getContainerDimensionID().setVisibility(View.GONE);


        if(product_data.getDimensionsInD() !=null && product_data.getDimensionsInD().length() !=0){
            viewHolder.getDimensionD().setText(product_data.getDimensionsInD());
            viewHolder.getContainerDimensionD().setVisibility(View.VISIBLE);
        }
        else viewHolder.getContainerDimensionD().setVisibility(View.GONE);


        // Height in metres is shown in heightInH inside containerHeightH, not in the millimetre
        // height views above.
        if(product_data.getHeightInM() !=null && product_data.getHeightInM().length() !=0){
            viewHolder.getHeightInH().setText(product_data.getHeightInM());
            viewHolder.getContainerHeightH().setVisibility(View.VISIBLE);
        }
        else viewHolder.getContainerHeightH().setVisibility(View.GONE);

        // Debug log written on every bind, after all spec fields are set.
        Log.d("came","yes");

       // Increment has no upper bound. It reads the item's current quantity, stores quantity plus
       // one in the database, updates the label through updateData, and only then updates the
       // item. For example, a quantity of 2 writes 3 to the database, shows "3" and leaves the
       // item at 3.
       viewHolder.getIncrement().setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               int quantity=product_data.getProductQuantity();
               updateData(product_data.getProductItemCode(),  quantity + 1, viewHolder);
                   product_data.setProductQuantity(quantity+1);
           }
       });

       // Decrement lowers the count only while it is above 1. At 1 or below, it calls
       // removeFromCart with the bound position and swaps the quantity controls back to the add
       // button. That branch writes nothing to the database and leaves the item's quantity
       // unchanged. For example, a quantity of 3 becomes 2, while a quantity of 1 triggers
       // removal.
       viewHolder.getDecrement().setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               int quantity=product_data.getProductQuantity();
               if(quantity >1) {
                   updateData(product_data.getProductItemCode(),quantity - 1, viewHolder);
                   product_data.setProductQuantity(quantity - 1);
               }
               else{
                   iCart.removeFromCart(position);
                   viewHolder.getAddToCart().setVisibility(View.VISIBLE);
                   viewHolder.getQuantityContainer().setVisibility(View.GONE);
               }
           }
       });



       // Add switches the row from the button to the quantity controls and sets the item's
       // quantity to 1 before calling addToCart, so the listener sees a quantity of 1 on the item.
       // Unlike increment, this path does not call updateData.
       viewHolder.getAddToCart().setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               viewHolder.getAddToCart().setVisibility(View.GONE);
               viewHolder.getQuantityContainer().setVisibility(View.VISIBLE);
               product_data.setProductQuantity(1);
               viewHolder.getProductQuantity().setText(String.valueOf(product_data.getProductQuantity()));
               iCart.addToCart(position);
           }
       });
        // The cart area depends on the login status read on each bind. "0" hides it and "1" shows
        // it conditionally. Any other string matches no case and leaves the cart container's
        // visibility as the recycled view had it. A null status makes the string switch throw
        // NullPointerException.
        switch (new SessionManager(act).get_login_status()) {
            case "0": // not logged in
                viewHolder.getCartContainer().setVisibility(View.GONE);
                break;

            case "1": //logged in
                // Cart controls appear only for items with an item code, since the database lookup
                // and every quantity write use that code.
                if (product_data.getProductItemCode() != null && product_data.getProductItemCode().length() != 0) {
                    viewHolder.getCartContainer().setVisibility(View.VISIBLE);
                    // The stored quantity is unboxed by the comparison below, so a null result
                    // from the lookup would throw NullPointerException there.
                    Integer quantity = db.getProductQuantity(product_data.getProductItemCode());
                    // Overwriting the item's quantity with the stored one means increment and
                    // decrement start from the database value. For example, a stored 4 shows "4",
                    // and the next increment writes 5.
                    product_data.setProductQuantity(quantity);
                    // A positive stored quantity shows the count with the quantity controls; zero
                    // or less shows the add button instead. Both branches set both views, so
                    // recycled rows cannot keep the wrong pair visible.
                    if (quantity > 0) {
                        viewHolder.getProductQuantity().setText(String.valueOf(quantity));
                        viewHolder.getAddToCart().setVisibility(View.GONE);
                        viewHolder.getQuantityContainer().setVisibility(View.VISIBLE);
                    }
                    else {
                        viewHolder.getAddToCart().setVisibility(View.VISIBLE);
                        viewHolder.getQuantityContainer().setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.getCartContainer().setVisibility(View.GONE);
                }
                break;
        }

    }

    /**
     * Writes the new quantity to the database first, then shows it on the row's label. The
     * parameter holds the quantity after the change, not before it. Callers update the item's own
     * quantity afterwards.
     */
    private void updateData(String item_code, int current_quantity, ProductViewHolder viewHolder) {
            db.updateQuantity(item_code, current_quantity);
            viewHolder.getProductQuantity().setText(String.valueOf(current_quantity));
    }

    @Override
    public int getItemCount() {
        // Row count is the live size of the shared list, so it reflects any change the caller made
        // to that list.
        return data.size();
    }

    /**
     * Neither clear nor add notifies the adapter. The caller has to notify the RecyclerView before
     * its next layout, or the shown rows and getItemCount disagree.
     */
    public void clear() {
        data.clear();
    }
    public void add(ProductItem item) {
        data.add(item);
    }

    public void addAll(List<ProductItem> list) {
        // The old size is taken before appending because it is the first inserted position. For
        // example, 10 existing items plus 5 new ones gives notifyItemRangeInserted(10, 5), and an
        // empty list reports an empty range at the end.
        int size=data.size();
        data.addAll(list);
        notifyItemRangeInserted(size, list.size());
    }

    /**
     * View holder class
     */
    public static class ProductViewHolder extends RecyclerView.ViewHolder {
        /**
         * Value labels for spec fields. Each label except the item code sits inside a container
         * below that onBindViewHolder hides when the field is empty.
         */
        private TextView length;
        private TextView sizeInMm;
        private TextView sizeinInches;
        private TextView valueSdr;
        private TextView BoxQty;
        private TextView itemCode;
        private TextView sizeinLtrs;
        private TextView valueHeight;
        private TextView socketType;
        private TextView pressureClass;
        private TextView stiffness;
        private TextView materialGread;
        private TextView sizeInDiameter;
        private TextView discharge;
        private TextView d1;
        private TextView d2;
        private TextView d3;
        /**
         * Cart controls. The quantity container holds the quantity label and its two buttons, and
         * it is shown as the alternative to the add button; onBindViewHolder always keeps one of
         * the two hidden.
         */
        private ImageView decrement;
        private ImageView increment;
        private Button addToCart;
        private TextView productQuantity;


        private LinearLayout quantityContainer;
        /**
         * Wraps all cart controls. It is hidden for logged-out users and for items without an item
         * code.
         */
        private LinearLayout cartContainer;
        /**
         * Per-field row containers. Their visibility, not the label text, decides whether a field
         * is shown, so a hidden field keeps whatever text it last had.
         */
        private RelativeLayout containerLength;
        private RelativeLayout containerMm;
        private RelativeLayout containerInch;
        private RelativeLayout containerLtr;
        private RelativeLayout containerBox;
        private RelativeLayout containerSdr;
        private RelativeLayout containerSocket;
        private RelativeLayout containerPressure;
        private RelativeLayout containerStiffness;
        private RelativeLayout containerDiameter;
        private RelativeLayout containerDischarge;
        private RelativeLayout containerD1;
        private RelativeLayout containerD2;
        private RelativeLayout containerD3;
        private RelativeLayout containerMaterial;
        private RelativeLayout containerHeight;
        private RelativeLayout containerInlet;
        private RelativeLayout containerCombination;
        private RelativeLayout containerUsers;
        private RelativeLayout containerDimensionL;
        private RelativeLayout containerDimensionW;
        private RelativeLayout containerDimensionH;
        private RelativeLayout containerDimensionID;
        private RelativeLayout containerDimensionD;


        /**
         * Labels for the fields added after the first group. Each is paired with the container of
         * matching name above, except heightInH, which pairs with containerHeightH.
         */
        private TextView inletSize;
        private TextView combination;
        private TextView recommendedUsers;
        private TextView dimensionL;
        private TextView dimensionW;
        private TextView dimensionH;
        private TextView dimensionID;
        private TextView dimensionD;
        private RelativeLayout containerHeightH;
        private TextView heightInH;

        /**
         * Plain accessors used by onBindViewHolder; they return the views found in the constructor
         * and never look them up again.
         */
        public RelativeLayout getContainerInlet() {
            return containerInlet;
        }

        public RelativeLayout getContainerCombination() {
            return containerCombination;
        }

        public RelativeLayout getContainerUsers() {
            return containerUsers;
        }

        public RelativeLayout getContainerDimensionL() {
            return containerDimensionL;
        }

        public RelativeLayout getContainerDimensionW() {
            return containerDimensionW;
        }

        public RelativeLayout getContainerDimensionH() {
            return containerDimensionH;
        }

        public RelativeLayout getContainerDimensionID() {
            return containerDimensionID;
        }

        public TextView getInletSize() {
            return inletSize;
        }

        public TextView getCombination() {
            return combination;
        }

        public TextView getRecommendedUsers() {
            return recommendedUsers;
        }

        public TextView getDimensionL() {
            return dimensionL;
        }

        public TextView getDimensionW() {
            return dimensionW;
        }

        public TextView getDimensionH() {
            return dimensionH;
        }

        public TextView getDimensionID() {
            return dimensionID;
        }

        public TextView getValueHeight() {
            return valueHeight;
        }

        public RelativeLayout getContainerHeight() {
            return containerHeight;
        }

        public RelativeLayout getContainerMaterial() {
            return containerMaterial;
        }

        public RelativeLayout getContainerLength() {
            return containerLength;
        }

        public RelativeLayout getContainerMm() {
            return containerMm;
        }

        public RelativeLayout getContainerInch() {
            return containerInch;
        }

        public RelativeLayout getContainerLtr() {
            return containerLtr;
        }

        public RelativeLayout getContainerBox() {
            return containerBox;
        }

        public RelativeLayout getContainerSdr() {
            return containerSdr;
        }

        public RelativeLayout getContainerSocket() {
            return containerSocket;
        }

        public RelativeLayout getContainerPressure() {
            return containerPressure;
        }

        public RelativeLayout getContainerStiffness() {
            return containerStiffness;
        }

        public RelativeLayout getContainerDiameter() {
            return containerDiameter;
        }

        public RelativeLayout getContainerDischarge() {
            return containerDischarge;
        }

        public RelativeLayout getContainerD1() {
            return containerD1;
        }

        public RelativeLayout getContainerD2() {
            return containerD2;
        }

        public RelativeLayout getContainerD3() {
            return containerD3;
        }

        public TextView getSizeinLtrs() {
            return sizeinLtrs;
        }

        public TextView getSocketType() {
            return socketType;
        }

        public TextView getPressureClass() {
            return pressureClass;
        }

        public TextView getStiffness() {
            return stiffness;
        }

        public TextView getMaterialGread() {
            return materialGread;
        }

        public TextView getSizeInDiameter() {
            return sizeInDiameter;
        }

        public TextView getDischarge() {
            return discharge;
        }

        public TextView getD1() {
            return d1;
        }

        public TextView getD2() {
            return d2;
        }

        public RelativeLayout getContainerDimensionD() {
            return containerDimensionD;
        }

        public RelativeLayout getContainerHeightH() {
            return containerHeightH;
        }

        public TextView getDimensionD() { return dimensionD;        }

        public TextView getHeightInH() {
            return heightInH;
        }

        public TextView getD3() {
            return d3;
        }

        public LinearLayout getCartContainer() {
            return cartContainer;
        }

        public LinearLayout getQuantityContainer() {
            return quantityContainer;
        }

        public Button getAddToCart() {
            return addToCart;
        }

        public TextView getItemCode() {
            return itemCode;
        }

        public TextView getLength() {
            return length;
        }
        public TextView getSizeInMm() {
            return sizeInMm;
        }
        public TextView getSizeinInches(){
            return sizeinInches;
        }
        public TextView getValueSdr() {
            return valueSdr;
        }
        public TextView getBoxQty(){
            return BoxQty;
        }

        public ImageView getDecrement() {
            return decrement;
        }

        public ImageView getIncrement() {
            return increment;
        }

        public TextView getProductQuantity() {
            return productQuantity;
        }



        /**
         * Each id must exist in product_detail_list_item with the type of its field. A view of
         * another type throws ClassCastException here. A missing id leaves the field null, and
         * binding then fails on it.
         */
        public ProductViewHolder(View v) {
            // All lookups run once per holder, so binding sets text and visibility without
            // searching the view tree again.
            super(v);
            length=v.findViewById(R.id.valueLength);
            sizeInMm=v.findViewById(R.id.valueSizemm);
            sizeinInches=v.findViewById(R.id.valueSizeinches);
            valueSdr=v.findViewById(R.id.valueSdr);
            BoxQty=v.findViewById(R.id.valueBox);
            itemCode=v.findViewById(R.id.itemCodeValue);
            sizeinLtrs=v.findViewById(R.id.valueLtrs);
            valueHeight=v.findViewById(R.id.valueHeight);
            socketType=v.findViewById(R.id.valueSocket);
            pressureClass=v.findViewById(R.id.pressure_class_value);
            stiffness=v.findViewById(R.id.value_stiffness);
            materialGread=v.findViewById(R.id.value_material_gread);
            sizeInDiameter=v.findViewById(R.id.value_diameter);
            discharge=v.findViewById(R.id.valuedischargeLPM);
            d1=v.findViewById(R.id.value_d1);
            d2=v.findViewById(R.id.value_d2);
            d3=v.findViewById(R.id.value_d3);
            // The cart control views are found here once; onBindViewHolder replaces their click
            // listeners on every bind, so a recycled row never keeps listeners for an earlier
            // item.
            decrement=v.findViewById(R.id.decrement);
            increment=v.findViewById(R.id.increment);
            addToCart=v.findViewById(R.id.btn_add);
            productQuantity=v.findViewById(R.id.product_count);
            quantityContainer=v.findViewById(R.id.container_quantity);
            cartContainer=v.findViewById(R.id.cartContainer);
            containerLength=v.findViewById(R.id.container_length);
            containerMm=v.findViewById(R.id.container_mm);
            containerInch=v.findViewById(R.id.container_inch);
            containerLtr=v.findViewById(R.id.container_ltr);
            containerBox=v.findViewById(R.id.container_box);
            containerSdr=v.findViewById(R.id.container_sdr);
            containerSocket=v.findViewById(R.id.container_socket);
            containerPressure=v.findViewById(R.id.container_pressure);
            containerStiffness=v.findViewById(R.id.container_stiffness);
            containerDiameter=v.findViewById(R.id.container_diameter);
            containerDischarge=v.findViewById(R.id.container_discharge);
            containerD1=v.findViewById(R.id.container_d1);
            containerD2=v.findViewById(R.id.container_d2);
            containerD3=v.findViewById(R.id.container_d3);
            containerMaterial=v.findViewById(R.id.container_material);
            containerHeight=v.findViewById(R.id.container_height);
            containerInlet=v.findViewById(R.id.container_inlet);
            containerCombination=v.findViewById(R.id.container_combination);
            containerUsers=v.findViewById(R.id.container_users);
            containerDimensionL=v.findViewById(R.id.container_dimensionl);
            containerDimensionW=v.findViewById(R.id.container_dimensionw);
            containerDimensionH=v.findViewById(R.id.container_dimensionh);
            containerDimensionID=v.findViewById(R.id.container_dimensionid);
            containerDimensionD=v.findViewById(R.id.container_dimensiond);

            // The second group of value labels and the height-in-metres container, looked up from
            // the same row layout as the views above.
            inletSize=v.findViewById(R.id.valueInlet);
            combination=v.findViewById(R.id.valueCombination);
            recommendedUsers=v.findViewById(R.id.valueUsers);
            dimensionL=v.findViewById(R.id.valueDimensionl);
            dimensionW=v.findViewById(R.id.valueDimensionw);
            dimensionH=v.findViewById(R.id.valueDimensionh);
            dimensionID=v.findViewById(R.id.valueDimensionid);
            dimensionD=v.findViewById(R.id.valueDimensiond);
            containerHeightH=v.findViewById(R.id.container_heighth);
            heightInH=v.findViewById(R.id.valueHeighth);
        }
    }
}
