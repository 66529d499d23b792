/*
 * A text payload with value semantics: two items are equal, and hash alike, exactly when their
 * strings are equal.
 */
package app.bridge;

import kotlin.jvm.internal.Intrinsics;

public final class TextItem extends ClipPayload {
    public final String text;

    public TextItem(String str) {
        // Rejects null text, which equals and hashCode rely on.
        Intrinsics.checkNotNullParameter(str, "text");
        this.text = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextItem)) {
            return false;
        }
        if (Intrinsics.areEqual(this.text, ((TextItem) obj).text)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.text.hashCode();
    }

    @Override
    public final String toString() {
        return "Text(text=" + this.text + ")";
    }
}
