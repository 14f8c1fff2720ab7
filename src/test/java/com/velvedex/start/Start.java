package com.velvedex.start;

import com.velvedex.activities.LoginActivity;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: the launcher Activity (LoginActivity) under Robolectric, talking to the server
 * replacement on a free 127.0.0.1 port. Reads commands from standard input, one a line, and
 * prints the screen after each: type ID TEXT, click ID, item ID POS, hold ID POS, select ID POS, menu ID,
 * back, screen. Run:
 *   mvn -q test-compile exec:java -Dexec.mainClass=com.velvedex.start.Start -Dexec.classpathScope=test -Drobolectric.usePreinstrumentedJars=false
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        System.setProperty("java.vm.name", "Dalvik"); // Retrofit/OkHttp then call back on the main looper
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1); // OkHttp's threads would keep the JVM alive
    }

    /**
     * Runs inside Robolectric's sandbox, which loads its own copy of the classes: the server
     * replacement is started here (Driver.launch) so that the Driver sees its requests.
     */
    @Test
    public void run() throws IOException {
        Driver driver = Driver.launch(LoginActivity.class);
        System.out.println("server replacement at " + Driver.server.url());
        System.out.print(driver.screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String[] w = line.trim().split("\\s+", 3);
            try {
                switch (w[0]) {
                    case "type": driver.type(w[1], w.length > 2 ? w[2] : ""); break;
                    case "click": driver.click(w[1]); break;
                    case "item": driver.item(w[1], Integer.parseInt(w[2])); break;
                    case "hold": driver.hold(w[1], Integer.parseInt(w[2])); break;
                    case "select": driver.select(w[1], Integer.parseInt(w[2])); break;
                    case "menu": driver.menu(w[1]); break;
                    case "back": driver.back(); break;
                    case "screen": break;
                    case "": continue;
                    default:
                        System.out.println("error: unknown command " + w[0]);
                        continue;
                }
                System.out.print(driver.screen());
            } catch (IllegalArgumentException | IllegalStateException | IndexOutOfBoundsException | ClassCastException e) {
                System.out.println("error: " + (e instanceof IndexOutOfBoundsException ? "missing argument" : e.getMessage()));
            } catch (RuntimeException e) { // the app itself failed: say so, keep going
                System.out.println("error: the app failed: " + e);
                e.printStackTrace();
            }
        }
    }
}
