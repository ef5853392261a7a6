package app.auth.provider.service;

import android.content.Intent;

/**
 * A running third-party authorization that takes the result of the provider's activity.
 */
public interface LoginResultCallback {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
