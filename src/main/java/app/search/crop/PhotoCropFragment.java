/*
 * Shows a photo in a crop view that does not take touch, submits it for search and reacts to the
 * search state. Factory.newInstance sets either sourceBitmap or imageUri. The bitmap is uploaded
 * at once, rotated for horizontal tabs; a URI is loaded asynchronously and handed to
 * CropCompleteListener. onViewCreated observes the view model's search result: it starts the scan
 * animation, passes a submission to SearchResultHandler and finishes, or shows a tip and leaves.
 * Leaving goes through popBackSafely, which defers the pop to onResume once state is saved.
 * imageUri, direction and picFrom survive recreation through the Bundle; sourceBitmap does not.
 */
package app.search.crop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import app.homework.solve.R;
import app.events.submit.FinishSubmitActivityEvent;
import app.search2.ImageSource;
import app.search2.SearchSubmission;
import app.base.page.BaseFragment;
import app.solve.dialog2.ContentPopupDialog;
import app.solve.dialog2.GuideCardView;
import app.search.result.SearchResultHandler;
import app.solve.tip.HorizontalTip;
import app.solve.tip.TabDirection;
import app.camera.tracking.SubmitMonitor;
import com.fenrozo.business.submit.viewModel.SearchPageViewModel;
import app.base.BaseApplication;
import app.keyboard.KeyedValue;
import app.util.DisplayHelper;
import tracking.report.EventReporter;
import tracking.page.PageInfo;
import tracking.page.TrackEvent;

import com.welsato.h.model_item_search.proto.Model_ItemSearch$OCRResult;
import com.fenrozo.business.submit.SubmitMainActivity;
import com.fenrozo.common.cropper.CropImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.fragment.app.FragmentManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import androidx.fragment.app.FragmentViewModelLazyKt;

public final class PhotoCropFragment extends BaseFragment {
    /**
     * Holds the one reflective reference to the viewModel property, built once in the static
     * block; getCropViewModel reads index 0.
     */
    public static final KProperty[] DELEGATED_PROPERTIES;
    public static final Factory FACTORY = new Factory(null);

    /**
     * Id-to-View cache, created lazily by _$_findCachedViewById and emptied in onDestroyView, so
     * views from an old hierarchy are not handed out after the view is destroyed.
     */
    public HashMap cachedViews;
    /**
     * Bitmap that is displayed or uploaded; its width and height are copied onto the submission,
     * as 0 when it is null.
     */
    public Bitmap showBitmap;
    /**
     * Resolves SearchPageViewModel from this fragment's own ViewModelStore on the first getValue,
     * with the default factory since null is passed.
     */
    public final Lazy viewModelLazy;
    /**
     * Set only by Factory.newInstance and never saved to the Bundle; when present it wins over
     * imageUri in onViewCreated.
     */
    public Bitmap sourceBitmap;
    public Uri imageUri;
    /**
     * Its degrees rotate the upload, the scan animation and both dialogs; it has no default, so it
     * stays null unless Factory or restoration sets it.
     */
    public TabDirection direction;
    /**
     * Raised by popBackSafely when state is already saved; onResume performs the postponed pop and
     * clears it.
     */
    public boolean pendingRefresh;
    public ImageSource picFrom = ImageSource.CAMERA;
    public HorizontalTip resultCallback;
    /**
     * Monitor that logs cancel, blur and failure steps; onStart registers this fragment as its
     * listener each time the fragment starts.
     */
    public final SubmitMonitor searchTracker;
    /**
     * Each delayed runnable posted to the main handler is added here so onDestroy can remove it
     * from the handler.
     */
    public List<Runnable> pendingCallbacks;

