/*
 * Feeds banner images to a looping view pager. Each page inflates banner_list_item, and Picasso
 * loads the banner's image URL into its image_view, fitted inside the view, with a gray
 * placeholder while it loads.
 */
package com.pelteren.supremepipes.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.pelteren.supremepipes.R;
import com.pelteren.supremepipes.model.HomePage.BannerData;
import com.asksira.loopingviewpager.LoopingPagerAdapter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class BannerViewPagerAdapter extends LoopingPagerAdapter<BannerData> {
Activity act;
    private static final int VIEW_TYPE_NORMAL = 100;
    private static final int VIEW_TYPE_SPECIAL = 101;

    /**
     * clear and add change itemList only; nothing here tells the pager to redraw.
     */
    public void clear()
    {
itemList.clear();
    }
    public void add(BannerData object)
    {
        itemList.add(object);
    }

    public BannerViewPagerAdapter(Activity act, ArrayList<BannerData> itemList, boolean isInfinite) {
        super(act, itemList, isInfinite);
        this.act=act;
    }

    @Override
    protected int getItemViewType(int listPosition) {
        // An empty list reports the special type, but inflateView ignores viewType, so both types
        // inflate the same layout.
        if (itemList.size() == 0) {
            return VIEW_TYPE_SPECIAL;
        }
        return VIEW_TYPE_NORMAL;
    }

    @Override
    protected View inflateView(int viewType, int position) {
            return LayoutInflater.from(context).inflate(R.layout.banner_list_item, null);
    }

    @Override
    protected void bindView(View convertView, int listPosition, int viewType) {
// listPosition indexes itemList directly, and act rather than the inflating context is handed to
// Picasso.
BannerData banner = itemList.get(listPosition);
            ImageView imageView = convertView.findViewById(R.id.image_view);

            Picasso.with(act).load(banner.getBanner_image()).placeholder(R.color.gray_ec).fit().centerInside().into(imageView);

    }




}
