/*
 * Stand-in for the maker's device-register SDK activity (com.ss.android.deviceregister.AActivity),
 * named by the app as a component. It finishes at once.
 */
package com.ss.android.deviceregister;

import android.app.Activity;
import android.os.Bundle;

/** Empty activity of the device-register SDK; closes itself. */
public class AActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
