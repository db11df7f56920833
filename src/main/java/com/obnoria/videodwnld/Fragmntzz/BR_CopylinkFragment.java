package com.obnoria.videodwnld.Fragmntzz;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.obnoria.vdodwndndvpn.R;
import com.obnoria.videodwnld.Model.BR_VimeoDownloadFileData;
import com.obnoria.videodwnld.Model.BR_VimeoDownloadFileSubData;
import com.obnoria.videodwnld.Service.Downloader_service;
import com.obnoria.videodwnld.Utility.BR_Constant;
import com.obnoria.videodwnld.Utility.BR_NetworkUtils;

import java.io.IOException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Application will show this Fragment whenever user will Paste Video Link .
 */

public class BR_CopylinkFragment extends Fragment {
    /**
     * If we have any url waiting to download then this will not be null
     */
    public static String URL_TO_DOWNLOAD = null;
    /**
     * This id showing button download floating action button
     */
    public static boolean isDownloadButtonShown = false;

    /**
     * If downloading needed permittion then we will store this url in this variable
     * while the permittion is requested
     */
    String URL_FOR_PENDING_DOWNLOAD_DUE_TO_PERMITTION_REQUEST = null;
    /**
     * Permittion request code
     */
    private static final int WRITE_FILE_CODE = 1000;
    ImageView download_copy;

    // parts of the api link
    String url2;
    String url4;
    String ul;
    String url;
    String urlmain;
    EditText copyedit; // input edit box
    public Context context; // activity context

