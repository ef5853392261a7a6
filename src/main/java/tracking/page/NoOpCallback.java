/*
 * Implements f.m.a.f_2 without adding any members of its own.
 */
package tracking.page;

public final class NoOpCallback implements f.m.a.f_2 {
}
