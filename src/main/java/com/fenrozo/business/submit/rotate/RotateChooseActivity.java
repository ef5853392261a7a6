/*
 * Lets the user pick which orientation of a captured image to submit, shows the choice on four
 * cards, then sends the chosen bitmap for solving. A caller stores the image in the static
 * sourceBitmap through Companion before the activity starts. onCreate reads the submit mode,
 * builds an ImageSubmitter around that bitmap and observes one of its two results. It then makes
 * 180, 90 and 270 degree copies and fills the cards. onCropped starts the upload, and the matching
 * observer routes the outcome to a solution page, a popup, a toast or a dialog. Every exit goes
 * through finishWithResult, and onDestroy recycles the shared bitmap, so it must be set again
 * before each launch.
 */
package com.fenrozo.business.submit.rotate;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.welsato.h.model_formula.proto.Model_Formula$FormulaData;
import com.welsato.h.model_item_search.proto.Model_ItemSearch$ItemSearchStatus;
import com.welsato.h.model_item_search.proto.Model_ItemSearch$OCRResult;
import com.fenrozo.common.uistandard.loading.CommonLoadingView;
import com.fenrozo.common.uistandard.toolbar.CommonToolBar;
import com.fenrozo.commonbusiness.service.debug.IDebugService;
import com.fenrozo.commonbusiness.service.solution.ISolutionService;

import app.homework.solve.R;

import app.service.registry.ServiceRegistry;
import app.view.effect.ViewUtils;
import com.outline.text.builder.LogBuilder;
import app.animation.SolveMode;
import app.dialog.MathResultDialog;
import app.solve.tip.TabDirection;
import app.camera.tracking.SubmitMonitor;
import app.solve.dialog2.ContentPopupDialog;
import app.solve.dialog2.GuideCardView;
import app.search.result.FormulaResult;
import app.search.result.SearchResultHandler;
import app.search.upload.ImageSubmitter;
import app.solution.data.AiSolutionEntity;
import app.events.submit.FinishSubmitActivityEvent;
import app.base.page.BaseActivity;
import app.search2.SearchSubmission;
import app.solution.SolutionDetailParams;
import app.base.BaseApplication;
import app.util.AppUtils;
import app.keyboard.KeyedValue;
import app.homework.dialog.MessageDialog;
import app.toast.ToastUtils;
import tracking.report.EventReporter;
import tracking.page.PageInfo;
import tracking.page.TrackEvent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.greenrobot.eventbus.EventBus;

import unnamed.RotateOptionClickAction;
import kotlin.collections.CollectionsKt;

public final class RotateChooseActivity extends BaseActivity {
    /**
     * Set in onCreate to true when the source width is less than its height. When true, the four
     * orientation slots are reassigned before the cards are filled.
     */
    public boolean isLandscape;
    /**
     * The last bitmap passed to onCropped. Its width and height are copied into the search
     * submission, or 0 is used when it is still null.
     */
    public Bitmap croppedBitmap;
    /**
     * Screen width minus 32 dp, rounded to pixels. It is used to size two of the card frames.
     */
    public int contentWidth;
    public Bitmap rotated270Bitmap;
    public final SubmitMonitor submitManager = SubmitMonitor.Companion.getInstance();
    /**
     * Holds both result streams. Its pending state, a ValueOnlyWrapper value, blocks new uploads
     * and card highlighting.
     */
    public ImageSubmitter viewModel;

    public Bitmap flippedBitmap;
    public Bitmap uprightBitmap;
    /**
     * The solve mode from the intent. QUESTION selects the search-result flow, and any other mode
     * selects the image-result flow.
     */
    public SolveMode submitType;

    public Bitmap rotated90Bitmap;
    public static final Companion Companion = new Companion(null);
    /**
     * Static and shared by every instance. The factory and onCreate read it, and onDestroy
     * recycles it and sets it to null.
     */
    public static Bitmap sourceBitmap;
    /**
     * Maps view ids to views so that repeated lookups skip findViewById.
     */
    public HashMap cachedViews;

