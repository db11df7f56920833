/*
 * A ListView adapter whose rows mirror seven parallel static lists in Downloader_service, holding
 * id, name, URL, size text, status, progress and a user-paused flag, one index per download. Each
 * getView refreshes that row's status from PRDownloader and recounts the running downloads into a
 * shared counter. It then pauses or resumes downloads to keep the count near
 * HomeFragment.DOWNLOAD_LIMIT, sparing downloads the user paused. Row buttons pause, resume,
 * restart or cancel a download. A removal deletes the same index from all seven lists and
 * refreshes through the static downloadServcAdapter_ from BR_ProgressFragment, so the lists must
 * stay the same length and aligned by index.
 */
package com.obnoria.videodwnld.Apdapterzz;

import static com.obnoria.videodwnld.Fragmntzz.BR_ProgressFragment.downloadServcAdapter_;
import static com.obnoria.videodwnld.Service.Downloader_service.did_user_paused;
import static com.obnoria.videodwnld.Service.Downloader_service.downloading_file_id;
import static com.obnoria.videodwnld.Service.Downloader_service.downloading_file_name;
import static com.obnoria.videodwnld.Service.Downloader_service.downloading_file_progress;
import static com.obnoria.videodwnld.Service.Downloader_service.downloading_file_status;
import static com.obnoria.videodwnld.Service.Downloader_service.downloading_file_total_size;
import static com.obnoria.videodwnld.Service.Downloader_service.downloading_file_url;
import static com.obnoria.videodwnld.Service.Downloader_service.no_of_running_downloads;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.downloader.PRDownloader;
import com.obnoria.vdodwndndvpn.R;
import com.obnoria.videodwnld.Fragmntzz.HomeFragment;
import com.obnoria.videodwnld.Service.Downloader_service;

import java.io.File;

public class BR_DownloadServcAdapter extends BaseAdapter {

    private Context ctx;

    /**
     * Each private getter reads one parallel list at the same index. getView casts the result to
     * the element type it expects.
     */
    private Object getItemid(int position) {
        return downloading_file_id.get(position);
    }

    private Object getItemUrl(int position) {
        return downloading_file_url.get(position);
    }


    private Object getItemDownloadedSize(int position) {
        return downloading_file_total_size.get(position);
    };

    private Object getItemDownloadStatus(int position) {
        return downloading_file_status.get(position);
    };

    private Object getItemTotalProgress(int position) {
        return downloading_file_progress.get(position);
    };

    public BR_DownloadServcAdapter(Context context) {
        this.ctx = context;
    }

    @Override
    public int getCount() {
        // The row count comes from the id list alone, so every other parallel list must have at
        // least this many entries.
        return downloading_file_id.size();
    }

    @Override
    public Object getItem(int position) {
        return downloading_file_name.get(position);
    }


    @Override
    public long getItemId(int position) {
        // The item id is just the row index, so it changes when an earlier download is removed.
        return position;
    }


    @Override
    public View getView(final int position, View v, final ViewGroup root) {

        final Integer downlaod_id = (Integer)getItemid(position);
        final String download_name = (String)getItem(position);
        final String downlaod_url =  (String)getItemUrl(position);
        final String filesizedownloaded =  (String) getItemDownloadedSize(position);
        final Integer totalprogress =  (Integer) getItemTotalProgress(position);
        // Read before the status refresh below. Every later check of download_status, in this call
        // and in the click handlers, uses the status stored before this bind.
        final String download_status = (String) getItemDownloadStatus(position);


        // Reuses a recycled row when the ListView provides one. Otherwise it inflates a new row
        // without a parent.
        if (v == null) {
            LayoutInflater inf = (LayoutInflater)ctx.getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE);
            v = inf.inflate(R.layout.br_progress_blueprint, null);
        }



        final TextView filename = (TextView)v.findViewById(R.id.progresss_filename);
        final TextView filesizedown = (TextView)v.findViewById(R.id.progresss_total_downloaded);
        final TextView progres = (TextView)v.findViewById(R.id.progresss_total_percent_downloaded);
        final ProgressBar progressBar = (ProgressBar)v.findViewById(R.id.progresss_progressBar);

        final ImageButton play_btn = (ImageButton)v.findViewById(R.id.play_btn_progress);
        final ImageButton pause_btn = (ImageButton)v.findViewById(R.id.pause_btn_progress);
        final ImageButton close_btn = (ImageButton)v.findViewById(R.id.close_download_btn);




        // Replaces the stored status with the name of PRDownloader's current status for this id.
        downloading_file_status.set(position,
                PRDownloader.getStatus(downlaod_id).toString());

        // The shared counter is reset and rebuilt from the stored statuses on every getView. Other
        // rows keep the status from their own most recent bind.
        no_of_running_downloads = 0;
        for (int k = 0; k < downloading_file_id.size(); k++){
            if(downloading_file_status.get(k).
                    equals("RUNNING")){
                no_of_running_downloads++;
            }
        }

        // Keep the number of running downloads within the limit: pause extra ones, resume ones not paused by the user
        if(no_of_running_downloads > HomeFragment.DOWNLOAD_LIMIT){
            // Only a running row whose index is at or past the limit is paused. For example, with
            // a limit of 2, positions 2 and later are paused because position + 1 is 3 or more,
            // while positions 0 and 1 keep running. The counter is not lowered here.
            if(download_status.equals("RUNNING")){
                if(position + 1 > HomeFragment.DOWNLOAD_LIMIT){
                    PRDownloader.pause(downlaod_id);
                    Toast.makeText(ctx," download paused",
                            Toast.LENGTH_SHORT).show();
                    downloading_file_status.set(position,
                            PRDownloader.getStatus(downlaod_id).toString());
                    play_btn.setVisibility(View.VISIBLE);
                    pause_btn.setVisibility(View.GONE);
                }
            }
        }

