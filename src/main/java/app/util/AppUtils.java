package app.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Process;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.Window;

import app.base.BaseApplication;
import app.base.ui.binding.MessageSink;

import com.bytedance.common.utility.Logger;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.homework.solve.media.model.ImageModel;
import app.message.db.MsgCenterDaoImpl;
import app.message.db.MsgListEntity;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.fenrozo.commonbusiness.service.picker.IPickerService;
import com.fenrozo.commonbusiness.service.share.IShareCallBack;
import com.fenrozo.commonbusiness.service.share.IShareChannelProvider;
import com.fenrozo.commonbusiness.service.share.IShareDataProvider;
import com.fenrozo.commonbusiness.service.share.IShareService;
import com.fenrozo.commonbusiness.service.share.ShareChannel;
import com.ss.ttvideoengine.Resolution;
import com.welsato.h.model_item_search.proto.Model_ItemSearch$ItemResult;

import tracking.page.EventParams;
import tracking.page.TrackHandler;
import app.bookcatalog.BookEntity;
import app.bookcatalog.CatalogEntity;
import app.item.data.ItemActionEntity;
import app.item.data.ItemBundlerEntity;
import app.item.data.SolutionDetail;
import app.main.common.data.detail.SolutionSummary;
import app.obdalia.ObdaLiaEntity;
import app.bookmark.db.BookmarkItemEntity;
import app.pdf.data.PdfEntity;
import app.solution.data.AiSolutionEntity;
import app.solution.data.AiSolutionItemEntity;
import app.solution.data.AiSolutionStepEntity;
import app.solution.data.WatchHistoryEntity;
import app.solution.data.SolutionEntity;

import com.welsato.h.learning_in.proto.PB_Learning_In$KnowledgeVideoCard;
import com.welsato.h.learning_in.proto.PB_Learning_In$ObdaLia;
import com.welsato.h.learning_in.proto.PB_Learning_In$VideoInfo;
import com.welsato.h.model_feedback.proto.Model_Feedback$ItemSubActionContent;
import com.welsato.h.model_formula.proto.Model_Formula$FormulaData;
import com.welsato.h.model_formula.proto.Model_Formula$OralSolution;
import com.welsato.h.model_formula.proto.Model_Formula$OralStep;
import com.welsato.h.model_item.proto.Model_Item$Item;
import com.welsato.h.model_item.proto.Model_Item$ItemBundler;
import com.welsato.h.model_library.proto.Model_Library$Catalog;
import com.welsato.h.model_library.proto.Model_Library$Textbook;
import com.welsato.h.model_library.proto.Model_Library$GradeAndBoard;
import com.welsato.h.model_library.proto.Model_Library$LibraryBoardTree;
import com.welsato.h.model_library.proto.Model_Library$LibraryGradeTree;
import com.welsato.h.model_library.proto.Model_Library$LibrarySubjectTree;
import com.welsato.h.model_library.proto.Model_Library$UserIndexSelect;
import com.welsato.h.library.proto.PB_Library$GetIndexPopularBooksResp;
import com.welsato.h.library.proto.PB_Library$WatchHistoryData;
import com.welsato.h.bookmark.proto.PB_Bookmark$BookmarkContent;
import com.welsato.h.model_pdf.proto.Model_PDF$PDF;
import com.fenrozo.commonbusiness.database.library.PopularBooksEntity;
import app.bookcatalog.BoardTree;
import app.bookcatalog.GradeBoard;
import app.bookcatalog.GradeTree;
import app.bookcatalog.SubjectTree;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

import tracking.page.PageTrackable;
import tracking.page.TrackEvent;
import tracking.report.EventReporter;

/**
 * The app's shared static helpers for pages and processes: the loading / error / empty state of a
 * page, network and process checks, page show and stay events, the final analytics hand-off and
 * the logs of the dynamic-feature installer.
 */
