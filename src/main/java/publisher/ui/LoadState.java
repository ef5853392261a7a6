/*
 * The three stages of the publisher list request, as the Rx consumers set them.
 */
package publisher.ui;

public enum LoadState {
    LOADING,
    ERROR,
    SUCCESS
}
