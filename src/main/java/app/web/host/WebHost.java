/*
 * An interface with no members, taken as an argument by the WebBridgeBase constructor.
 */
package app.web.host;

public interface WebHost {

}
