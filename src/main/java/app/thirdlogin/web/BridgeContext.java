/*
 * Immutable holder tying an activity to an ImagePickerBridge and an ImagePickerDialog; it
 * implements the dialog's PickerListener with no overrides here.
 */
package app.thirdlogin.web;

import android.app.Activity;

import app.webview.picker.ImagePickerDialog;

public final class BridgeContext implements ImagePickerDialog.PickerListener {
   public final Activity activity;
   public final ImagePickerBridge bridge;
   public final ImagePickerDialog dialog;

   public BridgeContext(ImagePickerBridge config, Activity activity, ImagePickerDialog helper) {
      this.bridge = config;
      this.activity = activity;
      this.dialog = helper;
   }
}
