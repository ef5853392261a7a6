/*
 * Stand-in for the push SDK's dependency service type (lib.support.push.net.depend.PushDependService).
 */
package lib.support.push.net.depend;

/** What the push SDK asks of the app. */
public interface PushDependService {
}
