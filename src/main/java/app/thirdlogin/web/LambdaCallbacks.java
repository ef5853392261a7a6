/*
 * Adapts a permission listener to two Kotlin functions. onSuccess runs when all permissions are
 * granted, onFailure runs on each denial whatever permission is named, and rationale requests do
 * nothing.
 */
package app.thirdlogin.web;

import app.permission2.RationalePermissionListener;

import kotlin.jvm.functions.Function0;

public final class LambdaCallbacks extends RationalePermissionListener {
   public final Function0 onFailure;
   public final Function0 onSuccess;

   public LambdaCallbacks(Function0 onSuccess, Function0 onFailure) {
      this.onSuccess = onSuccess;
      this.onFailure = onFailure;
   }

   @Override
   public void onAllPermissionsGranted() {
      this.onSuccess.invoke();
   }

   @Override
   public void onPermissionDenied(String permission) {
      this.onFailure.invoke();
   }

   @Override
   public void onShowRationale(String[] permissions) {
   }
}
