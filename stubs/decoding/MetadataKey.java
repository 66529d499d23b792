// Stand-in for zxing's ResultMetadataType (readable name), the keys the app reads.
package decoding;

/**
 * Holds only four keys, unlike zxing's ResultMetadataType, which also has keys such as OTHER and
 * POSSIBLE_COUNTRY.
 */
public enum MetadataKey {
    ORIENTATION,
    BYTE_SEGMENTS,
    ERROR_CORRECTION_LEVEL,
    UPC_EAN_EXTENSION
}
