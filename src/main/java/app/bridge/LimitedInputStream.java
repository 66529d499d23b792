/*
 * Wraps a buffered source with a byte budget. Once the budget is used up, both read methods report
 * end of stream without touching the source, and a source that ends early raises
 * IOException("eof").
 */
package app.bridge;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reads at most the given number of bytes from the source; a source ending earlier is an error.
 */
public final class LimitedInputStream extends InputStream {
   public final BufferedInputStream source;
   /**
    * Counts the bytes still allowed; each successful read subtracts exactly what it returned.
    */
   public long remaining;

   public LimitedInputStream(BufferedInputStream source, long remaining) {
      this.source = source;
      this.remaining = remaining;
   }

   @Override
   public int read() throws IOException {
      if(this.remaining <= 0L) {
         return -1;
      }
      int v = this.source.read();
      if(v < 0) {
         throw new IOException("eof");
      }
      --this.remaining;
      return v;
   }

   @Override
   public int read(byte[] b, int off, int len) throws IOException {
      Intrinsics.checkNotNullParameter(b, "b");
      // A zero-length request returns 0 before the budget is checked, as the InputStream contract
      // requires.
      if(len == 0) {
         return 0;
      }
      if(this.remaining <= 0L) {
         return -1;
      }
      // The request is capped at remaining, so with 100 bytes left and len 4096 the source is
      // asked for at most 100. The cast cannot overflow because the minimum is at most len.
      int v = this.source.read(b, off, ((int)Math.min(((long)len), this.remaining)));
      if(v < 0) {
         throw new IOException("eof");
      }
      this.remaining -= ((long)v);
      return v;
   }
}
