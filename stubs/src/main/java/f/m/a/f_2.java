/*
 * Stand-in for the maker's image-monitor SDK callback, under the short name the code uses (f.m.a.f, written f_2).
 */
package f.m.a;

/** A callback added to the image monitor; implemented by the app. */
public interface f_2 {
}
