package com.quanetec.phonebridge;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import ui.Screen;

/**
 * The start command (start.sh): App.onCreate, then MainActivity, ShareActivity with a shared text or
 * file, or MainActivity with a pb1: link; prints the screen, then reads commands from standard input
 * while the app's local server stays up. Not a test: surefire does not pick it up.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    private static void idle() {
        ShadowLooper.idleMainLooper();
    }

    private static Activity launch(String mode, String value) {
        if ("share-text".equals(mode)) {
            Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, value);
            return Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        }
        if ("share-file".equals(mode)) {
            Intent intent = new Intent(Intent.ACTION_SEND).setType("*/*")
                    .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(value).getAbsoluteFile()));
            return Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        }
        Intent intent = new Intent(Intent.ACTION_MAIN);
        if ("link".equals(mode)) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(value));
        }
        // The window gets the focus once the activity shows, as on a device.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().windowFocusChanged(true).get();
    }

    private static void waitSeconds(double seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        while (System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(50);
        }
        idle();
    }

    @Test
    public void run() throws Exception {
        licence.LicenceServer.startFromSetting();
        String mode = System.getProperty("pb.start", "main");
        Activity activity = launch(mode, System.getProperty("pb.value", ""));
        idle();
        System.out.println("port " + app.bridge.AppViewModel.instance.client.port);
        Screen screen = Screen.current();
        System.out.println(screen.print());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }
            String command = line.split(" ", 2)[0];
            String rest = line.length() > command.length() ? line.substring(command.length() + 1).trim() : "";
            try {
                switch (command) {
                    case "quit":
                        activity.finish();
                        return;
                    case "click":
                        screen.click(rest);
                        break;
                    case "type": {
                        int eq = rest.indexOf('=');
                        screen.type(rest.substring(0, eq).trim(), rest.substring(eq + 1).trim());
                        break;
                    }
                    case "done":
                        screen.submit(rest);
                        break;
                    case "scan":
                        screen.deliverScan(rest);
                        break;
                    case "pick": {
                        List<Uri> uris = new ArrayList<>();
                        for (String path : rest.split(" ")) {
                            uris.add(Uri.fromFile(new File(path).getAbsoluteFile()));
                        }
                        screen.deliverUris(uris.toArray(new Uri[0]));
                        break;
                    }
                    case "wait":
                        waitSeconds(Double.parseDouble(rest));
                        break;
                    case "print":
                        break;
                    default:
                        System.out.println("commands: click TEXT | type LABEL = TEXT | done LABEL | scan CONTENTS | pick PATH... | wait SECONDS | print | quit");
                        continue;
                }
            } catch (RuntimeException e) {
                System.out.println("! " + e.getMessage());
            }
            idle();
            screen = Screen.current();
            System.out.println(screen.print());
            if (activity.isFinishing()) {
                System.out.println("(the activity finished)");
            }
        }
    }
}
