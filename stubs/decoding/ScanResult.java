// Stand-in for zxing's Result (readable name).
package decoding;

import java.util.Map;

/**
 * Public fields with no getters, result points or timestamp, unlike zxing's Result, which exposes
 * getText and the like.
 */
public class ScanResult {
    public String text;
    public Object format;
    public byte[] rawBytes;
    public Map metadata;
}
