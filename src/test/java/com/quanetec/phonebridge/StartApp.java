package com.quanetec.phonebridge;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;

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
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import ui.Screen;

/**
 * The start command (start.sh): App.onCreate, then MainActivity, ShareActivity with a shared text or
 * file, or MainActivity with a pb1: link; prints the screen, then reads commands from standard input
 * while the app's local server stays up. It does a phone's part: the main thread runs all the time
 * with the clock following real time, the user leaves and returns, shares into the running app,
 * presses Back, and the app's own activities start as the phone would start them. Not a test:
 * surefire does not pick it up.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /** Standard input ended. */
    private static final String END = "\u0000end";

    /** The app's activities, bottom to top; the top one is shown. */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<ActivityController<? extends Activity>> stopped = new ArrayList<>();
    /** What the app opened elsewhere since the last print. */
    private final List<String> opens = new ArrayList<>();
    private ActivityController<MainActivity> main;
    /** The user left the app (home). */
    private boolean away;
    /** Another app's activity (a picker, the scanner) is in front, waiting to hand in a result. */
    private boolean covered;
    /** An activity finished since the last print. */
    private boolean finished;
    private final long realStart = System.nanoTime();
    private final long clockStart = SystemClock.uptimeMillis();

    /** Runs what is due on the main thread, with Robolectric's clock following real time. */
    private void runTime() {
        long behind = clockStart + (System.nanoTime() - realStart) / 1_000_000 - SystemClock.uptimeMillis();
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(Math.max(0, behind)));
        settleActivities();
    }

    private static Intent shareIntent(String mode, String value) {
        Intent intent;
        if ("share-text".equals(mode)) {
            intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, value);
        } else if ("share-file".equals(mode)) {
            intent = new Intent(Intent.ACTION_SEND).setType("*/*")
                    .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(value).getAbsoluteFile()));
        } else if ("share-files".equals(mode)) {
            ArrayList<Uri> uris = new ArrayList<>();
            for (String path : value.trim().split("\\s+")) {
                uris.add(Uri.fromFile(new File(path).getAbsoluteFile()));
            }
            intent = new Intent(Intent.ACTION_SEND_MULTIPLE).setType("*/*").putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        } else {
            return null;
        }
        return intent.setClass(RuntimeEnvironment.getApplication(), ShareActivity.class);
    }

    private ActivityController<? extends Activity> top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    /** The activity leaves the screen: paused, window focus lost, stopped. */
    private void leave(ActivityController<? extends Activity> controller) {
        if (controller != null && !stopped.contains(controller)) {
            controller.pause().windowFocusChanged(false).stop();
            stopped.add(controller);
        }
    }

    /** The activity shows again: restarted, resumed, window focus gained. */
    private void comeBack(ActivityController<? extends Activity> controller) {
        if (stopped.remove(controller)) {
            controller.restart().resume().windowFocusChanged(true);
        }
    }

    /** Starts one of the app's activities for intent, as the phone would (MainActivity is singleTask). */
    private void startOwn(Intent intent) {
        ActivityController<? extends Activity> below = top();
        away = false;
        if (MainActivity.class.getName().equals(intent.getComponent().getClassName()) && main != null) {
            // The task comes to the front: what stands above MainActivity goes, then the new intent.
            while (top() != main) {
                ActivityController<? extends Activity> gone = stack.remove(stack.size() - 1);
                gone.get().finish();
                close(gone);
            }
            if (stopped.contains(main)) {
                main.restart().newIntent(intent).resume().windowFocusChanged(true);
                stopped.remove(main);
            } else {
                main.pause().newIntent(intent).resume();
            }
            return;
        }
        if (below != null && !stopped.contains(below)) {
            below.pause();
        }
        ActivityController<? extends Activity> started;
        if (MainActivity.class.getName().equals(intent.getComponent().getClassName())) {
            started = main = Robolectric.buildActivity(MainActivity.class, intent);
        } else {
            started = Robolectric.buildActivity(ShareActivity.class, intent);
        }
        stack.add(started);
        // The window gets the focus once the activity shows, as on a device.
        started.setup().windowFocusChanged(true);
        if (below != null && !stopped.contains(below)) {
            below.windowFocusChanged(false).stop();
            stopped.add(below);
        }
    }

    /** Starts what the app started, and takes a finished activity off the screen. */
    private void settleActivities() {
        if (stack.isEmpty()) {
            return;
        }
        ShadowActivity shadow = shadowOf(top().get());
        List<ShadowActivity.IntentForResult> started = new ArrayList<>();
        for (ShadowActivity.IntentForResult next; (next = shadow.getNextStartedActivityForResult()) != null; ) {
            started.add(0, next);
        }
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        for (ShadowActivity.IntentForResult next : started) {
            Intent intent = next.intent;
            if (intent.getComponent() != null && intent.getComponent().getClassName().startsWith(MainActivity.class.getPackage().getName() + ".")) {
                startOwn(intent);
                continue;
            }
            opens.add("opens: " + intent.getAction() + (intent.getData() != null ? " " + intent.getData() : "")
                    + (intent.getType() != null ? " (" + intent.getType() + ")" : ""));
            if (next.requestCode >= 0 && !away) {
                // A picker or the scanner covers the app until its result comes back.
                covered = true;
                leave(top());
            }
        }
        for (int i = stack.size() - 1; i >= 0 && stack.size() > 1; i--) {
            ActivityController<? extends Activity> gone = stack.get(i);
            if (!gone.get().isFinishing()) {
                continue;
            }
            boolean wasShown = i == stack.size() - 1;
            stack.remove(i);
            if (wasShown && !stopped.contains(gone)) {
                gone.pause();
            }
            if (wasShown && !away && !covered) {
                comeBack(top());
            }
            close(gone);
        }
    }

    /** A finished activity goes: stopped if it still runs, then destroyed. */
    private void close(ActivityController<? extends Activity> gone) {
        leave(gone);
        stopped.remove(gone);
        gone.destroy();
        finished = true;
    }

    /** The user returns from the picker or scanner: the activity restarts, takes the result, resumes. */
    private void handIn(Consumer<Screen> result) {
        ActivityController<? extends Activity> shown = top();
        if (covered && stopped.remove(shown)) {
            covered = false;
            shown.restart();
            result.accept(Screen.of(shown.get()));
            shown.resume().windowFocusChanged(true);
        } else {
            result.accept(screen());
        }
    }

    /** Back: the topmost dialog, sheet or menu goes; else the shown activity closes (MainActivity goes to the background). */
    private void back() {
        if (covered) {
            handIn(screen -> screen.deliverResult(Activity.RESULT_CANCELED, null));
            return;
        }
        Screen screen = screen();
        if (screen != null && screen.hasOverlay()) {
            screen.dismiss();
        } else if (stack.size() > 1) {
            top().get().finish();
        } else {
            away = true;
            leave(top());
        }
    }

    private Screen screen() {
        Screen shown = top() == null ? null : Screen.of(top().get());
        return shown != null ? shown : Screen.current();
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

    private void waitSeconds(double seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        while (System.currentTimeMillis() < end) {
            runTime();
            Thread.sleep(20);
        }
        runTime();
    }

    private void print() {
        System.out.println(screen().print());
        for (String line : opens) {
            System.out.println(line);
        }
        opens.clear();
        if (finished || top().get().isFinishing()) {
            System.out.println("(the activity finished)");
        }
        finished = false;
        if (away) {
            System.out.println("(the app is in the background: open brings it back)");
        } else if (covered) {
            System.out.println("(another app is in front: scan or pick hands in its result, back cancels)");
        }
        System.out.println("==");
    }

    @Test
    public void run() throws Exception {
        licence.LicenceServer.startFromSetting();
        Robolectric.setupContentProvider(device.MediaStoreProvider.class, "media");
        String mode = System.getProperty("pb.start", "main");
        String value = System.getProperty("pb.value", "");
        Intent share = shareIntent(mode, value);
        if (share != null) {
            startOwn(share);
        } else {
            Intent intent = "link".equals(mode) ? new Intent(Intent.ACTION_VIEW, Uri.parse(value)) : new Intent(Intent.ACTION_MAIN);
            startOwn(intent.setClass(RuntimeEnvironment.getApplication(), MainActivity.class));
        }
        runTime();
        System.out.println("\nport " + AppViewModel.instance.client.port);
        print();
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try {
                BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
                for (String line; (line = in.readLine()) != null; ) {
                    lines.add(line);
                }
            } catch (java.io.IOException ended) {
                // standard input is gone
            }
            lines.add(END);
        }, "commands");
        reader.setDaemon(true);
        reader.start();
        while (true) {
            // While no command is in hand the app keeps running, as on a phone.
            String line = lines.poll(20, TimeUnit.MILLISECONDS);
            runTime();
            if (line == null) {
                continue;
            }
            if (line.equals(END)) {
                return;
            }
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }
            String command = line.split(" ", 2)[0];
            String rest = line.length() > command.length() ? line.substring(command.length() + 1).trim() : "";
            Screen screen = screen();
            try {
                if ((away || covered) && List.of("click", "type", "done", "pull").contains(command)) {
                    throw new IllegalStateException(away ? "the app is in the background" : "another app is in front");
                }
                switch (command) {
                    case "quit":
                        top().get().finish();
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
                        handIn(shown -> shown.deliverScan(rest));
                        break;
                    case "pick": {
                        List<Uri> uris = new ArrayList<>();
                        for (String path : rest.split(" ")) {
                            uris.add(Uri.fromFile(new File(path).getAbsoluteFile()));
                        }
                        handIn(shown -> shown.deliverUris(uris.toArray(new Uri[0])));
                        break;
                    }
                    case "wait":
                        waitSeconds(Double.parseDouble(rest));
                        break;
                    case "nearby":
                        handNearby(AppViewModel.instance, Integer.parseInt(rest));
                        break;
                    case "copy":
                        top().get().getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("", rest));
                        break;
                    case "home":
                        if (!away) {
                            away = true;
                            leave(top());
                        }
                        break;
                    case "open":
                        if (main == null) {
                            startOwn(new Intent(Intent.ACTION_MAIN).setClass(RuntimeEnvironment.getApplication(), MainActivity.class));
                        } else if (away) {
                            away = false;
                            if (!covered) {
                                comeBack(top());
                            }
                        }
                        break;
                    case "share-text":
                    case "share-file":
                    case "share-files":
                        startOwn(shareIntent(command, rest));
                        break;
                    case "link":
                        startOwn(new Intent(Intent.ACTION_VIEW, Uri.parse(rest)).setClass(RuntimeEnvironment.getApplication(), MainActivity.class));
                        break;
                    case "back":
                        back();
                        break;
                    case "print":
                        break;
                    default:
                        System.out.println("commands: click TEXT | type LABEL = TEXT | done LABEL | pull | scan CONTENTS | pick PATH... | nearby PORT"
                                + " | copy TEXT | home | open | back | share-text TEXT | share-file PATH | share-files PATH... | link URI"
                                + " | wait SECONDS | print | quit");
                        System.out.println("==");
                        continue;
                }
            } catch (Exception e) {
                System.out.println("! " + e.getMessage());
            }
            runTime();
            print();
        }
    }
}
