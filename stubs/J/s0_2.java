// Stand-in for Compose's RecomposeScope (obfuscated name); field d holds the restart lambda.
// J.p_2.r() never returns one, since the stand-in recomposes from the root.
package J;

public final class s0_2 {
    public Object d;
}
