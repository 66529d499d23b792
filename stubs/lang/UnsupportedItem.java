// Stand-in for kotlin.NoWhenBranchMatchedException (invented name).
package lang;

public class UnsupportedItem extends kotlin.NoWhenBranchMatchedException {
    public UnsupportedItem() {
    }
}
