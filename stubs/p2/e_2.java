// Stand-in for kotlin.text.Regex (obfuscated name): a is matchEntire, b is replace with a
// transform, which receives this package's match objects.
package p2;

import java.util.regex.Matcher;

import kotlin.jvm.functions.Function1;
import strings.RangeParser;

public final class e_2 extends RangeParser {
    public e_2(String regex) {
        super(regex);
    }

    public final d_2 a(CharSequence input) {
        return (d_2) parse(input);
    }

    public final String b(CharSequence input, Function1 transform) {
        Matcher matcher = this.pattern.matcher(input);
        StringBuilder sb = new StringBuilder(input.length());
        int last = 0;
        while (matcher.find()) {
            sb.append(input, last, matcher.start());
            sb.append((CharSequence) transform.invoke(new d_2(matcher, input)));
            last = matcher.end();
        }
        sb.append(input, last, input.length());
        return sb.toString();
    }
}
