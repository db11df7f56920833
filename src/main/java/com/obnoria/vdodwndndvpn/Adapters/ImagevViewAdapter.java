/*
 * A ViewPager adapter that builds one page per ImageModel. Each page inflates imageview_row, has
 * Glide load the image's path into its PhotoView, and is added to the pager's container;
 * destroyItem removes it again. The page view itself is the key that instantiateItem returns, and
 * isViewFromObject matches it by identity.
 */
package com.obnoria.vdodwndndvpn.Adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.obnoria.vdodwndndvpn.Models.ImageModel;
import com.obnoria.vdodwndndvpn.R;
import com.obnoria.vdodwndndvpn.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;

/**
 * One full-size page per image of the given list, loaded from the image's file path.
 */
public class ImagevViewAdapter extends PagerAdapter {
    Activity activity;
    /**
     * The list is kept as passed, so the page count follows its current size.
     */
    ArrayList<ImageModel> mImages;

    public ImagevViewAdapter(Activity activity, ArrayList<ImageModel> images) {
        this.activity = activity;
        this.mImages = images;
    }

    @Override
    public int getCount() {
        return mImages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup collection, int position) {
        // The container is passed for layout params but the view is not attached here, because the
        // line after Glide adds it exactly once.
        View layout = LayoutInflater.from(activity).inflate(R.layout.imageview_row, collection, false);
        PhotoView photoView = layout.findViewById(R.id.imgDisplay);
        Glide.with(activity).load(mImages.get(position).getPath()).into(photoView);
        collection.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup collection, int position, Object view) {
        collection.removeView((View) view);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }
}
