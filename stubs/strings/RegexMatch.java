// Stand-in for kotlin.text.MatchResult (kotlin's MatcherMatchResult; invented name): groups() is
// groupValues.
package strings;

import java.util.regex.Matcher;

import lists.MatchGroups;

public class RegexMatch {
    private final MatchGroups groups;

    public RegexMatch(Matcher matcher, CharSequence input) {
        this.groups = new MatchGroups(matcher);
    }

    public final MatchGroups groups() {
        return this.groups;
    }
}
