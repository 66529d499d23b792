// Stand-in for Compose's ImageBitmap (obfuscated name), wrapping an Android bitmap.
package c0;

public final class f_2 {
    public final android.graphics.Bitmap a;

    public f_2(android.graphics.Bitmap bitmap) {
        this.a = bitmap;
    }
}
