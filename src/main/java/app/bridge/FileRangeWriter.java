/*
 * A callback that streams one byte range of a media file into the OutputStream it is given. The
 * file, offset and length are fixed when the object is built, and each invoke copies the range
 * through RoomServer.copyRange.
 */
package app.bridge;

import java.io.File;
import java.io.OutputStream;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/** Writes a byte range of a media file to the given output stream. */
public final class FileRangeWriter implements Function1 {
    public final RoomServer owner;
    public final MediaItem file;
    public final long offset;
    public final long length;

    public FileRangeWriter(RoomServer owner, MediaItem file, long offset, long length) {
        this.owner = owner;
        this.file = file;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object invoke(Object out) {
        OutputStream stream = (OutputStream) out;
        Intrinsics.checkNotNullParameter(stream, "out");
        File f = file.file;
        // getClass() makes a null owner fail with NullPointerException before the static copy
        // runs, even though copyRange itself does not use owner.
        owner.getClass();
        // The offset and length go to copyRange as stored. Calling invoke twice writes the same
        // range twice.
        RoomServer.copyRange(f, offset, length, stream);
        return Unit.INSTANCE;
    }
}