public final class AppUtils {
    private static final String TAG = "AppUtils";

    /** When each page was last shown, for its stay event. */
    private static final Map<PageTrackable, Long> pageStartTimes = new WeakHashMap<>();

    /** The application context that the video player reads; set at start-up. */
    public static volatile Context appContext;

    /** This process's name, found on first use; the push set-up may set it. */
    public static volatile String curProcessName;

    private AppUtils() {
    }

    // ---- page load state ----------------------------------------------------------------------
    // The host pages route the three messages to their status controller: showError shows the
    // loading view, showInfo the network-error view with retry, showTip the empty view.

    public static void showRetryLoading(MessageSink host) {
        showRetryLoading(host, null, 1, null);
    }

    /** Shows the loading view of the page; {@code defaults} bit 1 means no message was given. */
    public static void showRetryLoading(MessageSink host, String message, int defaults, Object marker) {
        if (host != null) {
            host.showError((defaults & 1) != 0 ? "" : message);
        }
    }

    public static void showRetryError(MessageSink host) {
        showRetryError(host, null, 1, null);
    }

    /** Shows the error view with its retry button. */
    public static void showRetryError(MessageSink host, String message, int defaults, Object marker) {
        if (host != null) {
            host.showInfo((defaults & 1) != 0 ? "" : message);
        }
    }

    public static void showRetryEmpty(MessageSink host) {
        showRetryEmpty(host, null, 1, null);
    }

    /** Shows the empty view. */
    public static void showRetryEmpty(MessageSink host, String message, int defaults, Object marker) {
        if (host != null) {
            host.showTip((defaults & 1) != 0 ? "" : message);
        }
    }

    public static void showLoading(MessageSink host, String message, int defaults, Object marker) {
        showRetryLoading(host, message, defaults, marker);
    }

    public static void showLoadingState(MessageSink host, String message, int defaults, Object marker) {
        showRetryLoading(host, message, defaults, marker);
    }

    public static void showRequesting(MessageSink host, String message, int defaults, Object marker) {
        showRetryLoading(host, message, defaults, marker);
    }

    public static void showError(MessageSink host, String message, int defaults, Object marker) {
        showRetryError(host, message, defaults, marker);
    }

    public static void showErrorState(MessageSink host, String message, int defaults, Object marker) {
        showRetryError(host, message, defaults, marker);
    }

    // ---- clicks -------------------------------------------------------------------------------

    public static View.OnClickListener createClickListener(Function1<? super View, Unit> onClick) {
        return EventReporter.toClickListener(onClick);
    }

    public static View.OnClickListener wrapClickListener(Function1<? super View, Unit> onClick) {
        return EventReporter.toClickListener(onClick);
    }

    // ---- analytics ----------------------------------------------------------------------------

    /**
     * The last step of every analytics event. The analytics upload service is not part of this
     * build, so the event is logged and dropped here.
     */
    public static void sendEvent(String name, JSONObject params) {
        Logger.d(TAG, "event " + name + " " + params);
    }

    /** The older event form (category, tag, label, values and extra JSON); sent like sendEvent. */
    public static void sendTrackEvent(Context context, String category, String tag, String label,
            long value, long extValue, JSONObject extra) {
        sendEvent(tag != null ? tag : category, extra);
    }

    /** Notes when the page was shown and sends its enter event when the page sends it itself. */
    public static void reportPageStart(PageTrackable page) {
        if (page == null) {
            return;
        }
        synchronized (pageStartTimes) {
            pageStartTimes.put(page, SystemClock.elapsedRealtime());
        }
        String name = page.enterEventName();
        if (page.isEnterEventAutoSend() && name != null) {
            EventReporter.report(TrackEvent.create(name).applyTrackable(page));
        }
    }

