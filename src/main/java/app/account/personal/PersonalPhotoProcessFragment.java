/*
 * Shows an image given by URI in a crop view, lets the user confirm an oval crop, writes the crop
 * to a temporary JPEG, uploads it and saves the returned key as the user's icon. The arguments set
 * by newInstance are copied into imgUrl and fromType in onCreateView. setupViews then lays out the
 * controls for that fromType and loads the image, and initCropView runs only after the load yields
 * a bitmap. A click routed through clickListener to confirmCrop leads to uploadFile, whose Rx
 * chain drives showLoading, deletes the temporary file, and on success calls saveAvatar and
 * popBackStackIfNeeded. All view lookups share one id-to-view cache, which onDestroyView clears
 * after disposing any running upload.
 */
package app.account.personal;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Lifecycle;

import account.session.AccountStore;
import app.base.BaseApplication;
import app.base.page.BaseFragment;
import app.common.result.ExecutorHub;
import com.outline.text.builder.LogBuilder;
import app.homework.photo.PhotoGotWrapper;
import app.homework.solve.R;
import app.image.upload.ImageUploadRequest;
import app.image.upload.ImageUploadResult;
import app.image.upload.QualityLoopCompressor;
import app.image.upload.UploadStatus;
import app.image.upload.UploadTask;
import app.keyboard.TouchDelegateHelper;
import app.monitor.report.EventDispatcher;
import app.service.registry.ServiceRegistry;
import f.a.c.b.storage.StorageUtils;
import f.a.c.b.storage.TempFile;
import app.toast.ToastUtils;
import app.view.effect.ViewUtils;
import app.util.AppUtils;
import tracking.page.PageInfo;
import tracking.page.TrackEvent;
import tracking.report.EventReporter;

import com.bytedance.common.utility.Logger;
import com.welsato.h.model_user.proto.Model_User$UserInfo;
import com.welsato.h.service.proto.Pb_In_Service;
import com.welsato.h.user.proto.PB_User$SaveUserReq;
import com.fenrozo.business.account.userinfo.viewmodel.SharedViewModel;
import com.fenrozo.common.cropper.CropImageView;
import com.fenrozo.common.cropper.GestureCropImageView;
import com.fenrozo.common.uistandard.loading.CommonLoadingView;
import com.fenrozo.commonbusiness.service.upload.IUploadService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.UUID;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import org.json.JSONException;
import org.json.JSONObject;

public final class PersonalPhotoProcessFragment extends BaseFragment {

