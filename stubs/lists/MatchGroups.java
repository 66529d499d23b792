// Stand-in for kotlin.text.MatchResult.groupValues (invented name): the text of each group, ""
// for a group that did not take part.
package lists;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

public class MatchGroups extends U1.y_2 {
    public MatchGroups(Matcher matcher) {
        super(groupValues(matcher), false);
    }

    private static List groupValues(Matcher matcher) {
        List values = new ArrayList();
        for (int i = 0; i <= matcher.groupCount(); i++) {
            String value = matcher.group(i);
            values.add(value != null ? value : "");
        }
        return values;
    }
}
