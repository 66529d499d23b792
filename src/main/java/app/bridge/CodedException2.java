package app.bridge;

import h2.i_2;

/**
 * Exception carrying an integer code fixed at construction.
 */
public final class CodedException2 extends Exception {
    public final int code;

    public CodedException2(String str, int i) {
        super(str);
        i_2.e(str, "msg");
        this.code = i;
    }
}
