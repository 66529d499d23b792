/*
 * Runs one of several small callbacks chosen by kind, each reading its two operands from first and
 * second. Kind 0 is the accept loop of HttpServer. It hands each accepted socket to a new thread
 * running kind 1, if one of the server's slots is free. Kind 1 serves the connection and then
 * returns the slot. The other kinds are UI actions that update observable state, preferences or
 * the view model, or open a viewer for a transfer.
 */
package app.bridge;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import runtime.Counter;
import runtime.MutableState;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.SecureRandom;
import java.util.concurrent.Semaphore;

public final class DispatchTask implements Function0 {
    public final int kind;

    public final Object first;
    public final Object second;

    /**
     * Builds the per-connection task, kind 1, that the accept loop starts on its own thread.
     */
    public DispatchTask(HttpServer httpServer, Socket socket) {
        kind = 1;
        first = httpServer;
        second = socket;
    }

    /**
     * Operands are stored in reverse order: obj goes to second and obj2 to first, and the casts in
     * each case below rely on that order.
     */
    public DispatchTask(Object obj, int kind, Object obj2) {
        this.kind = kind;
        second = obj;
        first = obj2;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                final ServerSocket serverSocket = (ServerSocket) second;
                // Loops until accept throws, which ends the task once the server socket is closed
                // or fails.
                while (true) {
                    Socket client;
                    try {
                        client = serverSocket.accept();
                    } catch (IOException unused) {
                        return Unit.INSTANCE;
                    }
                    final HttpServer httpServer = (HttpServer) first;
                    // If no permit of the server's semaphore is free, the client is closed at once
                    // without any response, which caps the number of connections served at the
                    // same time.
                    if (!httpServer.slots.tryAcquire()) {
                        try {
                            client.close();
                        } catch (IOException unused2) {
                        }
                    } else {
                        // Starts a non-daemon thread at once for this connection; the permit taken
                        // above is released by that thread, not here.
                        kotlin.concurrent.ThreadsKt.thread(true, false, null, null, -1, new DispatchTask(httpServer, client));
                    }
                }
            case 1:
                HttpServer server = (HttpServer) first;
                Semaphore semaphore = server.slots;
                final Socket socket = (Socket) second;
                // Any failure while serving, including checked exceptions rethrown unchecked, is
                // swallowed so the socket is still closed and the permit released; a missed
                // release would shrink the pool for good.
                try {
                    server.handleConnection(socket);
                } catch (Throwable unused3) {
                }
                try {
                    socket.close();
                } catch (IOException unused4) {
                }
                semaphore.release();
                return Unit.INSTANCE;

            case 2:
                ((Counter) first).setIntValue(0);
                AppViewModel appViewModel = (AppViewModel) second;
                appViewModel.welcomeState.setValue(Boolean.FALSE);
                appViewModel.prefs.edit().putBoolean("pbWelcomed", true).apply();
                return Unit.INSTANCE;
            case 3:
                Context context = (Context) first;
                // The record's file string is parsed as a URI; when the resolver knows no MIME
                // type the view intent falls back to a wildcard type, and any failure to start an
                // activity is ignored.
                Uri uri = Uri.parse(((TransferRecord) second).file);

                try {
                    String type = context.getContentResolver().getType(uri);
                    // new task, with read permission granted on the uri
                    Intent intent = new Intent("android.intent.action.VIEW").setDataAndType(uri, type != null ? type : "*/*").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    context.startActivity(intent);
                } catch (Exception unused5) {
                }
                return Unit.INSTANCE;

            case 4:
                ((AppViewModel) second).deleteClip((ClipItem) first);
                return Unit.INSTANCE;
            case 5:
                ((Function1) second).invoke((Peer) first);
                return Unit.INSTANCE;
            case 6:
                ((MutableState) first).setValue((NearbyDevice) second);
                return Unit.INSTANCE;
            case 7:
                ((MutableState) first).setValue(false);
                ((Function0) second).invoke();
                return Unit.INSTANCE;
            case 8:
                ((MutableState) second).setValue(Boolean.FALSE);
                ((MutableState) first).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 9:
                AppViewModel hub = (AppViewModel) second;
                String themeId = ((Theme) first).id;
                SecureRandom secureRandom = PairingCrypto.random;
                // The timestamp is taken once so the synchronous theme change and the background
                // ThemeTask share it; setTheme gets the id that findTheme resolves, while the task
                // gets the raw id.
                long currentTimeMillis = System.currentTimeMillis();
                synchronized (hub) {
                    hub.setTheme(PairingCrypto.findTheme(themeId).id, currentTimeMillis);
                }
                hub.workers.execute(new ThemeTask(hub, themeId, currentTimeMillis, 1));
                return Unit.INSTANCE;
            // A null selection stores -1. If the PIN state already holds a value, the selection is
            // saved as "after" and replaces the PIN state, leaving the local state untouched; e.g.
            // selected 3 with PIN state 5 stores after=3 and sets the PIN state to 3. Otherwise
            // the local state takes the selection.
            default:
                Integer selected = (Integer) second;
                MutableState state = (MutableState) first;
                if (selected == null) {
                    state.setValue(-1);
                } else if ((Integer) PinState.pinState.getValue() != null) {
                    int intValue = selected.intValue();
                    SharedPreferences sharedPreferences = PinState.prefs;
                    sharedPreferences.edit().putInt("after", intValue).apply();
                    PinState.pinState.setValue(selected);
                } else {
                    state.setValue(selected);
                }
                return Unit.INSTANCE;
        }
    }
}
