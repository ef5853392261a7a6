/*
 * Dialog offering two choices, select photo (R.id.qp) and take photo (R.id.qq), both handled by
 * one shared click listener. The listener given to setListener is cast to BridgeContext. Its
 * bridge, activity and dialog are used to log a tutor_info_photo_upload event, start the gallery
 * or camera, and dismiss. Cancelling by button or otherwise sends a take-photo error through the
 * bridge. Views come from a lazily created id-to-view cache.
 */
package app.webview.picker;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.homework.dialog.BaseDialogFragment;
import app.homework.solve.R;
import app.service.registry.ServiceRegistry;
import app.util.AppUtils;
import app.thirdlogin.web.BridgeContext;
import app.thirdlogin.web.ImagePickerBridge;

import com.bytedance.common.utility.Logger;
import com.fenrozo.commonbusiness.service.picker.IPickerService;

import tracking.page.TrackEvent;
import tracking.page.TrackHandler;
import tracking.report.EventReporter;

import java.util.HashMap;

public final class ImagePickerDialog extends BaseDialogFragment {
  public PickerListener listener;
  public HashMap viewCache;
  public final View.OnClickListener clickListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      Integer id;
      if (view != null) {
        id = view.getId();
      } else {
        id = null;
      }
      // A null view or an unmatched id falls through both branches and does nothing; photo_type
      // "1" marks the camera path and "2" the gallery path.
      if (id == null || id.intValue() != R.id.qp) {
        if (id != null && id.intValue() == R.id.qq) {
          PickerListener listener = ImagePickerDialog.this.listener;
          if (listener != null) {
            // PickerListener declares no methods, so whatever is passed to setListener must be a
            // BridgeContext or this cast throws.
            BridgeContext context = (BridgeContext) listener;
            Logger.i("web-ImagePickerBridge", "onTakePhoto");
            TrackEvent event = TrackEvent.create("tutor_info_photo_upload");
            event.putString("photo_type", "1");
            Activity activity = context.activity;
            // The activity is passed as the TrackHandler only when it implements that interface;
            // otherwise null is passed.
            EventReporter.report((TrackHandler) (activity instanceof TrackHandler ? activity : null), event);
            context.bridge.startCameraCapture(context.activity);
            context.dialog.dismiss();
          }
        }
      } else {
        PickerListener listener = ImagePickerDialog.this.listener;
        if (listener != null) {
          BridgeContext context = (BridgeContext) listener;
          Logger.i("web-ImagePickerBridge", "onSelectPhoto");
          TrackEvent event = TrackEvent.create("tutor_info_photo_upload");
          event.putString("photo_type", "2");
          Activity activity = context.activity;
          EventReporter.report((TrackHandler) (!(activity instanceof TrackHandler) ? null : activity), event);
          Activity pickerActivity = context.activity;
          AppUtils.openGalleryForResult(ServiceRegistry.getService(IPickerService.class), pickerActivity, false, 2, null);
          context.dialog.dismiss();
        }
      }
    }
  };

  public final void setListener(PickerListener listener) {
    this.listener = listener;
  }

  @Override
  public void onCancelClicked() {
    PickerListener listener = this.listener;
    if (listener != null) {
      // The cancel button and a dialog cancel send the same take-photo error, each with the
      // arguments false and 1.
      ImagePickerBridge.sendTakePhotoError$default(((BridgeContext) listener).bridge, false, 1);
    }
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    PickerListener listener = this.listener;
    if (listener != null) {
      ImagePickerBridge.sendTakePhotoError$default(((BridgeContext) listener).bridge, false, 1);
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clearing the cache drops references into the destroyed view tree, so a recreated view is
    // looked up fresh.
    this._$_clearFindViewByIdCache();
  }

  @Override
  public void createContent(ViewGroup parent) {
    this.getLayoutInflater().inflate(R.layout.mk, parent);
    // Lookups search getView(), not parent; when getView() is null they return null, and the null
    // checks then leave the options without click listeners.
    LinearLayout selectPhotoLayout = (LinearLayout) _$_findCachedViewById(R.id.qp);
    if (selectPhotoLayout != null) {
      selectPhotoLayout.setOnClickListener(this.clickListener);
    }
    LinearLayout takePhotoLayout = (LinearLayout) _$_findCachedViewById(R.id.qq);
    if (takePhotoLayout != null) {
      takePhotoLayout.setOnClickListener(this.clickListener);
    }
  }

  @Override
  public void _$_clearFindViewByIdCache() {
    HashMap viewCache = this.viewCache;
    if (viewCache != null) {
      viewCache.clear();
    }
  }

  @Override
  public View _$_findCachedViewById(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap<>();
    }

    // An id that was not found is cached as null, which reads as a miss, so it is searched again
    // on the next call.
    View view = (View) this.viewCache.get(id);
    if (view == null) {
      View root = this.getView();
      if (root == null) {
        return null;
      }

      view = root.findViewById(id);
      this.viewCache.put(id, view);
    }

    return view;
  }

  public interface PickerListener {
  }
}
