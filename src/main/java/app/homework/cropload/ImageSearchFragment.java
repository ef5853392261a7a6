/*
 * Runs a single page search for a bundled sample image and passes the outcome to the search-result
 * screen. onViewCreated shows the drawable in a locked crop view. After 200 ms it starts the scan
 * animation, stamps startTime and calls submitSearch. submitSearch sends the request through
 * RxJava, decodes the same drawable into sourceBitmap, saves it as a temporary JPEG, and hands the
 * response and file path to showResult; on failure it calls finishWithError. Both endings post a
 * runnable that finishes the activity about one second after startTime, and onStop and
 * onDestroyView cancel whatever is still pending.
 */
package app.homework.cropload;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import app.homework.solve.R;

import com.welsato.h.item.proto.PB_Item$SubmitPageSearchReq;
import com.welsato.h.item.proto.PB_Item$SubmitPageSearchResp;
import com.welsato.h.model_item_search.proto.Model_ItemSearch$ItemResult;
import com.welsato.h.model_item_search.proto.Model_ItemSearch$ItemSearchStatus;
import com.welsato.h.model_item_search.proto.Model_ItemSearch$OCRResult;
import com.welsato.h.model_item_search.proto.Model_ItemSearch$PageSearchResult;
import com.welsato.h.service.proto.Pb_In_Service;
import com.fenrozo.common.cropper.CropImageView;

