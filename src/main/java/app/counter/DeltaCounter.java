package app.counter;

/**
 * count is public and mutable but drives equals and hashCode, so changing it strands a counter
 * already kept in a hash set or map.
 */
public final class DeltaCounter {

    /** The month ("yyyy-MM") that count belongs to, for the free plan's monthly clip counter. */
    public Object key;
    public int count;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeltaCounter)) {
            return false;
        }
        DeltaCounter other = (DeltaCounter) obj;
        return this.count == other.count;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.count);
    }

    @Override
    public final String toString() {
        return "DeltaCounter(count=" + this.count + ')';
    }
}
