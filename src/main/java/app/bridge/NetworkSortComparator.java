/*
 * Serves as one of two orderings depending on the constructor value. Order 0 ranks
 * NetworkInterfaces by a 0/1 key: 1 when the name contains a VPN-like token. As a result, plain
 * interfaces sort before tunnel-style ones. Any other order compares Peer names
 * case-insensitively.
 */
package app.bridge;

import java.net.NetworkInterface;
import java.util.Comparator;
import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

/* Comparator that either sorts NetworkInterfaces so that VPN-like names
 * (tun/ppp/ipsec/wg/vpn) come last, or sorts paired devices by lower-cased name.
 */
public final class NetworkSortComparator implements Comparator
{
	// State
	public final int order;

	// Constructor
	public NetworkSortComparator(int d)
	{
		this.order = d;
	}

	// Returns comparison result for sorting
	@Override
	public final int compare(Object o1, Object o2)
	{
		switch (this.order)
		{
			case 0:
				NetworkInterface ni = (NetworkInterface) o1;
				// The pattern is recompiled on every compare call and applied to both arguments.
				String s = "tun|ppp|ipsec|wg|vpn";
				Pattern p = Pattern.compile(s);
				Intrinsics.checkNotNullExpressionValue(p, "compile(...)");
				String s1 = ni.getName();
				Intrinsics.checkNotNullExpressionValue(s1, "getName(...)");
				// find matches anywhere in the name, so "tun0" and "ppp1" score 1 while "eth0"
				// scores 0.
				boolean b1 = p.matcher(s1).find();
				int i1 = b1 ? 1 : 0;
				ni = (NetworkInterface) o2;
				p = Pattern.compile(s);
				Intrinsics.checkNotNullExpressionValue(p, "compile(...)");
				String name2 = ni.getName();
				Intrinsics.checkNotNullExpressionValue(name2, "getName(...)");
				b1 = p.matcher(name2).find();
				// For example, eth0 against tun0 compares 0 with 1 and gives a negative result, so
				// eth0 comes first. Two interfaces with the same key compare as equal.
				return ComparisonsKt.compareValues(i1, b1 ? 1 : 0);
			default:
				String c = ((Peer) o1).name;
				Locale root = Locale.ROOT;
				// Locale.ROOT keeps lower-casing independent of the device language, so "Alpha"
				// and "alpha" compare equal.
				String s2 = c.toLowerCase(root);
				Intrinsics.checkNotNullExpressionValue(s2, "toLowerCase(...)");
				c = ((Peer) o2).name;
				String s3 = c.toLowerCase(root);
				Intrinsics.checkNotNullExpressionValue(s3, "toLowerCase(...)");
				return ComparisonsKt.compareValues(s2, s3);
		}
	}
}