    /** Sends the page's stay event with the time since reportPageStart, in milliseconds. */
    public static void reportPageStay(PageTrackable page) {
        if (page == null) {
            return;
        }
        Long start;
        synchronized (pageStartTimes) {
            start = pageStartTimes.remove(page);
        }
        String name = page.stayEventName();
        if (start == null || name == null || !page.isStayEventAutoSend()) {
            return;
        }
        TrackEvent event = TrackEvent.create(name);
        event.putLong("stay_time", SystemClock.elapsedRealtime() - start);
        EventReporter.report(event.applyTrackable(page));
    }

    /** A page sends its stay event itself once it has page info to send it with. */
    public static boolean isRetryRequest(PageTrackable page) {
        return page != null && page.getPageInfo() != null;
    }

    public static boolean shouldAutoSendStayEvent(PageTrackable page) {
        return isRetryRequest(page);
    }

    // ---- feature install ----------------------------------------------------------------------

    /** Status 8: the session waits for the user to confirm the download. */
    public static boolean requiresUserConfirmation(com.google.android.play.core.splitinstall.SplitInstallSessionState state) {
        return state.status() == 8;
    }

    /** Status 5 (installed), 6 (failed) or 7 (cancelled): the session is over. */
    public static boolean isFinalStatus(com.google.android.play.core.splitinstall.SplitInstallSessionState state) {
        int status = state.status();
        return status == 5 || status == 6 || status == 7;
    }

    // ---- device and process -------------------------------------------------------------------

