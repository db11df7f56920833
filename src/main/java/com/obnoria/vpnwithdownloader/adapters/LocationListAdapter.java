/*
 * A RecyclerView adapter that lists VPN countries for the user to pick from. setRegions wraps each
 * Country in a CountryData, marks some countries as pro, sorts the list so non-pro entries come
 * first, and then redraws the list. onBindViewHolder shows row 0 as a best-performance entry and
 * each other row as a flag and a country name. A tap on a row passes that row's CountryData to the
 * RegionListAdapterInterface given to the constructor. The list is empty until setRegions is
 * called.
 */
package com.obnoria.vpnwithdownloader.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.anchorfree.partner.api.data.Country;
import com.obnoria.vdodwndndvpn.R;
import com.obnoria.vpnwithdownloader.Preference;
import com.obnoria.vpnwithdownloader.dialog.CountryData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class LocationListAdapter extends RecyclerView.Adapter<LocationListAdapter.ViewHolder> {

    /**
     * Null until setRegions runs, which is why getItemCount returns 0 before then.
     */
    public List<CountryData> regions;

    public Context context;
    public RegionListAdapterInterface listAdapterInterface;
    private Preference preference;
    /**
     * When false, setRegions marks every country as not pro.
     */
    public static final Boolean USE_IN_APP_PURCHASE = true;


    public LocationListAdapter(RegionListAdapterInterface listAdapterInterface, Activity activity) {
        this.listAdapterInterface = listAdapterInterface;
        this.context = activity;
        preference = new Preference(activity);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.vpn_server_list_free, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        CountryData regionData = regions.get(holder.getAdapterPosition());

        Country country = regionData.getCountryvalue();

        // An empty language with a country code gives a Locale whose getDisplayCountry returns the
        // country's name in the device's default language.
        Locale loc = new Locale("", country.getCountry());

        // Row 0 always shows the earthspeed image and the best-performance label, whichever
        // country sorted first; the limit icon is hidden only on this row.
        if (position == 0) {
            int resID = context.getResources().getIdentifier("drawable/earthspeed", null, context.getPackageName());

            holder.flag.setImageResource(resID);
            holder.region_title.setText(R.string.best_performance_server);
            holder.limit.setVisibility(View.GONE);

        } else {
            // The flag drawable is looked up by its lowercase country code, so "DE" finds
            // drawable/de.
            int resID = context.getResources().getIdentifier("drawable/" + country.getCountry().toLowerCase(), null, context.getPackageName());
            holder.flag.setImageResource(resID);
            holder.region_title.setText(loc.getDisplayCountry());
            holder.limit.setVisibility(View.VISIBLE);

        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the row is tapped, not when it is bound, so the tap
                // follows the row if it has moved since.
                listAdapterInterface.onCountrySelected(
                        regions.get(holder.getAdapterPosition())
                );
            }
        });
    }


    @Override
    public int getItemCount() {
        if (regions != null)
            return regions.size();
        else
            return 0;
    }

    public void setRegions(List<Country> countryList) {

        regions = new ArrayList<>();

        for (int i = 0; i < countryList.size(); i++) {

            CountryData mCountryData = new CountryData();
            mCountryData.setCountryvalue(countryList.get(i));

            if (!USE_IN_APP_PURCHASE) {
                mCountryData.setPro(false);
            } else if (preference.isBooleenPreference("primium_state")) {
                mCountryData.setPro(false);

            } else {
                Locale mLocale = new Locale("", mCountryData.getCountryvalue().getCountry());

                // Matches on the English country name; for example, with an English default locale
                // the code "JP" gives "Japan", so that country is marked pro.
                if (mLocale.getDisplayName().toLowerCase().contains("hong kong")
                        || mLocale.getDisplayName().toLowerCase().contains("russia")
                        || mLocale.getDisplayName().toLowerCase().contains("japan")
                        || mLocale.getDisplayName().toLowerCase().contains("denmark")
                        || mLocale.getDisplayName().toLowerCase().contains("france")
                        || mLocale.getDisplayName().toLowerCase().contains("ukraine")

                        || mLocale.getDisplayName().toLowerCase().contains("ireland")
                        || mLocale.getDisplayName().toLowerCase().contains("indonesia")
                        || mLocale.getDisplayName().toLowerCase().contains("mexico")
                        || mLocale.getDisplayName().toLowerCase().contains("spain")
                ) {
                    mCountryData.setPro(true);
                } else {
                    mCountryData.setPro(false);
                }

            }

            regions.add(mCountryData);

        }

        // Boolean.compare puts false before true, so non-pro entries come first. Collections.sort
        // is stable, so [US free, JP pro, DE free] becomes [US, DE, JP].
        Collections.sort(regions, new Comparator<CountryData>() {
            public int compare(CountryData obj1, CountryData obj2) {
                // ## Ascending order
                return Boolean.compare(obj1.isPro(), obj2.isPro());
            }
        });

        // Redraws the whole list, because the list object was replaced rather than edited in
        // place.
        notifyDataSetChanged();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView region_title;
        ImageView limit, flag;

        ViewHolder(View view) {
            super(view);
            region_title = (TextView) itemView.findViewById(R.id.region_title);
            flag = (ImageView) itemView.findViewById(R.id.country_flag);
            limit = (ImageView) itemView.findViewById(R.id.region_limit);


        }
    }


    public interface RegionListAdapterInterface {
        void onCountrySelected(CountryData regionsCountry);
    }


}
