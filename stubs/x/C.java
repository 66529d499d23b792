// Stand-in for Compose's DeadKeyCombiner (obfuscated name): a the pending dead key.
package x;

public final class C {
    public Integer a;
}
