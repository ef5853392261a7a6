package app.thirdlogin.web;

import android.app.Activity;

import app.webview.picker.ImagePickerDialog;

public final class BridgeContext implements ImagePickerDialog.PickerListener {
   public final Activity activity;
   public final ImagePickerBridge config;
   public final ImagePickerDialog helper;

   public BridgeContext(ImagePickerBridge config, Activity activity, ImagePickerDialog helper) {
      this.config = config;
      this.activity = activity;
      this.helper = helper;
   }
}
