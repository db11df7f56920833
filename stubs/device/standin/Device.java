/* Stand-in for the phone (under Robolectric): boots the app with the stand-in server, plays the system's
 * part (activity stack and results, services, runtime permissions as a user who allows them, dialogs,
 * toasts, the web engine of the app's WebViews, a few installed apps) and drives the main looper.
 * Commands (one a line): screen | tap <id|text> [n] | long <id> [n] | type <id> <text> | enter <id> |
 * menu <item-id> | back | wait <ms> | shot <file.png> | push <file> <path> | ls <path> | launch |
 * net on|off | whatsapp on|off | service on|off (outside services up/down, network kept) | config <key> <value>
 * | throttle <bytes/s> (media; 0 = full speed). Use from a @RunWith(RobolectricTestRunner) test:
 * Device d = Device.boot(new Device.Options()); d.run("tap vpn_btn"); d.top(); d.screenText(); d.server(). */
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsListView;
import android.widget.AbsSpinner;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.anchorfree.sdk.UnifiedSDK;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.tabs.TabLayout;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.util.ReflectionHelpers;

public class Device {

    /** Start options; from words such as "offline whatsapp store port=8080 nolaunch". */
    public static class Options {
        public boolean whatsapp, offline, store, launch = true, failOnCrash = true;
        public int port;
        public long settleMs = Long.getLong("device.settle", 300);
        public PrintStream out = System.out;

        public static Options parse(String words) {
            Options o = new Options();
            for (String w : (words == null ? "" : words).trim().split("[\\s,]+")) {
                if (w.equals("whatsapp")) o.whatsapp = true;
                else if (w.equals("offline")) o.offline = true;
                else if (w.equals("store")) o.store = true;
                else if (w.equals("nolaunch")) o.launch = false;
                else if (w.startsWith("port=")) o.port = Integer.parseInt(w.substring(5));
            }
            return o;
        }

        /** -Ddevice.options=... or the environment variable DEVICE_OPTIONS. */
        public static Options fromEnvironment() {
            return parse(System.getProperty("device.options", System.getenv("DEVICE_OPTIONS")));
        }
    }

    static final class Entry {
        final ActivityController<? extends Activity> c;
        final Activity a;
        final Entry caller;
        final int requestCode;
        boolean resumed;
        Object permissionSeen;
        final List<Object[]> results = new ArrayList<>();
        Entry(ActivityController<? extends Activity> c, Entry caller, int requestCode) { this.c = c; this.a = c.get(); this.caller = caller; this.requestCode = requestCode; }
    }

    /** Thrown in place of System.exit called by the app's code (the process ends, the JVM does not). */
    static final class ExitTrap extends SecurityException { ExitTrap(int s) { super("System.exit(" + s + ")"); } }
    static volatile boolean exitCalled;

    final Options o;
    final Application app;
    final StandInServer server;
    final List<Entry> stack = new ArrayList<>();
    final Map<String, ServiceController<? extends Service>> services = new LinkedHashMap<>();
    final List<Throwable> crashes = new ArrayList<>();
    int toastsSeen, startId, changes;
    boolean online = true, exited;
    StringBuilder captured = new StringBuilder();

    Device(Options o) throws Exception {
        this.o = o;
        this.app = RuntimeEnvironment.getApplication();
        this.server = new StandInServer(o.port).start();
    }

    public static Device boot() { return boot(Options.fromEnvironment()); }

