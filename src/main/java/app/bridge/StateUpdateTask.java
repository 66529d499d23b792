/*
 * Applies one update to AppViewModel per run, chosen by mode. Modes 0, 1 and 3 write value into
 * pairingError, themeState (after findTheme) or movedState. Mode 2 rebuilds the room folder and
 * hands a RoomServer to the main thread. Every mode above 3 pairs from the link in value and
 * toasts the result. PhoneKeyTask posts mode 3 on the main handler after a move-start.
 */
package app.bridge;

import java.io.File;
import java.io.InputStream;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;

// Small state updates and jobs run for AppViewModel.
public final class StateUpdateTask implements Runnable {
    public final int mode;
    public final AppViewModel host;
    public final String value;

    /**
     * @param mode {@code 0} pending-state update · {@code 1} theme update ·
     *             {@code 2} room start · {@code 3} move code update ·
     *             {@code 4} pair from a link.
     */
    public StateUpdateTask(final int mode, final AppViewModel host, final String value) {
        this.mode = mode;
        this.host = host;
        this.value = value;
    }

    @Override
    public final void run() {
        final AppViewModel host = this.host;
        final String value = this.value;
        switch (mode) {
            case 0: {
                host.pairingError.setValue(value);
                return;
            }
            case 1: {
                final Theme instance = PairingCrypto.findTheme(value);
                host.themeState.setValue(instance);
                return;
            }
            case 2 /* write the packaged room page into a fresh cache folder and hand a room
             * server over it to the main thread */: {
                final File file = new File(host.app.getCacheDir(), "room");
                // The old room folder is removed before the asset is read, so it is gone even when
                // the read fails.
                FilesKt.deleteRecursively(file);
                final byte[] allBytes;
                try {
                    final InputStream open = host.app.getAssets().open("room.html");
                    try {
                        Intrinsics.checkNotNull(open);
                        allBytes = kotlin.io.ByteStreamsKt.readBytes(open);
                    } catch (final Throwable t) {
                        kotlin.io.CloseableKt.closeFinally(open, t);
                        throw t;
                    }
                    kotlin.io.CloseableKt.closeFinally(open, null);
                } catch (final Exception ex) {
                    host.toast(Translations.translate("Could not start the room."), 2500L);
                    return;
                }
                final String host2 = host.state.name;
                // Each start uses a subfolder named by the current time in milliseconds.
                final File file2 = new File(file, String.valueOf(System.currentTimeMillis()));
                final ResultAction byteBlock = new ResultAction(0, allBytes);
                final ProStatus callback = new ProStatus(0, host, AppViewModel.class,
                        "isPro", "isPro()Z", 0, 1);
                final PlanActions shutdown = new PlanActions(host, 1);
                // The server gets the state name, the folder, the page bytes wrapped in
                // ResultAction mode 0, the isPro callback and PlanActions mode 1; WorkTask mode 2
                // then carries it, with value, to the main thread.
                final RoomServer roomServer = new RoomServer(host2, file2, byteBlock,
                        callback, shutdown);
                host.mainHandler.post(new WorkTask(2, host, value, roomServer));
                return;
            }
            case 3: {
                host.movedState.setValue(value);
                return;
            }
            default: {
                final Object[] array = new Object[1];
                try {
                    // On success, the new peer is stored with its lastAddr and its name is toasted
                    // for 2500 ms; on failure, the exception message, or a generic text when it is
                    // null, stays for 6000 ms.
                    final Peer pairFromLink = host.client.pairFromLink(value);
                    host.update(new PeerStateUpdate(pairFromLink, pairFromLink.lastAddr, 0));
                    array[0] = pairFromLink.name;
                    host.toast(Translations.translate("Paired with {0}", array), 2500L);
                } catch (final Exception ex) {
                    final String message = ex.getMessage();
                    host.toast(message == null ? Translations.translate("Pairing failed.") : message, 6000L);
                }
            }
        }
    }
}
