/*
 * Robolectric tests that drive the VPN part of the app through a Device by command strings (taps,
 * backs, waits, network switches) and then check the top activity, shown dialogs and the text and
 * images of the VPN screen's views. Each test boots its own device through startScreen, which puts
 * config values on the server before the first launch. The device field holds that device until
 * stop shuts its server down after the test. The tests cover choosing a country, connecting and
 * disconnecting, the order and locking of the server list, switching countries while connected,
 * and screens opened offline then used online in the newadmob and qureka modes.
 */
package com.obnoria.vpnwithdownloader.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obnoria.vdodwndndvpn.HD_SplashScreen;
import com.obnoria.vdodwndndvpn.HD_Start_Activity;
import com.obnoria.vdodwndndvpn.R;
import com.obnoria.videodwnld.Activityzz.BR_MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Device;

@RunWith(RobolectricTestRunner.class)
public class VpnTest {
    /**
     * Null until startScreen boots, so stop checks it: a test that fails before booting has
     * nothing to shut down.
     */
    private Device device;

    @After
    public void stop() { if (device != null) device.shutdown(); }

    /** From the launcher to the start screen (main button with chkvpnstartmode "on"), serving these "key, value" pairs too. */
    private void startScreen(String... config) {
        // The list is static, so data left by an earlier test in the same JVM would otherwise
        // carry into this boot.
        HD_SplashScreen.videodwnld_data.clear();
        // nolaunch holds the app back, so every config value set below is already on the server
        // when the app starts and reads it.
        device = Device.boot(Device.Options.parse("nolaunch"));
        device.server().set("chkvpnstartmode", "on");
        // Arguments go in key, value pairs; an odd count throws ArrayIndexOutOfBoundsException at
        // config[i + 1].
        for (int i = 0; i < config.length; i += 2) device.server().set(config[i], config[i + 1]);
        device.launch();
        // Eight seconds of driven time let the launch screens run on before txt_skip is tapped.
        device.run("wait 8000");
        device.run("tap txt_skip");
    }

    /** From the launcher to the VPN screen. */
    private MainActivity openVpnScreen() {
        startScreen();
        device.run("tap vpn_btn");
        device.run("wait 1000");
        // The cast throws ClassCastException if the tap left some other activity on top, so the
        // test fails at once.
        return (MainActivity) device.top();
    }

