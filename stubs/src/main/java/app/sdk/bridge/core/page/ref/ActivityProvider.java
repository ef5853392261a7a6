/*
 * Stand-in for the maker's JS-bridge SDK activity provider (the type a bridge context hands its
 * activity through; named as the code names it).
 */
package app.sdk.bridge.core.page.ref;

import android.app.Activity;

/** Gives the activity showing a page and the page's URL. */
public interface ActivityProvider {
    Activity getActivity();

    String getUrl();
}