import app.base.BaseApplication;
import app.base.page.BaseFragment;
import app.search.result.SearchResultHandler;
import app.search2.SearchSubmission;
import app.toast.ToastUtils;
import app.util.DisplayHelper;
import app.bitmap2.BitmapUtils;
import f.a.c.b.storage.StorageUtils;
import f.a.c.b.storage.TempFile;
import tracking.report.EventReporter;
import app.outline.StringBuilders;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import androidx.fragment.app.FragmentActivity;
import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ImageSearchFragment extends BaseFragment {
    /**
     * Set when the scan starts; showResult and finishWithError measure the elapsed time from it so
     * the waiting screen stays up for about one second.
     */
    public long startTime;
    /**
     * Filled inside the search mapper, so it stays null until a response arrives; showResult then
     * uses 0 for both width and height.
     */
    public Bitmap sourceBitmap;
    public Disposable searchDisposable;
    /**
     * Holds runnables posted to the main handler by showResult and finishWithError, so onStop can
     * remove each one from the handler.
     */
    public List<Runnable> pendingTasks;
    /**
     * Caches views by id; _$_findCachedViewById creates it lazily and onDestroyView empties it.
     */
    public HashMap viewCache;
    /**
     * The delayed start posted in onViewCreated, kept so onDestroyView can remove it if the view
     * is destroyed before the 200 ms have passed.
     */
    private Runnable scanStartTask;
    public static final ImageSearchFragment.Factory FACTORY = new ImageSearchFragment.Factory((DefaultConstructorMarker) null);

    public final void showResult(final PB_Item$SubmitPageSearchResp response, String picFrom) {
        // Giữ màn hình chờ ít nhất 1 giây kể từ startTime: độ trễ là phần còn lại, không âm.
        Long delay = 1000L - (System.currentTimeMillis() - this.startTime);
        if (!(delay > 0)) {
            delay = (Long) null;
        }

        if (delay == null) {
            delay = 0L;
        }

        // A null response and a response without a result are handled the same way: the status
        // becomes EXCEPTION, and with no page the error path runs.
        Model_ItemSearch$PageSearchResult result = response != null ? response.result : null;

        Model_ItemSearch$ItemSearchStatus status;
        if (result != null) {
            // Server code 200 maps to COMPLETED, 404 maps to NO_ANSWER, and any other code maps to
            // EXCEPTION.
            switch(result.status) {
                case 200:
                    status = Model_ItemSearch$ItemSearchStatus.COMPLETED;
                    break;
                case 404:
                    status = Model_ItemSearch$ItemSearchStatus.NO_ANSWER;
                    break;
                default:
                    status = Model_ItemSearch$ItemSearchStatus.EXCEPTION;
            }
        } else {
            status = Model_ItemSearch$ItemSearchStatus.EXCEPTION;
        }

        // Only an EXCEPTION status with no page ends in the error path; for example, code 500 with
        // a page still shows results.
        if (status == Model_ItemSearch$ItemSearchStatus.EXCEPTION
                && (result != null ? result.page : null) == null) {
            this.finishWithError();
        } else {

            // The final status depends only on whether a page exists. Code 404 with a page becomes
            // COMPLETED, and code 200 without a page becomes NO_ANSWER.
            status = (result != null ? result.page : null) != null
                    ? Model_ItemSearch$ItemSearchStatus.COMPLETED
                    : Model_ItemSearch$ItemSearchStatus.NO_ANSWER;


            Model_ItemSearch$OCRResult ocrResult;
            if (result != null) {
                // An OCR code that findByValue does not know returns null and is replaced by the
                // UNSPECIFIED value.
                Model_ItemSearch$OCRResult mResult = Model_ItemSearch$OCRResult.findByValue(result.ocrResult);
                ocrResult = mResult != null ? mResult : Model_ItemSearch$OCRResult.OCRResult_UNSPECIFIED;
            } else {
                ocrResult = Model_ItemSearch$OCRResult.OCRResult_UNSPECIFIED;
            }


            Long searchId = result != null ? result.searchId : null;
            String image = result != null ? result.image : null;
            String logId;
            if (response != null && response.baseResp != null) {
                logId = response.baseResp.logId;
            } else {
                logId = null;
            }

            List recommendBooks = result != null ? result.recommendBooks : null;
            String editDistanceInfo;
            // editDistanceInfo is never passed on as null: a missing value becomes an empty
            // string, while the other optional fields stay null.
            if (result != null) {
                editDistanceInfo = result.editDistanceInfo;
                if (editDistanceInfo == null) {
                    editDistanceInfo = "";
                }
            } else {
                editDistanceInfo = "";
            }
            String ocrText = result != null ? result.ocrText : null;
            List<Model_ItemSearch$ItemResult> itemResult = result != null && result.page != null ? result.page.itemResult : null;

            // Arguments are passed by position. The file path from the mapper goes in as picFrom,
            // and unused slots get null or 0.
            final SearchSubmission submission = new SearchSubmission(searchId, status, image, null, picFrom, null, logId, recommendBooks, editDistanceInfo, ocrText, ocrResult, null, null, null, 0, 0, null, itemResult, 129064);
            Bitmap bitmap = this.sourceBitmap;
            int width;
            if (bitmap != null) {
                width = bitmap.getWidth();
            } else {
                width = 0;
            }

            // Width and height come from the decoded source bitmap, or 0 for both when it is null.
            submission.imageWidth = width;
            bitmap = this.sourceBitmap;
            int height;
            if (bitmap != null) {
                height = bitmap.getHeight();
            } else {
                height = 0;
            }

            submission.imageHeight = height;
            // The same storage key that submitSearch put in the request and used to name the temp
            // file.
            submission.imageTosKey = "tos-alisg-v-e5dd28/91a4790b4a654f0cac3491159a9d8fb5";

            // Runs on the main thread after the delay. A null context skips the result handler,
            // and a null activity skips finishing.
            Runnable showRunnable = new Runnable() {

                @Override
                public final void run() {
                    Context context = ImageSearchFragment.this.getContext();
                    if (context != null) {
                        // Opens results with an empty list and a true flag, then finishes the host
                        // activity, which closes this screen.
                        SearchResultHandler.INSTANCE.handleSearchResult(context, submission, new ArrayList(), true);
                    }

                    Activity activity = ImageSearchFragment.this.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
            };

            // Posted rather than run directly, so the waiting screen lasts the remainder of the
            // second; it is recorded in pendingTasks so onStop can cancel it.
            BaseApplication.Companion.getMainHandler().postDelayed(showRunnable, delay);
            this.pendingTasks.add(showRunnable);
        }
    }



    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public View _$_findCachedViewById(int id) {
        // On a miss, the id is looked up under the root view and stored. Before the view exists,
        // the method returns null and stores nothing.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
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

    @Override
    public int fragmentLayoutId() {
        return R.layout.kb;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity fragmentActivity = this.getActivity();
        if (fragmentActivity != null) {

            // Applies window insets to the FrameLayout using the activity; this is skipped when
            // the fragment has no activity.
            DisplayHelper.helper
                    .applyInsets((FrameLayout)this._$_findCachedViewById(R.id.jo),
                            fragmentActivity);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing stops a search that is still in flight, so its callbacks cannot run after the
        // view is destroyed.
        Disposable disposable = this.searchDisposable;
        if (disposable != null) {
            disposable.dispose();
        }

        // Removes the start task if its 200 ms delay has not yet passed; removing a runnable that
        // has already run does nothing.
        if (this.scanStartTask != null) {
            BaseApplication.Companion.getMainHandler().removeCallbacks(this.scanStartTask);
        }

        this._$_clearFindViewByIdCache();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels every pending result or error runnable, so a stopped screen does not open
        // results or finish its activity later.
        Iterator<Runnable> iterator = this.pendingTasks.iterator();

        while(iterator.hasNext()) {
            Runnable runnable = iterator.next();
            BaseApplication.Companion.getMainHandler().removeCallbacks(runnable);
        }

        ((CropImageView)this._$_findCachedViewById(R.id.a03)).stopScanAnimation();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        Resources resources = this.getResources();

        // The crop view shows a bundled drawable; submitSearch decodes the same drawable again and
        // saves it as the source image.
        Bitmap bitmap = BitmapFactory.decodeResource(resources, R.drawable.pe);
        CropImageView cropImageView = (CropImageView) this._$_findCachedViewById(R.id.a03);
        // Guidelines are off and both the view and its overlay are disabled, so the user cannot
        // move the crop.
        cropImageView.setGuidelines(CropImageView.Guidelines.OFF);
        cropImageView.setEnabled(false);
        cropImageView.getCropOverlayView().setEnabled(false);
        cropImageView.setImageBitmap(bitmap);
        // The crop rectangle covers the whole displayed image; for example, a shown size of 600 by
        // 400 gives Rect(0, 0, 600, 400).
        int w = cropImageView.getShowImageWidth().intValue();
        int h = cropImageView.getShowImageHeight().intValue();
        cropImageView.setCropRect(new Rect(0, 0, w, h));
        // startTime is set right before the request, so the one-second minimum counts from the
        // start of the scan, not from view creation.
        this.scanStartTask = new Runnable() {

            @Override
            public final void run() {
                ((CropImageView)ImageSearchFragment.this._$_findCachedViewById(R.id.a03)).startScanAnimation(0);
                ImageSearchFragment.this.startTime = System.currentTimeMillis();
                ImageSearchFragment.this.submitSearch();
            }
        };
        BaseApplication.Companion.getMainHandler().postDelayed(this.scanStartTask, 200L);
    }

    public final void submitSearch() {

        // Only the storage key is set on the request.
        PB_Item$SubmitPageSearchReq request = new PB_Item$SubmitPageSearchReq();
        String imageTosKey = "tos-alisg-v-e5dd28/91a4790b4a654f0cac3491159a9d8fb5";
        request.imageTosKey = imageTosKey;

        Function mapper = new Function() {
            // Giải mã ảnh mẫu, lưu thành file JPEG tạm và trả về cặp (response, đường dẫn file).

            @Override
            public Object apply(Object value) {
                PB_Item$SubmitPageSearchResp resp =
                        (PB_Item$SubmitPageSearchResp) value;

                // The bitmap is decoded here, after the response arrives; showResult later reads
                // its size.
                sourceBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pe);

                Bitmap bitmap = sourceBitmap;
                Pair resPair = null;
                // If decoding fails, the mapper returns null. RxJava 2 rejects a null from map as
                // an error, so onError runs finishWithError.
                if (bitmap != null) {
                    // The temp file is named after the storage key plus ".jpeg" and written as a
                    // JPEG at quality 90.
                    TempFile tempFile = StorageUtils.INSTANCE.createTempFile(imageTosKey + ".jpeg");
                    BitmapUtils.INSTANCE.saveBitmap(bitmap, tempFile.file, Bitmap.CompressFormat.JPEG, 90);
                    String path = tempFile.file.getAbsolutePath();
                    resPair = new Pair<>(resp, path);
                }
                return resPair;
            }
        };

        Consumer onSuccess = new Consumer() {

            @Override
            public void accept(Object value) {
                // The null checks lead to showResult(null, null), which takes the error path.
                Pair pair = (Pair) value;
                showResult(pair != null ? (PB_Item$SubmitPageSearchResp) pair.getFirst() : null,
                        pair != null ? (String) pair.getSecond() : null);

            }
        };

        Consumer onError = new Consumer() {

            @Override
            public void accept(Object error) {
                // The throwable is not inspected: any failure of the request or the mapper ends
                // with the error toast and the activity closing.
                Throwable throwable = (Throwable)error;
                finishWithError();
            }
        };

        // applySchedulers wraps the mapped stream before subscribing, and the returned Disposable
        // is kept so onDestroyView can cancel it.
        this.searchDisposable = EventReporter.applySchedulers(Pb_In_Service.submitPageSearchRxJava(request).map(mapper)).subscribe(onSuccess, onError);
    }

    public final void finishWithError() {

        // Applies the same one-second rule as showResult, clamped at 0. For example, 400 ms
        // elapsed gives a 600 ms delay, and 1500 ms elapsed gives 0.
        Long delay = 1000L - (System.currentTimeMillis() - startTime);
        long executedTime = 0L;
        if (delay > executedTime) {
            executedTime = (long)delay;
        }

        Runnable errorRunnable = new Runnable() {

            @Override
            public final void run() {
                // Shows the error string as a toast through the application object, then finishes
                // the activity if one is still attached.
                ToastUtils toast = ToastUtils.instance;
                StringBuilders.showToast(BaseApplication.Companion, R.string.a_m, toast);
                Activity fragActivity = getActivity();
                if(fragActivity != null) {
                    fragActivity.finish();
                }
            }
        };

        BaseApplication.Companion.getMainHandler().postDelayed(errorRunnable, executedTime);
        // Kept in pendingTasks so onStop can cancel it before it fires.
        this.pendingTasks.add(errorRunnable);
    }

    public ImageSearchFragment() {
        // The list must exist before onStop or either result path runs, because those methods use
        // it without a null check.
        this.pendingTasks = new ArrayList<>();
    }

    public static final class Factory {
        /**
         * Builds a fragment with no arguments; all setup happens in the lifecycle methods.
         */
        public final ImageSearchFragment create() {
            return new ImageSearchFragment();
        }

        /**
         * The marker parameter is not used, and FACTORY passes null.
         */
        public Factory(DefaultConstructorMarker constructorMarker) {
        }
    }
}
