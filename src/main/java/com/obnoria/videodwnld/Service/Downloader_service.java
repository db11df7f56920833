/*
 * Runs file downloads as a foreground service through PRDownloader, one request per start command
 * whose intent carries the URL under "key" and optionally a "videoName". Each accepted request
 * appends one entry to every static downloading_file_* list and did_user_paused, so index i across
 * them describes one download, and BR_ProgressFragment's adapter is refreshed from them. Progress
 * callbacks update the entry in place; completion, cancellation and errors decrement
 * total_number_of_downloads and refresh notification id 1. When that count reaches zero the
 * service stops, broadcasting CODE 2 on action "downloadServcAdapter_" except after a lost
 * connection.
 */
package com.obnoria.videodwnld.Service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.IBinder;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnProgressListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.downloader.request.DownloadRequest;
import com.obnoria.vdodwndndvpn.R;
import com.obnoria.videodwnld.Activityzz.BR_MainActivity;
import com.obnoria.videodwnld.Fragmntzz.BR_ProgressFragment;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;

public   class Downloader_service extends Service {
    private String myHTTPUrl;
    private String path ;
    private String NameOfFile = "";
    public NotificationManagerCompat notificationManagerCompat;
    private NotificationCompat.Builder downloadNotificationBuilder ;
    private Notification builder;


    /**
     * Parallel lists shared statically with the progress screen: entry i in each refers to the
     * same download, so additions and removals must touch all seven together.
     */
    public static ArrayList<Integer> downloading_file_id = new ArrayList<>();
    public static ArrayList<String> downloading_file_url = new ArrayList<>();
    public static ArrayList<String> downloading_file_name = new ArrayList<>();
    public static ArrayList<String> downloading_file_total_size = new ArrayList<>();
    public static ArrayList<String> downloading_file_status = new ArrayList<>();
    public static ArrayList<Integer> downloading_file_progress = new ArrayList<>();
    public static ArrayList<Boolean> did_user_paused = new ArrayList<>();


    /**
     * Requests started and not yet completed, cancelled or failed; it drives the notification text
     * and decides when the service stops.
     */
    public static int total_number_of_downloads = 0;
    public static int no_of_running_downloads = 0;




    /**
     * Set to true after a download fails while a network connection is present.
     */
    public boolean iserror = false;
    /**
     * Progress bytes are shown in MiB with two decimals and the total with one, e.g. 5242880 of
     * 20971520 bytes shows "5.00 Mb / 20.0 Mb".
     */
    DecimalFormat progress_conversion = new DecimalFormat("0.00");
    DecimalFormat total_size_conversion = new DecimalFormat("0.0");


    @Override
    public void onCreate()    {
        super.onCreate();
        // The library is initialised with the application context before any request is built in
        // onStartCommand.
        PRDownloader.initialize(getApplication());
    }

