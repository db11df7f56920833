/* Stand-in for the Anchorfree/Hydra VPN SDK (com.anchorfree.sdk.UnifiedSDK): the entry point.
 * A plain local VPN service with no tunnel behind it:
 * - backend: anonymous login always succeeds, after which isLoggedIn answers true; the countries are
 *   the ISO alpha-2 codes listed in the file named by the system property "vpn.countries" (default
 *   stubs/data/countries.txt, relative to the working directory), one a line, '#' starts a comment;
 *   the remaining traffic is unlimited. Calls other than login made before login fail with
 *   PartnerApiException "NOT_AUTHORIZED".
 * - VPN: start goes IDLE -> CONNECTING_VPN -> CONNECTED (half a second later) for the session's
 *   virtual location ("" = the optimal server, the first country of the list), on the first of the
 *   session's transport and fallbacks that was registered with update(List, ...); the server address
 *   is 127.0.0.<position of the country in the list, from 1>. While connected, traffic listeners get
 *   each second the bytes the device sent and received in that second (TrafficStats; 0 where that is
 *   unsupported) plus the tunnel's own keepalive, a steady 64 bytes each way a second (a stand-in
 *   figure), so a quiet device still shows the tunnel's traffic. stop goes back to IDLE.
 * Every callback and listener runs on the main looper. reset() (at the device stand-in's boot) puts
 * the device's VPN back to IDLE with no session and no listeners. */
package com.anchorfree.sdk;