    private static String text(Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

    /**
     * getCreatedFromResId gives the drawable resource the image was loaded from, so a state can be
     * compared with R.drawable ids.
     */
    private static int image(Activity a, int id) {
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void chooseConnectBrowseThenTapToDisconnect() {
        MainActivity vpn = openVpnScreen();
        assertEquals("127.0.0.1", text(vpn, R.id.server_ip));   // the lookup's answer: the caller's address
        device.run("tap optimal_server_btn");
        // Row 1 is the one the check below expects to read Germany; choosing it closes the list
        // without connecting.
        device.run("tap regions_recycler_view 1");
        assertEquals(vpn, device.top());
        assertEquals("Germany", text(vpn, R.id.selected_server));

        device.run("tap img_connect");
        device.run("wait 1000");
        assertTrue(device.top() instanceof BR_MainActivity);   // connectvpnbtnmode "off"
        // vpn stays in the stack behind the opened activity, so its views can still be read for
        // the connected state.
        assertEquals(R.drawable.conne, image(vpn, R.id.connection_state));
        assertEquals("127.0.0.3", text(vpn, R.id.server_ip));   // DE, third server of the stand-in

        device.run("tap gotit");
        device.run("back");
        device.run("wait 2000");
        // Read again from the device: what back returns to is checked as a MainActivity in its own
        // right, not assumed to be vpn.
        MainActivity again = (MainActivity) device.top();
        assertEquals("Germany", text(again, R.id.selected_server));
        // While connected, both speed fields hold text; the disconnect below empties the download
        // one.
        assertNotEquals("", text(again, R.id.downloading_speed));
        assertNotEquals("", text(again, R.id.uploading_speed));

        // A second tap on the same button disconnects and, unlike the connect, opens nothing.
        device.run("tap img_connect");
        device.run("wait 1000");
        assertEquals(again, device.top());
        assertEquals(R.drawable.disc, image(again, R.id.connection_state));
        assertEquals("127.0.0.1", text(again, R.id.server_ip));
        assertEquals("", text(again, R.id.downloading_speed));
    }

    @Test
    public void proCountriesComeLastAndStayLocked() {
        openVpnScreen();
        device.run("tap optimal_server_btn");
        ServerActivity servers = (ServerActivity) device.top();
        RecyclerView list = servers.findViewById(R.id.regions_recycler_view);
        assertEquals(9, list.getAdapter().getItemCount());
        String shown = device.screenText();
        // (?s) lets . cross line breaks in the screen dump, so this checks only the order:
        // Singapore and Japan before France and Spain.
        assertTrue(shown, shown.matches("(?s).*Singapore.*Japan.*France.*Spain.*"));
        // Spain is a pro country: tapping it must neither close the list nor return to the VPN
        // screen.
        device.run("tap Spain");
        assertEquals(servers, device.top());
        assertTrue(!servers.isFinishing());
    }

    @Test
    public void anotherCountryWhileConnectedReconnectsWithIt() {
        MainActivity vpn = openVpnScreen();
        // No country was chosen, so the connect uses the optimal server, which is read below as
        // United States.
        device.run("tap img_connect");   // the optimal server
        device.run("wait 1000");
        device.run("tap gotit");
        device.run("back");
        device.run("wait 1000");
        vpn = (MainActivity) device.top();
        assertEquals("United States", text(vpn, R.id.selected_server));
        device.run("tap optimal_server_btn");
        // Row 3 is Netherlands; picking it while connected connects again at once and opens
        // BR_MainActivity with no further connect tap.
        device.run("tap regions_recycler_view 3");
        device.run("wait 1000");
        assertTrue(device.top() instanceof BR_MainActivity);
        assertEquals("Netherlands", text(vpn, R.id.selected_server));
        assertEquals("127.0.0.5", text(vpn, R.id.server_ip));
    }

    /** Screens opened offline and used once the network is back, in newadmob mode: nothing was preloaded, so each
     *  tap, back and finished connect goes straight on. (Offline, only the server list's back opens the VPN screen.) */
    @Test
    public void screensOpenedOfflineGoStraightOnInNewAdmobMode() {
        // Every one of these modes is set to newadmob before launch.
        startScreen("selctcountrymode", "newadmob", "mainbackpressmode", "newadmob", "listitemclickmode", "newadmob",
                "serverbackmode", "newadmob", "connectvpnbtnmode", "newadmob");
        device.run("tap vpn_btn");
        MainActivity vpn = (MainActivity) device.top();
        // Each net off/on pair makes the next screen open without a network and be used only once
        // the network is back.
        device.run("net off");
        device.run("tap optimal_server_btn");
        device.run("net on");
        device.run("tap regions_recycler_view 1");   // the server list's click
        assertEquals(vpn, device.top());
        assertEquals("Germany", text(vpn, R.id.selected_server));
        device.run("net off");
        device.run("tap optimal_server_btn");
        device.run("net on");
        device.run("back");   // the server list's back
        assertTrue(device.top() instanceof MainActivity);

        device.run("net off");
        device.run("tap optimal_server_btn");
        device.run("back");
        vpn = (MainActivity) device.top();
        device.run("net on");
        device.run("tap optimal_server_btn");   // the VPN screen's server button
        assertTrue(device.top() instanceof ServerActivity);
        device.run("tap regions_recycler_view 1");
        assertEquals(vpn, device.top());
        device.run("back");   // the VPN screen's back
        // Back from the VPN screen returns to the start screen.
        assertTrue(device.top() instanceof HD_Start_Activity);

        device.run("tap vpn_btn");
        device.run("net off");
        // Connect is tapped while offline; once the network returns and a second passes,
        // BR_MainActivity must be on top.
        device.run("tap img_connect");
        device.run("net on");
        device.run("wait 1000");   // connected once online
        assertTrue(device.top() instanceof BR_MainActivity);
    }

    /** The same in qureka mode: the game dialog shows, and its timer closes it. */
    @Test
    public void screensOpenedOfflineShowTheGameDialogOnlineAndItsTimerClosesIt() {
        // The same steps as the newadmob test, but with selctcountrymode left unset.
        startScreen("mainbackpressmode", "qureka", "listitemclickmode", "qureka", "serverbackmode", "qureka",
                "connectvpnbtnmode", "qureka");
        device.run("tap vpn_btn");
        device.run("net off");
        device.run("tap optimal_server_btn");
        device.run("net on");
        device.run("tap Spain");   // a pro country: the list stays
        device.run("tap tvTimer");
        assertTrue(device.top() instanceof ServerActivity);
        // The pro country tap shows no game dialog, so the list stays open.
        assertNull(device.topDialog());
        device.run("back");
        // The server list's back shows the game dialog; tapping its timer closes it and the VPN
        // screen comes up.
        Dialog game = device.topDialog();
        device.run("tap tvTimer");
        assertTrue(device.top() instanceof MainActivity);
        assertFalse(game.isShowing());

        device.run("net off");
        device.run("tap optimal_server_btn");
        device.run("back");
        device.run("net on");
        // This back is the VPN screen's own, taken with the network back: its dialog's timer leads
        // to the start screen.
        device.run("back");
        game = device.topDialog();
        device.run("tap tvTimer");
        assertTrue(device.top() instanceof HD_Start_Activity);
        assertFalse(game.isShowing());

        device.run("tap vpn_btn");
        device.run("net off");
        device.run("tap img_connect");
        device.run("net on");
        device.run("wait 1000");
        // The offline connect tap also ends in a game dialog, whose timer leads on to
        // BR_MainActivity.
        game = device.topDialog();
        device.run("tap tvTimer");
        assertTrue(device.top() instanceof BR_MainActivity);
        assertFalse(game.isShowing());
    }
}
