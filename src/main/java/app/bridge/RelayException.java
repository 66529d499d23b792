/*
 * Checked exception for relay failures that carries a short error code and whether the operation
 * may be retried. The message is built from the code and translated once, so callers can show
 * getMessage() directly and branch on code or retryable.
 */
package app.bridge;

public final class RelayException extends Exception {
    public final String code;
    public final boolean retryable;

    public RelayException(String code, boolean retryable) {
        // messageFor must be static because it runs inside the super call, before the instance is
        // initialised.
        super(messageFor(code));
        this.code = code;
        this.retryable = retryable;
    }

    private static String messageFor(String code) {
        // A null code makes this String switch throw NullPointerException.
        switch (code) {
            case "offline":
                return Translations.translate("The relay could not be reached.");
            case "uploads":
                return Translations.translate("This month's relay uploads are used up. They come back on the 1st.");
            case "too-big":
                return Translations.translate("That is too big for the relay.");
            case "no-box":
                return Translations.translate("Anywhere is not on for that computer. Turn it on in Phone Bridge there.");
            case "full":
                return Translations.translate("3 files already wait on the relay.");
            case "gone":
                return Translations.translate("The relay dropped this item before it finished.");
            case "quota":
                return Translations.translate("This month's relay allowance is used up. It comes back on the 1st.");
            case "resting":
                return Translations.translate("The relay is resting right now. Try again later, or send when you are home.");
            case "limit":
                return Translations.translate("Today's relay limit is used up. It comes back tomorrow.");
            default:
                // An unknown code falls back to a generic message, with the code passed as the {0}
                // argument.
                return Translations.translate("Relay error ({0})", new Object[]{code});
        }
    }
}
