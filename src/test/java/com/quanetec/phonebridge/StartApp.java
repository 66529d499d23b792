package com.quanetec.phonebridge;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.net.nsd.NsdServiceInfo;

import app.bridge.AppViewModel;
import app.bridge.NsdResolveListener;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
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

    /**
     * NSD is a device service: this hands the app's own resolve listener the service that
     * discovery would find for the instance on 127.0.0.1:port (its TXT record from /pb/info).
     */
    static void handNearby(AppViewModel hub, int port) throws Exception {
        JSONObject info;
        try (java.io.InputStream in = new URL("http://127.0.0.1:" + port + "/pb/info").openStream()) {
            info = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        NsdServiceInfo service = new NsdServiceInfo();
        service.setServiceName(info.getString("name") + " (" + info.getString("id").substring(0, 4) + ")");
        service.setServiceType("_phonebridge._tcp");
        service.setHost(InetAddress.getByName("127.0.0.1"));
        service.setPort(port);
        service.setAttribute("id", info.getString("id"));
        service.setAttribute("n", info.getString("name"));
        service.setAttribute("p", info.getString("platform"));
        new NsdResolveListener(hub).onServiceResolved(service);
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
        Robolectric.setupContentProvider(device.MediaStoreProvider.class, "media");
        String mode = System.getProperty("pb.start", "main");
        Activity activity = launch(mode, System.getProperty("pb.value", ""));
        idle();
        System.out.println("\nport " + AppViewModel.instance.client.port);
        Screen screen = Screen.current();
        System.out.println(screen.print());
        System.out.println("==");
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
                    case "click": {
                        // "click TEXT #2" clicks the second clickable showing TEXT.
                        int hash = rest.lastIndexOf(" #");
                        if (hash > 0 && rest.substring(hash + 2).matches("\\d+")) {
                            screen.click(rest.substring(0, hash), Integer.parseInt(rest.substring(hash + 2)));
                        } else {
                            screen.click(rest);
                        }
                        break;
                    }
                    case "type": {
                        int eq = rest.indexOf('=');
                        screen.type(rest.substring(0, eq).trim(), rest.substring(eq + 1).trim());
                        break;
                    }
                    case "pull":
                        screen.refresh();
                        break;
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
                    case "nearby":
                        handNearby(AppViewModel.instance, Integer.parseInt(rest));
                        break;
                    case "copy":
                        activity.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("", rest));
                        break;
                    case "print":
                        break;
                    default:
                        System.out.println("commands: click TEXT | type LABEL = TEXT | done LABEL | pull | scan CONTENTS | pick PATH... | nearby PORT"
                                + " | copy TEXT | wait SECONDS | print | quit");
                        System.out.println("==");
                        continue;
                }
            } catch (Exception e) {
                System.out.println("! " + e.getMessage());
            }
            idle();
            screen = Screen.current();
            System.out.println(screen.print());
            if (activity.isFinishing()) {
                System.out.println("(the activity finished)");
            }
            System.out.println("==");
        }
    }
}
