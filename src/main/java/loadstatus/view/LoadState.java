/*
 * Status kinds that StatusController maps to renderer classes and StatusBinder maps to images.
 */
package loadstatus.view;

public enum LoadState {
    LOADING,EMPTY,ERROR,NET_ERROR,CUSTOM;

}
