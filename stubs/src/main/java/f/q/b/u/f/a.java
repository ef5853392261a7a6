/*
 * Stand-in for the maker's video player UI SDK play entity, under the short name the code uses (f.q.b.u.f.a).
 */
package f.q.b.u.f;

/** What is being played (the video and its options). */
public class a {
}