    @Override
    public int  onStartCommand(Intent intent, int flags, int startId){
        // Promotes the service with notification id 1 before anything else, so even the early-exit
        // path below has entered the foreground before stopping; later notify calls with id 1
        // replace this notification.
        startForeground(1,  (downloadNotificationBuilder = createNotification()).build());

        // A sticky restart after the process was killed passes a null intent: nothing to download.
        if (intent != null && intent.hasExtra("key")) {
            myHTTPUrl = intent.getStringExtra("key");
        } else {
            stopForeground(true);
            stopSelf();
            return START_NOT_STICKY;
        }
        // notification manager
         notificationManagerCompat = NotificationManagerCompat.from(this);


        // Downloads go to a subfolder of the public Downloads directory named by the
        // download_dir_name string resource.
        path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + getResources().getString(R.string.download_dir_name);

        // Slashes in a supplied name become underscores so it cannot reach into subfolders, and
        // the extension comes from the URL, e.g. name "a/b" with a URL ending in clip.mp4 gives
        // "a_b.mp4"; without a name URLUtil guesses one from the URL.
        if (intent.hasExtra("videoName")){
            String videoName = String.valueOf(intent.getStringExtra("videoName"))
                    .replace('/', '_').replace('\\', '_');
            NameOfFile =  videoName + "."  + (MimeTypeMap.getFileExtensionFromUrl(myHTTPUrl));
        }else {
            NameOfFile = URLUtil.guessFileName(myHTTPUrl,null,MimeTypeMap.getFileExtensionFromUrl(myHTTPUrl));
        }

        // default value
        downloading_file_progress.add(0);
        // These two entries are added before the request exists; the other five lists get theirs
        // after start() below, so every list gains one entry per accepted request.
        downloading_file_total_size.add("Queued..");


        // Only builds the request; nothing is fetched until start() below, after the listeners are
        // attached.
        final DownloadRequest request = PRDownloader.download(myHTTPUrl,path,NameOfFile).build();
               // Held in a one-element array so the anonymous listener can update the last refresh
               // time, since captured locals must be effectively final.
               final long[] start_time = {Calendar.getInstance().getTimeInMillis()};

                request.setOnProgressListener(new OnProgressListener() {


                    @Override
                    public void onProgress(Progress progress) {

                        final long  current = progress. currentBytes ;
                        final long  total = progress.totalBytes ;
                        // Whole percent by integer division, e.g. 5242880 of 20971520 bytes gives
                        // 25.
                        final long progressP = (current*100) /total;

                        // update to all the view
                  for (int i=0; i < downloading_file_id.size(); i++) {
                      // Rows are found by matching the request's download id because indices shift
                      // whenever another download is removed from the lists.
                      if (downloading_file_id.get(i) == request.getDownloadId()) {
                          downloading_file_progress.set(i, (int) progressP);

                          downloading_file_total_size.set(i,
                                  progress_conversion.format(
                                          (double)progress.currentBytes / 1048576
                                  ) + " Mb" + " / " +
                                          total_size_conversion.format(
                                                  (double)progress.totalBytes / 1048576) + " Mb"
                          );

                          // refresh the list at most every 500 ms
                          if (Calendar.getInstance().getTimeInMillis() - start_time[0] > 500) {
                              start_time[0] = Calendar.getInstance().getTimeInMillis();
                              Intent in = new Intent("downloadServcAdapter_").putExtra("CODE", 1);
                              // The static adapter may be null; the lists are still updated so
                              // their values are current whenever an adapter exists.
                              if (BR_ProgressFragment.downloadServcAdapter_ != null) {
                                  // if application active
                                  BR_ProgressFragment.downloadServcAdapter_.notifyDataSetChanged();
                              }
                          }
                      }
                  }
                    }
        }).setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel() {
                // A cancelled download is counted off here, but its row is not removed from the
                // lists.
                total_number_of_downloads --;
                notificationManagerCompat.notify(1, createNotification().setContentText(total_number_of_downloads +  " file(s) downloading...").build());
                // With nothing left running, CODE 2 tells the receiver of "downloadServcAdapter_"
                // that the list is empty, and the service stops itself.
                if (total_number_of_downloads == 0) {
                    sendBroadcast(new Intent("downloadServcAdapter_").putExtra("CODE",  2));
                    stopSelf();
                }
            }
        });



        // On completion the matching row is removed from all seven lists at the same index,
        // keeping the rest aligned, before the count and notification are updated.
        request.start(new OnDownloadListener() {
            @Override
            public void onDownloadComplete() {

                for (int i = 0 ; i<downloading_file_id.size() ; i++){
                    if (downloading_file_id.get(i) == request.getDownloadId()){

                        Toast.makeText(getBaseContext() , " Download Complete." , Toast.LENGTH_SHORT).show();

                        downloading_file_url.remove(i);
                        downloading_file_id.remove(i);
                        downloading_file_name.remove(i);
                        downloading_file_total_size.remove(i);
                        downloading_file_status.remove(i);
                        downloading_file_progress.remove(i);
                        did_user_paused.remove(i);

                        if (BR_ProgressFragment.downloadServcAdapter_ !=null){
                            BR_ProgressFragment.downloadServcAdapter_.notifyDataSetChanged();
                        }
                    }

                }
                // The count drops once per finished request, whether or not a matching row was
                // found above.
                total_number_of_downloads --;
                notificationManagerCompat.notify(1, createNotification().setContentText(total_number_of_downloads +  " file(s) downloading...").build());

                if (total_number_of_downloads == 0) {
                    sendBroadcast(new Intent("downloadServcAdapter_").putExtra("CODE", 2));
                    stopSelf();
                }
            }

            @Override
            public void onError(com.downloader.Error error) {

                // check the internet connection
                ConnectivityManager connectivityManager = (ConnectivityManager)
                        getApplication() .getSystemService(Context.CONNECTIVITY_SERVICE);
                // The active network state separates a connectivity failure from any other
                // download error.
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

                // no network
                if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()){
                 // On a lost connection the row stays in the lists and remains visible in the
                 // progress list, while the running count still drops.
                 for (int i = 0; i < downloading_file_id.size() ; i++ ) {
                             if (downloading_file_id.get(i) == request.getDownloadId()) {
                               Toast.makeText(getApplication() , "check network" , Toast.LENGTH_LONG).show();

                                 total_number_of_downloads --;
                                 notificationManagerCompat.notify(1, createNotification().setContentText(
                                         total_number_of_downloads +  " file(s) downloading..."
                                 ).build());


                                 if ( BR_ProgressFragment.downloadServcAdapter_ != null) {
                                     BR_ProgressFragment.downloadServcAdapter_.notifyDataSetChanged();
                                 }

                                 // The row stays for a retry, so no CODE 2: that would cover it
                                 // with the empty view.
                                 if (total_number_of_downloads == 0) {
                                     stopSelf();
                                 }
                             }
                 }

                }
                else{ // for other error
                    for (int i = 0; i < downloading_file_id.size(); i++) {

                        if (downloading_file_id.get(i) == request.getDownloadId()) {

                            Toast.makeText(getApplication() , "Something went wrong ! try again" , Toast.LENGTH_LONG).show();

                            // delete the temp file



                            final String direcPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString();
                            // The name recorded for this row locates its ".temp" partial file
                            // under DOWNLOADER in the public Downloads directory, which is deleted
                            // before the row is dropped.
                            final String filePath = downloading_file_name.get(i);
                            final File file =  new File(direcPath + "/DOWNLOADER/" + filePath + ".temp");

                            file.delete();

                            // Removing the same index from every list keeps the remaining rows
                            // aligned.
                            downloading_file_url.remove(i);
                            downloading_file_id.remove(i);
                            downloading_file_name.remove(i);
                            downloading_file_total_size.remove(i);
                            downloading_file_status.remove(i);
                            downloading_file_progress.remove(i);
                            did_user_paused.remove(i);

                            // refersh the usr intrafce of errod file

                            if (BR_ProgressFragment.downloadServcAdapter_ != null){
                                BR_ProgressFragment.downloadServcAdapter_.notifyDataSetChanged();
                            }

                            iserror = true;
                            total_number_of_downloads --;
                            notificationManagerCompat.notify(1, createNotification()
                                    .setContentText(total_number_of_downloads +  " file(s) downloading...").build());


                            if (total_number_of_downloads == 0) {
                                sendBroadcast(new Intent("downloadServcAdapter_").putExtra("CODE", 2));
                                stopSelf();
                            }

                        }
                    }

                }
            }
        });


        // Appended after start() so the row holds the id and the PRDownloader status, as text, of
        // the started request.
        downloading_file_url.add(myHTTPUrl);
        downloading_file_id.add(request.getDownloadId());
        downloading_file_name.add(request.getFileName());
        downloading_file_status.add(PRDownloader.getStatus(request.getDownloadId()).toString());
        did_user_paused.add(false);

        // One more running download; the notification below shows the new count, e.g. a second
        // queued request reads "2 file(s) downloading...".
        total_number_of_downloads++;

         notificationManagerCompat.notify(1,  createNotification().setContentText(
                 total_number_of_downloads +  " file(s) downloading..."
         ).build());
        // The base Service implementation returns START_STICKY, which is why a restart can deliver
        // the null intent handled at the top.
        return super.onStartCommand(intent, flags, startId);

    }

    /**
     * Builds a fresh notification on channel "downloadServiceID" whose tap opens BR_MainActivity;
     * setOnlyAlertOnce keeps the repeated updates to id 1 from alerting again, and on Android 8
     * and later the channel must exist for it to appear.
     */
    public NotificationCompat.Builder createNotification(){
        return new NotificationCompat.Builder(this, "downloadServiceID")
                .setSmallIcon(R.drawable.downlaods)
                .setContentTitle("Downloader")
                .setContentText("Downloading..")
                .setOnlyAlertOnce(true)
                .setContentIntent(PendingIntent.getActivity(this, 0, new Intent(this, BR_MainActivity.class), 0));
     }

    @Override
    public IBinder onBind(Intent intent) {
        // Only started, never bound, so no binder is returned.
        return null;
    }

    @Override
    public void onDestroy(){
        // Leaves the foreground state with false, so this call does not remove the last posted
        // notification.
        stopForeground(false);
        super.onDestroy();
    }


}
