/*
 * Shows the qp and qq views inside a dialog and passes the user's choice to its listener.
 * createContent inflates the layout and attaches one click listener to both views. A click sets
 * the listener's SelectConfig mode to ALBUM or CAMERA, opens the matching picker through its
 * launcher, reports a photo_upload_click event and then dismisses the dialog. Cancelling by either
 * route runs the config's onCancel action if one is set, and views are found through a per-id
 * cache that onDestroyView clears.
 */
package app.photo.upload;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.selector.ui.ModeSelectCallback;
import app.selector.ui.SelectConfig;
import app.selector.ui.SelectMode;
import app.homework.dialog.BaseDialogFragment;
import app.homework.solve.R;
import tracking.report.EventReporter;
import tracking.page.TrackEvent;
import tracking.page.TrackHandler;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.fragment.app.FragmentActivity;

public final class PhotoUploadDialog extends BaseDialogFragment {
   /**
    * Maps view ids to found views; it is created on the first lookup and emptied when the view
    * hierarchy is destroyed.
    */
   public HashMap cachedViews;
   public PhotoUploadCallback listener;
   public final View.OnClickListener clickListener = new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
         Integer viewId;
         if(view != null) {
            viewId = Integer.valueOf(view.getId());
         } else {
            viewId = null;
         }

         // A click on qp takes the album path. If the view is null, neither branch runs and the
         // dialog only dismisses.
         if(viewId != null && viewId.intValue() == R.id.qp) {
            PhotoUploadCallback callback = PhotoUploadDialog.this.listener;
            if(callback != null) {
               // The listener must be a ModeSelectCallback; any other PhotoUploadCallback makes
               // this cast throw ClassCastException.
               ModeSelectCallback selectCallback = (ModeSelectCallback)callback;
               SelectConfig config = selectCallback.config;
               // The mode is written into the callback's config object before the picker opens, so
               // later readers of that config see ALBUM.
               config.selectMode = SelectMode.ALBUM;
               selectCallback.launcher.openAlbum(selectCallback.activity, config);
               TrackEvent event = TrackEvent.create("photo_upload_click");
               event.putString("type", "gallery");
               FragmentActivity activity = selectCallback.activity;
               // The activity is passed as the TrackHandler only when it implements that
               // interface; otherwise null goes to EventReporter.report.
               EventReporter.report((TrackHandler)(!(activity instanceof TrackHandler)?null:activity), event);
            }
         } else if(viewId != null && viewId.intValue() == R.id.qq) {
            PhotoUploadCallback callback = PhotoUploadDialog.this.listener;
            if(callback != null) {
               ModeSelectCallback selectCallback = (ModeSelectCallback)callback;
               SelectConfig config = selectCallback.config;
               // Same sequence as the album branch, but the config records CAMERA and the event
               // type is camera.
               config.selectMode = SelectMode.CAMERA;
               selectCallback.launcher.openCamera(selectCallback.activity, config);
               TrackEvent event = TrackEvent.create("photo_upload_click");
               event.putString("type", "camera");
               FragmentActivity activity = selectCallback.activity;
               EventReporter.report((TrackHandler)(!(activity instanceof TrackHandler)?null:activity), event);
            }
         }

         // Runs for every click, including clicks on views other than qp and qq and clicks when no
         // listener is set.
         PhotoUploadDialog.this.dismiss();
      }
   };

   @Override
   public void _$_clearFindViewByIdCache() {
      if(this.cachedViews != null) {
         this.cachedViews.clear();
      }

   }

   @Override
   public View _$_findCachedViewById(int viewId) {
      if(this.cachedViews == null) {
         this.cachedViews = new HashMap();
      }

      // A cached null counts as a miss, so an id that was not found is looked up again on every
      // call.
      View cachedView = (View)this.cachedViews.get(viewId);
      if(cachedView == null) {
         View rootView = this.getView();
         // Before the fragment has a view, the lookup returns null and caches nothing.
         if(rootView == null) {
            cachedView = null;
         } else {
            cachedView = rootView.findViewById(viewId);
            this.cachedViews.put(viewId, cachedView);
         }
      }

      return cachedView;
   }

   @Override
   public void createContent(ViewGroup container) {
      this.getLayoutInflater().inflate(R.layout.dp, container);
      LinearLayout albumLayout = (LinearLayout)this._$_findCachedViewById(R.id.qp);
      if(albumLayout != null) {
         albumLayout.setOnClickListener(this.clickListener);
      }

      LinearLayout cameraLayout = (LinearLayout)this._$_findCachedViewById(R.id.qq);
      if(cameraLayout != null) {
         cameraLayout.setOnClickListener(this.clickListener);
      }

   }

   @Override
   public void onCancel(DialogInterface dialog) {
      PhotoUploadCallback callback = this.listener;
      if(callback != null) {
         SelectConfig config = ((ModeSelectCallback)callback).config;
         // Does nothing when there is no listener or no onCancel action, and the listener must
         // pass the same ModeSelectCallback cast.
         Function0<Unit> cancelAction = config.onCancel;
         if(cancelAction != null) {
            cancelAction.invoke();
         }
      }

   }

   @Override
   public void onCancelClicked() {
      PhotoUploadCallback callback = this.listener;
      if(callback != null) {
         SelectConfig config = ((ModeSelectCallback)callback).config;
         // Runs the same onCancel action as onCancel, so both cancel routes behave alike.
         Function0<Unit> cancelAction = config.onCancel;
         if(cancelAction != null) {
            cancelAction.invoke();
         }
      }

   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Clearing after super.onDestroyView drops the views of the destroyed hierarchy, so a
      // recreated view is looked up fresh instead of returning stale objects.
      this._$_clearFindViewByIdCache();
   }

   public final void setListener(PhotoUploadCallback listener) {
      // May be null; then clicks only dismiss and cancels do nothing.
      this.listener = listener;
   }
}
