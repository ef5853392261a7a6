package tracking.report;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.base.BaseApplication;
import app.service.registry.ServiceRegistry;

import com.bytedance.common.utility.Logger;
import com.fenrozo.commonbusiness.service.library.ILibraryService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

import tracking.page.TrackEvent;
import tracking.page.TrackHandler;
import tracking.page.TrackableMarker;

/**
 * The app's shared static helpers, foremost the analytics event reporter: an event is passed up
 * the track-handler chain (each handler adds its page params) and then handed to the event sender
 * that the app installs at start-up. Also holds the small click, resource, Rx, LiveData, view and
 * thread helpers that the screens call through the same class.
 */
public final class EventReporter {
    private static final String TAG = "EventReporter";

    /** Taps on a wrapped click listener closer together than this are dropped. */
    private static final long CLICK_INTERVAL_MS = 500L;

    /** Receives every finished event; set by the analytics set-up. While null, events are logged. */
    public static volatile TrackableMarker eventSender;

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();

    private EventReporter() {
    }

    // ---- analytics events -------------------------------------------------------------------

    /**
     * Lets every handler from {@code handler} up its chain add its page params to the event, then
     * sends it. A null handler sends the event as it is.
     */
    public static void report(TrackHandler handler, TrackEvent event) {
        if (event == null) {
            return;
        }
        for (TrackHandler current = handler; current != null; current = current.getNextHandler()) {
            current.handleTrackEvent(event);
        }
        dispatch(event);
    }

    /** Sends an event that belongs to no page. */
    public static void report(TrackEvent event) {
        report((TrackHandler) null, event);
    }

    public static void reportGlobal(TrackEvent event) {
        report((TrackHandler) null, event);
    }

    public static void reportEvent(TrackHandler handler, TrackEvent event) {
        report(handler, event);
    }

    public static void reportTo(TrackHandler handler, TrackEvent event) {
        report(handler, event);
    }

    public static void reportWithHandler(TrackHandler handler, TrackEvent event) {
        report(handler, event);
    }

    public static void reportOnPage(TrackHandler handler, TrackEvent event) {
        report(handler, event);
    }

    public static void reportFor(TrackHandler handler, TrackEvent event) {
        report(handler, event);
    }

    public static void reportTrackEvent(TrackHandler handler, TrackEvent event) {
        report(handler, event);
    }

    public static void send(TrackHandler handler, TrackEvent event) {
        report(handler, event);
    }

    /**
     * A monitor status report (status code, service name, category, metric), as the JS-bridge
     * auth sends them. Monitor upload is not part of this build: the report is logged and dropped.
     */
    public static void report(int status, String serviceName, JSONObject category, JSONObject metric) {
        Logger.d(TAG, "monitor " + serviceName + " status=" + status + " category=" + category + " metric=" + metric);
    }

    /** Records that an operation failed where the caller only logs; the stack shows the place. */
    public static void reportError() {
        Logger.e(TAG, "reportError", new Throwable());
    }

    private static void dispatch(TrackEvent event) {
        TrackableMarker sender = eventSender;
        if (sender == null) {
            Logger.d(TAG, "event (no sender yet): " + event);
            return;
        }
        try {
            sender.onEvent(event.name, event.params.toJson());
        } catch (JSONException e) {
            Logger.e(TAG, "send event " + event.name, e);
        }
    }

    // ---- click listeners --------------------------------------------------------------------

    /** A click listener that hands the view to {@code onClick} and drops a tap that follows too fast. */
    public static View.OnClickListener toClickListener(Function1<? super View, Unit> onClick) {
        return new DebouncedClickListener(onClick);
    }

    public static View.OnClickListener wrapClick(Function1<? super View, Unit> onClick) {
        return toClickListener(onClick);
    }

    public static View.OnClickListener wrap(Function1<? super View, Unit> onClick) {
        return toClickListener(onClick);
    }

    public static View.OnClickListener clickListener(Function1<? super View, Unit> onClick) {
        return toClickListener(onClick);
    }

    public static View.OnClickListener wrapClickListener(Function1<? super View, Unit> onClick) {
        return toClickListener(onClick);
    }

    public static View.OnClickListener createClickListener(Function1<? super View, Unit> onClick) {
        return toClickListener(onClick);
    }

    public static View.OnClickListener debounceClick(Function1<? super View, Unit> onClick) {
        return toClickListener(onClick);
    }

    public static View.OnClickListener debounce(Function1<? super View, Unit> onClick) {
        return toClickListener(onClick);
    }

    public static View.OnClickListener throttle(Function1<? super View, Unit> onClick) {
        return toClickListener(onClick);
    }

    public static View.OnClickListener reportTrack(Function1<? super View, Unit> onClick) {
        return toClickListener(onClick);
    }

    /** Runs the wrapped action on a tap unless the previous handled tap was under 500 ms ago. */
    static final class DebouncedClickListener implements View.OnClickListener {
        private final Function1<? super View, Unit> onClick;
        private long lastClickTime;

        DebouncedClickListener(Function1<? super View, Unit> onClick) {
            this.onClick = onClick;
        }

