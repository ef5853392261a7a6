package account.login.verify;

import io.reactivex.functions.Function;

// maps the elapsed tick to the remaining seconds
public final class CountdownMapper implements Function {
    public final int $count;

    public CountdownMapper(int i) {
        this.$count = i;
    }

    @Override
    public Object apply(Object obj) {
        long aLong = ((Number) obj).longValue();
        // With $count 60, ticks 0 to 59 become 59 down to 0, so the last value shown is 0.
        return this.$count - (aLong + 1L);
    }
}