    /**
     * The map is created lazily on first use. A null view from findViewById is stored as null, so
     * get returns null again and the next call simply repeats the lookup.
     */
    public View findCachedView(int i) {
        if (cachedViews == null) {
            cachedViews = new HashMap();
        }
        View view = (View) cachedViews.get(i);
        if (view == null) {
            view = findViewById(i);
            cachedViews.put(i, view);
        }
        return view;
    }

    @Override
    public String enterEventName() {
        return "page_show";
    }

    @Override
    public void onCreate(Bundle bundle) {
        ActivityAgent.onTrace("com.fenrozo.business.submit.rotate.RotateChooseActivity", "onCreate", true);
        super.onCreate(bundle);
        // For example, a 1080 px wide screen at density 3 gives 3 × 32 + 0.5 = 96.5, which
        // truncates to 96, so contentWidth is 984.
        contentWidth = ViewUtils.getScreenWidth(this) - ((int) ((LogBuilder.getDisplayMetrics(BaseApplication.Companion).density * 32.0f) + 0.5f));
        Serializable serializableExtra = getIntent().getSerializableExtra("submit_type");
        // A missing extra, or one of another type, becomes null here and then falls back to
        // QUESTION.
        if (!(serializableExtra instanceof SolveMode)) {
            serializableExtra = null;
        }
        SolveMode solveMode = (SolveMode) serializableExtra;
        if (solveMode == null) {
            solveMode = SolveMode.QUESTION;
        }
        submitType = solveMode;
        Bitmap bitmap = sourceBitmap;
        // The factory hands the shared source bitmap to the view model
        ViewModelProvider viewModelProvider = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new ImageSubmitter(Companion.getSourceBitmap());
            }
        });
        // ViewModelProvider reuses an existing ImageSubmitter for this activity if one exists. The
        // factory runs only when none does, so a recreated activity keeps the same submitter.
        ImageSubmitter imageSubmitter = viewModelProvider.get(ImageSubmitter.class);
        this.viewModel = imageSubmitter;
        if (submitType == SolveMode.QUESTION) {
            // Loading states show the spinner, success routes the result, and a NamedValue failure
            // shows its message and keeps the page open.
            imageSubmitter.getSearchResult().observe(this, new Observer() {
                @Override
                public void onChanged(Object o) {
                    KeyedValue state = (KeyedValue) o;
                    if (state instanceof KeyedValue.ValueOnlyWrapper) {
                        showLoading();
                    } else if (state instanceof KeyedValue.DefaultKeyValue) {
                        hideLoading();
                        // The success data is a pair: the SearchSubmission first, and the list of
                        // formula data second.
                        Pair pair = (Pair) state.getData();
                        SearchSubmission submission;
                        Model_ItemSearch$OCRResult ocrResult;
                        if (pair != null && (submission = (SearchSubmission) pair.getFirst()) != null) {
                            ocrResult = submission.ocrResult;
                        } else {
                            ocrResult = null;
                        }
                        // An OCR result with no text shows the unqualified popup and does not
                        // finish here. Dismissing that popup finishes with true.
                        if (ocrResult == Model_ItemSearch$OCRResult.OCRResult_NO_TEXT) {
                            Long searchId = null;
                            if (pair != null) {
                                SearchSubmission first = (SearchSubmission) pair.getFirst();
                                if (first != null) {
                                    searchId = first.searchId;
                                }
                            }
                            showUnqualifiedPopup(searchId);
                        } else {
                            // The formulas are copied into a new list, so an absent or null second
                            // element leaves the list empty.
                            ArrayList list = new ArrayList();
                            if (pair != null) {
                                List second = (List) pair.getSecond();
                                if (second != null) {
                                    list.addAll(second);
                                }
                            }
                            SearchSubmission result = (SearchSubmission) ((Pair) state.getData()).getFirst();
                            Bitmap cropped = croppedBitmap;
                            result.imageWidth = cropped != null ? cropped.getWidth() : 0;
                            Bitmap croppedAgain = croppedBitmap;
                            result.imageHeight = croppedAgain != null ? croppedAgain.getHeight() : 0;
                            result.imageTosKey = viewModel.getImageUrl();
                            // A NO_ANSWER status with at least one formula opens the first
                            // formula's solution detail directly. Every other case goes to
                            // SearchResultHandler.
                            if (result.status == Model_ItemSearch$ItemSearchStatus.NO_ANSWER && !list.isEmpty()) {
                                Model_Formula$FormulaData formulaData = (Model_Formula$FormulaData) list.get(0);
                                String detailKey = result.localImagePath;
                                if (formulaData != null) {
                                    AiSolutionEntity entity = AppUtils.toFormulaEntity(formulaData);
                                    if (entity != null) {
                                        ServiceRegistry.getService(ISolutionService.class)
                                                .enterSolutionDetailActivity(RotateChooseActivity.this,
                                                new SolutionDetailParams(entity, null, null, null, null, null, null, null,
                                                detailKey, null, null, null, null, null, 16126));
                                        SubmitMonitor.Companion.getInstance().logSubmitFinish();
                                    }
                                }
                            } else {
                                SearchResultHandler.INSTANCE.handleSearchResult(RotateChooseActivity.this, result, list, false);
                            }
                            // Runs after either route, even when no detail page was opened because
                            // the entity conversion returned null.
                            finishWithResult(false);
                        }
                    } else if (state instanceof KeyedValue.NamedValue) {
                        hideLoading();
                        showToast(state.getMessage());
                    }
                }
            });
        } else {
            // The non-question flow expects a FormulaResult. Only the first formula, if there is
            // one, is opened.
            imageSubmitter.getImageResult().observe(this, new Observer() {
                @Override
                public void onChanged(Object o) {
                    KeyedValue state = (KeyedValue) o;
                    if (state instanceof KeyedValue.ValueOnlyWrapper) {
                        showLoading();
                    } else if (state instanceof KeyedValue.DefaultKeyValue) {
                        hideLoading();
                        FormulaResult formulaResult = (FormulaResult) state.getData();
                        List<Model_Formula$FormulaData> formulas;
                        Model_Formula$FormulaData formulaData;
                        if (formulaResult != null && (formulas = formulaResult.getFormulaList()) != null) {
                            formulaData = CollectionsKt.firstOrNull(formulas);
                        } else {
                            formulaData = null;
                        }
                        FormulaResult sameResult = (FormulaResult) state.getData();
                        // The original local image path is passed on to the detail page together
                        // with the formula entity.
                        String detailKey = sameResult != null ? sameResult.getOriginalLocalImagePath() : null;
                        if (formulaData != null) {
                            AiSolutionEntity entity = AppUtils.toFormulaEntity(formulaData);
                            if (entity != null) {
                                ServiceRegistry.getService(ISolutionService.class)
                                        .enterSolutionDetailActivity(RotateChooseActivity.this,
                                        new SolutionDetailParams(entity, null, null, null, null, null, null, null,
                                        detailKey, null, null, null, null, null, 16126));
                                SubmitMonitor.Companion.getInstance().logSubmitFinish();
                            }
                        }
                        // Finishes with false whenever a result arrived, even when it held no
                        // formula.
                        finishWithResult(false);
                    } else if (state instanceof KeyedValue.NamedValue) {
                        hideLoading();
                        // A failure here shows the exit dialog instead of a toast. Confirming that
                        // dialog finishes with true.
                        showExitDialog();
                    }
                }
            });
        }
        ((CommonToolBar) findCachedView(R.id.a5k)).setLeftIconClick(() -> {
            onBackPressed();
            return Unit.INSTANCE;
        });
        // Card setup runs only for a bitmap that is present and not recycled. Otherwise it is
        // skipped and the debug check still runs.
        if (!(bitmap == null || (bitmap != null && bitmap.isRecycled()))) {
            int width = bitmap != null ? bitmap.getWidth() : 0;
            int height = bitmap != null ? bitmap.getHeight() : 0;
            int i = width;
            // A zero width or height returns early. That skips both the card setup and the debug
            // label.
            if (!(i == 0 || height == 0)) {
                this.isLandscape = i < height;
                this.uprightBitmap = bitmap;
                if (this.uprightBitmap != null) {
                    try {
                        Matrix matrix = new Matrix();
                        matrix.setRotate(180.0f);
                        // Each copy is made in its own try block, so one failed copy leaves only
                        // that field null and its card without a click listener.
                        this.flippedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    } catch (Exception unused) {
                    }
                }
                try {
                    Bitmap bitmap2 = this.sourceBitmap;
                    if (bitmap2 != null) {
                        Matrix matrix2 = new Matrix();
                        matrix2.setRotate(90.0f);
                        // A 90 degree rotation swaps the dimensions. For example, an 800 × 600
                        // source gives a 600 × 800 copy.
                        this.rotated90Bitmap = Bitmap.createBitmap(bitmap2, 0, 0, bitmap2.getWidth(), bitmap2.getHeight(), matrix2, true);
                    }
                } catch (Exception unused2) {
                }
                try {
                    Bitmap bitmap3 = this.sourceBitmap;
                    if (bitmap3 != null) {
                        Matrix matrix3 = new Matrix();
                        matrix3.setRotate(270.0f);
                        this.rotated270Bitmap = Bitmap.createBitmap(bitmap3, 0, 0, bitmap3.getWidth(), bitmap3.getHeight(), matrix3, true);
                    }
                } catch (Exception unused3) {
                }
                // Image taller than wide: shift the options so the cards show the quarter turns first
                if (this.isLandscape) {
                    // For example, with a taller image, slot 0 gets the 270 copy, slot 1 gets the
                    // 90 copy, slot 2 gets the original and slot 3 gets the 180 copy.
                    Bitmap bitmap4 = this.uprightBitmap;
                    Bitmap bitmap5 = this.flippedBitmap;
                    Bitmap bitmap6 = this.rotated90Bitmap;
                    Bitmap bitmap7 = this.rotated270Bitmap;
                    this.uprightBitmap = bitmap7;
                    this.flippedBitmap = bitmap6;
                    this.rotated90Bitmap = bitmap4;
                    this.rotated270Bitmap = bitmap5;
                }
                // Only these two frames are sized from contentWidth. The first size argument, -3,
                // is passed on unchanged.
                ViewUtils.setSize((FrameLayout) findCachedView(R.id.jm), -3, this.contentWidth);
                ViewUtils.setSize((FrameLayout) findCachedView(R.id.jn), -3, this.contentWidth);
                Bitmap bitmap8 = this.uprightBitmap;
                // A null slot leaves its image view empty.
                if (bitmap8 != null) {
                    showBitmap(bitmap8, (ImageView) findCachedView(R.id.oe));
                }
                Bitmap bitmap9 = this.flippedBitmap;
                if (bitmap9 != null) {
                    showBitmap(bitmap9, (ImageView) findCachedView(R.id.of));
                }
                Bitmap bitmap10 = this.rotated90Bitmap;
                if (bitmap10 != null) {
                    showBitmap(bitmap10, (ImageView) findCachedView(R.id.og));
                }
                Bitmap bitmap11 = this.rotated270Bitmap;
                if (bitmap11 != null) {
                    showBitmap(bitmap11, (ImageView) findCachedView(R.id.oh));
                }
                // Must run after the four fields hold their final values, because each click
                // listener depends on its field being non-null.
                setupCards();
            } else {
                ActivityAgent.onTrace("com.fenrozo.business.submit.rotate.RotateChooseActivity", "onCreate", false);
                return;
            }
        }
        // The debug label is shown only when the debug service enables submit debugging.
        if (ServiceRegistry.getService(IDebugService.class).submitDebugEnable()) {
            TextView textView = (TextView) findCachedView(R.id.a7d);
            textView.setVisibility(View.VISIBLE);
        }
        ActivityAgent.onTrace("com.fenrozo.business.submit.rotate.RotateChooseActivity", "onCreate", false);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ka;
    }

    public final void hideLoading() {
        // The spinner's loading flag is also what onBackPressed reads to decide whether to cancel
        // or to ask before leaving.
        CommonLoadingView commonLoadingView = (CommonLoadingView) findCachedView(R.id.f7);
        commonLoadingView.setLoading(false);
    }

    public final void showLoading() {
        CommonLoadingView commonLoadingView = (CommonLoadingView) findCachedView(R.id.f7);
        commonLoadingView.setLoading(true);
    }

    public final void showExitDialog() {
        MathResultDialog mathResultDialog = new MathResultDialog();
        // The dialog's callback finishes with true, which is the same flag used by the other
        // abandon paths.
        mathResultDialog.setup(TabDirection.VERTICAL, () -> {
            finishWithResult(true);
            return Unit.INSTANCE;
        }, this);
        mathResultDialog.show(getSupportFragmentManager(), "");
    }

    public final void showBitmap(Bitmap bitmap, ImageView imageView) {
        // FIT_CENTER keeps the aspect ratio, so a rotated copy still fits a card of fixed size.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
    }

    /**
     * Resets all four frames to the unselected foreground. Then it attaches click actions 0 to 3
     * in the order upright, flipped, 90 and 270, each only when its bitmap exists, and makes the
     * four outer frames visible.
     */
    public final void setupCards() {
        ((FrameLayout) findCachedView(R.id.jk)).setForeground(ContextCompat.getDrawable(BaseApplication.Companion.getInstance(), R.drawable.pl));
        ((FrameLayout) findCachedView(R.id.jl)).setForeground(ContextCompat.getDrawable(BaseApplication.Companion.getInstance(), R.drawable.pl));
        ((FrameLayout) findCachedView(R.id.jm)).setForeground(ContextCompat.getDrawable(BaseApplication.Companion.getInstance(), R.drawable.pl));
        ((FrameLayout) findCachedView(R.id.jn)).setForeground(ContextCompat.getDrawable(BaseApplication.Companion.getInstance(), R.drawable.pl));
        if (this.uprightBitmap != null) {
            ((CardView) findCachedView(R.id.jb)).setOnClickListener(EventReporter.wrapClickListener(new RotateOptionClickAction(0, this)));
        }
        if (this.flippedBitmap != null) {
            ((CardView) findCachedView(R.id.jc)).setOnClickListener(EventReporter.wrapClickListener(new RotateOptionClickAction(1, this)));
        }
        if (this.rotated90Bitmap != null) {
            ((CardView) findCachedView(R.id.jd)).setOnClickListener(EventReporter.wrapClickListener(new RotateOptionClickAction(2, this)));
        }
        if (this.rotated270Bitmap != null) {
            ((CardView) findCachedView(R.id.je)).setOnClickListener(EventReporter.wrapClickListener(new RotateOptionClickAction(3, this)));
        }
        ViewUtils.setVisibility((FrameLayout) findCachedView(R.id.iw), View.VISIBLE);
        ViewUtils.setVisibility((FrameLayout) findCachedView(R.id.ix), View.VISIBLE);
        ViewUtils.setVisibility((FrameLayout) findCachedView(R.id.iy), View.VISIBLE);
        ViewUtils.setVisibility((FrameLayout) findCachedView(R.id.iz), View.VISIBLE);
    }

    public final void updateForeground(FrameLayout frameLayout) {
        // Ignored while either result is pending. Otherwise every card is reset first and only the
        // given frame gets the highlight drawable, so at most one card looks selected.
        if (!(this.viewModel.getSearchResult().getValue() instanceof KeyedValue.ValueOnlyWrapper) && !(this.viewModel.getImageResult().getValue() instanceof KeyedValue.ValueOnlyWrapper)) {
            setupCards();
            frameLayout.setForeground(ContextCompat.getDrawable(BaseApplication.Companion.getInstance(), R.drawable.pk));
        }
    }

    public final void showUnqualifiedPopup(Long l) {
        ContentPopupDialog contentPopupDialog = new ContentPopupDialog();
        // The popup content is built from string and drawable resources with this activity passed
        // in. Its dismissal is the only way out of this path.
        contentPopupDialog.setContentView(new GuideCardView(R.string.a3v, R.string.a3u, R.drawable.uz, R.string.a3t, R.drawable.v0, null, null, this, null, 0, 864));
        contentPopupDialog.setRotation(0);
        contentPopupDialog.setDismissCallback(() -> {
            finishWithResult(true);
            return Unit.INSTANCE;
        });
        contentPopupDialog.show(getSupportFragmentManager(), "");
        TrackEvent create = TrackEvent.create("photo_unqulified_popup");
        // The search id is reported as text. For example, 42 becomes "42", and a missing id
        // becomes an empty string.
        String valueOf = l != null ? String.valueOf(l.longValue()) : null;
        if (valueOf == null) {
            valueOf = "";
        }
        create.putString("search_id", valueOf);
        EventReporter.report(this, create);
    }

    public final void onCropped(Bitmap bitmap) {
        // A new upload is refused while either result stream is pending, so repeated taps cannot
        // start parallel submissions.
        if (!(this.viewModel.getSearchResult().getValue() instanceof KeyedValue.ValueOnlyWrapper) && !(this.viewModel.getImageResult().getValue() instanceof KeyedValue.ValueOnlyWrapper)) {
            this.croppedBitmap = bitmap;
            if (this.submitType == SolveMode.QUESTION) {
                // Question mode uploads the bitmap for search. Other modes submit it for formula
                // recognition, and each outcome arrives through the observer registered in
                // onCreate.
                this.viewModel.uploadOptimizedBitmap(bitmap);
            } else {
                this.viewModel.submitBitmap(bitmap);
            }
        }
    }

    public final void finishWithResult(boolean z) {
        // The event is posted before finishing, so subscribers receive the flag. True is used on
        // the cancel, unqualified and error paths, and false is used after a result has been
        // handled.
        EventBus.getDefault().post(new FinishSubmitActivityEvent(z));
        finish();
    }

    public final void showToast(String message) {
        ToastUtils.instance.showWithDuration(this, message, 0);
    }

    @Override
    public PageInfo getPageInfo() {
        // The page info is created once and then reused from the base class.
        if (getCurPageInfo() == null) {
            setCurPageInfo(PageInfo.create("rotate_choose"));
        }
        return getCurPageInfo();
    }

    @Override
    public void onBackPressed() {
        // While loading, the first back press cancels the pending work and hides the spinner
        // without leaving the page.
        if (((CommonLoadingView) findCachedView(R.id.f7)).isLoading()) {
            this.viewModel.cancelPending();
            CommonLoadingView commonLoadingView = (CommonLoadingView) findCachedView(R.id.f7);
            commonLoadingView.setLoading(false);
            return;
        }
        MessageDialog messageDialog = new MessageDialog();
        MessageDialog.setTitle$default(messageDialog, Integer.valueOf(R.string.a44), null, 2);
        // The positive button only closes the dialog, so the user stays on the page.
        MessageDialog.setPositiveButton$default(messageDialog, Integer.valueOf(R.string.a46), null, dialog -> {
            messageDialog.dismiss();
            return Unit.INSTANCE;
        }, 2);
        // The negative button closes the dialog and finishes with true.
        MessageDialog.setNegativeButton$default(messageDialog, Integer.valueOf(R.string.a45), null, dialog -> {
            messageDialog.dismiss();
            finishWithResult(true);
            return Unit.INSTANCE;
        }, 2);
        messageDialog.show(getSupportFragmentManager(), "");
        // Reported each time the confirmation dialog is shown.
        EventReporter.report(this, TrackEvent.create("photo_check_popup"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The static bitmap is recycled on every destroy, including a configuration change. A
        // later instance then finds it null or recycled and skips the card setup.
        Bitmap bitmap = sourceBitmap;
        if (bitmap != null) {
            bitmap.recycle();
        }
        sourceBitmap = null;
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrozo.business.submit.rotate.RotateChooseActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrozo.business.submit.rotate.RotateChooseActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers this activity with the shared SubmitMonitor on every start.
        this.submitManager.setListener(this);
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        ActivityAgent.onTrace("com.fenrozo.business.submit.rotate.RotateChooseActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(z);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Used by the view model factory in onCreate. It returns whatever the caller last stored.
         */
        public final Bitmap getSourceBitmap() {
            return RotateChooseActivity.sourceBitmap;
        }

        public final void setSourceBitmap(Bitmap bitmap) {
            RotateChooseActivity.sourceBitmap = bitmap;
        }
    }
}