        @Override
        public void onClick(View view) {
            long now = SystemClock.elapsedRealtime();
            if (lastClickTime != 0L && now - lastClickTime < CLICK_INTERVAL_MS) {
                return;
            }
            lastClickTime = now;
            if (onClick != null) {
                onClick.invoke(view);
            }
        }
    }

    // ---- resources --------------------------------------------------------------------------

    private static Context appContext() {
        return BaseApplication.instance;
    }

    public static String getString(int resId) {
        return appContext().getString(resId);
    }

    public static String resolveString(int resId) {
        return getString(resId);
    }

    /** The display name of a class (grade) whose string id the user service gives. */
    public static String getClassName(int resId) {
        return getString(resId);
    }

    public static CharSequence getText(int resId) {
        return appContext().getText(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(appContext(), resId);
    }

    public static Drawable getDrawable(int resId, Context context) {
        return ContextCompat.getDrawable(context != null ? context : appContext(), resId);
    }

    // ---- lifecycle and activities -----------------------------------------------------------

    /** The lifecycle owner behind a context: the context itself or a wrapped base context. */
    public static LifecycleOwner getLifecycleOwner(Context context) {
        Context current = context;
        while (current != null) {
            if (current instanceof LifecycleOwner) {
                return (LifecycleOwner) current;
            }
            current = current instanceof ContextWrapper ? ((ContextWrapper) current).getBaseContext() : null;
        }
        return null;
    }

    public static LifecycleOwner findLifecycleOwner(Context context) {
        return getLifecycleOwner(context);
    }

    public static LifecycleOwner findLifecycleOwner(View view) {
        return view != null ? getLifecycleOwner(view.getContext()) : null;
    }

    public static LifecycleOwner c(Context context) {
        return getLifecycleOwner(context);
    }

    /** The first context of the given type found by unwrapping {@code context}, or null. */
    public static <T> T findActivity(Context context, Class<T> type) {
        Context current = context;
        while (current != null) {
            if (type.isInstance(current)) {
                return type.cast(current);
            }
            current = current instanceof ContextWrapper ? ((ContextWrapper) current).getBaseContext() : null;
        }
        return null;
    }

    /** Window set-up step before the status bar flags change; the window needs the UI thread. */
    public static void prepare() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Logger.w(TAG, "status bar changed off the main thread");
        }
    }

    /** Dark status bar icons over the page's light content. */
    public static void register(Activity activity) {
        setStatusBarIcons(activity, false);
    }

    public static void init(Activity activity) {
        setStatusBarIcons(activity, false);
    }

    public static void attach(Activity activity) {
        setStatusBarIcons(activity, false);
    }

    public static void setupActivity(Activity activity) {
        setStatusBarIcons(activity, false);
    }

    public static void reportPageCreate(Activity activity) {
        setStatusBarIcons(activity, false);
    }

    /** Lays the page out under a transparent status bar. */
    public static void report(Activity activity) {
        Window window = activity != null ? activity.getWindow() : null;
        if (window == null) {
            return;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /** Status bar icon colour: mode 1 gives light icons for a dark page, 0 dark icons. */
    public static void report(Activity activity, int mode) {
        setStatusBarIcons(activity, mode == 1);
    }

    private static void setStatusBarIcons(Activity activity, boolean lightIcons) {
        Window window = activity != null ? activity.getWindow() : null;
        if (window == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = lightIcons ? flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    // ---- views ------------------------------------------------------------------------------

    public static boolean isVisible(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    public static void setPaddingStart(View view, int padding) {
        if (view != null) {
            view.setPaddingRelative(padding, view.getPaddingTop(), view.getPaddingEnd(), view.getPaddingBottom());
        }
    }

    public static void setPaddingEnd(View view, int padding) {
        if (view != null) {
            view.setPaddingRelative(view.getPaddingStart(), view.getPaddingTop(), padding, view.getPaddingBottom());
        }
    }

    public static void setTopMargin(View view, int margin) {
        ViewGroup.MarginLayoutParams params = marginParams(view);
        if (params != null) {
            params.topMargin = margin;
            view.setLayoutParams(params);
        }
    }

    /** Sets the bottom margin of the view. */
    public static void setLayoutMargin(View view, int margin) {
        ViewGroup.MarginLayoutParams params = marginParams(view);
        if (params != null) {
            params.bottomMargin = margin;
            view.setLayoutParams(params);
        }
    }

    private static ViewGroup.MarginLayoutParams marginParams(View view) {
        if (view == null || !(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return null;
        }
        return (ViewGroup.MarginLayoutParams) view.getLayoutParams();
    }

    /** An alpha animation of the view from {@code from} to {@code to}. */
    public static Animator fade(View view, float from, float to, long durationMs) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, from, to);
        animator.setDuration(durationMs);
        return animator;
    }

    /** Shows the library's picture for a book type (1, 3, 7...), the one its book covers use. */
    public static void setImageRes(int bookType, ImageView imageView) {
        if (imageView != null) {
            imageView.setImageResource(ServiceRegistry.getService(ILibraryService.class).getBookCoverBgResByType(bookType));
        }
    }

    /** Keeps the end of the scrolled content (the text being typed) in sight. */
    public static void adjustScroll(ScrollView scrollView) {
        if (scrollView != null) {
            scrollView.post(() -> scrollView.fullScroll(View.FOCUS_DOWN));
        }
    }

    public static void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) appContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
        }
    }

    // ---- Rx ---------------------------------------------------------------------------------

    /** Subscribes on the IO scheduler and delivers on the main thread. */
    public static <T> Observable<T> applySchedulers(Observable<T> source) {
        return source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> Observable<T> wrap(Observable<T> source) {
        return applySchedulers(source);
    }

    public static <T> Observable<T> report(Observable<T> source) {
        return applySchedulers(source);
    }

    public static <T> Observable<T> wrapRequest(Observable<T> source) {
        return applySchedulers(source);
    }

    public static <T> Observable<T> schedule(Observable<T> source) {
        return applySchedulers(source);
    }

    public static <T> Observable<T> withSchedulers(Observable<T> source) {
        return applySchedulers(source);
    }

    public static <T> Observable<T> toObservable(Observable<T> source) {
        return applySchedulers(source);
    }

    public static <T> Observable<T> wrapObservable(Observable<T> source) {
        return applySchedulers(source);
    }

    // ---- LiveData and lists -----------------------------------------------------------------

    /** Delivers the current value to the observers again, e.g. after the held list changed. */
    public static <T> void notifyObservers(MutableLiveData<T> liveData) {
        if (liveData == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            liveData.setValue(liveData.getValue());
        } else {
            liveData.postValue(liveData.getValue());
        }
    }

    public static <T> void notifyChanged(MutableLiveData<T> liveData) {
        notifyObservers(liveData);
    }

    public static <T> void refresh(MutableLiveData<T> liveData) {
        notifyObservers(liveData);
    }

    public static <T> void report(MutableLiveData<T> liveData) {
        notifyObservers(liveData);
    }

    /** A new list of {@code first} followed by {@code second}; a null side counts as empty. */
    public static <T> List<T> plus(Collection<? extends T> first, Collection<? extends T> second) {
        List<T> result = new ArrayList<>();
        if (first != null) {
            result.addAll(first);
        }
        if (second != null) {
            result.addAll(second);
        }
        return result;
    }

    /** A copy of the list with the element at {@code index} replaced. */
    public static <T> List<T> replaceAt(List<? extends T> list, int index, T element) {
        List<T> result = new ArrayList<>(list);
        result.set(index, element);
        return result;
    }

    // ---- running blocks ---------------------------------------------------------------------

    /**
     * Runs the block now and logs what it throws instead of passing it on. {@code tag} names the
     * log; the defaults mask tells that it was left out.
     */
    public static void runSafely(String tag, Function0<?> block, int defaults) {
        try {
            block.invoke();
        } catch (Throwable t) {
            Logger.e(tag != null ? tag : TAG, "block failed", t);
        }
    }

    public static void run(String tag, Function0<?> block, int defaults) {
        runSafely(tag, block, defaults);
    }

    public static void execute(String tag, Function0<?> block, int defaults) {
        runSafely(tag, block, defaults);
    }

    public static void runCatching(String tag, Function0<?> block, int defaults) {
        runSafely(tag, block, defaults);
    }

    public static void report(String tag, Function0<?> block, int defaults) {
        runSafely(tag, block, defaults);
    }

    public static void tryRun(String tag, Function0<?> block, int defaults) {
        runSafely(tag, block, defaults);
    }

    public static void safeCall(Function0<?> block) {
        runSafely(null, block, 1);
    }

    /** Runs the block on a background thread. */
    public static void runInBackground(String tag, Function0<?> block, int defaults) {
        BACKGROUND.execute(() -> runSafely(tag, block, defaults));
    }

    /** Runs the block on the main thread, at once when already there. */
    public static void post(String tag, Function0<?> block, int defaults) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runSafely(tag, block, defaults);
        } else {
            MAIN_HANDLER.post(() -> runSafely(tag, block, defaults));
        }
    }

    public static void runOnMain(Function0<?> block) {
        post(null, block, 1);
    }

    // ---- values -----------------------------------------------------------------------------

    /** Hex MD5 of the text, used to name cache files; null text counts as empty. */
    public static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((text != null ? text : "").getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (Exception e) {
            return String.valueOf((text != null ? text : "").hashCode());
        }
    }

    /** The local calendar day of a time in seconds, e.g. 2024-05-03; history is grouped by it. */
    public static String formatTime(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(seconds * 1000L));
    }

    public static boolean isSdkAtLeast(int version) {
        return Build.VERSION.SDK_INT >= version;
    }

    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * Message types the inbox can show: 5 video feedback, 6 app feedback, 8 notification (the
     * message list binds only these).
     */
    public static boolean isValidType(int type) {
        return type == 5 || type == 6 || type == 8;
    }

    /** Message states that are shown: 1 unread and 2 read; anything else (deleted) is dropped. */
    public static boolean isValidStatus(int status) {
        return status == 1 || status == 2;
    }
}
