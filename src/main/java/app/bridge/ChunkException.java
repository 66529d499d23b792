/*
 * A checked exception that holds a message and an underlying cause.
 */
package app.bridge;

public final class ChunkException extends Exception {
    public ChunkException(String str, Throwable th) {
        super(str, th);
    }
}
