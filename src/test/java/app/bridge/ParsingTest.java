/*
 * Plain JUnit checks, run without Robolectric, of three static helpers: Translations.format
 * filling {n} placeholders by argument index, RoomServer.parseQuery splitting a request path's
 * query into an ordered map, and PeerTarget equality under hashing.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;

import org.junit.Test;

/** Placeholder filling, query parsing and peer targets as keys, which the screens and the servers rest on. */
public class ParsingTest {

    @Test
    public void placeholdersAreFilledByIndex() {
        assertEquals("Saved 3 of 5. The rest could not be saved.",
                Translations.format("Saved {0} of {1}. The rest could not be saved.", new Object[]{3, 5}));
        // A placeholder with no argument at its index is left as written: {2} with two arguments,
        // and {0} with none.
        assertEquals("b a {2}", Translations.format("{1} {0} {2}", new Object[]{"a", "b"}));
        assertEquals("{0} stays", Translations.format("{0} stays", new Object[0]));
    }

    @Test
    public void queryIsSplitAndDecoded() {
        // Only the part between ? and # is read; the empty pair from "&&" adds no entry, %20
        // decodes to a space, and a bare "flag" maps to "", giving 3 entries.
        LinkedHashMap query = RoomServer.parseQuery("/r/tok/zip?i=1,2&name=a%20b&&flag#frag");
        assertEquals("1,2", query.get("i"));
        assertEquals("a b", query.get("name"));
        assertEquals("", query.get("flag"));
        assertEquals(3, query.size());
    }

    @Test
    public void aTargetWithNoAddressListHashesAsItCompares() {
        PeerTarget target = new PeerTarget("id", "pub", null, 47900);
        // The HashSet lookup finds an equal but separate target only if hashCode agrees with
        // equals when the address list is null.
        assertTrue(new HashSet(Arrays.asList(target)).contains(new PeerTarget("id", "pub", null, 47900)));
    }
}
