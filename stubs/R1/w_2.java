// Stand-in for zxing-android-embedded's ScanOptions (obfuscated name): a extras, b formats.
package R1;

import java.util.HashMap;
import java.util.List;

public final class w_2 {
    public final HashMap a = new HashMap();
    public List b;

    public w_2() {
    }
}
