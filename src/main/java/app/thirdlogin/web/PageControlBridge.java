package app.thirdlogin.web;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.sdk.bridge.core.call.BridgeResponse;
import app.sdk.bridge.core.call.ResultReceiver;
import app.sdk.bridge.core.page.host.PageHost;
import app.web.page.WebViewPage;
import app.webview.bridge2.WebActionHandler;
import f.b.f0.b.page.PageApi;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The page-control bridge module of a browser page: the page sets its toolbar title, closes itself, and is
 * answered each time it is shown or hidden.
 */
public final class PageControlBridge extends PageApi implements ActivityCallbacks {
   public final WebViewPage page;
   public final List<ResultReceiver> visibleReceivers = new ArrayList<>();
   public final List<ResultReceiver> invisibleReceivers = new ArrayList<>();

   public PageControlBridge(WebViewPage page) {
      this.page = page;
   }

   /** Answers the calls that waited for the page being shown (visible) or hidden. */
   public void onPageVisibleState(boolean visible) {
      for (ResultReceiver receiver : visible ? visibleReceivers : invisibleReceivers) {
         ((PageHost) receiver).sendResult(BridgeResponse.Companion.successWithDefaults(BridgeResponse.Companion, null, null, 3));
      }
   }

   @Override
   public void setTitle(String title, JSONObject params) {
      // The page's own title then stays, instead of the document title once the page has loaded.
      page.title = title;
      WebActionHandler toolbar = page.toolbar;
      if (toolbar != null) {
         toolbar.onUrlLoad(title);
      }
   }

   @Override
   public void close() {
      Activity activity = page.getActivity();
      if (activity != null) {
         activity.finish();
      }
   }

   @Override
   public void onPageVisible(ResultReceiver receiver) {
      visibleReceivers.add(receiver);
   }

   @Override
   public void onPageInvisible(ResultReceiver receiver) {
      invisibleReceivers.add(receiver);
   }

   /** The browser page has no swipe-back gesture, so there is nothing to switch on. */
   @Override
   public void setSwipeEnabled() {
   }

   /** The browser page has no swipe-back gesture, so there is nothing to switch off. */
   @Override
   public void setSwipeDisabled() {
   }

   @Override
   public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
   }

   @Override
   public void onCreate(Activity activity, Bundle savedInstanceState) {
   }

   @Override
   public void onDestroy(Activity activity) {
      visibleReceivers.clear();
      invisibleReceivers.clear();
   }
}
