/*
 * Shows finished video downloads in a RecyclerView list and handles what happens when a row is
 * tapped, long-pressed or opened through its overflow menu. Rows are bound from the adapter's list
 * of BR_CompletedDownlaodsData. The mode string in the first entry of
 * HD_SplashScreen.videodwnld_data decides what a tap does: in "oldadmob" an interstitial is loaded
 * on the tap, in "newadmob" one is preloaded when view holders are created, and in other cases the
 * file opens at once. The field completedDownlaodsData is shared state: each tap stores its row's
 * item there, and the ad callbacks read it later to know which file to open. Delete and rename
 * also reach into BR_CompletedFragment to keep its list and empty view in step, and the fragment's
 * static selection-mode flag switches rows between checkbox and menu display and blocks file
 * opening while set.
 */
package com.obnoria.videodwnld.Apdapterzz;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.obnoria.vdodwndndvpn.HD_ConstActivity;
import com.obnoria.vdodwndndvpn.HD_SplashScreen;
import com.obnoria.vdodwndndvpn.R;
import com.obnoria.videodwnld.Fragmntzz.BR_CompletedFragment;
import com.obnoria.videodwnld.Model.BR_CompletedDownlaodsData;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public class BR_CompletedDownloadAdapter extends RecyclerView.Adapter<BR_CompletedDownloadAdapter.MyViewHolder> {

    /**
     * The list rows are bound from; setFilter swaps in another list by reference, and deleteFile
     * removes items from it.
     */
    public ArrayList<BR_CompletedDownlaodsData> completedDownlaodsDataArrayList;
    /**
     * Assigned only in onCreateViewHolder, so isConnected, the ad methods, the dialogs and the
     * file-opening code all need at least one view holder to have been created first.
     */
    public Context context;
    /**
     * Overwritten by every bind and again by every row tap; the ad callbacks open whatever item it
     * holds when they fire, which is why the tap listener stores its own row's item here before
     * starting any ad flow.
     */
    public BR_CompletedDownlaodsData completedDownlaodsData;
    public BR_CompletedFragment completedFragment;
    private Glide glide;
    MyViewHolder holder1;
    /**
     * A non-empty value makes onBindViewHolder highlight matches in file names; it changes only
     * through setFilter.
     */
    private String searchText = "";
    /**
     * The first is rebuilt on every "oldadmob" tap; the second is rebuilt each time a view holder
     * is created in "newadmob" mode and is shown on a tap only if it has finished loading.
     */
    public InterstitialAd ad_InterstitialAd, ad_InterstitialAd_new;
    /**
     * Non-cancelable loading dialog shown while the "oldadmob" interstitial loads; its load,
     * failure and close callbacks dismiss it.
     */
    private Dialog adprogress;


    /**
     * getActivity() is called on the fragment here, so the fragment must already be attached when
     * the adapter is built; the context is not set until the first view holder is created.
     */
    public BR_CompletedDownloadAdapter(ArrayList<BR_CompletedDownlaodsData> completedDownlaodsDataArrayList,
                                       BR_CompletedFragment completedFragment) {
        this.completedDownlaodsDataArrayList = completedDownlaodsDataArrayList;
        this.completedFragment = completedFragment;
        completedFragment.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });

    }

    /**
     * Runs once per new holder, so each creation replaces context, the loading dialog and, when
     * online in "newadmob" mode, the preloaded interstitial; the latest versions are the ones all
     * later taps use.
     */
    @Override
    public BR_CompletedDownloadAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        context = parent.getContext();
        adprogress = new Dialog(context, R.style.Custom);
        adprogress.requestWindowFeature(Window.FEATURE_NO_TITLE);
        adprogress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        adprogress.setCancelable(false);
        adprogress.setContentView(R.layout.ads_loadingdialog);
        if (isConnected()) {
            // get(0) needs videodwnld_data to hold at least one entry, and the mode string must be
            // non-null for equals.
            if ((HD_SplashScreen.videodwnld_data.get(0).downloaditemclickmode).equals("newadmob")) {
                admob_inter_new();
            }
        }


        // attachToRoot is false because the RecyclerView adds the row view itself.
        itemView = LayoutInflater.from(context).inflate(R.layout.br_complete_downloads_listitem, parent, false);
        return new BR_CompletedDownloadAdapter.MyViewHolder(itemView);
    }

    /**
     * Rows are recycled, so every branch below sets visibility, checked state, text and listeners
     * explicitly; this way a reused row carries nothing over from the item it showed before.
     */
    @Override
    public void onBindViewHolder(final BR_CompletedDownloadAdapter.MyViewHolder holder,
                                 int position) {

        holder1 = holder;
        completedDownlaodsData = completedDownlaodsDataArrayList.get(position);
        // the item this row shows; the shared field is overwritten by later binds
        final BR_CompletedDownlaodsData itemData = completedDownlaodsData;

        // In selection mode the checkbox replaces the overflow button, and its checked state comes
        // from membership in the fragment's static selectedItemArrayList, which uses equals on the
        // data objects.
        if (BR_CompletedFragment.isInActionMode) {
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.overFlowImageButton.setVisibility(View.GONE);

            if (BR_CompletedFragment.selectedItemArrayList.contains(completedDownlaodsData)) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }
        } else {
            holder.checkBox.setVisibility(View.GONE);
            holder.checkBox.setChecked(false);
            holder.overFlowImageButton.setVisibility(View.VISIBLE);
        }


        // With an active search the name is returned as a span-styled CharSequence with each match
        // coloured green; otherwise the plain name is used.
        if (searchText.length() > 0) {
            holder.nameTextView.setText(highlightText(searchText, completedDownlaodsData.getFileName()));
        } else {
            holder.nameTextView.setText(completedDownlaodsData.getFileName());
        }

        // Formats the duration as minutes:seconds, with the seconds taken as the remainder after
        // whole minutes. Minutes are not capped at 60: 3,725,000 ms gives 62 minutes and 3,725 −
        // 3,720 = 5 seconds, shown as "62:05".
        Long millis = completedDownlaodsData.getFileDuration();
        String fileTimeDuration = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millis),
                (TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.
                        toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))));
        holder.timeDurationTextView.setText(fileTimeDuration);
        // Glide loads the thumbnail from the file's local path.
        setThumbnail(context, completedDownlaodsData.getFile().getPath(), holder.thumbnailImageView);


        String fileSize;

        // Converts bytes to mebibytes with two decimals: 5,242,880 bytes gives "5.00MB", and
        // 1,500,000 bytes gives 1.4305…, shown as "1.43MB".
        long file = completedDownlaodsData.getFileSize();
        DecimalFormat df = new DecimalFormat("0.00");

        double in = (double) file;
        double mb = (1024.0D * 1024.0D);

        fileSize = df.format(in / mb);
        holder.fileSizeTextView.setText(fileSize + "MB");


        // Uses the captured itemData rather than the shared field, so the menu acts on this row
        // even after later binds have overwritten completedDownlaodsData.
        holder.overFlowImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopup(view, itemData);
            }
        });


        holder.lisItemContainerLineaLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Stores this row's item in the shared field before anything else, so that an ad
                // callback firing later opens this file and not one from the last bind.
                completedDownlaodsData = itemData;
                // When offline, no ad is attempted and the file opens directly in the final else
                // branch.
                if (isConnected()) {

                    // In "oldadmob" mode the ad is requested only now, with the blocking dialog
                    // shown; the file is opened later by onAdFailedToLoad or onAdClosed in
                    // admob_inter_old.
                    if ((HD_SplashScreen.videodwnld_data.get(0).downloaditemclickmode).equals("oldadmob")) {
                        adprogress.show();
                        admob_inter_old();
                    } else if ((HD_SplashScreen.videodwnld_data.get(0).downloaditemclickmode).equals("newadmob")) {
                        // In "newadmob" mode a preloaded, ready ad is shown and the file opens
                        // from its onAdClosed; if the ad is missing or not yet loaded, the file
                        // opens straight away.
                        if (HD_ConstActivity.ADMOB_FETCH_IDS) {
                            if (ad_InterstitialAd_new != null && ad_InterstitialAd_new.isLoaded()) {
                                ad_InterstitialAd_new.show();
                            } else {
                                // While the fragment is in selection mode a tap opens nothing,
                                // here and in each branch below.
                                if (!BR_CompletedFragment.isInActionMode) {
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    File file = completedDownlaodsData.getFile();
                                    Uri uri = Uri.fromFile(file);
                                    // Picks the MIME type from the file extension; an unknown
                                    // extension yields null, and the intent then carries no type.
                                    String mimeType = URLConnection.guessContentTypeFromName(file.getName());
                                    intent.setDataAndType(uri, mimeType);
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    // setFlags replaces the whole flag set, so after this line
                                    // only FLAG_ACTIVITY_NEW_TASK is set on the intent.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        try {
                                            Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                                            m.invoke(null);

                                            context.startActivity(Intent.createChooser(intent, "Choose from the list to continue.."));
                                        } catch (NoSuchMethodException e) {
                                            e.printStackTrace();
                                        } catch (IllegalAccessException e) {
                                            e.printStackTrace();
                                        } catch (InvocationTargetException e) {
                                            e.printStackTrace();
                                        }
                                    }else
                                        {
                                        context.startActivity(Intent.createChooser(intent,
                                                "Choose from the list to continue.."));
                                    }


                                }
                            }

                        } else {
                            // When ad IDs are not fetched, "newadmob" mode opens the file directly
                            // without an ad.
                            if (!BR_CompletedFragment.isInActionMode) {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                File file = completedDownlaodsData.getFile();

                                Uri uri = Uri.fromFile(file);
                                String mimeType = URLConnection.guessContentTypeFromName(file.getName());
                                intent.setDataAndType(uri, mimeType);
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    try {
                                        Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                                        m.invoke(null);

                                        context.startActivity(Intent.createChooser(intent, "Choose from the list to continue.."));
                                    } catch (NoSuchMethodException e) {
                                        e.printStackTrace();
                                    } catch (IllegalAccessException e) {
                                        e.printStackTrace();
                                    } catch (InvocationTargetException e) {
                                        e.printStackTrace();
                                    }
                                }else
                                    {
                                    context.startActivity(Intent.createChooser(intent,
                                            "Choose from the list to continue.."));
                                }
                            }
                        }

                    } else if ((HD_SplashScreen.videodwnld_data.get(0).downloaditemclickmode).equals("off")) {
                        if (!BR_CompletedFragment.isInActionMode) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);

                            File file = completedDownlaodsData.getFile();
                            Uri uri = Uri.fromFile(file);

                            String mime_type_pic = URLConnection.guessContentTypeFromName(file.getName());
                            intent.setDataAndType(uri, mime_type_pic);


                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                try {
                                    Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                                    m.invoke(null);

                                    context.startActivity(Intent.createChooser(intent, "Choose from the list to continue.."));
                                } catch (NoSuchMethodException e) {
                                    e.printStackTrace();
                                } catch (IllegalAccessException e) {
                                    e.printStackTrace();
                                } catch (InvocationTargetException e) {
                                    e.printStackTrace();
                                }
                            }else
                                {
                                context.startActivity(Intent.createChooser(intent,
                                        "Choose from the list to continue.."));
                            }
                        }
                    }
                } else {
                    // Offline path: the same direct open as above, with no ad involved.
                    if (!BR_CompletedFragment.isInActionMode) {

                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        File file = completedDownlaodsData.getFile();
                        Uri uri = Uri.fromFile(file);
                        String mimeType = URLConnection.guessContentTypeFromName(file.getName());
                        intent.setDataAndType(uri, mimeType);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            try {
                                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                                m.invoke(null);

                                context.startActivity(Intent.createChooser(intent, "Choose from the list to continue.."));
                            } catch (NoSuchMethodException e) {
                                e.printStackTrace();
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            } catch (InvocationTargetException e) {
                                e.printStackTrace();
                            }
                        }else
                            {
                            context.startActivity(Intent.createChooser(intent,
                                    "Choose from the list to continue.."));
                        }
                    }
                }
            }
        });

        // Long presses go to the fragment, which acts as the View.OnLongClickListener and handles
        // entering selection mode.
        holder.lisItemContainerLineaLayout.setOnLongClickListener(completedFragment);

    }


    /**
     * Reports true only when an active network exists and is both available and connected. Any
     * exception, for example from a null context before the first view holder exists, is logged
     * and treated as offline.
     */
    public boolean isConnected() {

        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

            if (activeNetwork != null && activeNetwork.isAvailable() && activeNetwork.isConnected()) {
                return true;
            }
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
        }
        return false;
    }

    /**
     * Takes the item explicitly instead of reading the shared field, so delete and share act on
     * the row whose button was pressed.
     */
    public void showPopup(View v, final BR_CompletedDownlaodsData completedDownlaodsData) {
        PopupMenu menu = new PopupMenu(context,
                v);
        menu.getMenuInflater().inflate(R.menu.completed_list_item_menu,
                menu.getMenu());


        // The menu is shown before its listener is set; clicks arrive later on the UI thread, so
        // the listener is in place by then.
        menu.show();

        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    // Delete only opens a confirmation dialog; removal happens in that dialog's
                    // positive button.
                    case R.id.delete_file:
                        deleteFile(completedDownlaodsData);
                        break;
                    case R.id.share_file:
                        shareFile(completedDownlaodsData);
                        Toast.makeText(context, "Share File", Toast.LENGTH_SHORT).show();
                        break;
                }
                // Returning false leaves the click marked as unhandled for PopupMenu; the actions
                // above have already run by this point.
                return false;
            }
        });
    }


    /* old imp interstitial admob */
    public void admob_inter_old() {
        // Builds and loads a fresh interstitial for every tap. The loading dialog stays up until
        // the listener reports load, failure or close, and the file is opened only from the
        // failure and close callbacks.
        ad_InterstitialAd = new InterstitialAd(context);
        ad_InterstitialAd.setAdUnitId(HD_ConstActivity.ADMOB_INTER_AD);
        AdRequest adRequest = new AdRequest.Builder().build();
        ad_InterstitialAd.loadAd(adRequest);
        ad_InterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The dialog is dismissed before showing, so the ad is not covered by it; the
                // isLoaded check guards the show call.
                adprogress.dismiss();
                if (ad_InterstitialAd.isLoaded()) {
                    ad_InterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }


            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                adprogress.dismiss();
                if (!BR_CompletedFragment.isInActionMode) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);

                    // Reads the shared field, meaning the item stored by the tap that started this
                    // ad.
                    File file = completedDownlaodsData.getFile();
                    Uri uri = Uri.fromFile(file);

                    String mime_type_pic = URLConnection.guessContentTypeFromName(file.getName());
                    intent.setDataAndType(uri, mime_type_pic);

                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        try {
                            Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                            m.invoke(null);

                            context.startActivity(Intent.createChooser(intent, "Choose from the list to continue.."));
                        } catch (NoSuchMethodException e) {
                            e.printStackTrace();
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (InvocationTargetException e) {
                            e.printStackTrace();
                        }
                    }else
                        {
                        context.startActivity(Intent.createChooser(intent,
                                "Choose from the list to continue.."));
                    }
                }
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {

                adprogress.dismiss();
                if (!BR_CompletedFragment.isInActionMode) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);

                    File file = completedDownlaodsData.getFile();
                    Uri uri = Uri.fromFile(file);

                    String mime_type_pic = URLConnection.guessContentTypeFromName(file.getName());
                    intent.setDataAndType(uri, mime_type_pic);

                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        try {
                            Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                            m.invoke(null);

                            context.startActivity(Intent.createChooser(intent, "Choose from the list to continue.."));
                        } catch (NoSuchMethodException e) {
                            e.printStackTrace();
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (InvocationTargetException e) {
                            e.printStackTrace();
                        }
                    }else
                        {
                        context.startActivity(Intent.createChooser(intent,
                                "Choose from the list to continue.."));
                    }
                }


            }


        });
    }


    /* Inter adnw new addmob*/
    public void admob_inter_new() {
        // The ad object is always created, but a listener and a load request are added only when
        // AdMob is active and IDs are fetched. Any exception is swallowed, which leaves the ad
        // unloaded, and the tap handler then opens files directly.
        ad_InterstitialAd_new = new InterstitialAd(context);
        if (HD_ConstActivity.isActive_adMob) {
            try {
                if (HD_ConstActivity.ADMOB_FETCH_IDS) {
                    ad_InterstitialAd_new.setAdUnitId(HD_ConstActivity.ADMOB_INTER_AD);
                    ad_InterstitialAd_new.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                        }

                        @Override
                        public void onAdClosed() {
                            // Either value of check_localad leads to opening the stored file with
                            // the same intent setup.
                            if ((HD_SplashScreen.videodwnld_data.get(0).check_localad)) {
                                if (!BR_CompletedFragment.isInActionMode) {
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    File file = completedDownlaodsData.getFile();
                                    Uri uri = Uri.fromFile(file);
                                    String mimeType = URLConnection.guessContentTypeFromName(file.getName());
                                    intent.setDataAndType(uri, mimeType);
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        try {
                                            Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                                            m.invoke(null);

                                            context.startActivity(Intent.createChooser(intent, "Choose from the list to continue.."));
                                        } catch (NoSuchMethodException e) {
                                            e.printStackTrace();
                                        } catch (IllegalAccessException e) {
                                            e.printStackTrace();
                                        } catch (InvocationTargetException e) {
                                            e.printStackTrace();
                                        }
                                    }else
                                        {
                                        context.startActivity(Intent.createChooser(intent,
                                                "Choose from the list to continue.."));
                                    }
                                }

                            } else {
                                if (!BR_CompletedFragment.isInActionMode) {
                                    Intent intent = new Intent(Intent.ACTION_VIEW);

                                    File file = completedDownlaodsData.getFile();
                                    Uri uri = Uri.fromFile(file);

                                    String mime_type_pic = URLConnection.guessContentTypeFromName(file.getName());
                                    intent.setDataAndType(uri, mime_type_pic);
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        try {
                                            Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                                            m.invoke(null);

                                            context.startActivity(Intent.createChooser(intent, "Choose from the list to continue.."));
                                        } catch (NoSuchMethodException e) {
                                            e.printStackTrace();
                                        } catch (IllegalAccessException e) {
                                            e.printStackTrace();
                                        } catch (InvocationTargetException e) {
                                            e.printStackTrace();
                                        }
                                    }else
                                        {
                                        context.startActivity(Intent.createChooser(intent,
                                                "Choose from the list to continue.."));
                                    }
                                }
                            }

                        }
                    });
                    // Loading starts here, when view holders are created, so the ad is ready by
                    // the time of a tap. Nothing in this class reloads it after it is shown, so
                    // later taps open files directly until onCreateViewHolder builds a new one.
                    requestNewInterstitial_new();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Builds a request that includes a test-device entry and starts loading into
     * ad_InterstitialAd_new, which admob_inter_new must already have created.
     */
    private void requestNewInterstitial_new() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        ad_InterstitialAd_new.loadAd(adRequest);
    }


    public void shareFile(BR_CompletedDownlaodsData completedDownlaodsData) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // Grants the receiving app read access to the content URI; this intent has no later
        // setFlags call that would clear it.
        shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            Uri uri = FileProvider.getUriForFile(completedFragment.getActivity(),
                    completedFragment.getActivity().getString(R.string.file_provider_authority),
                    completedDownlaodsData.getFile());
            shareIntent.setDataAndType(uri, "video/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            if (shareIntent.resolveActivity(completedFragment.getActivity().getPackageManager()) != null) {
                completedFragment.getActivity().startActivity(Intent.createChooser(shareIntent, "Choose from the list to continue.."));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On confirmation the file is deleted from disk and the item is removed from both this
     * adapter's list and the fragment's master list. This keeps them in step when the adapter
     * holds a filtered list. The boolean from delete() is not checked, so the row is removed
     * either way.
     */
    public void deleteFile(final BR_CompletedDownlaodsData completedDownlaodsData) {

        new AlertDialog.Builder(context).
                setTitle("Delete")
                .setMessage("Delete the file Permanantly??")
                .setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        completedDownlaodsData.getFile().delete();
                        completedDownlaodsDataArrayList.remove(completedDownlaodsData);
                        completedFragment.mCompletedDownlaodsDataArrayList.remove(completedDownlaodsData);
                        // A full rebind is needed because the removed position is not tracked;
                        // after the last item goes, the fragment shows its empty view.
                        notifyDataSetChanged();
                        if (completedDownlaodsDataArrayList.isEmpty())
                            completedFragment.showEmptyBox();

                        Toast.makeText(context, "Deleted Permanantly", Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .show();
    }


    /**
     * Pre-fills an input with the current name minus its extension. The name must contain a dot,
     * because lastIndexOf returns -1 otherwise and subSequence(0, -1) throws.
     */
    public void renameFile(final BR_CompletedDownlaodsData completedDownlaodsData) {
        final EditText editText = new EditText(context);
        final String fileName1 = completedDownlaodsData.getFileName();

        editText.setMaxLines(1);
        editText.setSingleLine();
        editText.setHorizontallyScrolling(true);
        editText.setText(fileName1.subSequence(0, fileName1.lastIndexOf(".")));

        // Posting defers focus, selection and the soft keyboard until the EditText has been
        // attached inside the shown dialog; before that the keyboard request would have no window
        // to target.
        editText.post(new Runnable() {
            @Override
            public void run() {
                editText.requestFocusFromTouch();
                editText.selectAll();
                InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(editText, 0);
            }
        });

        new AlertDialog.Builder(context).
                setTitle("Rename").setMessage("Write Down the new Name.")
                .setView(editText)
                .setPositiveButton("Apply", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // getText() never returns null here and trim removes outer spaces, so the
                        // non-empty check is what rejects a blank entry.
                        String newName = editText.getText().toString().trim();

                        if (newName != null && !TextUtils.isEmpty(newName)) {
                            // Dots typed by the user become hyphens, so the only dot left is the
                            // original extension: "my.clip" on a ".mp4" file becomes
                            // "my-clip.mp4".
                            String fileNewName = newName.replace(".", "-");
                            File tempFile = completedDownlaodsData.getFile();
                            String fileDir = tempFile.getParent();

                            String fileExtension = tempFile.getName().substring(tempFile.getName().lastIndexOf("."));

                            // A child path with a leading slash still resolves inside fileDir. The
                            // boolean from renameTo is not checked; the fragment reloads from
                            // disk, so the list shows whatever name the file actually has.
                            tempFile.renameTo(new File(fileDir, "/" + fileNewName + fileExtension));
                            completedFragment.fetchDownlaodedData();
                            Toast.makeText(context, "renaming successful", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, "Empty name cannot be Applied", Toast.LENGTH_SHORT).show();

                        }
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).show();
    }

    @Override
    public int getItemCount() {
        // Counts the current list, which after setFilter is the filtered one.
        return completedDownlaodsDataArrayList.size();
    }


    /**
     * Finds each child view by id once per inflated row, so binds only set values.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView nameTextView;
        public TextView fileSizeTextView;
        public ImageButton overFlowImageButton;
        public TextView timeDurationTextView;
        ImageView thumbnailImageView;
        CheckBox checkBox;
        public LinearLayout lisItemContainerLineaLayout;


        public MyViewHolder(View itemView) {
            super(itemView);

            nameTextView = (TextView) itemView.findViewById(R.id.
                    list_item_completed_tv_download_file_name);
            fileSizeTextView = (TextView) itemView.findViewById(R.id.
                    list_item_completed_tv_total_size);
            thumbnailImageView = (ImageView) itemView.findViewById(R.id.
                    list_item_completed_iv_thumbnail);
            timeDurationTextView = (TextView) itemView.findViewById(R.id.
                    list_item_completed_tv_video_length);
            overFlowImageButton = (ImageButton) itemView.findViewById(R.id.
                    list_item_completed_item_menu);
            lisItemContainerLineaLayout = (LinearLayout) itemView.
                    findViewById(R.id.complete_downloads_list_item_ll_comtainer);
            checkBox = (CheckBox) itemView.findViewById(R.id.list_item_completed_check_box);

        }

    }


    /**
     * Glide loads an image from the local path, centre-crops it to fill the ImageView and
     * cross-fades it in.
     */
    public void setThumbnail(Context mContext, String url, ImageView imageView) {
        Glide.with(mContext).load(url).
                centerCrop().placeholder(Color.BLUE).
                crossFade().into(imageView);
    }


    // for search
    public void setFilter(ArrayList<BR_CompletedDownlaodsData> arrayList, String newText) {
        // Replaces the bound list by reference, without copying, and sets the highlight text; this
        // method does not call notifyDataSetChanged, so the caller must do that for rows to
        // refresh.
        completedDownlaodsDataArrayList = new ArrayList<>();
        completedDownlaodsDataArrayList = arrayList;
        searchText = newText;
    }

    /**
     * Strips diacritics by NFD decomposition plus removal of combining marks, lowercases the
     * result, then finds each literal occurrence of the query and colours that range green in the
     * original text. The query is matched as a plain substring, not a pattern, and is not
     * lowercased here. Example: "Café Video" with query "cafe" normalises to "cafe video", matches
     * at 0, and colours "Café".
     */
    public static CharSequence highlightText(String regex, String text) {
        // A null or empty query returns the text unchanged without building a span.
        if (regex == null || regex.equalsIgnoreCase("")) {
            return text;
        }

        String temp = Normalizer.normalize(text, Normalizer.Form.NFD);
        Pattern pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");

        StringBuilder normalizedStringBuilder = new StringBuilder();

        for (char c : pattern.matcher(temp).replaceAll("").toCharArray()) {
            normalizedStringBuilder.append(c);
        }

        String normalizedString = normalizedStringBuilder.toString();
        normalizedString = normalizedString.toLowerCase();

        int startIndex = normalizedString.indexOf(regex);
        if (startIndex < 0) {
            return text;
        }

        SpannableString sb = new SpannableString(text);

        int origLength = text.length();
        while (startIndex >= 0) {
            // Normalisation can change the text length, so both span ends are clamped to the
            // original length to keep setSpan in range.
            int end = Math.min(startIndex + regex.length(), origLength);
            startIndex = Math.min(startIndex, origLength);

            sb.setSpan(new ForegroundColorSpan(Color.GREEN), startIndex, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The next search starts at the end of the current match, so matches never overlap:
            // "aa" in "aaaa" gives 0–2 and 2–4.
            startIndex = normalizedString.indexOf(regex, end);
        }

        return sb;
    }

}
