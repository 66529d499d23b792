// Stand-in for a Runnable type of androidx's (obfuscated name); only handed to removeCallbacks.
package b1;

public final class r_2 implements Runnable {
    @Override
    public void run() {
    }
}
