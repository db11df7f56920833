/*
 * Runs one delayed, app-wide automatic launch of HD_AutoGameInter. start posts a GameInterAdTask
 * on a fresh Handler after the configured delay, and stop removes it; screens call stop in onPause
 * and start in onResume. All state is static: building a GameInterAdTask stores its context in
 * appContext, which both connectivity checks use. canShow lets run launch only once until a screen
 * re-arms it.
 */
package com.obnoria.vdodwndndvpn;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

public class HD_gameInterAD {
    /**
     * Last context handed to start, held until the next start replaces it.
     */
    public static Context appContext;
    /**
     * Replaced on every start together with gameHandler, so stop reaches only the pair from the
     * latest start.
     */
    public static Runnable gameRunnable;
    public static Handler gameHandler;
    /**
     * Gates the automatic game launch to once: run() clears it on launch, and
     * each screen's creation (onCreate, HomeFragment.onCreateView) sets it back to true.
     */
    public static boolean canShow = true;

    public static boolean isConnected1()
    {
        boolean connected = false;
        try
        {
            ConnectivityManager cm = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo nInfo = cm.getActiveNetworkInfo();
            if (nInfo != null && nInfo.isAvailable() && nInfo.isConnected())
            {
                connected = true;
            }
        }
        catch (Exception e)
        {
            Log.e("Connectivity Exception", e.getMessage());

        }
        return connected;
    }

    // Schedules the game interstitial after the configured delay when online.
    public static void start(Context context)
    {
        gameHandler = new Handler();
        // Building the task sets appContext, which isConnected1 on the next line needs.
        gameRunnable = new GameInterAdTask(context);
        if (isConnected1())
        {
            // The delay is the first config record's interad_duration read as milliseconds; a
            // non-numeric value (the splash's failure placeholder holds "") schedules nothing.
            // When offline at this moment, nothing is scheduled at all.
            try
            {
                gameHandler.postDelayed(gameRunnable, Long.parseLong(HD_SplashScreen.videodwnld_data.get(0).interad_duration));
            } catch (NumberFormatException ex)
            {
                ex.printStackTrace();
            }
        }
    }


    /**
     * Before any start, gameHandler is null; the exception is caught and printed, so calling stop
     * first is harmless.
     */
    public static void stop()
    {
        try
        {
            gameHandler.removeCallbacks(gameRunnable);
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }


    public static class GameInterAdTask implements Runnable {


        public GameInterAdTask(Context context) {


            appContext = context;
        }

        /**
         * Checks connectivity again when the task fires, since the network may have changed during
         * the delay.
         */
        public boolean isConnected() {
            boolean connected = false;
            try {
                ConnectivityManager cm = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo nInfo = cm.getActiveNetworkInfo();
                if (nInfo != null && nInfo.isAvailable() && nInfo.isConnected()) {
                    connected = true;
                }
            } catch (Exception e) {
                Log.e("Connectivity Exception", e.getMessage());
            }
            return connected;
        }


        @Override
        public void run() {
            if (isConnected()) {
                // "gamezop", "qureka" and "three" all start the same activity, only if canShow is
                // set. NEW_TASK allows starting from a non-activity context. "off" or any other
                // value does nothing, and offline shows a toast.
                if (HD_SplashScreen.videodwnld_data.get(0).chkintergamead.equals("gamezop")) {
                    if (canShow) {
                        canShow = false;
                        appContext.startActivity(new Intent(appContext, HD_AutoGameInter.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

                    }
                } else if (HD_SplashScreen.videodwnld_data.get(0).chkintergamead.equals("qureka")) {
                    if (canShow) {
                        canShow = false;
                        appContext.startActivity(new Intent(appContext, HD_AutoGameInter.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

                    }
                } else if (HD_SplashScreen.videodwnld_data.get(0).chkintergamead.equals("three")) {
                    if (canShow) {
                        canShow = false;
                        appContext.startActivity(new Intent(appContext, HD_AutoGameInter.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

                    }
                } else if (HD_SplashScreen.videodwnld_data.get(0).chkintergamead.equals("off")) {

                }
            } else {
                Toast.makeText(appContext, "Connect Internet", Toast.LENGTH_SHORT).show();

            }
        }





    }
}