    /** Keeps the application context for the video player; the video start-up task sets it. */
    public static void setAppContext(Context context) {
        appContext = context;
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    public static String getProcessName(Context context) {
        if (curProcessName != null) {
            return curProcessName;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            curProcessName = Application.getProcessName();
            return curProcessName;
        }
        ActivityManager manager = context != null ? (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE) : null;
        if (manager != null && manager.getRunningAppProcesses() != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    curProcessName = info.processName;
                    break;
                }
            }
        }
        return curProcessName;
    }

    /** The main process is the one named after the package. */
    public static boolean isMainProcess(Context context) {
        if (context == null) {
            return true;
        }
        String name = getProcessName(context);
        return name == null || name.equals(context.getPackageName());
    }

    public static boolean isMainProcess() {
        return isMainProcess(BaseApplication.instance);
    }

    public static String getStackTraceString(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** The activity behind a context, unwrapping context wrappers; null when there is none. */
    public static Activity findActivity(Context context) {
        Context current = context;
        while (current instanceof ContextWrapper) {
            if (current instanceof Activity) {
                return (Activity) current;
            }
            current = ((ContextWrapper) current).getBaseContext();
        }
        return null;
    }

    /** Hides the status and navigation bars until the user swipes them back. */
    public static void enterImmersiveMode(Activity activity) {
        Window window = activity != null ? activity.getWindow() : null;
        if (window == null) {
            return;
        }
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    // ---- logs ---------------------------------------------------------------------------------

    /** Logs how long decoding a QR code took. */
    public static void logParseTime(long millis) {
        Logger.d("QrCodeDecode", "parse time: " + millis + " ms");
    }

    /** Error log of the feature installer; {@code defaults} bit 4 means no throwable was given. */
    public static void logError(String tag, String message, Throwable throwable, int defaults) {
        Logger.e(tag, message, (defaults & 4) != 0 ? null : throwable);
    }

    public static void logError(String tag, String message) {
        Logger.e(tag, message);
    }

    public static void logDynamics(String tag, String message) {
        Logger.d(tag, message);
    }

    public static void logInfoMessage(String tag, String message) {
        Logger.i(tag, message);
    }

    public static void logToService(String tag, String message) {
        Logger.i(tag, message);
    }

    // ---- share, pictures, video --------------------------------------------------------------

    /**
     * The share panel of the service for data. Bit 5 (32) of defaults means no dismiss callback
     * was given; the other arguments are passed as they are.
     */
    public static <T> Dialog obtainShareDialog(IShareService service, Context context, T data,
            IShareChannelProvider<T> channelProvider, IShareDataProvider<T> dataProvider, IShareCallBack shareCallBack,
            Function1<? super DialogInterface, Unit> dismissCallBack, EventParams clickEventParams,
            TrackHandler shownHandler, String requestFrom, int defaults, Object marker) {
        return service.obtainShareDialog(context, data, channelProvider, dataProvider, shareCallBack,
                (defaults & 32) != 0 ? null : dismissCallBack, clickEventParams, shownHandler, requestFrom);
    }

    /** The channel's number in the share requests: its place in ShareChannel, counted from 1. */
    public static int getShareChannelCode(ShareChannel channel) {
        return channel.ordinal() + 1;
    }

    /** The picture height in pixels of a fixed video resolution, or null for auto or unknown. */
    public static Number getResolutionHeight(Resolution resolution) {
        if (resolution == null) {
            return null;
        }
        switch (resolution) {
            case Standard:
                return 360;
            case High:
                return 480;
            case SuperHigh:
                return 720;
            case ExtremelyHigh:
                return 1080;
            default:
                return null;
        }
    }

    /**
     * Opens the gallery to pick a picture for the activity's result. Bit 2 of defaults means
     * chooseEssay was not given (a plain photo).
     */
    public static void openGalleryForResult(IPickerService service, Activity activity, boolean chooseEssay,
            int defaults, Object marker) {
        service.openGalleryForResult(activity, (defaults & 2) == 0 && chooseEssay);
    }

    /**
     * Loads the picture at uri into the image pipeline's cache, then hands the bitmap (on the main
     * thread) or the failure to callback, when one is given.
     */
    public static void prefetchImage(Uri uri, Context context, final PrefetchCallback callback) {
        DataSource<CloseableReference<CloseableImage>> dataSource =
                Fresco.getImagePipeline().fetchDecodedImage(ImageRequest.fromUri(uri), context);
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(Bitmap bitmap) {
                if (callback != null) {
                    callback.onBitmapLoaded(bitmap);
                }
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> failed) {
                if (callback != null) {
                    callback.onImageFailed(failed);
                }
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }

    /** Shows the picture at url in the view, decoded at the given size in pixels. */
    public static void loadImageInto(String url, SimpleDraweeView view, int width, int height) {
        ImageRequestBuilder request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url != null ? url : ""));
        if (width > 0 && height > 0) {
            request.setResizeOptions(new ResizeOptions(width, height));
        }
        view.setController(Fresco.newDraweeControllerBuilder()
                .setImageRequest(request.build())
                .setOldController(view.getController())
                .build());
    }

    /** Whether the picker entry is a video rather than a picture. */
    public static boolean isVideoModel(ImageModel model) {
        return model.mediaType == 3;
    }

    /** Whether one of the items found for a cut of the picture has a video. */
    public static boolean hasVideoItems(Model_ItemSearch$ItemResult result) {
        if (result == null || result.items == null) {
            return false;
        }
        for (Model_Item$Item item : result.items) {
            if (item != null && item.videoInfos != null && !item.videoInfos.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    // ---- watch history ------------------------------------------------------------------------
    // A record of type 1 or 6 is a picture search (its item sits in the search's solution), types
    // 2 and 4 are items opened directly.

    private static SolutionDetail historyItem(WatchHistoryEntity record) {
        if (record == null) {
            return null;
        }
        if (record.type == 1 || record.type == 6) {
            return record.solutionEntity != null ? record.solutionEntity.solutionItemEntity : null;
        }
        if (record.type == 2 || record.type == 4) {
            return record.itemEntity;
        }
        return null;
    }

    /** The question text of the record's item, or "" when it has none. */
    public static String getHistoryTitle(WatchHistoryEntity record) {
        SolutionDetail item = historyItem(record);
        String content = item != null && item.itemBundler != null ? item.itemBundler.content : null;
        return content != null ? content : "";
    }

    /** The subject id of the record's item, 0 when unknown. */
    public static long getHistoryDifficulty(WatchHistoryEntity record) {
        SolutionDetail item = historyItem(record);
        return item != null && item.subjectId != null ? item.subjectId : 0L;
    }

    /**
     * The app's record of a watch-history entry; index is its place in the response's page and
     * logId the id of that response. Types 1 and 6 are picture searches, 3 a formula solution,
     * the others items opened directly.
     */
    public static WatchHistoryEntity toWatchHistoryEntity(PB_Library$WatchHistoryData data, int index, String logId) {
        if (data == null) {
            return null;
        }
        SolutionEntity solutionEntity = null;
        SolutionDetail itemEntity = null;
        AiSolutionEntity aiSolutionEntity = null;
        if (data.type == 1 || data.type == 6) {
            solutionEntity = new SolutionEntity(0, null, data.searchId, data.image, data.itemId,
                    toSolutionItemEntity(data.item, logId), index, false);
        } else if (data.type == 3) {
            aiSolutionEntity = toFormulaEntity(data.formula);
        } else {
            itemEntity = toSolutionItemEntity(data.item, logId);
        }
        return new WatchHistoryEntity(0, data.timestamp, data.type, data.itemId, data.pageCount, solutionEntity,
                itemEntity, aiSolutionEntity);
    }

    /** Number of placeholder rows of the recent list. */
    private static final int MOCK_SOLUTION_COUNT = 6;

    /**
     * Placeholder rows for the recent list while its first load runs: empty item records with
     * their own negative item ids, so they match no real record.
     */
    public static List<WatchHistoryEntity> mockSolutions() {
        List<WatchHistoryEntity> rows = new ArrayList<>(MOCK_SOLUTION_COUNT);
        for (int i = 1; i <= MOCK_SOLUTION_COUNT; i++) {
            WatchHistoryEntity row = new WatchHistoryEntity();
            row.type = 2;
            row.itemId = -i;
            rows.add(row);
        }
        return rows;
    }

    // ---- message center -----------------------------------------------------------------------

    /** Replaces every stored message by the given ones; the caller holds the transaction. */
    public static void replaceItems(MsgCenterDaoImpl dao, List<MsgListEntity> messages) {
        SupportSQLiteStatement clear = dao.msgClearAdapter.acquire();
        try {
            clear.executeUpdateDelete();
        } finally {
            dao.msgClearAdapter.release(clear);
        }
        dao.msgInsertAdapter.insert(messages);
    }

    // ---- entities from RPC messages -----------------------------------------------------------
    // A null message gives null; lists of the message become lists of the entity in the same order.

    /** The app's book from a library textbook, with its chapters and their exercises. */
    public static BookEntity toTextbookEntity(Model_Library$Textbook textbook) {
        if (textbook == null) {
            return null;
        }
        return new BookEntity(textbook.bookId, textbook.name, textbook.type, textbook.subject, textbook.cover,
                textbook.board, textbook.grade, toCatalogEntities(textbook.chapters), textbook.itemCount,
                textbook.approximateHistoryCount, textbook.chaptersBottomText);
    }

    private static List<CatalogEntity> toCatalogEntities(List<Model_Library$Catalog> catalogs) {
        if (catalogs == null) {
            return null;
        }
        List<CatalogEntity> result = new ArrayList<>(catalogs.size());
        for (Model_Library$Catalog catalog : catalogs) {
            if (catalog != null) {
                result.add(new CatalogEntity(catalog.catalogId, catalog.name, catalog.cover, catalog.videoCount,
                        catalog.itemCount, toCatalogEntities(catalog.exercises), catalog.approximateHistoryCount));
            }
        }
        return result;
    }

    /**
     * The app's record of a solved item; logId is the id of the response it came in. The related
     * video is the item's similar-item video and the knowledge video its point video.
     */
    public static SolutionDetail toSolutionItemEntity(Model_Item$Item item, String logId) {
        if (item == null) {
            return null;
        }
        ItemBundlerEntity bundler = null;
        Model_Item$ItemBundler itemBundler = item.bundler;
        if (itemBundler != null) {
            bundler = new ItemBundlerEntity(item.version, item.itemId, itemBundler.content, itemBundler.answer,
                    itemBundler.hint, itemBundler.remark, null, null, null, null);
        }
        SolutionDetail detail = new SolutionDetail(item.itemId, item.version, item.videoInfos, item.collected, item.subject,
                item.subjectId, item.lastWatchAt, null, item.bookId, item.bookName, item.chapterCatalogId,
                item.chapterName, item.exerciseCatalogId, item.exerciseName, item.no, item.grade, logId,
                (long) item.videoPreloadSize, toItemActionEntity(item.itemActionContent), bundler,
                item.similarItemVideo, item.pointVideo, null, null);
        // The list title is the item's title, or its question when it has none.
        detail.summary = new SolutionSummary();
        detail.summary.title = item.itemTitle != null && !item.itemTitle.isEmpty() || itemBundler == null ? item.itemTitle : itemBundler.content;
        return detail;
    }

    private static ItemActionEntity toItemActionEntity(Model_Feedback$ItemSubActionContent content) {
        return content != null ? new ItemActionEntity(content.action) : null;
    }

    /** The app's formula solution (solve steps per method) from a formula search result. */
    public static AiSolutionEntity toFormulaEntity(Model_Formula$FormulaData formula) {
        if (formula == null) {
            return null;
        }
        List<AiSolutionItemEntity> solutions = new ArrayList<>();
        if (formula.solutions != null) {
            for (Model_Formula$OralSolution solution : formula.solutions) {
                if (solution == null) {
                    continue;
                }
                List<AiSolutionStepEntity> steps = new ArrayList<>();
                if (solution.steps != null) {
                    for (Model_Formula$OralStep step : solution.steps) {
                        if (step != null) {
                            steps.add(new AiSolutionStepEntity(0, step.name, step.step, step.remark));
                        }
                    }
                }
                solutions.add(new AiSolutionItemEntity(0, solution.name, steps, solution.questionType, solution.solveMethod));
            }
        }
        return new AiSolutionEntity(0, formula.formulaID, formula.formulaText, formula.answerText, formula.image,
                formula.createTime, solutions, toItemActionEntity(formula.itemActionContent), formula.collected);
    }

    /**
     * The app's bookmark from a bookmark page's entry, in the given scene; logId is the id of the
     * response it came in. Of item, formula, PDF and video only the one the entry's type names is
     * set.
     */
    public static BookmarkItemEntity toBookmarkEntity(PB_Bookmark$BookmarkContent content, String logId, int scene) {
        if (content == null) {
            return null;
        }
        Model_PDF$PDF pdf = content.pdf;
        PdfEntity pdfEntity = pdf != null ? new PdfEntity(0, pdf.pdfId, pdf.pdfName, pdf.pdfSrc, pdf.collected,
                pdf.subject, pdf.isNew, pdf.grade, pdf.groupId) : null;
        return new BookmarkItemEntity(content.itemType, content.itemId, toSolutionItemEntity(content.item, logId),
                content.sourceType, scene, content.order, toFormulaEntity(content.formula), pdfEntity,
                toObdaLiaEntity(content.video));
    }

    /** The app's concept video from a learning-page video. */
    public static ObdaLiaEntity toObdaLiaEntity(PB_Learning_In$ObdaLia video) {
        if (video == null) {
            return null;
        }
        return new ObdaLiaEntity(video.id, video.videoId, video.chapterId, video.coverUrl, video.videoModel,
                video.lastWatchAt, video.title, video.chapterTitle, video.subject, null, null, false, 0);
    }

    /**
     * The app's popular books from the home screen's response: a (subject, book) pair for each
     * subject, with no book where its book id is 0, the subject and grade trees, the all-books
     * grade and board (0 when unset) and the user's grade and board per subject.
     */
    public static PopularBooksEntity toPopularBooksEntity(PB_Library$GetIndexPopularBooksResp resp) {
        if (resp == null) {
            return null;
        }
        List<Pair<Integer, BookEntity>> books = new ArrayList<>();
        if (resp.subjectBooks != null) {
            for (Map.Entry<Integer, Model_Library$Textbook> entry : resp.subjectBooks.entrySet()) {
                Model_Library$Textbook book = entry.getValue();
                books.add(new Pair<>(entry.getKey(), book == null || book.bookId == 0L ? null : toTextbookEntity(book)));
            }
        }
        List<GradeBoard> gradeBoards = new ArrayList<>();
        Model_Library$UserIndexSelect select = resp.userIndexSelect;
        if (select != null && select.userSelect != null) {
            for (Map.Entry<Integer, Model_Library$GradeAndBoard> entry : select.userSelect.entrySet()) {
                Model_Library$GradeAndBoard gradeAndBoard = entry.getValue();
                gradeBoards.add(new GradeBoard(entry.getKey(), gradeAndBoard != null ? gradeAndBoard.grade : 0,
                        gradeAndBoard != null ? gradeAndBoard.board : 0));
            }
        }
        Model_Library$GradeAndBoard allBooks = resp.allBooksSelect;
        return new PopularBooksEntity(books, toSubjectTrees(resp.subjectTrees), toGradeTrees(resp.gradeTrees),
                allBooks != null ? allBooks.grade : 0, allBooks != null ? allBooks.board : 0, gradeBoards);
    }

    // The trees nest subject, grade, board, subject...; a missing list becomes an empty one, as the
    // trees are parcelled into intents.
    private static ArrayList<SubjectTree> toSubjectTrees(List<Model_Library$LibrarySubjectTree> trees) {
        ArrayList<SubjectTree> result = new ArrayList<>();
        if (trees != null) {
            for (Model_Library$LibrarySubjectTree tree : trees) {
                if (tree != null) {
                    result.add(new SubjectTree(tree.subject, tree.subjectName, toGradeTrees(tree.grades)));
                }
            }
        }
        return result;
    }

    private static ArrayList<GradeTree> toGradeTrees(List<Model_Library$LibraryGradeTree> trees) {
        ArrayList<GradeTree> result = new ArrayList<>();
        if (trees != null) {
            for (Model_Library$LibraryGradeTree tree : trees) {
                if (tree != null) {
                    result.add(new GradeTree(tree.grade, tree.gradeName, toBoardTrees(tree.boards)));
                }
            }
        }
        return result;
    }

    private static ArrayList<BoardTree> toBoardTrees(List<Model_Library$LibraryBoardTree> trees) {
        ArrayList<BoardTree> result = new ArrayList<>();
        if (trees != null) {
            for (Model_Library$LibraryBoardTree tree : trees) {
                if (tree != null) {
                    result.add(new BoardTree(tree.board, tree.boardName, toSubjectTrees(tree.subjects)));
                }
            }
        }
        return result;
    }

    /** The app's concept video from a knowledge-video card of the master class. */
    public static ObdaLiaEntity toKnowledgeVideoEntity(PB_Learning_In$KnowledgeVideoCard card) {
        if (card == null) {
            return null;
        }
        PB_Learning_In$VideoInfo video = card.video;
        return new ObdaLiaEntity(card.id, video != null ? video.vid : "", card.chapterId,
                video != null ? video.coverUrl : null, video != null ? video.videoModel : null,
                video != null ? video.lastWatchAt : 0, video != null ? video.title : null, card.chapterTitle,
                card.subject, card.grade, null, false, video != null ? video.duration : 0);
    }
}
