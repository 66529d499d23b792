// Stand-in for the floating-point screening regex of kotlin.text's String.toDoubleOrNull (invented
// name); the expression is the one the Double.valueOf(String) documentation gives.
package strings;

public final class NumberPatterns {
    private static final String DIGITS = "(\\p{Digit}+)";
    private static final String HEX_DIGITS = "(\\p{XDigit}+)";
    private static final String EXP = "[eE][+-]?" + DIGITS;

    public static final RangeParser numeric = new RangeParser("[\\x00-\\x20]*[+-]?(NaN|Infinity|((("
            + DIGITS + "(\\.)?(" + DIGITS + "?)(" + EXP + ")?)|"
            + "(\\.(" + DIGITS + ")(" + EXP + ")?)|"
            + "(((0[xX]" + HEX_DIGITS + "(\\.)?)|(0[xX]" + HEX_DIGITS + "?(\\.)" + HEX_DIGITS + "))"
            + "[pP][+-]?" + DIGITS + "))[fFdD]?))[\\x00-\\x20]*");

    private NumberPatterns() {
    }
}
