/*
 * Writes the app state as UTF-8 JSON into the directory held in dir, which must be assigned before
 * the first save. saveState is synchronized on the StateStore it is called through, so two saves
 * via INSTANCE run one after the other and never interleave their writes to the single temporary
 * file.
 */
package app.bridge;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.Charset;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class StateStore {
   public static final StateStore INSTANCE = new StateStore();

   public static File dir;

   /**
    * Throws Kotlin's uninitialized-property exception while dir is still null.
    */
   public static File getDir() {
      File f = dir;
      if(f == null) {
         Intrinsics.throwUninitializedPropertyAccessException("dir");
         throw null;
      }
      return f;
   }

   /**
    * Writes the state to a temporary file first and then renames it over state.json.
    */
   public final synchronized void saveState(AppState s) {
      try {
         Intrinsics.checkNotNullParameter(s, "s");
         // Creates the directory and any missing parents before the temporary file is opened.
         getDir().mkdirs();
         File tmp = new File(getDir(), "state.json.tmp");
         String string = s.toJson().toString();
         Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
         Charset charset = Charsets.UTF_8;
         Intrinsics.checkNotNullParameter(charset, "charset");
         FileOutputStream outputStream = new FileOutputStream(tmp);
         // On a write failure, the stream is closed with any close error added as suppressed, and
         // the original error is rethrown. On success, the stream is closed before the rename.
         try {
            outputStream.write(string.getBytes(charset));
         }
         catch(Throwable error) {
            try {
               throw error;
            }
            catch(Throwable rethrown) {
               kotlin.io.CloseableKt.closeFinally(outputStream, error);
               throw rethrown;
            }
         }
         kotlin.io.CloseableKt.closeFinally(outputStream, null);
         // The rename comes only after the full write and close, so state.json is only ever
         // replaced by a completely written file.
         tmp.renameTo(new File(getDir(), "state.json"));
      }
      catch(Throwable thrown) {
         // Any failure, including a checked IOException or JSONException, propagates unchanged
         // through sneakyThrow even though saveState declares no exceptions.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable, checked or not, without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
