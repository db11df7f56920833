/*
 * Reads the first entry of HD_SplashScreen.videodwnld_data and keeps each of its 15 promo slots
 * whose switch is "on". Each kept slot becomes a {name, icon url, store url} triple, in slot
 * order. The triples are shown through the inner adapter in a ListView. A row tap starts an
 * ACTION_VIEW intent for that row's store URL.
 */
package com.obnoria.vdodwndndvpn;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * "More apps" screen for startmorebtnmode / mainaddatamode / serverdatamode "adsdata". It lists the
 * promo apps of the first config entry whose check_localad_n is "on"; a tap opens the app's store
 * URL.
 */
public class HD_AdsDataActivity extends AppCompatActivity {
    ListView adsList;
    /**
     * Each element is {appname, iconurl, playstoreurl}. A list position equals the row position,
     * which both the adapter and the click listener rely on.
     */
    ArrayList<String[]> apps = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hd_activity_adsdata);
        adsList = findViewById(R.id.adsdata_list);

        // Only the first config entry is read, so the list must hold at least one entry before
        // this screen opens; otherwise get(0) throws.
        HD_MyXomiModel data = HD_SplashScreen.videodwnld_data.get(0);
        // check_localad_n, appname_n, iconurl_n, playstoreurl_n for n = 1..15
        String[][] slots = {
                {data.check_localad_1, data.appname_1, data.iconurl_1, data.playstoreurl_1},
                {data.check_localad_2, data.appname_2, data.iconurl_2, data.playstoreurl_2},
                {data.check_localad_3, data.appname_3, data.iconurl_3, data.playstoreurl_3},
                {data.check_localad_4, data.appname_4, data.iconurl_4, data.playstoreurl_4},
                {data.check_localad_5, data.appname_5, data.iconurl_5, data.playstoreurl_5},
                {data.check_localad_6, data.appname_6, data.iconurl_6, data.playstoreurl_6},
                {data.check_localad_7, data.appname_7, data.iconurl_7, data.playstoreurl_7},
                {data.check_localad_8, data.appname_8, data.iconurl_8, data.playstoreurl_8},
                {data.check_localad_9, data.appname_9, data.iconurl_9, data.playstoreurl_9},
                {data.check_localad_10, data.appname_10, data.iconurl_10, data.playstoreurl_10},
                {data.check_localad_11, data.appname_11, data.iconurl_11, data.playstoreurl_11},
                {data.check_localad_12, data.appname_12, data.iconurl_12, data.playstoreurl_12},
                {data.check_localad_13, data.appname_13, data.iconurl_13, data.playstoreurl_13},
                {data.check_localad_14, data.appname_14, data.iconurl_14, data.playstoreurl_14},
                {data.check_localad_15, data.appname_15, data.iconurl_15, data.playstoreurl_15}};
        for (String[] slot : slots) {
            // The constant is compared first, so a null switch counts as off instead of throwing.
            // Example: with only slots 2 and 5 "on", apps has size 2, where position 0 is slot 2
            // and position 1 is slot 5.
            if ("on".equals(slot[0])) {
                // The switch is dropped, so index 0 is the name, 1 the icon URL and 2 the store
                // URL.
                apps.add(new String[]{slot[1], slot[2], slot[3]});
            }
        }

        adsList.setAdapter(new AdsDataAdapter());
        adsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String playstoreurl = apps.get(position)[2];
                // An empty URL is skipped, so tapping that row does nothing.
                if (!playstoreurl.equals("")) {
                    // startActivity throws when no app can handle the URI; the catch swallows
                    // that, so the tap then does nothing.
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(playstoreurl));
                        startActivity(intent);
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    class AdsDataAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return apps.size();
        }

        @Override
        public Object getItem(int position) {
            return apps.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row offered by the ListView is reused; only a missing row is inflated.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.hd_adsdata_row, parent, false);
            }
            ImageView icon = convertView.findViewById(R.id.adsdata_icon);
            TextView appname = convertView.findViewById(R.id.adsdata_appname);
            appname.setText(apps.get(position)[0]);
            // Glide loads the icon URL asynchronously, and the request is tied to this activity's
            // lifecycle.
            Glide.with(HD_AdsDataActivity.this).load(apps.get(position)[1]).into(icon);
            return convertView;
        }
    }
}