    static {
        PropertyReference1Impl reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PhotoCropFragment.class), "viewModel", "getViewModel()Lcom/fenrozo/business/submit/viewModel/SearchPageViewModel;");
        Reflection.property1(reference);
        DELEGATED_PROPERTIES = new KProperty[]{reference};
    }

    public PhotoCropFragment() {
        // The store producer asks FragmentProvider for this fragment, so the view model is scoped
        // to this fragment's ViewModelStore.
        ViewModelStoreProducer vms = new ViewModelStoreProducer(new FragmentProvider(this));
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SearchPageViewModel.class), vms, null);
        this.searchTracker = SubmitMonitor.Companion.getInstance();
        this.pendingCallbacks = new ArrayList<>();
    }

    /**
     * The first call creates the view model through viewModelLazy; later calls return that same
     * instance, as Lazy guarantees.
     */
    public final SearchPageViewModel getCropViewModel() {
        Lazy lazy = this.viewModelLazy;
        KProperty property = DELEGATED_PROPERTIES[0];
        return (SearchPageViewModel) lazy.getValue();
    }

    @Override
    public String enterEventName() {
        return "page_show";
    }

    @Override
    public int fragmentLayoutId() {
        return R.layout.kb;
    }

    @Override
    public PageInfo getPageInfo() {
        // The page info is created on the first call and reused afterwards.
        if (getCurPageInfo() == null) {
            setCurPageInfo(PageInfo.create("image_scan_page"));
        }
        return getCurPageInfo();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The host must be SubmitMainActivity. resultCallback is set here, or earlier in
            // onViewCreated when that needs it first.
            this.resultCallback = ((SubmitMainActivity) activity).getViewHelper();
            DisplayHelper.INSTANCE.adjustLayout((FrameLayout) _$_findCachedViewById(R.id.jo), activity);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribes to FinishSubmitActivityEvent for the whole create-to-destroy span; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        // Restored values replace what Factory set only for keys saved with non-null values;
        // imageUri is written only when it is set.
        if (savedInstanceState != null) {
            Uri uri = (Uri) savedInstanceState.getParcelable("image_uri");
            if (uri != null) {
                this.imageUri = uri;
            }
            Serializable serializable = savedInstanceState.getSerializable("current_direction");
            if (serializable != null) {
                this.direction = (TabDirection) serializable;
            }
            Serializable serializable2 = savedInstanceState.getSerializable("pic_from");
            if (serializable2 != null) {
                this.picFrom = (ImageSource) serializable2;
            }
        }
        getCropViewModel().startPreheat();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A cancel is logged on every destroy, including after a successful result has finished
        // the activity.
        this.searchTracker.logCancel();
        EventBus.getDefault().unregister(this);
        // Removes any pending DelayedCropRunnable so the scan animation is not started after the
        // fragment is destroyed.
        for (Runnable runnable : this.pendingCallbacks) {
            BaseApplication.Companion.getMainHandler().removeCallbacks(runnable);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((CropImageView) _$_findCachedViewById(R.id.a03)).stopScanAnimation();
        // Runs after the animation stop, which still needs the cached crop view; later lookups
        // query getView afresh.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Completes a pop that popBackSafely had to postpone because state had been saved.
        if (this.pendingRefresh) {
            popBackSafely();
            this.pendingRefresh = false;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Uri uri = this.imageUri;
        if (uri != null) {
            outState.putParcelable("image_uri", uri);
        }
        // direction and picFrom are written even when null; onCreate skips null values on restore.
        outState.putSerializable("current_direction", this.direction);
        outState.putSerializable("pic_from", this.picFrom);
    }

    @Override
    public void onStart() {
        super.onStart();
        this.searchTracker.setListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With neither a URI nor a bitmap there is nothing to show, for example after recreation
        // from a bitmap-only start, since sourceBitmap is not saved; the error tip is shown and
        // the fragment leaves.
        if (!(this.imageUri != null || this.sourceBitmap != null)) {
            this.resultCallback = ((SubmitMainActivity) requireActivity()).getViewHelper();
            this.resultCallback.show(EventReporter.getString(R.string.a39), this.direction);
            popBackSafely();
            return;
        }
        CropImageView cropImageView = (CropImageView) _$_findCachedViewById(R.id.a03);
        // The crop view is display-only: no guidelines, and neither the view nor its overlay
        // accepts input.
        cropImageView.setGuidelines(CropImageView.Guidelines.OFF);
        cropImageView.setEnabled(false);
        cropImageView.getCropOverlayView().setEnabled(false);
        // The bitmap path uploads directly. The URI path loads through setImageUriAsync and lets
        // CropCompleteListener run detection before any upload.
        if (this.sourceBitmap != null) {
            Bitmap bitmap = this.sourceBitmap;
            CropImageView cropImageView2 = (CropImageView) _$_findCachedViewById(R.id.a03);
            cropImageView2.setImageBitmap(bitmap);
            // The crop rect covers the whole shown image; a display size of 1080.7 by 1440.2 is
            // truncated to Rect(0, 0, 1080, 1440).
            cropImageView2.setCropRect(new Rect(0, 0, (int) cropImageView2.getShowImageWidth().floatValue(), (int) cropImageView2.getShowImageHeight().floatValue()));
            // Only the two horizontal tabs rotate the uploaded copy; the view keeps showing the
            // unrotated bitmap. With degrees 90, setRotate(-90) yields a copy whose width and
            // height are swapped.
            if (this.direction == TabDirection.LEFT_HORIZONTAL || this.direction == TabDirection.RIGHT_HORIZONTAL) {
                try {
                    Matrix matrix = new Matrix();
                    matrix.setRotate(-((float) this.direction.degrees));
                    // If createBitmap throws, bitmap still refers to the source, and that
                    // unrotated image is uploaded.
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                } catch (Exception e) {
                }
            }
            getCropViewModel().uploadOptimizedBitmap(bitmap);
            // showBitmap receives the uploaded copy, so the submission's width and height later
            // describe the rotated image, not the displayed one.
            this.showBitmap = bitmap;
        } else {
            ((CropImageView) _$_findCachedViewById(R.id.a03)).setImageUriAsync(this.imageUri);
            ((CropImageView) _$_findCachedViewById(R.id.a03)).setOnSetImageUriCompleteListener(new CropCompleteListener(this));
        }
        // The observer is tied to the view lifecycle. ValueOnlyWrapper starts the scan animation,
        // DefaultKeyValue carries the SearchSubmission in value, and NamedValue carries a message
        // in key.
        getCropViewModel().getSearchResult().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object obj) {
                KeyedValue valueObserveState = (KeyedValue) obj;
                if (valueObserveState instanceof KeyedValue.ValueOnlyWrapper) {
                    DelayedCropRunnable delayed = new DelayedCropRunnable(PhotoCropFragment.this);
                    // The scan starts 200 ms later; the runnable is tracked so onDestroy can
                    // cancel it if it has not run yet.
                    BaseApplication.Companion.getMainHandler().postDelayed(delayed, 200L);
                    Runnable cmd = delayed;
                    PhotoCropFragment.this.pendingCallbacks.add(cmd);
                } else if (valueObserveState instanceof KeyedValue.DefaultKeyValue) {
                    ((CropImageView) PhotoCropFragment.this._$_findCachedViewById(R.id.a03)).stopScanAnimation();
                    SearchSubmission seach = (SearchSubmission) valueObserveState.value;
                    // A NO_TEXT OCR result stops here with the unqualified popup and a
                    // submit-finish log; the activity is not finished, and dismissing the popup
                    // pops back.
                    if ((seach != null ? seach.ocrResult : null) == Model_ItemSearch$OCRResult.OCRResult_NO_TEXT) {
                        PhotoCropFragment photoCropFragment = PhotoCropFragment.this;
                        SearchSubmission searchSubmission = (SearchSubmission) valueObserveState.value;
                        photoCropFragment.showUnqualifiedPopup(searchSubmission != null ? searchSubmission.searchId : null);
                        SubmitMonitor.Companion.getInstance().logSubmitFinish();
                        return;
                    }
                    SearchSubmission searchSubmission2 = (SearchSubmission) valueObserveState.value;
                    if (searchSubmission2 != null) {
                        // Null bitmaps yield 0 for both dimensions instead of failing.
                        Bitmap bitmap = PhotoCropFragment.this.showBitmap;
                        searchSubmission2.imageWidth = bitmap != null ? bitmap.getWidth() : 0;
                        Bitmap bitmap2 = PhotoCropFragment.this.showBitmap;
                        searchSubmission2.imageHeight = bitmap2 != null ? bitmap2.getHeight() : 0;
                        searchSubmission2.imageTosKey = PhotoCropFragment.this.getCropViewModel().getImageUrl();
                        Context context = PhotoCropFragment.this.getContext();
                        // Without a context no result screen opens, yet the activity is still
                        // finished below.
                        if (context != null) {
                            SearchResultHandler.INSTANCE.handleSearchResult(context, searchSubmission2, new ArrayList(), true);
                        }
                    }
                    // Reached for any DefaultKeyValue that is not NO_TEXT, even when its value is
                    // null.
                    PhotoCropFragment.this.finishActivity();
                } else if (valueObserveState instanceof KeyedValue.NamedValue) {
                    ((CropImageView) PhotoCropFragment.this._$_findCachedViewById(R.id.a03)).stopScanAnimation();
                    HorizontalTip tip = PhotoCropFragment.access$getResultCallback$p(PhotoCropFragment.this);
                    String str = valueObserveState.key;
                    // A NamedValue with a null key throws NullPointerException instead of showing
                    // a tip.
                    if (str != null) {
                        tip.show(str, PhotoCropFragment.this.direction);
                        PhotoCropFragment.this.popBackSafely();
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                }
            }
        });
    }

    /**
     * popBackStack throws IllegalStateException once state is saved, so the pop is deferred
     * through pendingRefresh to onResume; with no fragment manager nothing happens.
     */
    public final void popBackSafely() {
        if (isStateSaved()) {
            this.pendingRefresh = true;
            return;
        }
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            fragmentManager.popBackStack();
        }
    }

    public final void finishActivity() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Shows the retake guide card rotated to the tab direction; dismissing it pops back through
     * RetryPopAction, and the blur popup is logged. Without a context or fragment manager nothing
     * is shown or logged.
     */
    public final void showRetakeDialog() {
        Context context = getContext();
        if (context != null) {
            FragmentManager fragmentManager = getFragmentManager();
            if (fragmentManager != null) {
                ContentPopupDialog dialog = new ContentPopupDialog();
                dialog.setContentView(new GuideCardView(R.string.a2u, R.string.a2v, R.drawable.uw, R.string.a2w, R.drawable.v0, null, null, context, null, 0, 864));
                dialog.setRotation(this.direction.degrees);
                dialog.setDismissCallback(new RetryPopAction(context, this));
                dialog.show(fragmentManager, "");
                this.searchTracker.logBlurPopup();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onReceiveFinishOrHideEvent(FinishSubmitActivityEvent event) {
        if (event.onlyHideCropView) {
            popBackSafely();
        } else {
            finishActivity();
        }
    }

    /**
     * Follows the same dialog steps as showRetakeDialog with different content; dismissing pops
     * back through UnqualifiedPopupAction, and the tracking event stores the search id as text, or
     * as an empty string when it is null.
     */
    public final void showUnqualifiedPopup(Long searchId) {
        Context context = getContext();
        if (context != null) {
            FragmentManager fragmentManager = getFragmentManager();
            if (fragmentManager != null) {
                ContentPopupDialog dialog = new ContentPopupDialog();
                dialog.setContentView(new GuideCardView(R.string.a3v, R.string.a3u, R.drawable.uz, R.string.a3t, R.drawable.v0, null, null, context, null, 0, 864));
                dialog.setRotation(this.direction.degrees);
                dialog.setDismissCallback(new UnqualifiedPopupAction(context, this, searchId));
                dialog.show(fragmentManager, "");
                TrackEvent event = TrackEvent.create("photo_unqulified_popup");
                String valueOf = searchId != null ? String.valueOf(searchId.longValue()) : null;
                if (valueOf == null) {
                    valueOf = "";
                }
                event.putString("search_id", valueOf);
                EventReporter.report(this, event);
            }
        }
    }


    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.cachedViews;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Caches each lookup by id; a null result is stored but fails the null check on the next call,
     * so it is looked up again. Before a view exists it returns null and caches nothing.
     */
    @Override
    public View _$_findCachedViewById(int i) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }
        View view = (View) this.cachedViews.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.cachedViews.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * Lets the anonymous search-result observer read resultCallback.
     */
    public static final HorizontalTip access$getResultCallback$p(PhotoCropFragment $this) {
        return $this.resultCallback;
    }


    public static final class Factory {
        public Factory(DefaultConstructorMarker marker) {
        }

        /**
         * Sets fields directly rather than through arguments, so after recreation only the values
         * saved in onSaveInstanceState come back.
         */
        public final PhotoCropFragment newInstance(Bitmap bitmap, Uri uri, TabDirection direction, ImageSource imageSource) {
            PhotoCropFragment fragment = new PhotoCropFragment();
            fragment.sourceBitmap = bitmap;
            fragment.imageUri = uri;
            fragment.direction = direction;
            fragment.picFrom = imageSource;
            return fragment;
        }
    }
}
