/*
 * Immutable pair of sync flags with value equality, so two instances holding the same flags
 * compare equal and hash alike.
 */
package app.bridge;

public final class SyncSettings {
    public final boolean paused;
    public final boolean autoSend;

    public SyncSettings(boolean paused, boolean autoSend) {
        this.paused = paused;
        this.autoSend = autoSend;
    }

    /**
     * Defaults are not paused, with autoSend on.
     */
    public SyncSettings() {
        this(false, true);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false instead of throwing.
        if (!(other instanceof SyncSettings)) {
            return false;
        }
        SyncSettings appSettings = (SyncSettings) other;
        return this.paused == appSettings.paused && this.autoSend == appSettings.autoSend;
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals, so equal settings always hash equal. paused is
        // weighted by 31 so swapped values usually hash differently.
        return Boolean.hashCode(autoSend) + (Boolean.hashCode(this.paused) * 31);
    }

    @Override
    public final String toString() {
        // The text begins with Settings rather than the class name, so log output shows that
        // prefix.
        return "Settings(paused=" + this.paused + ", autoSend=" + this.autoSend + ")";
    }
}