    // def override method of Fragment
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The host activity must be an AppCompatActivity with a support action bar, because
        // setActionBar() casts getActivity() to that type.
        View rootView = inflater.inflate(
                R.layout.br_vdo_copylink, container, false); // inflanditng  view from layot
        setActionBar(); // setting actionbar accoding to fragtment
        // Dialogs, toasts and the request queue all use this context, so it is set here before the
        // click listener can fire.
        context = getActivity(); // getting activty conttext to context variable
        copyedit = rootView.findViewById(R.id.copy_edit); // copy text from this editbox
        url2 = "http://gpw.videoapi.example/urlzssyw".replace("gpw", "cdn");
        download_copy = rootView.findViewById(R.id.download_copy);
        url4 = url2.replace("gpews", "videoapi"); // Api link
        download_copy.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // url and ul hold the same text. The error path passes ul to HomeFragment after
                // url has been used for the request.
                url = copyedit.getText().toString();// And storing entered message into url
                ul = copyedit.getText().toString();// And storing entered message into url
                // Any text containing youtube.com stops here. Everything else goes to the API,
                // including empty text.
                if (url.contains("youtube.com")) {// checkking this user wants to download form youtube , Because youtube videos are not directly downlaodable we will not support it
                    //so popup dialog
                    showYoutubeAlert();
                } else {// else go for download
                    getvideodownlink(url);
                }
            }
        });

        return rootView;
    }


    /**
     * The notice shows on every start until the key exists. Only contains() is checked, not the
     * stored value.
     */
    @Override
    public void onStart() { // showing an alert , to inform paste video Link user who needs to login into accound
        // to acess that video
        SharedPreferences settings = getActivity().getSharedPreferences(getResources().getString(R.string.down_pref_cp), Context.MODE_PRIVATE);
        boolean alreadyChecked = settings.contains(getString(R.string.tips_seen_key_cp));
        if (!(alreadyChecked)) {
            alerts();
        }
        super.onStart();
    }

    private void alerts() { // for not showing again and again using shared pref
        // Only "Don't show again" writes the key. Pressing "ok" leaves it unset, so the notice
        // appears again on the next start.
        new AlertDialog.Builder(context)
                .setTitle("Notice")
                .setMessage("Some videos i.e. videos from Instagram private pages are not accessible until you log in, because these videos are not directly downloadable, you will be redirected to Web Page to download these type of videos.")
                .setNeutralButton("Don't show again", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        getActivity().getSharedPreferences(getResources().getString(R.string.down_pref_cp), Context.MODE_PRIVATE)
                                .edit().putBoolean(getResources().getString(R.string.tips_seen_key_cp), true).apply();
                    }
                }).setPositiveButton("ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        })
                .show();
    }

    /**
     * A full-screen dialog that cannot be cancelled, so the gotit view is the only way to close
     * it.
     */
    public void showYoutubeAlert() { // Dialig popup for showing that user cant download from youtube
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.br_no_youtub);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;

        dialog.getWindow().setAttributes(lp);

        // A transparent window, so only the layout's own background shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setCancelable(false);
        dialog.show();

        // This lookup works because setContentView() has already run.
        TextView button = dialog.findViewById(R.id.gotit);

        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * The progress dialog is dismissed in both the response and the error listener, so every
     * outcome closes it.
     */
    private void getvideodownlink(String url) { // main method  which calls Api method
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait a while...");
        progressDialog.show();
        // The request prefix is rebuilt from url4 on each call. The pasted text is appended after
        // "video?url=", encoded as a query value.
        urlmain = System.getProperty("host.videoapi", url4.replace("urlzssyw", "video?url="));
        StringRequest stringRequest = new StringRequest(urlmain + URLEncoder.encode(url),
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Once the user has left the screen (or it was recreated), this fragment is
                        // detached and its dialog has gone with its window.
                        if (!isAdded()) {
                            return;
                        }
                        progressDialog.dismiss();
                        try {
                            // The expected response is {"All_Video_Data":{"url":..., "ext":...}}.
                            // A missing key throws JSONException, which is only logged, and no
                            // download starts.
                            JSONObject responseJson = new JSONObject(response);
                            JSONObject videoData = responseJson.getJSONObject("All_Video_Data");
                            String videoUrl = videoData.getString("url");
                            videoData.getString("ext"); // fails the parsing when no extension is given
                            // The file name is guessed from the direct URL that the API returned,
                            // not from the pasted link.
                            String filename = URLUtil.guessFileName(videoUrl, null,
                                    MimeTypeMap.getFileExtensionFromUrl(videoUrl));
                            enqueueDownload(videoUrl, filename); // calling download
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) { // on error we will open that url in browser
                if (!isAdded()) { // detached, as in onResponse
                    return;
                }
                progressDialog.dismiss();
                HomeFragment hf = new HomeFragment();
                Bundle args = new Bundle();
                args.putString("key", ul);
                hf.setArguments(args);
                BR_Constant.pendingLinkCount++;
                // This runs on the main thread once the request fails, with the fragment attached
                // (checked above).
                FragmentManager fragmentManager = getFragmentManager();
                fragmentManager.beginTransaction()
                        .replace(R.id.fragment_container, hf)
                        .addToBackStack("Some string")
                        .commit();
                final Toast toast = Toast.makeText(context, "Loading Video Page", Toast.LENGTH_LONG);
                toast.show();

            }
        });
        // A new queue is created for each request.
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        stringRequest
                .setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        requestQueue.add(stringRequest);

    }

    /**
     * This method is invoked when downloads are triggered, firstly we will check
     * we have permittion to write file if not then request them then we will start the service
     * and will send it web_url and video name all further process will be done by services
     */
    public void enqueueDownload(final String web_url, String filename) {

        // FIRST WE WILL CHECK WHETHER WE HAVE PERMITTION TO WRITE FILE OR NOT!
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // This stays true unless web_url exactly matches a URL that Downloader_service is
            // already downloading.
            boolean is = true;
            //IF WE HAVE PERMITTION TO WRITE FILE
            //AT THIS POINT WE HAVE FOUND THIR URL TO DOWNLOAD
            // TEERE COULD BE A POINET WHERE ANOTHER THREAD COULD SEND THE DOWNLOAD URL
            // WHICH IS ALREADY DOWNLOADING


            if (Downloader_service.downloading_file_url != null) {
                for (String string : Downloader_service.downloading_file_url)
                    if (TextUtils.equals(string, web_url)) {
                        Toast.makeText(context, "this file is Already downlaoding", Toast.LENGTH_SHORT).show();
                        //IF ANY OF THE STRING EQUALS IT MEANS WE ARE ALREADY DOWNLOADING THIS URL
                        is = false; // SO SET IT TO FALSE
                        break;
                    }

            }
            //IF IS IS TRUE THAN START THE SERVICE
            if (is) {
                Intent intent = new Intent(getActivity(), Downloader_service.class);
                // With an empty name, no "videoName" extra is sent and the service gets only the
                // URL.
                if (!filename.isEmpty()) {
                    intent.putExtra("videoName", filename); // adding video name
                }
                intent.putExtra("key", web_url); // web url to intent
                super.getActivity().startService(intent);
                Toast.makeText(context, "Downloading...", Toast.LENGTH_SHORT).show();
            }

        } else {

            //IF PERMITTION IS NOT THERE THEN WE WILL STORE IT IN THE VARIABLE

            URL_FOR_PENDING_DOWNLOAD_DUE_TO_PERMITTION_REQUEST = web_url;
            //AFTER THAT REQUEST PERMITTION
            requestStorageWritePermittion();
        }

        // AFTER START THIS SERVICE WE WILL MAKE THIS NULL;
        URL_TO_DOWNLOAD = null;
        isDownloadButtonShown = false;

    }

    /**
     * The download that waited for the storage permission starts once it is granted (READ and
     * WRITE are granted together, so the first result stands for both).
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == WRITE_FILE_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && URL_FOR_PENDING_DOWNLOAD_DUE_TO_PERMITTION_REQUEST != null) {
            enqueueDownload(URL_FOR_PENDING_DOWNLOAD_DUE_TO_PERMITTION_REQUEST, "");
        }
    }

    private void setActionBar() {

        AppCompatActivity activity = (AppCompatActivity) getActivity();
        setHasOptionsMenu(true);

        ActionBar actionBar = activity.getSupportActionBar();
        actionBar.show();
        actionBar.setDisplayShowHomeEnabled(false); // this line will hide logo form actionbar
        actionBar.setDisplayShowTitleEnabled(true);//  this line will Show title
        actionBar.setDisplayShowCustomEnabled(false); // don't use custom view
        actionBar.setTitle("Paste video link to download");// set title

    }

    /**
     * Both READ and WRITE storage permissions are requested under WRITE_FILE_CODE, through the
     * fragment's requestPermissions, so the result comes back to this fragment.
     */
    private void requestStorageWritePermittion() {

        // This is true only after an earlier denial, so the explanation appears before asking
        // again.
        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

            // IF HE/SHE ALREADY DENIED THE PERMITTION THEN
            // WE SHOW AN ALERT BOX TO EXPLAIN THAT WE NEED WRITE PERMITTION
            androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(getActivity())
                    .setTitle("Write Permittion required")
                    .setMessage("To write downlaoded Video in storage we need write permittions")
                    .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //IF THEY AGRREED TO GRANT PERMITTION!
                            //REQUEST THEM THIER PERMITTION
                            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_FILE_CODE);
                        }
                    })
                    .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancelling leaves URL_FOR_PENDING_DOWNLOAD_DUE_TO_PERMITTION_REQUEST
                            // set.
                            dialog.dismiss();
                        }
                    })
                    .create();
            dialog.show();

        } else {
            //OTHERWISE REQUEST THE PERMITTION DIRECTLY
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_FILE_CODE);
        }

    }
    /**
     * This class is used to get video downlinks of vimeo file url of vimeo video has
     * to be passed as input in this class to get parsed
     * and when result will be parsed we will get their downloadable link
     */

    private class VimeoAsyncTask extends AsyncTask<String, Void, BR_VimeoDownloadFileData> {
        /**
         * Basic Progressdialog
         */
        ProgressDialog dialog;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            //.............Showing progressDialog.........

            dialog = new ProgressDialog(getActivity());
            // The dialog cannot be cancelled, so it stays up until onPostExecute dismisses it.
            dialog.setMessage("Processing...");
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();

        }

        @Override
        public BR_VimeoDownloadFileData doInBackground(String... strings) {
            // breaking base url for fragmented vimeo file url
            // Breaking path
            String filename = strings[0].substring(strings[0].lastIndexOf("/") + 1);
            // Breaking path

            StringBuilder path = new StringBuilder(System.getProperty("host.vimeo", "https://player.vimeo.com") + "/video/");
            path.append(filename).append("/config");
            BR_VimeoDownloadFileData vimeoDownloadFileData = null;
            try {
                // This called our getVimeoDownloadablelist() which took complete path and makes
                // downloakdable list out of it
                // if anything went wrong and URL cant be fetched vimeoDownloadFileData will be null
                vimeoDownloadFileData = BR_NetworkUtils.
                        getVimeoDownloadablelist(path.toString());
            } catch (IOException e) {
                e.printStackTrace();
            }

            // This is null when fetching or parsing throws IOException, and onPostExecute turns
            // that into an error toast.
            return vimeoDownloadFileData;
        }

        /**
         * If hit performed successfully and vimeoDownloadFileData is not equal to null then the
         * downloadables are shown in a dialog, otherwise an error toast is shown
         */
        @Override
        public void onPostExecute(final BR_VimeoDownloadFileData vimeoDownloadFileData) {
            dialog.dismiss();
            //IF NOT NULL
            if (vimeoDownloadFileData != null) {
                // This dialog shadows the progress-dialog field, so the dismiss() calls below
                // close the list dialog.
                final Dialog dialog = new Dialog(getActivity());
                final String fileanme = vimeoDownloadFileData.getFileanme();
                dialog.setTitle(fileanme);
                ViewGroup parent = (ViewGroup) LayoutInflater.
                        from(getActivity()).inflate(R.layout.br_vimeo_alertdialog, null);
                dialog.setContentView(parent);

                /**
                 * Looping the vimeoDownloadFileSubDataList because they are downloables
                 * and showing them one by one in dialog
                 */
                for (int i = 0; i < vimeoDownloadFileData.getVimeoDownloadFileSubDataList().size(); i++) {
                    LinearLayout dialog_listitem =
                            (LinearLayout) LayoutInflater.from(getActivity())
                                    .inflate(R.layout.br_vimeo_dialog_listitem, null);
                    /**
                     *  THIS IS THE POJO CLASS CONTAINING URL AND RESOLUTION OF EACH VIDEO_SUBDATA
                     */
                    final BR_VimeoDownloadFileSubData vimeoDownloadFileSubData =
                            vimeoDownloadFileData.getVimeoDownloadFileSubDataList().get(i);

                    // NOW , LETS GET FILE SIZE
                    new AsyncTask<String, Void, Long>() {

                        @Override
                        public Long doInBackground(String... strings) {
                            try {
                                // This will give file size
                                return BR_NetworkUtils.fetchfileSize(strings[0]);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            return null;
                        }

                        @Override
                        public void onPostExecute(Long aLong) {
                            // A null (failed) or zero size leaves the "fetching file size.." text
                            // in place. For example, 5242880 bytes / 1048576 gives 5.0, which the
                            // "00.00" pattern renders as "05.00MB".
                            if (aLong != null && aLong != 0) {
                                //MAKING MEGA BYTE
                                DecimalFormat df = new DecimalFormat("00.00");
                                String FormattedString = df.format(aLong / (1024 * 1024.0));
                                // result
                                ((TextView) dialog_listitem.findViewById(R.id.tv_video_size)).setText(FormattedString + "MB");
                                super.onPostExecute(aLong);
                            }
                        }
                    }.execute(vimeoDownloadFileSubData.getUrl());

                    //PUTTTING RESOLUTION ..
                    ((TextView) dialog_listitem.findViewById(R.id.tv_pixel_quality)).
                            setText(vimeoDownloadFileSubData.getResolution());
                    //DEFAULT FILE SIZE
                    ((TextView) dialog_listitem.findViewById(R.id.tv_video_size)).
                            setText("fetching file size..");

/**
 * Registering on click
 * THIS WILL INVOKE enqueueDownload() to start download
 */
                    dialog_listitem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Every row downloads under the same filename from getFileanme(); only
                            // the URL differs by resolution.
                            enqueueDownload(vimeoDownloadFileSubData.getUrl(), fileanme);
                            dialog.dismiss();
                        }
                    });
                    // IMAGE BUTTON NOT CLICKABLE   <---
                    ((ImageButton) dialog_listitem.findViewById(R.id.ib_download_video)).setClickable(false);
                    //AND FINALLY ADDING IT TO VIEW

                    parent.addView(dialog_listitem);
                }

                dialog.show();
                // TRYING TO FILL THE DIALOG BOX
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            } else

            {
                Toast.makeText(context, "Something went wrong please Try again.", Toast.LENGTH_SHORT).show();
            }

            // THIS TIME URL_TO_DOWNLOAD = NULL
            URL_TO_DOWNLOAD = null;
            //THIS TIME WHEN BROWSER RELOADS DOWNLOAD BUTTON DONT HAVE TO BE SHOWN
            isDownloadButtonShown = false;

            super.

                    onPostExecute(vimeoDownloadFileData);
        }
    }

}