    public static Device boot(Options o) {
        try {
            trapExit();
            RuntimeEnvironment.setQualifiers("w360dp-h640dp-xhdpi");
            synchronized (DeviceShadows.LOADS) { DeviceShadows.LOADS.clear(); }
            UnifiedSDK.reset();   // a booted phone's VPN is idle
            Device d = new Device(o);
            d.print("stand-in server: " + d.server.baseUrl());
            shadowOf(d.app).checkActivities(true);
            d.installApps();
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);   // a phone's shared storage is mounted,
            ShadowEnvironment.setExternalStoragePublicDirectory(d.storage().toPath());   // DCIM, Download... inside it
            d.setWhatsApp(o.whatsapp);
            d.setOnline(!o.offline);
            d.installProviders();
            if (o.launch) d.launch();
            return d;
        } catch (RuntimeException e) { throw e; } catch (Exception e) { throw new RuntimeException(e); }
    }

    public StandInServer server() { return server; }
    public Activity top() { Entry e = topEntry(); return e == null ? null : e.a; }
    public String topName() { Entry e = topEntry(); return e == null ? "(none)" : e.a.getClass().getSimpleName(); }
    public List<Throwable> crashes() { return crashes; }
    public boolean exited() { return exited; }
    public void shutdown() { server.stop(); }

    /** Runs one command line and answers what it printed (the top activity's name last). */
    public String run(String line) {
        captured = new StringBuilder();
        int crashesBefore = crashes.size();
        String[] w = line.trim().split("\\s+", 2);
        String cmd = w[0], rest = w.length > 1 ? w[1].trim() : "";
        boolean settle = true;
        try {
            switch (cmd) {
                case "screen": print(screenText()); settle = false; break;
                case "tap": tap(rest, false); break;
                case "long": tap(rest, true); break;
                case "type": type(rest); break;
                case "enter": enter(rest); break;
                case "menu": menu(rest); break;
                case "back": back(); break;
                case "wait": drive(Long.parseLong(rest), false); settle = false; break;
                case "shot": shot(new File(rest)); settle = false; break;
                case "push": push(rest); break;
                case "ls": ls(rest); settle = false; break;
                case "launch": launch(); break;
                case "net": setOnline(rest.equals("on")); break;
                case "whatsapp": setWhatsApp(rest.equals("on")); settle = false; break;
                case "service": if (rest.equals("on")) server.setHostProperties(); else StandInServer.setHostProperties("http://127.0.0.1:9"); settle = false; break;
                case "throttle": server.throttle(Integer.parseInt(rest)); settle = false; break;
                case "config": { String[] kv = rest.split("\\s+", 2); server.set(kv[0], kv.length > 1 ? kv[1] : ""); settle = false; break; }
                case "": case "quit": settle = false; break;
                default: if (!cmd.startsWith("#")) print("unknown command: " + cmd); settle = false;
            }
        } catch (Throwable t) {
            crash(t);
        }
        if (settle) drive(o.settleMs, true);
        print("top: " + topName() + (topDialog() != null ? " + dialog" : ""));
        if (o.failOnCrash && crashes.size() > crashesBefore) throw new AssertionError("app crashed during '" + line + "'", crashes.get(crashesBefore));
        return captured.toString();
    }

    void print(String s) { o.out.println(s); captured.append(s).append('\n'); }

    // ---- start, looper, the system's part -------------------------------------------------------

    public void launch() {
        Intent i = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo ri = app.getPackageManager().queryIntentActivities(i, 0).get(0);
        i.setClassName(app, ri.activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        exited = false;
        startActivity(i, null, -1);
        drive(o.settleMs, true);
    }

    /** Advances the clock by ms (and as much real time, for java.util.Timer), playing the system meanwhile.
     *  With settle, goes on while the server or the main looper is still busy (at most 5 s more). */
    public void drive(long ms, boolean settle) {
        long start = System.currentTimeMillis(), fake = 0;
        while (true) {
            long real = System.currentTimeMillis() - start;
            boolean done = fake >= ms && real >= ms;
            if (done && settle && real < ms + 5000)
                done = !server.busy(150) && shadowOf(Looper.getMainLooper()).isIdle() && DeviceShadows.LOADS.isEmpty();
            if (done) break;
            try { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); } catch (Throwable t) { crash(t); }
            fake += 10;
            system();
            long lag = fake - (System.currentTimeMillis() - start);
            try { Thread.sleep(Math.max(1, Math.min(lag, 10))); } catch (InterruptedException e) { Thread.currentThread().interrupt(); return; }
        }
    }

    void system() {
        for (int k = 0; k < 20; k++) {
            int before = changes;
            try {
                if (exitCalled) processExit();
                activities();
                services();
                permissions();
                reap();
                web();
                toasts();
                shadowOf(Looper.getMainLooper()).idle();
            } catch (Throwable t) {
                crash(t);
            }
            if (changes == before) break;
        }
    }

    void crash(Throwable t) {
        for (Throwable c = t; c != null; c = c.getCause()) if (c instanceof ExitTrap) { processExit(); return; }
        changes++;
        crashes.add(t);
        StringWriter sw = new StringWriter();
        t.printStackTrace(new PrintWriter(sw));
        String[] lines = sw.toString().split("\n");
        print("crash: " + String.join("\n", Arrays.copyOf(lines, Math.min(lines.length, 25))));
    }

    void processExit() {
        exitCalled = false;
        changes++;
        stack.clear();
        services.clear();
        exited = true;
        print("app process exited (System.exit)");
    }

    static synchronized void trapExit() {
        if (System.getSecurityManager() != null && System.getSecurityManager().getClass().getName().startsWith(Device.class.getName())) return;
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission p) { }
            @Override public void checkPermission(Permission p, Object context) { }
            // Only exits with a com.obnoria. class on the call stack are trapped. They throw
            // instead of ending the process, and processExit later empties the activity stack and
            // the services. On Android the app's process would die and its static fields would be
            // lost; here the JVM and those fields live on.
            @Override public void checkExit(int status) {
                for (StackTraceElement e : new Throwable().getStackTrace())
                    if (e.getClassName().startsWith("com.obnoria.")) { exitCalled = true; throw new ExitTrap(status); }
            }
        });
    }

    Entry topEntry() { return stack.isEmpty() ? null : stack.get(stack.size() - 1); }

    boolean own(ComponentName cn) { return cn != null && cn.getPackageName().equals(app.getPackageName()); }

    void activities() {
        List<ShadowActivity.IntentForResult> started = new ArrayList<>();
        ShadowActivity.IntentForResult r;
        while ((r = shadowOf(app).getNextStartedActivityForResult()) != null) started.add(0, r);
        while (shadowOf(app).getNextStartedActivity() != null) { }   // (not clear(): a start made meanwhile on another thread would be lost)
        for (ShadowActivity.IntentForResult s : started) {
            changes++;
            // No permission screen is started here, whereas Android shows the system's prompt,
            // where the user may also deny.
            if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(s.intent.getAction())) continue;   // answered in permissions()
            if (own(s.intent.getComponent())) startActivity(s.intent, topEntry(), s.requestCode);
            else print("intent: " + describe(s.intent));
        }
    }

    @SuppressWarnings("unchecked")
    void startActivity(Intent intent, Entry caller, int requestCode) {
        String name = intent.getComponent().getClassName();
        // Only the intent's flags choose the launch behaviour. A launchMode or taskAffinity in the
        // manifest is not read, unlike Android, and all activities share one stack.
        int f = intent.getFlags();
        Entry prev = topEntry();
        if ((f & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && (f & Intent.FLAG_ACTIVITY_NEW_TASK) != 0) {
            for (Entry e : stack) e.a.finish();
        } else if ((f & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 || (f & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
            int k = stack.size() - 1;
            while (k >= 0 && !stack.get(k).a.getClass().getName().equals(name)) k--;
            if (k >= 0 && (f & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 && (k == stack.size() - 1 || (f & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0)) {
                for (int j = stack.size() - 1; j > k; j--) stack.get(j).a.finish();
                stack.get(k).c.newIntent(intent);
                print("new intent: " + name.substring(name.lastIndexOf('.') + 1));
                return;
            }
            if (k >= 0 && (f & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) for (int j = stack.size() - 1; j >= k; j--) stack.get(j).a.finish();
        }
        if (prev != null) pause(prev);
        Class<? extends Activity> cls;
        try { cls = (Class<? extends Activity>) Class.forName(name, true, app.getClassLoader()); }
        catch (ClassNotFoundException e) { print("no such activity: " + name); return; }
        Entry e = new Entry(Robolectric.buildActivity(cls, intent), caller, requestCode);
        stack.add(e);
        print("start: " + cls.getSimpleName());
        try { e.c.setup(); e.resumed = true; } catch (Throwable t) { crash(t); }
        if (prev != null) {
            try { prev.c.stop(); } catch (Throwable t) { crash(t); }
            if ((prev.a.getIntent().getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY) != 0) prev.a.finish();
        }
    }

    void pause(Entry e) { if (e.resumed) { e.resumed = false; try { e.c.pause(); } catch (Throwable t) { crash(t); } } }

    /** Removes finished activities; the new top gets the results meant for it and comes back. */
    void reap() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Object s = Shadow.extract(stack.get(i).a);
            if (s instanceof DeviceShadows.ActivityShadow && ((DeviceShadows.ActivityShadow) s).affinityFinished) {
                ((DeviceShadows.ActivityShadow) s).affinityFinished = false;
                for (int j = 0; j < i; j++) stack.get(j).a.finish();
            }
        }
        Entry top = topEntry();
        List<Entry> dead = new ArrayList<>();
        for (Entry e : stack) if (e.a.isFinishing()) dead.add(e);
        if (dead.isEmpty()) return;
        changes++;
        if (dead.contains(top)) pause(top);
        stack.removeAll(dead);
        for (Entry e : dead) {
            if (e.caller != null && e.requestCode >= 0 && stack.contains(e.caller))
                e.caller.results.add(new Object[] {e.requestCode, shadowOf(e.a).getResultCode(), shadowOf(e.a).getResultIntent()});
        }
        Entry now = topEntry();
        if (now != null && !now.resumed) {
            try {
                now.c.restart();
                for (Object[] r : now.results) shadowOf(now.a).callOnActivityResult((Integer) r[0], (Integer) r[1], (Intent) r[2]);
                now.results.clear();
                now.c.resume();
                now.resumed = true;
            } catch (Throwable t) { crash(t); }
        }
        for (Entry e : dead) {
            try { e.c.stop(); } catch (Throwable t) { /* already stopped */ }
            try { e.c.destroy(); } catch (Throwable t) { crash(t); }
            print("finish: " + e.a.getClass().getSimpleName());
        }
        if (stack.isEmpty()) print("no activity left (app closed)");
    }

    @SuppressWarnings("unchecked")
    void services() throws Exception {
        Intent i;
        while ((i = shadowOf(app).getNextStartedService()) != null) {
            changes++;
            if (!own(i.getComponent())) { print("service intent: " + describe(i)); continue; }
            String name = i.getComponent().getClassName();
            ServiceController<? extends Service> sc = services.get(name);
            if (sc == null) {
                sc = Robolectric.buildService((Class<? extends Service>) Class.forName(name, true, app.getClassLoader()), i).create();
                services.put(name, sc);
                print("service: " + name.substring(name.lastIndexOf('.') + 1) + " started");
            }
            // startId counts across all services together, while Android numbers start requests
            // per service; the flags passed are always 0.
            sc.withIntent(i).startCommand(0, ++startId);
        }
        while ((i = shadowOf(app).getNextStoppedService()) != null) if (i.getComponent() != null) stopService(i.getComponent().getClassName());
        for (String name : new ArrayList<>(services.keySet()))
            if (shadowOf(services.get(name).get()).isStoppedBySelf()) stopService(name);
    }

    void stopService(String name) {
        ServiceController<? extends Service> sc = services.remove(name);
        if (sc == null) return;
        changes++;
        sc.destroy();
        print("service: " + name.substring(name.lastIndexOf('.') + 1) + " stopped");
    }

    /** A user who allows: grants what is asked and hands back the result (the activity pauses for the prompt). */
    void permissions() {
        for (Entry e : new ArrayList<>(stack)) {
            ShadowActivity.PermissionsRequest r = shadowOf(e.a).getLastRequestedPermission();
            if (r == null || r == e.permissionSeen) continue;
            e.permissionSeen = r;
            changes++;
            shadowOf(app).grantPermissions(r.requestedPermissions);
            print("permission granted: " + String.join(", ", r.requestedPermissions).replace("android.permission.", ""));
            // All zeros, which is PERMISSION_GRANTED for every permission; on Android the array
            // holds what the user chose.
            int[] granted = new int[r.requestedPermissions.length];
            boolean wasResumed = e.resumed;
            pause(e);
            e.a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, granted);
            if (wasResumed && !e.a.isFinishing() && e == topEntry()) { e.c.resume(); e.resumed = true; }
        }
    }

    void toasts() {
        List<Toast> shown = shadowOf(app).getShownToasts();
        while (toastsSeen < shown.size()) {
            Toast t = shown.get(toastsSeen++);
            changes++;
            Object text = ReflectionHelpers.getField(Shadow.extract(t), "text");
            if (text == null && t.getView() != null) { StringBuilder sb = new StringBuilder(); dump(t.getView(), sb, 0, ""); text = sb.toString().trim(); }
            print("toast: " + text);
        }
    }

    static String describe(Intent i) {
        StringBuilder sb = new StringBuilder(String.valueOf(i.getAction()));
        sb.append(", ").append(i.getDataString()).append(", ").append(i.getType());
        if (i.getComponent() != null) sb.append(", to ").append(i.getComponent().flattenToShortString());
        else if (i.getPackage() != null) sb.append(", package ").append(i.getPackage());
        Bundle b = i.getExtras();
        if (b != null) for (String k : b.keySet()) {
            Object v = b.get(k);
            sb.append(", ").append(k.replace("android.intent.extra.", "")).append('=').append(v instanceof Intent ? "[" + describe((Intent) v) + "]" : v);
        }
        return sb.toString();
    }

    // ---- the phone's settings and apps ------------------------------------------------------------

    void installProviders() throws Exception {
        ProviderInfo[] providers = app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers;
        if (providers != null) for (ProviderInfo p : providers) {
            @SuppressWarnings("unchecked")
            Class<? extends ContentProvider> c = (Class<? extends ContentProvider>) Class.forName(p.name, true, app.getClassLoader());
            Robolectric.buildContentProvider(c).create(p);
        }
    }

    void addApp(String pkg, String activity, String[] actions, String[] categories, String[] schemes, String[] types) throws Exception {
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        if (!isInstalled(pkg)) {
            PackageInfo pi = new PackageInfo();
            pi.packageName = pkg;
            pi.applicationInfo = new android.content.pm.ApplicationInfo();
            pi.applicationInfo.packageName = pkg;
            pm.installPackage(pi);
        }
        ComponentName cn = new ComponentName(pkg, activity);
        pm.addActivityIfNotPresent(cn);
        IntentFilter f = new IntentFilter();
        for (String a : actions) f.addAction(a);
        for (String c : categories) f.addCategory(c);
        for (String s : schemes) f.addDataScheme(s);
        for (String t : types) f.addDataType(t);
        pm.addIntentFilterForActivity(cn, f);
    }

    boolean isInstalled(String pkg) {
        try { app.getPackageManager().getPackageInfo(pkg, 0); return true; } catch (PackageManager.NameNotFoundException e) { return false; }
    }

    static final String[] NONE = {}, DEF = {Intent.CATEGORY_DEFAULT};

    /** What a plain phone has: a browser, a gallery/player, a share target, the permission prompt, the
     *  chooser; a store when asked. Intents nothing resolves throw ActivityNotFoundException, as on a phone. */
    void installApps() throws Exception {
        addApp("com.android.browser", "com.android.browser.Browser", new String[] {Intent.ACTION_VIEW},
                new String[] {Intent.CATEGORY_DEFAULT, Intent.CATEGORY_BROWSABLE}, new String[] {"http", "https"}, NONE);
        addApp("com.android.gallery3d", "com.android.gallery3d.Gallery", new String[] {Intent.ACTION_VIEW, Intent.ACTION_ATTACH_DATA}, DEF, NONE, new String[] {"image/*", "video/*"});
        addApp("com.android.messaging", "com.android.messaging.Share", new String[] {Intent.ACTION_SEND, Intent.ACTION_SEND_MULTIPLE}, DEF, NONE, new String[] {"*/*"});
        String pc = app.getPackageManager().getPermissionControllerPackageName();
        if (pc == null || pc.isEmpty()) pc = "com.android.permissioncontroller";
        addApp(pc, pc + ".Grant", new String[] {"android.content.pm.action.REQUEST_PERMISSIONS"}, DEF, NONE, NONE);
        addApp("android", "com.android.internal.app.ChooserActivity", new String[] {Intent.ACTION_CHOOSER}, DEF, NONE, NONE);
        if (o.store) addApp("com.android.vending", "com.android.vending.Store", new String[] {Intent.ACTION_VIEW}, DEF, new String[] {"market"}, NONE);
    }

    public void setWhatsApp(boolean installed) throws Exception {
        if (installed) {
            addApp("com.whatsapp", "com.whatsapp.Main", new String[] {Intent.ACTION_MAIN}, new String[] {Intent.CATEGORY_LAUNCHER}, NONE, NONE);
            addApp("com.whatsapp", "com.whatsapp.Share", new String[] {Intent.ACTION_SEND, Intent.ACTION_SEND_MULTIPLE}, DEF, NONE, new String[] {"*/*"});
        } else if (isInstalled("com.whatsapp")) {
            for (String a : new String[] {"com.whatsapp.Main", "com.whatsapp.Share"}) {   // its activities go with it
                shadowOf(app.getPackageManager()).clearIntentFilterForActivity(new ComponentName("com.whatsapp", a));
                shadowOf(app.getPackageManager()).removeActivity(new ComponentName("com.whatsapp", a));
            }
            shadowOf(app.getPackageManager()).removePackage("com.whatsapp");
        }
    }

    /** Online: a connected Wi-Fi network and the app's outside addresses at the stand-in server.
     *  Offline: no connected network, and those addresses at a closed port. */
    public void setOnline(boolean on) {
        online = on;
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        NetworkInfo.State st = on ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(on ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, st));
        // Only the state queried from ConnectivityManager changes. No network callback or
        // connectivity broadcast is sent, unlike Android, so code waiting to be told of a change
        // never hears of it.
        shadowOf(cm).setDefaultNetworkActive(on);
        if (on) server.setHostProperties(); else StandInServer.setHostProperties("http://127.0.0.1:9");
    }

    // ---- the web engine -----------------------------------------------------------------------------

    void web() {
        while (true) {
            Object[] l;
            boolean superseded = false;
            synchronized (DeviceShadows.LOADS) {
                if (DeviceShadows.LOADS.isEmpty()) return;
                l = DeviceShadows.LOADS.remove(0);
                for (Object[] later : DeviceShadows.LOADS) superseded |= later[0] == l[0];   // a newer load stops this one
            }
            changes++;
            if (!superseded) load((WebView) l[0], (String) l[1]);
        }
    }

    static WebResourceRequest request(String url, boolean main) {
        // Every request made here reports GET, no redirect, no user gesture and no headers,
        // whatever a browser would really send.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return main; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
    }

    /** Plays a page load as a browser would, rendering nothing: the WebViewClient hears page start, each
     *  media link of the page as a loaded resource, the title and page finish; errors for unreachable URLs. */
    void load(WebView v, String url) {
        DeviceShadows.WebViewShadow s = Shadow.extract(v);
        WebViewClient c = s.getWebViewClient() != null ? s.getWebViewClient() : new WebViewClient();
        WebChromeClient cc = s.getWebChromeClient() != null ? s.getWebChromeClient() : new WebChromeClient();
        Object[] page = null;
        String error = null;
        s.title = null;
        if (url.startsWith("about:")) page = new Object[] {200, "text/html", "", null, 0L};
        else if (!online) error = "net::ERR_INTERNET_DISCONNECTED";
        else {
            try {
                if (!StandInServer.isLocal(new java.net.URL(url))) error = "net::ERR_NAME_NOT_RESOLVED";
                else page = StandInServer.fetch(url, v.getSettings().getUserAgentString());
            } catch (Exception e) { error = "net::ERR_CONNECTION_REFUSED"; }
        }
        if (page != null && !((String) page[1]).startsWith("text/html") && !url.startsWith("about:")) {
            DownloadListener dl = s.getDownloadListener();
            print("web: download " + url + " (" + page[1] + ")");
            if (dl != null) dl.onDownloadStart(url, v.getSettings().getUserAgentString(), (String) page[3], ((String) page[1]).split(";")[0], (Long) page[4]);
            return;
        }
        print("web: " + url + (error != null ? " -> " + error : ""));
        c.onPageStarted(v, url, null);
        cc.onProgressChanged(v, 10);
        if (error != null) {
            final String desc = error;
            c.onReceivedError(v, request(url, true), new WebResourceError() {
                public int getErrorCode() { return desc.contains("NAME") ? WebViewClient.ERROR_HOST_LOOKUP : WebViewClient.ERROR_CONNECT; }
                public CharSequence getDescription() { return desc; }
            });
            s.title = url;
        } else {
            // The page is only scanned for media links and its title. Its scripts never run,
            // unlike in a WebView, so anything the page would build or load from JavaScript is
            // absent.
            String html = (String) page[2];
            Matcher m = StandInServer.MEDIA.matcher(html);
            while (m.find()) {
                String media;
                try { media = new java.net.URL(new java.net.URL(url), m.group(1) + (m.group(3) == null ? "" : m.group(3))).toString(); } catch (Exception e) { continue; }
                // Whatever shouldInterceptRequest returns is ignored here. A WebView would use a
                // returned response in place of fetching from the network.
                c.shouldInterceptRequest(v, request(media, false));
                c.onLoadResource(v, media);
            }
            Matcher t = StandInServer.TITLE.matcher(html);
            s.title = t.find() ? t.group(1).trim() : url;
            cc.onReceivedTitle(v, s.title);
        }
        cc.onProgressChanged(v, 100);
        c.onPageFinished(v, url);
    }

    // ---- the screen -----------------------------------------------------------------------------------

    /** Shown dialogs of the top activity (a dialog lives in its activity's window: hidden while another activity is on top). */
    List<Dialog> shownDialogs() {
        List<Dialog> r = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && !r.contains(d) && (owner(d) == null || owner(d) == top())) r.add(d);
        return r;
    }

    static Activity owner(Dialog d) {
        android.content.Context c = d.getContext();
        while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) c = ((android.content.ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? (Activity) c : null;
    }

    public Dialog topDialog() { List<Dialog> d = shownDialogs(); return d.isEmpty() ? null : d.get(d.size() - 1); }

    static PopupMenu popup() {
        PopupMenu p = ShadowPopupMenu.getLatestPopupMenu();
        return p != null && ((ShadowPopupMenu) Shadow.extract(p)).isShowing() ? p : null;
    }

    /** The action mode of an AppCompat activity (androidx.appcompat.view.ActionMode), or null. */
    static androidx.appcompat.view.ActionMode actionMode(Activity a) {
        if (!(a instanceof AppCompatActivity)) return null;
        return ReflectionHelpers.getField(((AppCompatActivity) a).getDelegate(), "mActionMode");
    }

    public String screenText() {
        StringBuilder sb = new StringBuilder();
        Entry e = topEntry();
        if (e == null) return "(no activity)";
        sb.append("activity ").append(e.a.getClass().getSimpleName()).append('\n');
        dump(e.a.getWindow().getDecorView(), sb, 1, "");
        androidx.appcompat.view.ActionMode am = actionMode(e.a);
        if (am != null) sb.append("action mode \"").append(am.getTitle()).append("\":").append(items(am.getMenu())).append('\n');
        PopupMenu p = popup();
        if (p != null) sb.append("popup menu:").append(items(p.getMenu())).append('\n');
        for (Dialog d : shownDialogs()) {
            sb.append("dialog").append(d.getClass() == Dialog.class ? "" : " " + d.getClass().getSimpleName()).append('\n');
            dump(d.getWindow().getDecorView(), sb, 1, "");
        }
        return sb.toString().replaceAll("\n$", "");
    }

    String items(Menu m) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < m.size(); i++) if (m.getItem(i).isVisible()) sb.append(" #").append(idName(m.getItem(i).getItemId())).append(" \"").append(m.getItem(i).getTitle()).append('"');
        return sb.toString();
    }

    String idName(int id) {
        if (id == View.NO_ID || (id >>> 24) == 0) return null;
        try { return app.getResources().getResourceEntryName(id); } catch (Exception e) { return null; }
    }

    static final List<String> DECOR = Arrays.asList("action_bar_root", "decor_content_parent", "action_bar_container", "content",
            "action_mode_bar_stub", "statusBarBackground", "navigationBarBackground", "parentPanel", "topPanel", "contentPanel",
            "customPanel", "buttonPanel", "scrollView", "title_template", "scrollIndicatorUp", "scrollIndicatorDown", "textSpacerNoButtons", "spacer", "custom");

    void dump(View v, StringBuilder sb, int depth, String prefix) {
        if (v.getVisibility() != View.VISIBLE) return;
        String line = line(v);
        if (line != null || !prefix.isEmpty()) {
            for (int i = 0; i < depth; i++) sb.append("  ");
            sb.append(prefix).append(line == null ? v.getClass().getSimpleName() : line).append('\n');
            depth++;
        }
        if (!(v instanceof ViewGroup) || v instanceof WebView) return;
        ViewGroup g = (ViewGroup) v;
        for (int i = 0; i < g.getChildCount(); i++) {
            View ch = g.getChildAt(i);
            String p = "";
            if (g instanceof AdapterView) p = "[" + (((AdapterView<?>) g).getFirstVisiblePosition() + i) + "] ";
            else if (g instanceof RecyclerView) p = "[" + ((RecyclerView) g).getChildAdapterPosition(ch) + "] ";
            dump(ch, sb, depth, p);
        }
    }

    String line(View v) {
        String id = idName(v.getId());
        if (id != null && v instanceof ViewGroup && DECOR.contains(id) && !(v instanceof AdapterView)) id = null;
        String text = null;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            text = t == null ? "" : t.toString();
            if (text.isEmpty() && v instanceof EditText && ((EditText) v).getHint() != null) text = "(hint " + ((EditText) v).getHint() + ")";
        }
        boolean lists = v instanceof AdapterView || v instanceof RecyclerView || v instanceof ViewPager || v instanceof TabLayout;
        if (id == null && (text == null || text.isEmpty()) && !lists && !(v instanceof WebView) && !(v instanceof Checkable) && !v.hasOnClickListeners()) return null;
        String cls = v.getClass().getSimpleName().isEmpty() ? v.getClass().getName() : v.getClass().getSimpleName();
        StringBuilder sb = new StringBuilder(cls);
        if (id != null) sb.append(" #").append(id);
        if (text != null && !text.isEmpty()) sb.append(" \"").append(text.length() > 100 ? text.substring(0, 100) + "…" : text).append('"').toString();
        if (v instanceof Checkable) sb.append(((Checkable) v).isChecked() ? " [on]" : " [off]");
        if (v.isSelected() && !(v instanceof ViewGroup && ((ViewGroup) v).getChildCount() > 3)) sb.append(" [selected]");
        if (!v.isEnabled()) sb.append(" [disabled]");
        if (v instanceof ProgressBar && !((ProgressBar) v).isIndeterminate()) sb.append(" [").append(((ProgressBar) v).getProgress()).append('/').append(((ProgressBar) v).getMax()).append(']');
        if (v instanceof AdapterView) sb.append(" (").append(((AdapterView<?>) v).getCount()).append(" items)");
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) sb.append(" (").append(((RecyclerView) v).getAdapter().getItemCount()).append(" items)");
        if (v instanceof ViewPager && ((ViewPager) v).getAdapter() != null) sb.append(" (page ").append(((ViewPager) v).getCurrentItem()).append(" of ").append(((ViewPager) v).getAdapter().getCount()).append(')');
        if (v instanceof TabLayout) {
            TabLayout tl = (TabLayout) v;
            for (int i = 0; i < tl.getTabCount(); i++) sb.append(i == 0 ? " tabs: " : " | ").append(tl.getSelectedTabPosition() == i ? "*" : "").append(tl.getTabAt(i).getText());
        }
        if (v instanceof WebView) sb.append(" url=").append(((WebView) v).getUrl()).append(" title=\"").append(((WebView) v).getTitle()).append('"');
        return sb.toString();
    }

    /** What a tap reaches: the top dialog when one shows (it is modal), else the top activity. */
    View touchRoot() {
        Dialog d = topDialog();
        if (d != null) return d.getWindow().getDecorView();
        Entry e = topEntry();
        return e == null ? null : e.a.getWindow().getDecorView();
    }

    int idOf(String name) {
        String pkg = app.getPackageName(), n = name;
        if (name.contains(":")) { pkg = name.substring(0, name.indexOf(':')); n = name.substring(name.lastIndexOf('/') + 1); }
        int id = app.getResources().getIdentifier(n, "id", pkg);
        return id != 0 ? id : app.getResources().getIdentifier(n, "id", "android");
    }

    /** Shown views with that id name, else shown text views with that text. */
    List<View> find(String name) {
        List<View> r = new ArrayList<>();
        View root = touchRoot();
        if (root == null) return r;
        int id = idOf(name);
        collect(root, id, null, r);
        if (r.isEmpty()) collect(root, 0, name, r);
        return r;
    }

    static void collect(View v, int id, String text, List<View> r) {
        if (!v.isShown()) return;
        if (id != 0 && v.getId() == id) r.add(v);
        if (text != null && v instanceof TextView && ((TextView) v).getText().toString().trim().equalsIgnoreCase(text)) r.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, text, r);
    }

    View one(String name) {
        List<View> f = find(name);
        if (f.isEmpty()) print("not found: " + name);
        return f.isEmpty() ? null : f.get(0);
    }

    void tap(String rest, boolean longPress) {
        int n = -1;
        String name = rest;
        int sp = rest.lastIndexOf(' ');
        if (sp > 0 && rest.substring(sp + 1).matches("\\d+")) { n = Integer.parseInt(rest.substring(sp + 1)); name = rest.substring(0, sp).trim(); }
        List<View> found = find(name);
        if (found.isEmpty()) { print("not found: " + name); return; }
        View v = found.get(0);
        if (n >= 0 && (v instanceof AdapterView || v instanceof RecyclerView || v instanceof ViewPager || v instanceof TabLayout || v instanceof NavigationBarView)) { item(v, n, longPress); return; }
        if (n >= 0) {
            if (n >= found.size()) { print("only " + found.size() + " shown: " + name); return; }
            v = found.get(n);
        }
        press(v, longPress);
    }

    /** Like a finger: the first view from the touched one upwards that takes the tap; a row of a list is the list's item. */
    void press(View v, boolean longPress) {
        for (View c = v; c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) {
            if (c.getParent() instanceof AdapterView && !(longPress ? c.isLongClickable() : c.hasOnClickListeners())) {
                AdapterView<?> av = (AdapterView<?>) c.getParent();
                item(av, av.getPositionForView(c), longPress);
                return;
            }
            if (longPress ? c.isLongClickable() : (c.isClickable() || c.hasOnClickListeners())) {
                if (!c.isEnabled()) { print("disabled: " + line(c)); return; }
                // performClick runs the click with no touch events, so OnTouchListener and
                // onTouchEvent code never sees the tap, unlike a real finger.
                if (longPress) c.performLongClick(); else c.performClick();
                return;
            }
        }
        if (longPress) v.performLongClick(); else v.performClick();
    }

    void layout() { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); }

    void item(View v, int n, boolean longPress) {
        if (v instanceof TabLayout) { TabLayout.Tab t = ((TabLayout) v).getTabAt(n); if (t != null) t.select(); else print("no tab " + n); return; }
        if (v instanceof NavigationBarView) { NavigationBarView nb = (NavigationBarView) v; nb.setSelectedItemId(nb.getMenu().getItem(n).getItemId()); return; }
        if (v instanceof ViewPager) { ((ViewPager) v).setCurrentItem(n); return; }
        if (v instanceof AbsSpinner) { ((AbsSpinner) v).setSelection(n); return; }
        if (v instanceof AdapterView) {
            AdapterView<?> av = (AdapterView<?>) v;
            if (n >= av.getCount()) { print("no item " + n + " (" + av.getCount() + " items)"); return; }
            View child = av.getChildAt(n - av.getFirstVisiblePosition());
            if (child == null) { av.setSelection(n); layout(); child = av.getChildAt(n - av.getFirstVisiblePosition()); }
            long id = av.getItemIdAtPosition(n);
            // The item click is made directly, without the row being pressed or touched first.
            if (!longPress) { av.performItemClick(child, n, id); return; }
            if (av instanceof AbsListView && ((AbsListView) av).getChoiceMode() == AbsListView.CHOICE_MODE_MULTIPLE_MODAL) { ((AbsListView) av).setItemChecked(n, true); return; }
            if (av.getOnItemLongClickListener() != null) av.getOnItemLongClickListener().onItemLongClick(av, child, n, id);
            else if (child != null) child.performLongClick();
            return;
        }
        RecyclerView rv = (RecyclerView) v;
        if (rv.getAdapter() == null || n >= rv.getAdapter().getItemCount()) { print("no item " + n); return; }
        rv.scrollToPosition(n);
        layout();
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(n);
        if (h == null) { print("item " + n + " not laid out"); return; }
        View target = firstTaker(h.itemView, longPress);
        press(target == null ? h.itemView : target, longPress);
    }

    static View firstTaker(View v, boolean longPress) {
        if (longPress ? v.isLongClickable() : v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View r = firstTaker(((ViewGroup) v).getChildAt(i), longPress);
            if (r != null && r.isShown()) return r;
        }
        return null;
    }

    void type(String rest) {
        int sp = rest.indexOf(' ');
        View v = one(sp < 0 ? rest : rest.substring(0, sp));
        if (!(v instanceof TextView)) { if (v != null) print("not a text field"); return; }
        // The whole text is set in one go, with no key events and no input method, so a
        // TextWatcher hears one change rather than one per character.
        v.requestFocus();
        ((TextView) v).setText(sp < 0 ? "" : rest.substring(sp + 1));
        if (v instanceof EditText) ((EditText) v).setSelection(((EditText) v).getText().length());
    }

    /** The keyboard's action key on a text field (its imeOptions action; Done when none is set). */
    void enter(String name) {
        View v = one(name);
        if (!(v instanceof TextView)) return;
        // onEditorAction is called directly and no key event is sent, so only an editor action
        // listener hears it, not an OnKeyListener.
        int action = ((TextView) v).getImeOptions() & EditorInfo.IME_MASK_ACTION;
        ((TextView) v).onEditorAction(action == EditorInfo.IME_ACTION_UNSPECIFIED ? EditorInfo.IME_ACTION_DONE : action);
    }

    /** A popup menu's item, an action mode's item, else an options menu item (built as the action bar would). */
    void menu(String name) {
        int id = idOf(name);
        PopupMenu p = popup();
        if (p != null && p.getMenu().findItem(id) != null) {
            PopupMenu.OnMenuItemClickListener l = ((ShadowPopupMenu) Shadow.extract(p)).getOnMenuItemClickListener();
            MenuItem item = p.getMenu().findItem(id);
            p.dismiss();
            if (l != null) l.onMenuItemClick(item);
            return;
        }
        Entry e = topEntry();
        if (e == null) return;
        androidx.appcompat.view.ActionMode am = actionMode(e.a);
        if (am != null && am.getMenu().findItem(id) != null) { am.getMenu().performIdentifierAction(id, 0); return; }
        MenuBuilder m = new MenuBuilder(e.a);
        e.a.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, m);
        e.a.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, m);
        MenuItem item = m.findItem(id);
        if (item == null || !item.isVisible() || !item.isEnabled()) { print("no menu item: " + name + " (menu:" + items(m) + ")"); return; }
        e.a.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
    }

    void back() {
        Dialog d = topDialog();
        // Back reaches a dialog or activity only through onBackPressed. No KEYCODE_BACK key event
        // is dispatched, so OnKeyListener, onKeyDown and dispatchKeyEvent overrides are skipped,
        // unlike Android.
        if (d != null) { d.onBackPressed(); return; }
        PopupMenu p = popup();
        if (p != null) { p.dismiss(); return; }
        Entry e = topEntry();
        if (e == null) return;
        androidx.appcompat.view.ActionMode am = actionMode(e.a);
        if (am != null) { am.finish(); return; }
        e.a.onBackPressed();
    }

    /** Draws the top activity (and a shown dialog over a dimmed screen) into a PNG; needs @GraphicsMode(NATIVE). */
    public File shot(File out) throws Exception {
        Entry e = topEntry();
        if (e == null) { print("nothing to draw"); return null; }
        View root = e.a.getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        root.draw(c);
        for (Dialog d : shownDialogs()) {
            View dv = d.getWindow().getDecorView();
            c.drawColor(0x99000000);
            c.save();
            c.translate((root.getWidth() - dv.getWidth()) / 2f, (root.getHeight() - dv.getHeight()) / 2f);
            dv.draw(c);
            c.restore();
        }
        if (out.getAbsoluteFile().getParentFile() != null) out.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) { bmp.compress(Bitmap.CompressFormat.PNG, 100, os); }
        print("screenshot: " + out.getAbsolutePath());
        return out;
    }

    public File storage() { return Environment.getExternalStorageDirectory(); }

    void push(String rest) throws Exception {
        String[] p = rest.split("\\s+");
        File src = new File(p[0]), dst = new File(storage(), p.length > 1 ? p[1] : src.getName());
        if ((p.length > 1 && p[1].endsWith("/")) || dst.isDirectory()) dst = new File(dst, src.getName());
        dst.getParentFile().mkdirs();
        Files.copy(src.toPath(), dst.toPath(), StandardCopyOption.REPLACE_EXISTING);
        print("pushed " + dst.getAbsolutePath().substring(storage().getAbsolutePath().length()) + " (" + dst.length() + " bytes)");
    }

    void ls(String path) {
        File d = new File(storage(), path);
        String[] names = d.list();
        if (names == null) { print(d.exists() ? path + " (" + d.length() + " bytes)" : "no such path: " + path); return; }
        Arrays.sort(names);
        for (String n : names) {
            File f = new File(d, n);
            print(f.isDirectory() ? n + "/" : n + " (" + f.length() + " bytes)");
        }
        if (names.length == 0) print("(empty)");
    }
}
