/*
 * Provides five single-argument callbacks chosen by variant, with source and extra holding the
 * objects each case needs. Case 0 rebuilds the clip history around a new clip, case 1 streams a
 * zip archive, case 2 reports a share result on the UI thread, case 3 sets the view's
 * keep-screen-on flag, and case 4 forwards a chosen peer and then resets a flag. Any other variant
 * does nothing. Every Throwable raised in a case, including the IOException thrown by stream
 * writes, leaves through rethrow unchanged.
 */
package app.bridge;

import android.view.View;

import com.quanetec.phonebridge.ShareActivity;

import java.io.File;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/** Single-argument callback whose behaviour is chosen by {@code variant}. */
public final class MultiActionCallback implements Function1 {
    public final int variant;
    public final Object source;
    public final Object extra;

    public MultiActionCallback(Object source, int variant, Object extra) {
        this.variant = variant;
        this.source = source;
        this.extra = extra;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object invoke(Object arg) {
        try {
            switch (variant) {
                case 0: {
                    final AppState next0 = (AppState) arg;
                    Intrinsics.checkNotNullParameter(next0, "s");
                    ArrayList arrayList = new ArrayList<>();
                    int count = 0;
                    // Drop older copies of the new clip and cap the unpinned history, deleting their image files.
                    for (final ClipItem item : (List<ClipItem>) next0.history) {
                        // An item counts as the same clip when its hash equals the hash of the
                        // ClipPayload held in source.
                        final boolean sameContent = item.hash.equals(((ClipPayload) this.source).hash());
                        final String img = item.image;
                        final boolean isPin = item.pinned;
                        // An unpinned copy of the same content is dropped and its image file under
                        // dir/clips is deleted. A pinned copy falls through to the else branch and
                        // is kept.
                        if (sameContent && !isPin) {
                            if (img != null) {
                                File dir = StateStore.dir;
                                if (dir == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("dir");
                                    throw null;
                                }
                                new File(new File(dir, "clips"), img).delete();
                            }
                        } else {
                            if (!isPin) {
                                // Only unpinned, non-duplicate items are counted. From the 50th
                                // onwards they are dropped and their images deleted. For example,
                                // with 60 such items, items 1 to 49 are kept and 50 to 60 are
                                // removed. Pinned items are never counted or dropped.
                                ++count;
                                if (count >= 50) {
                                    if (img != null) {
                                        File dir = StateStore.dir;
                                        if (dir == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("dir");
                                            throw null;
                                        }
                                        new File(new File(dir, "clips"), img).delete();
                                    }
                                    continue;
                                }
                            }
                            arrayList.add(item);
                        }
                    }
                    // The new clip held in extra goes first, followed by the surviving items in
                    // their original order.
                    return AppState.copy(next0, null, null, null, (ArrayList) CollectionsKt.plus(kotlin.collections.CollectionsKt.listOf((ClipItem) this.extra), arrayList), null, 47);
                }
                case 1: {
                    OutputStream out = (OutputStream) arg;
                    Intrinsics.checkNotNullParameter(out, "out");
                    archive.ZipArchive payload = (archive.ZipArchive) this.source;
                    // Each part writes its header bytes, then the whole file from offset 0 for
                    // file.size bytes. The bytes in payload.trailer go last, after every part.
                    for (kotlin.Pair pair : (ArrayList<kotlin.Pair>) payload.parts) {
                        byte[] header = (byte[]) pair.getFirst();
                        MediaItem file = (MediaItem) pair.getSecond();
                        out.write(header);
                        File f = file.file;
                        ((RoomServer) this.extra).getClass();
                        // The whole file is copied from offset 0 for file.size bytes.
                        RoomServer.copyRange(f, 0L, file.size, out);
                    }
                    out.write(payload.trailer);
                    return Unit.INSTANCE;
                }
                case 2: {
                    // Unboxing throws NullPointerException if the argument is null.
                    boolean success = (Boolean) arg;
                    J.c0_2 result0 = (J.c0_2) this.extra;
                    ShareActivity shareActivity0 = (ShareActivity) this.source;
                    // The result is not handled on the calling thread. A ShareDoneRunnable holding
                    // the success value and the result state is posted to the activity's UI
                    // thread.
                    shareActivity0.runOnUiThread(new ShareDoneRunnable(success, shareActivity0, result0));
                    return Unit.INSTANCE;
                }
                case 3: {
                    Intrinsics.checkNotNullParameter((J.I_2) arg, "$this$DisposableEffect");
                    // The screen stays on exactly while a RoomServer is held in extra, and a null
                    // extra clears the flag.
                    final boolean enabled = (RoomServer) this.extra != null;
                    View view = (View) this.source;
                    view.setKeepScreenOn(enabled);
                    return new F.S0_2(1, view);
                }
                case 4: {
                    Peer peer = (Peer) arg;
                    Intrinsics.checkNotNullParameter(peer, "it");
                    ((Function1) this.source).invoke(peer);
                    J.c0_2 mutableState = (J.c0_2) this.extra;
                    Boolean bool = Boolean.FALSE;
                    mutableState.setValue(bool);
                    return Unit.INSTANCE;
                }
                default: {
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // The throwable is thrown again with its original type and stack. rethrow never
            // returns normally.
            throw rethrow(thrown);
        }
    }

    /** Rethrows checked exceptions from the stream writes without declaring them. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked, so this throws the original object whatever its type.
        throw (T) thrown;
    }
}