        // Auto-resume applies only when fewer downloads than the limit are running and
        // did_user_paused is false for this row, so a manual pause is never undone here.
        if(no_of_running_downloads < HomeFragment.DOWNLOAD_LIMIT){
            if(download_status.equals("PAUSED")){
                if(!did_user_paused.get(position)) {
                    PRDownloader.resume(downlaod_id);
                    Toast.makeText(ctx, "download resumed",
                            Toast.LENGTH_SHORT).show();
                    downloading_file_status.set(position,
                            PRDownloader.getStatus(downlaod_id).toString());
                    play_btn.setVisibility(View.GONE);
                    pause_btn.setVisibility(View.VISIBLE);
                }
            }
        }



        // Sets the buttons from the status read at the start of this call. Statuses other than
        // RUNNING, PAUSED and UNKNOWN leave the visibility the recycled row already had.
        if(download_status.equals("RUNNING")){
            pause_btn.setVisibility(View.VISIBLE);
            play_btn.setVisibility(View.GONE);
        }
        else if(download_status.equals("PAUSED")
                || download_status.equals("UNKNOWN")
        ){
            play_btn.setVisibility(View.VISIBLE);
            pause_btn.setVisibility(View.GONE);
        }







            filename.setText(download_name);

        filesizedown.setText(filesizedownloaded);

        // The progress Integer is shown as a percentage label, for example 42 becomes "42%", and
        // the same value is passed to the progress bar.
        String pgres = totalprogress.toString();

            progres.setText(pgres + "%");

        int pro = totalprogress.intValue();
            progressBar.setProgress(pro);


        close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // STOP cancels the download in PRDownloader and drops this index from all seven
                // lists. "Resume" only dismisses the dialog and leaves the download as it is.
                new AlertDialog.Builder(root.getContext(),android.R.style.Theme_Material_Dialog_Alert)
                        .setTitle("Stop Downloading")
                        .setMessage("Are you sure ?")

                        .setPositiveButton("STOP", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                PRDownloader.cancel(downlaod_id);
                                // Each removal shifts later entries down by one. All seven lists
                                // lose the same index so they stay aligned.
                                downloading_file_url.remove(position);
                                downloading_file_id.remove(position);
                                downloading_file_name.remove(position);
                                downloading_file_total_size.remove(position);
                                downloading_file_status.remove(position);
                                downloading_file_progress.remove(position);
                                did_user_paused.remove(position);
                                downloadServcAdapter_.notifyDataSetChanged();
                            }
                        }) .setNegativeButton("Resume", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                }).create().show();
            }
        });


        play_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resuming or restarting needs an active connected network. Otherwise only a
                // "Check Connection" toast is shown.
                final ConnectivityManager connMgr = (ConnectivityManager)
                        root.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                final NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isConnected()) {
                    // Blocks only when the running count equals the limit exactly and this row was
                    // PAUSED. An UNKNOWN row at the limit still goes on to restart.
                    if(no_of_running_downloads == HomeFragment.DOWNLOAD_LIMIT
                            && download_status.equals("PAUSED")){
                        Toast.makeText(root.getContext(),
                                "No. of Downloads Limit Reached !!!",Toast.LENGTH_LONG).show();
                    }
                    else{
                        // An UNKNOWN status restarts the download from the beginning. It deletes
                        // the partial ".temp" file under Downloads/DOWNLOADER, drops the row, and
                        // asks Downloader_service to start again with the URL under the "key"
                        // extra.
                        if(download_status.equals("UNKNOWN")){
                            String root_ = Environment.getExternalStoragePublicDirectory(
                                    Environment.DIRECTORY_DOWNLOADS).toString();
                            File files = new File(root_+"/DOWNLOADER/"+download_name+".temp");
                            files.delete();
                            downloading_file_url.remove(position);
                            downloading_file_id.remove(position);
                            downloading_file_name.remove(position);
                            downloading_file_total_size.remove(position);
                            downloading_file_status.remove(position);
                            downloading_file_progress.remove(position);
                            did_user_paused.remove(position);
                            downloadServcAdapter_.notifyDataSetChanged();
                            root.getContext().startService(new Intent(root.getContext(),
                                    Downloader_service.class)
                                    .putExtra("key",downlaod_url));
                        }
                        else{
                            // A manual resume clears the user-paused flag, so the limit balancing
                            // in getView may pause or resume this download again later.
                            PRDownloader.resume(downlaod_id);
                            downloading_file_status.set(position,
                                    PRDownloader.getStatus(downlaod_id).toString());
                            did_user_paused.set(position,false);
                            pause_btn.setVisibility(View.VISIBLE);
                            play_btn.setVisibility(View.GONE);
                        }
                    }
                }
                else {
                    Toast.makeText(root.getContext(),
                            "Check Connection !!!",Toast.LENGTH_LONG).show();
                }
            }
        });



        pause_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marking the row as paused by the user keeps the auto-resume branch in getView
                // from starting it again.
                PRDownloader.pause(downlaod_id);
                downloading_file_status.set(position,
                        PRDownloader.getStatus(downlaod_id).toString());
                did_user_paused.set(position,true);
                play_btn.setVisibility(View.VISIBLE);
                pause_btn.setVisibility(View.GONE);
            }
        });

        return v;
    }
}
