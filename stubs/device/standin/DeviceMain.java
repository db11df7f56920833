/* Stand-in for the phone, run from a terminal: `mvn -q test-compile exec:exec` (see README.md).
 * Boots the app on standin.Device and reads one command a line from standard input (or from the file
 * named by DEVICE_INPUT / -Ddevice.input: Maven swallows input piped into it) until `quit` or end of
 * input; while no line waits, the phone keeps running (looper driven, timers fire). */
package standin;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DeviceMain {
    static final String EOF = "\u0000eof";

    /** Options as arguments or in DEVICE_OPTIONS / -Ddevice.options: offline whatsapp store port=N nolaunch. */
    public static void main(String[] args) {
        if (args.length > 0) System.setProperty("device.options", String.join(" ", args));
        Result r = new JUnitCore().run(DeviceMain.class);
        for (Failure f : r.getFailures()) System.err.println(f.getTrace());
        System.exit(r.wasSuccessful() ? 0 : 1);   // Robolectric's threads would keep the JVM alive
    }

    @Test
    public void session() throws Exception {
        Device.Options o = Device.Options.fromEnvironment();
        o.failOnCrash = false;
        Device d = Device.boot(o);
        LinkedBlockingQueue<String> lines = new LinkedBlockingQueue<>();
        String file = System.getProperty("device.input", System.getenv("DEVICE_INPUT"));
        InputStream input = file == null || file.isEmpty() ? System.in : new FileInputStream(file);
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(input))) {
                for (String l; (l = in.readLine()) != null; ) lines.put(l);
            } catch (Exception ignored) { }
            lines.add(EOF);
        }, "device-stdin");
        reader.setDaemon(true);
        reader.start();
        while (true) {
            String line = lines.poll(20, TimeUnit.MILLISECONDS);
            if (line == null) { d.drive(20, false); continue; }
            if (line.equals(EOF) || line.trim().equals("quit")) break;
            System.out.println("> " + line.trim());
            d.run(line);
        }
        d.shutdown();
    }
}