import android.net.TrafficStats;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.partner.api.auth.AuthMethod;
import com.anchorfree.partner.api.data.Country;
import com.anchorfree.partner.api.response.AvailableCountries;
import com.anchorfree.partner.api.response.CredentialsServer;
import com.anchorfree.partner.api.response.RemainingTraffic;
import com.anchorfree.partner.api.response.User;
import com.anchorfree.sdk.exceptions.PartnerApiException;
import com.anchorfree.vpnsdk.callbacks.Callback;
import com.anchorfree.vpnsdk.callbacks.CompletableCallback;
import com.anchorfree.vpnsdk.callbacks.TrafficListener;
import com.anchorfree.vpnsdk.callbacks.VpnStateListener;
import com.anchorfree.vpnsdk.exceptions.NetworkRelatedException;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.anchorfree.vpnsdk.vpnservice.VPNState;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class UnifiedSDK {
    private static final String TAG = "UnifiedSDK";
    private static final long CONNECT_DELAY_MS = 500;
    private static final long TRAFFIC_TICK_MS = 1000;
    private static final long KEEPALIVE_BYTES = 64;

    private static UnifiedSDK instance;
    private static Handler handler;
    private static int loggingLevel = Log.INFO;
    private static final List<String> transports = new ArrayList<>();
    private static final List<VpnStateListener> stateListeners = new ArrayList<>();
    private static final List<TrafficListener> trafficListeners = new ArrayList<>();

    // The VPN belongs to the device, not to one SDK set-up, so its state is kept statically.
    private static VPNState state = VPNState.IDLE;
    private static SessionInfo session;
    private static Runnable pendingConnect;
    private static CompletableCallback pendingCallback;
    private static long lastTx, lastRx, sessionBytes;

    private final Backend backend = new Backend();
    private final VPN vpn = new VPN();
    private boolean loggedIn = false;

    /**
     * Sets the SDK up for this backend and carrier. A new set-up starts logged out.
     */
    public static UnifiedSDK getInstance(ClientInfo clientInfo, UnifiedSDKConfig config) {
        instance = new UnifiedSDK();
        log(Log.DEBUG, "set up");
        return instance;
    }

    public static UnifiedSDK getInstance() {
        if (instance == null) {
            throw new IllegalStateException("UnifiedSDK.getInstance(ClientInfo, UnifiedSDKConfig) was not called");
        }
        return instance;
    }

    public Backend getBackend() {
        return backend;
    }

    public VPN getVPN() {
        return vpn;
    }

    public static void addTrafficListener(TrafficListener listener) {
        if (!trafficListeners.contains(listener)) {
            trafficListeners.add(listener);
        }
    }

    public static void removeTrafficListener(TrafficListener listener) {
        trafficListeners.remove(listener);
    }

    public static void addVpnStateListener(VpnStateListener listener) {
        if (!stateListeners.contains(listener)) {
            stateListeners.add(listener);
        }
    }

    public static void removeVpnStateListener(VpnStateListener listener) {
        stateListeners.remove(listener);
    }

    public static void getVpnState(final Callback<VPNState> callback) {
        main().post(new Runnable() {
            public void run() {
                callback.success(state);
            }
        });
    }

    public static void getStatus(final Callback<SessionInfo> callback) {
        main().post(new Runnable() {
            public void run() {
                if (session == null) {
                    callback.failure(new VpnException("VPN is not connected"));
                } else {
                    callback.success(session);
                }
            }
        });
    }

    /**
     * Registers the transports a session may use, replacing those registered before.
     */
    public static void update(List<TransportConfig> transportConfigs, final CompletableCallback callback) {
        transports.clear();
        for (TransportConfig transportConfig : transportConfigs) {
            transports.add(transportConfig.getTransportId());
        }
        main().post(new Runnable() {
            public void run() {
                callback.complete();
            }
        });
    }

    public static void update(NotificationConfig config) {
    }

    public static void setLoggingLevel(int level) {
        loggingLevel = level;
    }

    public class Backend {
        public void login(AuthMethod authMethod, final Callback<User> callback) {
            main().post(new Runnable() {
                public void run() {
                    loggedIn = true;
                    log(Log.DEBUG, "logged in");
                    callback.success(new User());
                }
            });
        }

        public void isLoggedIn(final Callback<Boolean> callback) {
            main().post(new Runnable() {
                public void run() {
                    callback.success(loggedIn);
                }
            });
        }

        public void countries(final Callback<AvailableCountries> callback) {
            main().post(new Runnable() {
                public void run() {
                    if (!loggedIn) {
                        callback.failure(new PartnerApiException(PartnerApiException.CODE_NOT_AUTHORIZED));
                        return;
                    }
                    List<Country> countries = new ArrayList<>();
                    try {
                        for (String code : readCountryCodes()) {
                            countries.add(new Country(code));
                        }
                    } catch (IOException e) {
                        callback.failure(new NetworkRelatedException("Country list unavailable: " + e.getMessage()));
                        return;
                    }
                    callback.success(new AvailableCountries(countries));
                }
            });
        }

        public void remainingTraffic(final Callback<RemainingTraffic> callback) {
            main().post(new Runnable() {
                public void run() {
                    if (!loggedIn) {
                        callback.failure(new PartnerApiException(PartnerApiException.CODE_NOT_AUTHORIZED));
                        return;
                    }
                    callback.success(new RemainingTraffic(true, sessionBytes, 0));
                }
            });
        }
    }

    public class VPN {
        /**
         * A start while a session runs or connects replaces that session.
         */
        public void start(final SessionConfig sessionConfig, final CompletableCallback callback) {
            main().post(new Runnable() {
                public void run() {
                    if (!loggedIn) {
                        callback.error(new PartnerApiException(PartnerApiException.CODE_NOT_AUTHORIZED));
                        return;
                    }
                    List<String> wanted = new ArrayList<>();
                    if (sessionConfig.transport != null) {
                        wanted.add(sessionConfig.transport);
                    }
                    wanted.addAll(sessionConfig.transportFallback);
                    String transport = null;
                    for (String id : wanted) {
                        if (transports.contains(id)) {
                            transport = id;
                            break;
                        }
                    }
                    if (transport == null) {
                        callback.error(new VpnException("No registered transport among " + wanted));
                        return;
                    }
                    List<String> codes;
                    try {
                        codes = readCountryCodes();
                    } catch (IOException e) {
                        callback.error(new NetworkRelatedException("Country list unavailable: " + e.getMessage()));
                        return;
                    }
                    String location = sessionConfig.virtualLocation == null ? "" : sessionConfig.virtualLocation.toUpperCase(Locale.ROOT);
                    if (location.isEmpty()) {
                        if (codes.isEmpty()) {
                            callback.error(new VpnException("No server available"));
                            return;
                        }
                        location = codes.get(0);
                    }
                    final int index = codes.indexOf(location);
                    if (index < 0) {
                        callback.error(new VpnException("No server in " + location));
                        return;
                    }
                    endSession();
                    setState(VPNState.CONNECTING_VPN);
                    final String country = location;
                    final String usedTransport = transport;
                    pendingCallback = callback;
                    pendingConnect = new Runnable() {
                        public void run() {
                            pendingConnect = null;
                            pendingCallback = null;
                            session = new SessionInfo(new SessionInfo.Credentials(
                                    Collections.singletonList(new CredentialsServer("127.0.0." + (index + 1))), country));
                            log(Log.DEBUG, "connected to " + country + " over " + usedTransport + " (" + sessionConfig.reason + ")");
                            sessionBytes = 0;
                            lastTx = TrafficStats.getTotalTxBytes();
                            lastRx = TrafficStats.getTotalRxBytes();
                            setState(VPNState.CONNECTED);
                            main().postDelayed(trafficTick, TRAFFIC_TICK_MS);
                            callback.complete();
                        }
                    };
                    main().postDelayed(pendingConnect, CONNECT_DELAY_MS);
                }
            });
        }

        public void stop(final String reason, final CompletableCallback callback) {
            main().post(new Runnable() {
                public void run() {
                    endSession();
                    if (state != VPNState.IDLE) {
                        log(Log.DEBUG, "stopped (" + reason + ")");
                        setState(VPNState.IDLE);
                    }
                    callback.complete();
                }
            });
        }
    }

    private static final Runnable trafficTick = new Runnable() {
        public void run() {
            long tx = TrafficStats.getTotalTxBytes();
            long rx = TrafficStats.getTotalRxBytes();
            long sent = (tx >= 0 && lastTx >= 0 ? Math.max(0, tx - lastTx) : 0) + KEEPALIVE_BYTES;
            long received = (rx >= 0 && lastRx >= 0 ? Math.max(0, rx - lastRx) : 0) + KEEPALIVE_BYTES;
            lastTx = tx;
            lastRx = rx;
            sessionBytes += sent + received;
            for (TrafficListener listener : new ArrayList<>(trafficListeners)) {
                listener.onTrafficUpdate(sent, received);
            }
            main().postDelayed(this, TRAFFIC_TICK_MS);
        }
    };

    /**
     * Drops the running or connecting session; a start still connecting is told it was cancelled.
     */
    private static void endSession() {
        main().removeCallbacks(trafficTick);
        session = null;
        if (pendingConnect != null) {
            main().removeCallbacks(pendingConnect);
            pendingConnect = null;
            CompletableCallback callback = pendingCallback;
            pendingCallback = null;
            callback.error(new VpnException("Connection cancelled"));
        }
    }

    /**
     * At boot: the device's VPN back to IDLE, with no session, pending start or listeners.
     */
    public static void reset() {
        main().removeCallbacks(trafficTick);
        if (pendingConnect != null) {
            main().removeCallbacks(pendingConnect);
        }
        pendingConnect = null;
        pendingCallback = null;
        session = null;
        state = VPNState.IDLE;
        stateListeners.clear();
        trafficListeners.clear();
    }

    private static void setState(VPNState newState) {
        state = newState;
        log(Log.INFO, "state " + newState);
        for (VpnStateListener listener : new ArrayList<>(stateListeners)) {
            listener.vpnStateChanged(newState);
        }
    }

    private static List<String> readCountryCodes() throws IOException {
        File file = new File(System.getProperty("vpn.countries", "stubs/data/countries.txt"));
        List<String> codes = new ArrayList<>();
        BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                int comment = line.indexOf('#');
                if (comment >= 0) {
                    line = line.substring(0, comment);
                }
                line = line.trim().toUpperCase(Locale.ROOT);
                if (!line.isEmpty() && !codes.contains(line)) {
                    codes.add(line);
                }
            }
        } finally {
            reader.close();
        }
        return codes;
    }

    private static Handler main() {
        if (handler == null || handler.getLooper() != Looper.getMainLooper()) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    private static void log(int priority, String message) {
        if (priority >= loggingLevel) {
            Log.println(priority, TAG, message);
        }
    }
}
