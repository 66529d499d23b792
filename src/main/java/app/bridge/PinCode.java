/*
 * A value holding a fingerprint string and an int secret. Two values are equal when both fields
 * match, and the hash is 31-based over the two.
 */
package app.bridge;

import kotlin.jvm.internal.Intrinsics;

public final class PinCode {
    public final String fingerprint;
    public final int secret;

    public PinCode(String str, int i) {
        this.fingerprint = str;
        this.secret = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PinCode)) {
            return false;
        }
        PinCode pinCode = (PinCode) obj;
        if (!Intrinsics.areEqual(this.fingerprint, pinCode.fingerprint)) {
            return false;
        }
        if (this.secret == pinCode.secret) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // fingerprint is dereferenced here, so hashCode expects it to be non-null even though the
        // constructor does not check it.
        int result = this.fingerprint.hashCode() * 31;
        int i = this.secret;
        return Integer.hashCode(i) + result;
    }

    public final String toString() {
        // The fingerprint is labelled fp40 in the output.
        return "Code(fp40=" + this.fingerprint + ", secret=" + this.secret + ")";
    }
}