    /**
     * Its newInstance builds the fragment with the img_url and from_type arguments that
     * onCreateView later reads.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Lazily created map from view id to looked-up view; filled by _$_findCachedViewById and
     * emptied in onDestroyView so views of a destroyed layout are not reused.
     */
    public HashMap _$_findViewCache;
    /**
     * Parsed with Uri.parse in setupViews; replaced from the arguments in onCreateView and again
     * by updateImage.
     */
    public String imgUrl = "";
    /**
     * Read only in onResume, where true makes the fragment leave through onBackPressed.
     */
    public boolean finishOnResume;
    /**
     * One listener shared by several views that dispatches on the clicked view's id: mc calls
     * confirmCrop, mf calls onCancelClick, and ma or fs both call goBack. A null view or any other
     * id does nothing.
     */
    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            Integer num;
            if (view != null) {
                num = Integer.valueOf(view.getId());
            } else {
                num = null;
            }
            int id = R.id.mc;
            if (num == null || num.intValue() != id) {
                int id2 = R.id.mf;
                if (num != null && num.intValue() == id2) {
                    PersonalPhotoProcessFragment.this.onCancelClick();
                    return;
                }
                int id3 = R.id.ma;
                if ((num == null || num.intValue() != id3) && (num == null || num.intValue() != R.id.fs)) {
                    return;
                }
                PersonalPhotoProcessFragment.this.goBack();
                return;
            }
            PersonalPhotoProcessFragment.this.confirmCrop();
        }
    };
    /**
     * Selects the branch in setupViews and the action of onCancelClick; setupViews has branches
     * for 1, 2 and 3, and any other value gets only the common crop-view setup.
     */
    public int fromType;
    /**
     * Task returned by the upload service in uploadFile; the chain's doOnDispose action calls
     * execute on it.
     */
    public UploadTask<ImageUploadResult> uploadTask;
    /**
     * Subscription of the running upload chain; disposed in onDestroyView so results no longer
     * reach a fragment whose views are gone.
     */
    private Disposable uploadDisposable;

    @Override
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            View findViewById = view2.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        /**
         * Both values go into the arguments bundle, which the fragment keeps across recreation;
         * onCreateView copies them into imgUrl and fromType.
         */
        public final BaseFragment newInstance(String imgUrl, int fromType) {
            PersonalPhotoProcessFragment personalPhotoProcessFragment = new PersonalPhotoProcessFragment();
            Bundle bundle = new Bundle();
            bundle.putString("img_url", imgUrl);
            bundle.putInt("from_type", fromType);
            personalPhotoProcessFragment.setArguments(bundle);
            return personalPhotoProcessFragment;
        }
    }

    /**
     * The store and factory are passed as lambdas, so requireActivity is called only when the lazy
     * value is read, not while the fragment is being constructed and is not yet attached.
     */
    public PersonalPhotoProcessFragment() {
        // view model shared with the hosting activity
        FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SharedViewModel.class), new ActivityViewModelStoreGetter(this), new ActivityViewModelFactoryGetter(this));
    }

    /**
     * Pops the top back stack entry; does nothing if the fragment has no FragmentManager.
     */
    public final void goBack() {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            fragmentManager.popBackStack();
        }
    }

    @Override // app.base.page.BaseFragment
    public int fragmentLayoutId() {
        return R.layout.ap;
    }

    @Override // app.base.page.BaseFragment
    public PageInfo getPageInfo() {
        BaseFragment baseFragment;
        if (getCurPageInfo() == null) {
            baseFragment = this;
        } else {
            baseFragment = null;
        }
        if (baseFragment != null) {
            baseFragment.setCurPageInfo(PageInfo.create("profile_tab"));
        }
        return getCurPageInfo();
    }

    @Override // androidx.fragment.app.Fragment
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        Logger.i("account-PersonalPhotoProcessFragment", "onActivityCreated");
        setupViews();
    }

    /**
     * Configures the controls for fromType, then loads imgUrl into the fs crop view, which stays
     * disabled until the load finishes; updateImage calls it again for a new image.
     */
    public final void setupViews() {
        ImageView imageView = (ImageView) _$_findCachedViewById(R.id.mc);
        if (imageView != null) {
            imageView.setOnClickListener(this.clickListener);
        }
        ImageView imageView2 = (ImageView) _$_findCachedViewById(R.id.mf);
        if (imageView2 != null) {
            imageView2.setOnClickListener(this.clickListener);
        }
        Uri parse = Uri.parse(this.imgUrl);
        LogBuilder.logAppended(LogBuilder.newBuilder("imgUrl: "), this.imgUrl, "account-PersonalPhotoProcessFragment");
        int i = this.fromType;
        // For fromType 1 the crop overlay and y_ are hidden, ma is shown with its touch area grown
        // by 24 on every side within re, and a single tap on fs is handled by
        // CropImageSingleClick.
        if (i == 1) {
            CropImageView cropImageView = (GestureCropImageView) _$_findCachedViewById(R.id.fs);
            if (cropImageView != null) {
                cropImageView.setShowCropOverlay(false);
            }
            RelativeLayout relativeLayout = (RelativeLayout) _$_findCachedViewById(R.id.y_);
            if (relativeLayout != null) {
                relativeLayout.setVisibility(View.GONE);
            }
            TouchDelegateHelper.getInstance((ImageView) _$_findCachedViewById(R.id.ma), (RelativeLayout) _$_findCachedViewById(R.id.re)).expandTouchArea(24.0f, 24.0f, 24.0f, 24.0f);
            ImageView imageView3 = (ImageView) _$_findCachedViewById(R.id.ma);
            if (imageView3 != null) {
                imageView3.setVisibility(View.VISIBLE);
            }
            ImageView imageView4 = (ImageView) _$_findCachedViewById(R.id.ma);
            if (imageView4 != null) {
                imageView4.setOnClickListener(this.clickListener);
            }
            GestureCropImageView gestureCropImageView = (GestureCropImageView) _$_findCachedViewById(R.id.fs);
            if (gestureCropImageView != null) {
                gestureCropImageView.setSingleClick(new CropImageSingleClick(this));
            }
        } else if (i == 3) {
            ImageView imageView5 = (ImageView) _$_findCachedViewById(R.id.ma);
            if (imageView5 != null) {
                imageView5.setVisibility(View.GONE);
            }
            TextView textView = (TextView) _$_findCachedViewById(R.id.a_1);
            if (textView != null) {
                textView.setText(getString(R.string.bp));
            }
        } else if (i == 2) {
            ImageView imageView6 = (ImageView) _$_findCachedViewById(R.id.ma);
            if (imageView6 != null) {
                imageView6.setVisibility(View.GONE);
            }
            TextView textView2 = (TextView) _$_findCachedViewById(R.id.a_1);
            if (textView2 != null) {
                textView2.setText(getString(R.string.bo));
            }
            ((ImageView) _$_findCachedViewById(R.id.mf)).setBackgroundResource(R.drawable.ce);
        }
        ((GestureCropImageView) _$_findCachedViewById(R.id.fs)).setScaleType(CropImageView.ScaleType.FIT_INITIAL);
        // Limits the shown image to a square whose side is the screen width minus 32dp, rounded to
        // pixels. For example, a 1080 px wide screen at density 3 gives 32*3+0.5=96.5, which
        // truncates to 96, so the limit is 984 by 984.
        CropImageView cropImageView2 = (GestureCropImageView) _$_findCachedViewById(R.id.fs);
        int screenWidth = ViewUtils.getScreenWidth(BaseApplication.Companion.getInstance());
        float f = LogBuilder.getDisplayMetrics(BaseApplication.Companion).density;
        cropImageView2.setMaxSize(screenWidth - ((int) ((((float) 32) * f) + 0.5f)), ViewUtils.getScreenWidth(BaseApplication.Companion.getInstance()) - ((int) ((((float) 32) * LogBuilder.getDisplayMetrics(BaseApplication.Companion).density) + 0.5f)));
        ((GestureCropImageView) _$_findCachedViewById(R.id.fs)).setEnabled(false);
        ((GestureCropImageView) _$_findCachedViewById(R.id.fs)).setImageUriAsync(parse);
        ((GestureCropImageView) _$_findCachedViewById(R.id.fs)).setOnSetImageUriCompleteListener(new CropImageView.OnSetImageUriCompleteListener() {
            @Override
            public final void onSetImageUriComplete(CropImageView cropImageView, Uri uri, Exception exc) {
                // Ignores a load that completes once the fragment is no longer at least CREATED. A
                // load with no bitmap shows the bt toast and leaves fs disabled; otherwise
                // initCropView enables cropping.
                if (PersonalPhotoProcessFragment.this.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                    if (cropImageView.getShowBitmap() == null) {
                        ToastUtils toastUtils = ToastUtils.instance;
                        BaseApplication context = BaseApplication.Companion.getInstance();
                        LogBuilder.showToast(BaseApplication.Companion, R.string.bt, toastUtils, context, Toast.LENGTH_SHORT);
                        return;
                    }
                    PersonalPhotoProcessFragment.this.initCropView();
                }
            }
        });
    }

    /**
     * Takes the current crop of fs, writes it as a quality-100 JPEG to a new temporary file named
     * by a random UUID, and uploads it if the network is available. It does nothing when no
     * cropped bitmap is available. Errors while opening, writing, flushing or closing the stream
     * are swallowed, and the code continues to the upload step.
     */
    public final void confirmCrop() {
        Logger.i("account-PersonalPhotoProcessFragment", "doOnConfirm");
        CropImageView gestureCropImageView = (GestureCropImageView) _$_findCachedViewById(R.id.fs);
        Bitmap croppedImage = gestureCropImageView != null ? gestureCropImageView.getCroppedImage() : null;
        if (croppedImage != null) {
            StorageUtils storageUtils = StorageUtils.INSTANCE;
            TempFile createTempFile = storageUtils.createTempFile(UUID.randomUUID() + ".jpeg");
            Logger.i("account-PersonalPhotoProcessFragment", LogBuilder.newBuilder("save file: ").append(createTempFile.file.getAbsolutePath()).toString());
            File file2 = createTempFile.file;
            FileOutputStream fileOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(file2);
                try {
                    croppedImage.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                } catch (Exception ignored) {
                }
            } catch (Exception ignored) {
            }
            // Flush and close run after the write so the file is complete on disk before its path
            // is handed to uploadFile.
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.flush();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (Exception ignored) {
            }
            File file3 = createTempFile.file;
            LogBuilder.logAppendedPath(LogBuilder.newBuilder("checkToUploadImg, toUploadImgPath:"), file3 != null ? file3.getAbsolutePath() : null, "account-PersonalPhotoProcessFragment");
            // When offline, the a_m toast is shown and the temporary file is deleted at once,
            // since no upload will remove it.
            if (!AppUtils.isNetworkAvailable(BaseApplication.Companion.getInstance())) {
                ToastUtils toastUtils = ToastUtils.instance;
                BaseApplication context = BaseApplication.Companion.getInstance();
                String string = getString(R.string.a_m);
                toastUtils.showWithDuration(context, string, Toast.LENGTH_SHORT);
                if (file3 != null) {
                    file3.delete();
                }
            } else if (file3 == null) {
                ToastUtils toastUtils2 = ToastUtils.instance;
                BaseApplication context2 = BaseApplication.Companion.getInstance();
                String string2 = getString(R.string.em);
                toastUtils2.showWithDuration(context2, string2, Toast.LENGTH_SHORT);
                EventReporter.report(this, TrackEvent.create("network_fail"));
            } else {
                Logger.i("account-PersonalDetailFragment", LogBuilder.newBuilder("checkToUploadImg, uploadFile:").append(file3.getAbsolutePath()).toString());
                // From here the upload chain deletes the file when a final result or an error
                // arrives.
                uploadFile(file3);
            }
        }
    }

    /**
     * fromType 3 goes through gotoTakePhoto and 2 through gotoPickPhoto; any other value,
     * including 1, does nothing.
     */
    public final void onCancelClick() {
        if (this.fromType == 3) {
            PhotoGotWrapper.INSTANCE.gotoTakePhoto(this, this);
        } else if (this.fromType == 2) {
            PhotoGotWrapper.INSTANCE.gotoPickPhoto(this);
        }
    }

    @Override
    public boolean onBackPressed() {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager == null) {
            return true;
        }
        fragmentManager.popBackStack();
        return true;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.imgUrl = arguments.getString("img_url");
            this.fromType = arguments.getInt("from_type");
        }
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        if (this.uploadDisposable != null) {
            this.uploadDisposable.dispose();
        }
        super.onDestroyView();
        CropImageView gestureCropImageView = (GestureCropImageView) _$_findCachedViewById(R.id.fs);
        if (gestureCropImageView != null) {
            gestureCropImageView.setOnSetImageUriCompleteListener(null);
        }
        _$_clearFindViewByIdCache();
    }

    @Override // androidx.fragment.app.Fragment
    public void onPause() {
        super.onPause();
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        if (this.finishOnResume) {
            onBackPressed();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
    }

    @Override // androidx.fragment.app.Fragment
    public void onStop() {
        super.onStop();
        showLoading(false);
        Logger.i("account-PersonalPhotoProcessFragment", "onStop");
    }

    @Override // app.base.page.BaseFragment
    public View overrideContentView() {
        return super.overrideContentView();
    }

    /**
     * Writes the new values back into the arguments, so a later onCreateView reads this image
     * rather than the first one, then reruns setupViews to reload fs.
     */
    public final void updateImage(String imgUrl, int fromType) {
        this.imgUrl = imgUrl;
        this.fromType = fromType;
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.putString("img_url", this.imgUrl);
            arguments.putInt("from_type", this.fromType);
        }
        setupViews();
    }

    /**
     * While loading, mc is hidden so confirmCrop cannot be started again, and the is frame loses
     * its listener. When loading ends, mc comes back and is gets clickListener again. If is is
     * missing, the method returns early, after mc and acv have already been updated.
     */
    public final void showLoading(boolean loading) {
        FrameLayout frameLayout;
        View.OnClickListener onClickListener;
        if (loading) {
            ImageView imageView = (ImageView) _$_findCachedViewById(R.id.mc);
            if (imageView != null) {
                ViewUtils.setVisibility(imageView, View.GONE);
            }
            CommonLoadingView commonLoadingView = (CommonLoadingView) _$_findCachedViewById(R.id.acv);
            if (commonLoadingView != null) {
                commonLoadingView.setLoading(true);
            }
            frameLayout = (FrameLayout) _$_findCachedViewById(R.id.is);
            if (frameLayout == null) {
                return;
            }
            onClickListener = null;
        } else {
            ImageView imageView2 = (ImageView) _$_findCachedViewById(R.id.mc);
            if (imageView2 != null) {
                ViewUtils.setVisibility(imageView2, View.VISIBLE);
            }
            CommonLoadingView commonLoadingView2 = (CommonLoadingView) _$_findCachedViewById(R.id.acv);
            if (commonLoadingView2 != null) {
                commonLoadingView2.setLoading(false);
            }
            frameLayout = (FrameLayout) _$_findCachedViewById(R.id.is);
            if (frameLayout == null) {
                return;
            }
            onClickListener = this.clickListener;
        }
        frameLayout.setOnClickListener(onClickListener);
    }

    /**
     * Called once the image has loaded: enables fs with an oval crop shape, no guidelines and a
     * disabled overlay. The crop rectangle is set in a posted runnable, so the shown image and
     * view sizes are read after the current main-thread work has finished.
     */
    public final void initCropView() {
        ((GestureCropImageView) _$_findCachedViewById(R.id.fs)).setEnabled(true);
        ((GestureCropImageView) _$_findCachedViewById(R.id.fs)).setCropShape(CropImageView.CropShape.OVAL);
        ((GestureCropImageView) _$_findCachedViewById(R.id.fs)).getCropOverlayView().setEnabled(false);
        ((GestureCropImageView) _$_findCachedViewById(R.id.fs)).setGuidelines(CropImageView.Guidelines.OFF);
        ((GestureCropImageView) _$_findCachedViewById(R.id.fs)).post(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                // Skips the update when fs is gone by the time the runnable runs.
                if ((GestureCropImageView) PersonalPhotoProcessFragment.this._$_findCachedViewById(R.id.fs) == null) {
                    return;
                }
                int imageWidth = (int) ((GestureCropImageView) PersonalPhotoProcessFragment.this._$_findCachedViewById(R.id.fs)).getShowImageWidth().floatValue();
                int imageHeight = (int) ((GestureCropImageView) PersonalPhotoProcessFragment.this._$_findCachedViewById(R.id.fs)).getShowImageHeight().floatValue();
                CropImageView cropImageView = (GestureCropImageView) PersonalPhotoProcessFragment.this._$_findCachedViewById(R.id.fs);
                Rect rect = new Rect();
                // square crop area centered on the shorter side of the shown image
                if (imageHeight < imageWidth) {
                    // Example with both scales at 1: a 900x600 shown image in a 1000 px wide view
                    // uses width min(900, 1000)=900, so left=(900-600)/2=150, bottom=600 and
                    // right=150+600=750, a 600 px square. The halving is integer division done
                    // before the scale is applied.
                    rect.top = 0;
                    int width = ((GestureCropImageView) PersonalPhotoProcessFragment.this._$_findCachedViewById(R.id.fs)).getWidth();
                    if (imageWidth <= width) {
                        width = imageWidth;
                    }
                    rect.left = (int) (((GestureCropImageView) PersonalPhotoProcessFragment.this._$_findCachedViewById(R.id.fs)).getWidthScale() * ((float) ((width - imageHeight) / 2)));
                    rect.bottom = (int) (((GestureCropImageView) PersonalPhotoProcessFragment.this._$_findCachedViewById(R.id.fs)).getHeightScale() * ((float) (rect.top + imageHeight)));
                    rect.right = rect.left + ((int) (((GestureCropImageView) PersonalPhotoProcessFragment.this._$_findCachedViewById(R.id.fs)).getWidthScale() * ((float) imageHeight)));
                } else {
                    // The same rule applied vertically: a 600x900 image in a 1000 px high view
                    // gives height 900, top=(900-600)/2=150, right=600 and bottom=750. A square
                    // image gives an offset of zero.
                    rect.left = 0;
                    int height = ((GestureCropImageView) PersonalPhotoProcessFragment.this._$_findCachedViewById(R.id.fs)).getHeight();
                    if (imageHeight <= height) {
                        height = imageHeight;
                    }
                    rect.top = (int) (((GestureCropImageView) PersonalPhotoProcessFragment.this._$_findCachedViewById(R.id.fs)).getHeightScale() * ((float) ((height - imageWidth) / 2)));
                    rect.right = (int) (((GestureCropImageView) PersonalPhotoProcessFragment.this._$_findCachedViewById(R.id.fs)).getWidthScale() * ((float) (rect.left + imageWidth)));
                    rect.bottom = rect.top + ((int) (((GestureCropImageView) PersonalPhotoProcessFragment.this._$_findCachedViewById(R.id.fs)).getHeightScale() * ((float) imageWidth)));
                }
                cropImageView.setCropRect(rect);
            }
        });
    }

    /**
     * Starts an image upload of file through the upload service and handles its final result on
     * the main thread. When the service returns no task, nothing else happens and the file stays
     * on disk.
     */
    public final void uploadFile(final File file) {
        Logger.i("account-PersonalDetailFragment", "uploadFile");
        UploadTask<ImageUploadResult> startImageUploadTask = ServiceRegistry.getService(IUploadService.class).startImageUploadTask(new ImageUploadRequest("personal_photo_process", file, true, new QualityLoopCompressor(file.getAbsolutePath(), 153600), null, 0, null, null, 240));
        if (startImageUploadTask != null) {
            this.uploadTask = startImageUploadTask;
            if (this.uploadTask == null) {
                ToastUtils toastUtils = ToastUtils.instance;
                BaseApplication context = BaseApplication.Companion.getInstance();
                String string = getString(R.string.em);
                toastUtils.showWithDuration(context, string, Toast.LENGTH_SHORT);
                EventReporter.report(this, TrackEvent.create("network_fail"));
            }
            // Taken before subscribing, so the reported duration covers the whole upload from
            // start to final result.
            final long startTime = System.currentTimeMillis();
            // doOnSubscribe fires on the thread that calls subscribe below, showing the loading
            // state before any upload work. filter drops every status except Success and Fail, so
            // intermediate updates never reach the consumers.
            this.uploadDisposable = this.uploadTask.observe().subscribeOn(ExecutorHub.INSTANCE.getIoScheduler()).doOnSubscribe(new Consumer<Disposable>() {
                @Override // io.reactivex.functions.Consumer
                public void accept(Disposable disposable) {
                    PersonalPhotoProcessFragment.this.showLoading(true);
                }
            }).doOnDispose(new Action() {
                @Override // io.reactivex.functions.Action
                public final void run() {
                    // Cancels the upload and re-attaches the click listener to mc.
                    UploadTask<ImageUploadResult> uploadTask = PersonalPhotoProcessFragment.this.uploadTask;
                    if (uploadTask != null) {
                        uploadTask.execute();
                    }
                    ImageView imageView = (ImageView) PersonalPhotoProcessFragment.this._$_findCachedViewById(R.id.mc);
                    if (imageView != null) {
                        imageView.setOnClickListener(PersonalPhotoProcessFragment.this.clickListener);
                    }
                }
            }).filter(SuccessOrFailFilter.INSTANCE).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ImageUploadResult>() {
                @Override // io.reactivex.functions.Consumer
                public void accept(ImageUploadResult imageUploadResult) throws JSONException {
                    boolean fileExists;
                    File file2;
                    // Each outcome first hides the loading state and deletes the temporary file,
                    // if it still exists, before the result is reported.
                    PersonalPhotoProcessFragment.this.showLoading(false);
                    File file3 = file;
                    if (file3 != null) {
                        fileExists = file3.exists();
                    } else {
                        fileExists = false;
                    }
                    if (fileExists && (file2 = file) != null) {
                        file2.delete();
                    }
                    long longValue = System.currentTimeMillis() - startTime;
                    // On success the returned tosKey is saved as the user's icon, the page is
                    // popped if the state allows, and account_upload_avatar is reported with 1 and
                    // the duration. Any other status is handled as a failure and reported with 0.
                    if (imageUploadResult.status == UploadStatus.Success) {
                        Logger.i("account-PersonalDetailFragment", LogBuilder.newBuilder("uploadFile success, toUploadImgPath:").append(file.getAbsolutePath()).toString());
                        String str = imageUploadResult.imageInfo.tosKey;
                        LogBuilder.logConcat("uploadFile success, tosKey: ", str, "account-PersonalDetailFragment");
                        // saveAvatar only starts the save request, so the page may be popped
                        // before the save result arrives; that result is handled by its own
                        // consumers.
                        PersonalPhotoProcessFragment.this.saveAvatar(str);
                        PersonalPhotoProcessFragment.this.popBackStackIfNeeded();
                        Logger.d("account-MonitorHelper", "monitorUploadAvatar, isSuccess:" + true + ", duration:" + longValue);
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put("duration", longValue);
                        EventDispatcher.reportEvent("account_upload_avatar", 1, jSONObject, new JSONObject());
                        return;
                    }
                    Logger.i("account-PersonalDetailFragment", LogBuilder.newBuilder("uploadFile failed, toUploadImgPath:").append(file.getAbsolutePath()).toString());
                    ToastUtils toastUtils = ToastUtils.instance;
                    BaseApplication context = BaseApplication.Companion.getInstance();
                    String string = PersonalPhotoProcessFragment.this.getString(R.string.em);
                    toastUtils.showWithDuration(context, string, Toast.LENGTH_SHORT);
                    EventReporter.report(PersonalPhotoProcessFragment.this, TrackEvent.create("network_fail"));
                    Logger.d("account-MonitorHelper", "monitorUploadAvatar, isSuccess:" + false + ", duration:" + longValue);
                    JSONObject jSONObject2 = new JSONObject();
                    jSONObject2.put("duration", longValue);
                    EventDispatcher.reportEvent("account_upload_avatar", 0, jSONObject2, new JSONObject());
                }
            }, new Consumer<Throwable>() {
                @Override // io.reactivex.functions.Consumer
                public void accept(Throwable th) throws JSONException {
                    boolean fileExists;
                    File file2;
                    // A stream error gets the same cleanup and failure reporting as a Fail status,
                    // with the toast shown through showDefaultToast.
                    long longValue = System.currentTimeMillis() - startTime;
                    PersonalPhotoProcessFragment.this.showLoading(false);
                    File file3 = file;
                    if (file3 != null) {
                        fileExists = file3.exists();
                    } else {
                        fileExists = false;
                    }
                    if (fileExists && (file2 = file) != null) {
                        file2.delete();
                    }
                    Logger.i("account-PersonalDetailFragment", "uploadFile failed, throwable:" + th);
                    ToastUtils toastUtils = ToastUtils.instance;
                    LogBuilder.showDefaultToast(BaseApplication.Companion, R.string.em, toastUtils);
                    EventReporter.report(PersonalPhotoProcessFragment.this, TrackEvent.create("network_fail"));
                    Logger.d("account-MonitorHelper", "monitorUploadAvatar, isSuccess:" + false + ", duration:" + longValue);
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("duration", longValue);
                    EventDispatcher.reportEvent("account_upload_avatar", 0, jSONObject, new JSONObject());
                }
            });
        }
    }

    /**
     * Sends a save request whose user info holds only the current user id and the new icon key.
     * The response is checked on the main thread by SaveUserSuccessConsumer, and errors go to
     * SaveUserErrorConsumer.
     */
    public final void saveAvatar(String icon) {
        Model_User$UserInfo info = new Model_User$UserInfo();
        info.userId = AccountStore.INSTANCE.getUserId();
        info.icon = icon;
        PB_User$SaveUserReq req = new PB_User$SaveUserReq();
        req.userInfo = info;
        Pb_In_Service.saveUserRxJava(req).subscribeOn(ExecutorHub.INSTANCE.getIoScheduler()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SaveUserSuccessConsumer(), new SaveUserErrorConsumer());
    }

    /**
     * Pops only when a FragmentManager exists, its state is not yet saved and the back stack is
     * not empty. Popping after the state is saved would throw IllegalStateException, so an upload
     * that finishes while the page is in the background leaves it in place.
     */
    public final void popBackStackIfNeeded() {
        PersonalPhotoProcessFragment fragment;
        FragmentManager fragmentManager2 = getFragmentManager();
        if (fragmentManager2 == null || fragmentManager2.isStateSaved()) {
            fragment = this;
        } else {
            fragment = null;
        }
        if (fragment == null) {
            FragmentManager fragmentManager3 = getFragmentManager();
            if (fragmentManager3 == null || fragmentManager3.getBackStackEntryCount() != 0) {
                FragmentManager fragmentManager4 = getFragmentManager();
                if (fragmentManager4 != null) {
                    fragmentManager4.popBackStack();
                }
            }
        }
    }
}
