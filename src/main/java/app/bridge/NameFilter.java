/*
 * Turns typed text into the value stored in a ValueState: cases 0 and 1 upper-case it and cap it
 * at 32 and 24 characters, case 2 upper-cases it without a cap, case 3 stores it unchanged, and
 * the default caps it at 40 characters without changing case. Each call returns Unit.
 */
package app.bridge;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function1;
import ui.ValueState;

// Input filters for text fields; index picks how the text is normalised before it is stored.
public final class NameFilter implements Function1 {

    /**
     * index picks a case in invoke; any index above 3 takes the default branch.
     */
    public NameFilter(int index, ValueState target) {
        this.index = index;
        this.target = target;
    }

    public final int index;

    public final ValueState target;

    @Override
    public final Object invoke(Object obj) {
        switch (index) {
            case 0: {
                String s
                        = (String) obj;
                // The argument must be a non-null String; a null fails this check and a value of
                // another type fails the cast.
                Intrinsics.checkNotNullParameter(s, "it");
                // Locale.ROOT gives the same upper-casing on every device, unaffected by
                // locale-specific rules such as the Turkish dotted i.
                String upperCase
                        = s.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                // take returns at most the first 32 characters and the whole string when shorter,
                // so "abc" becomes "ABC" while a 40-character input is cut to 32.
                String code = StringsKt.take(upperCase, 32);
                target.setValue(code);
                return Unit.INSTANCE;
            }
            case 1: {
                String s
                        = (String) obj;
                Intrinsics.checkNotNullParameter(s, "it");
                String upperCase
                        = s.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                String code = StringsKt.take(upperCase, 24);
                target.setValue(code);
                return Unit.INSTANCE;
            }
            case 2: {
                String s
                        = (String) obj;
                Intrinsics.checkNotNullParameter(s, "it");
                String upperCase
                        = s.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                target.setValue(upperCase);
                return Unit.INSTANCE;
            }
            case 3: {
                String input
                        = (String) obj;
                Intrinsics.checkNotNullParameter(input, "it");
                // Stored exactly as typed, with no case change or length limit.
                target.setValue(input);
                return Unit.INSTANCE;
            }
            default: {
                String text
                        = (String) obj;
                Intrinsics.checkNotNullParameter(text, "it");
                // Case is kept here; only the length is capped, so a 50-character name keeps its
                // first 40 characters.
                String code
                        = StringsKt.take(text, 40);
                target.setValue(code);
                return Unit.INSTANCE;
            }
        }
    }
}
