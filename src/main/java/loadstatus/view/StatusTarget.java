/*
 * Empty marker type; StatusRegistry returns its controllers as this type.
 */
package loadstatus.view;

public interface StatusTarget {
}
