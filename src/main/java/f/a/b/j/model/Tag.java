/*
 * Declares a class whose constructor takes a label and position but stores neither.
 */
package f.a.b.j.model;

public final class Tag {
    public Tag(String label, int position) {
        boolean visible = true;
        if ((position & 1) == 0) {
            visible = false;
        }
    }
}
