// Stand-in for kotlin.text.MatchResult (kotlin's MatcherMatchResult; obfuscated name): field a is
// the java matcher, a() is groupValues.
package p2;

import java.util.regex.Matcher;

import strings.RegexMatch;

public final class d_2 extends RegexMatch {
    public final Matcher a;

    public d_2(Matcher matcher, CharSequence input) {
        super(matcher, input);
        this.a = matcher;
    }

    public final U1.y_2 a() {
        return groups();
    }
}
