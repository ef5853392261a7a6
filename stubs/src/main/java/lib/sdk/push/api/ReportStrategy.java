/*
 * Stand-in for the push SDK's report strategy (lib.sdk.push.api.ReportStrategy).
 */
package lib.sdk.push.api;

/** How the push SDK reports its events; {@link Default} is the SDK's own choice. */
public interface ReportStrategy {
    /** The default strategy. */
    final class Default implements ReportStrategy {
    }
}
