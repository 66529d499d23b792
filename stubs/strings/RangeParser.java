// Stand-in for kotlin.text.Regex (invented name): pattern is the compiled java pattern, parse is
// matchEntire.
package strings;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RangeParser {
    public final Pattern pattern;

    public RangeParser(String regex) {
        this.pattern = Pattern.compile(regex);
    }

    public RegexMatch parse(CharSequence input) {
        Matcher matcher = this.pattern.matcher(input);
        return matcher.matches() ? new p2.d_2(matcher, input) : null;
    }
}
