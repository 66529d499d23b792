/*
 * Loads a clip's stored image from disk as a coroutine body. invoke builds a fresh instance
 * through create with the given continuation and runs invokeSuspend on it. invokeSuspend resolves
 * the clip's image name inside the clips folder under StateStore.dir and decodes it at reduced
 * size. The result is the decoded Bitmap wrapped in c0.f_2, or null when the clip has no image
 * name or decoding yields nothing.
 */
package app.bridge;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ClipBitmapLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final AppViewModel hub;
    public final ClipItem clip;

    public ClipBitmapLoader(AppViewModel hub, ClipItem clip, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.hub = hub;
        this.clip = clip;
    }

    @Override // Function2
    public final Object invoke(Object scope, Object continuation) {
        Object coroutineScope = scope;
        return ((ClipBitmapLoader) create(coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new ClipBitmapLoader(this.hub, this.clip, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure carried by the resumed result is rethrown here, before any file work starts.
        ResultKt.throwOnFailure(result);
        AppViewModel appViewModel = this.hub;
        appViewModel.getClass();
        ClipItem clipItem = this.clip;
        Intrinsics.checkNotNullParameter(clipItem, "c");
        c0.f_2 imageBitmap = null;
        String image = clipItem.image;
        File file;
        // A null image name means there is no file, so the method returns null without reading
        // StateStore.dir at all.
        if (image != null) {
            File dir = StateStore.dir;
            // StateStore.dir must be set before a clip with an image is loaded; an unset dir
            // throws instead of building a path from null.
            if (dir == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dir");
                throw null;
            }
            file = new File(new File(dir, "clips"), image);
        } else {
            file = null;
        }
        if (file != null) {
            String path = file.getPath();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A sample size of 4 decodes one pixel in four along each side, so a 4000 by 3000
            // image comes back as 1000 by 750, about a sixteenth of the memory.
            options.inSampleSize = 4;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            // BitmapFactory.decodeFile returns null for a missing or unreadable file, and that
            // case returns null instead of an exception.
            if (bitmap != null) {
                imageBitmap = new c0.f_2(bitmap);
            }
        }
        return imageBitmap;
    }
}
