/*
 * Stand-in for the maker's router SDK start-up callback, under the short name the code uses (f.b.d0.c).
 */
package f.b.d0;

/** Told when the router's route table is loaded. */
public class c implements Runnable {
    private final d router;

    public c(d router) {
        this.router = router;
    }

    @Override
    public void run() {
        router.g = true;
    }
}
