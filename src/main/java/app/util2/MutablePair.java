/*
 * Holds two public mutable values compared null-safely by value; the hash XORs both halves, so any
 * pair with equal halves, such as ("a", "a"), hashes to 0.
 */
package app.util2;

public class MutablePair<F, S> {
    public F first;
    public S second;

    @Override
    public boolean equals(Object obj) {
        // Any MutablePair can match regardless of type arguments, since generics are erased at run
        // time.
        if (!(obj instanceof MutablePair)) {
            return false;
        }
        MutablePair pair = (MutablePair) obj;
        return Equality.EQUALITY.isEqual(pair.first, this.first) && Equality.EQUALITY.isEqual(pair.second, this.second);
    }

    public MutablePair(F f, S s) {
        this.first = f;
        this.second = s;
    }

    @Override
    public int hashCode() {
        Object obj = this.first;
        int i = 0;
        int hashCode = obj == null ? 0 : obj.hashCode();
        Object obj2 = this.second;
        if (obj2 != null) {
            i = obj2.hashCode();
        }
        return hashCode ^ i;
    }

    @Override
    public String toString() {
        return "Pair{" + String.valueOf(this.first) + " " + this.second + "}";
    }
}
