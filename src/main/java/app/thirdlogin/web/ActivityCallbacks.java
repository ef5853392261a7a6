/*
 * Lifecycle hooks a bridge implements to hear an activity's results, creation and destruction,
 * each call receiving that activity.
 */
package app.thirdlogin.web;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public interface ActivityCallbacks {
   void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

   void onCreate(Activity activity, Bundle savedInstanceState);

   void onDestroy(Activity activity);
}
