// Stand-in for zxing-android-embedded's ScanIntentResult (obfuscated name): a the contents (null
// when the scan was cancelled).
package R1;

public final class v_2 {
    public final String a;

    public v_2(String contents) {
        this.a = contents;
    }
}
