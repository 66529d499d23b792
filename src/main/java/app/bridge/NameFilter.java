package app.bridge;

import java.util.Locale;

import checks.Checks;
import kotlin.jvm.functions.Function1;
import lang.Done;
import text.StringUtils;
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
                // Uppercasing uses Locale.ROOT so the result does not depend on the device
                // language; the text is then passed through take with 32.
                Checks.paramNotNull(s, "it");
                String upperCase
                        = s.toUpperCase(Locale.ROOT);
                Checks.valueNotNull(upperCase, "toUpperCase(...)");
                String code = StringUtils.take(upperCase, 32);
                target.setValue(code);
                return Done.VALUE;
            }
            case 1: {
                String s
                        = (String) obj;
                Checks.paramNotNull(s, "it");
                String upperCase
                        = s.toUpperCase(Locale.ROOT);
                Checks.valueNotNull(upperCase, "toUpperCase(...)");
                // Same as case 0 but with 24.
                String code = StringUtils.take(upperCase, 24);
                target.setValue(code);
                return Done.VALUE;
            }
            case 2: {
                String s
                        = (String) obj;
                Checks.paramNotNull(s, "it");
                String upperCase
                        = s.toUpperCase(Locale.ROOT);
                Checks.valueNotNull(upperCase, "toUpperCase(...)");
                // Uppercased with no length limit.
                target.setValue(upperCase);
                return Done.VALUE;
            }
            case 3: {
                String input
                        = (String) obj;
                Checks.paramNotNull(input, "it");
                // Stored unchanged.
                target.setValue(input);
                return Done.VALUE;
            }
            default: {
                String text
                        = (String) obj;
                Checks.paramNotNull(text, "it");
                // Not uppercased; passed through take with 40.
                String code
                        = StringUtils.take(text, 40);
                target.setValue(code);
                return Done.VALUE;
            }
        }
    }
}
