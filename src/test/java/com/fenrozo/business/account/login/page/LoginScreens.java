package com.fenrozo.business.account.login.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.homework.solve.R;
import app.net.http.adapter.ProtoAdapters;
import app.service.registry.ServiceRegistry;
import com.fenrozo.commonbusiness.service.account.ILoginService;
import com.welsato.h.comm_base.proto.PB_Base$BaseError;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_user.proto.Model_User$UserInfo;
import com.welsato.h.user.proto.PB_User$LoadUserResp;
import com.welsato.h.user.proto.PB_User$UserCheckInResp;
import common.sdk.rpc.RpcClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * What a person does on the sign-in screens, for the tests: a backend on this machine answering
 * /h/in/&lt;method&gt; with the messages a test gives (any other method gets an empty message), taps
 * and typing on visible views, and the screens the app starts.
 */
public final class LoginScreens {
    /** The backend; started by start(), before the application is created. */
    public static final MockWebServer server = new MockWebServer();
    /** Answers by method name. */
    public static final Map<String, Object> answers = new ConcurrentHashMap<>();
    /** Methods called, in order. */
    public static final List<String> calls = new CopyOnWriteArrayList<>();
    /** Request bodies by method name (the last one). */
    public static final Map<String, byte[]> bodies = new ConcurrentHashMap<>();
    /** The screens next() opened. */
    private static final Map<Activity, ActivityController<?>> screens = new ConcurrentHashMap<>();

    private LoginScreens() {
    }

    /** Starts the backend and points the RPC client at it; a signed-in user is "Asha Rao". */
    public static void start() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String method = request.getPath().substring(request.getPath().lastIndexOf('/') + 1);
                calls.add(method);
                bodies.put(method, request.getBody().readByteArray());
                Object answer = answers.get(method);
                Buffer body = new Buffer();
                if (answer != null) {
                    body.write(ProtoAdapters.getAdapter(null, answer.getClass()).encode(answer));
                }
                return new MockResponse().setBody(body);
            }
        });
        server.start();
        System.setProperty(RpcClient.BASE_URL_PROPERTY, server.url("/").toString());
        PB_User$UserCheckInResp checkIn = new PB_User$UserCheckInResp();
        checkIn.result = true;
        answers.put("userCheckIn", checkIn);
        PB_User$LoadUserResp user = new PB_User$LoadUserResp();
        user.userInfo = new Model_User$UserInfo();
        user.userInfo.nickName = "Asha Rao";
        user.baseResp = ok();
        answers.put("loadUser", user);
    }

    /** The base response of a request that succeeded (error code 0). */
    public static PB_Base$BaseResp ok() {
        PB_Base$BaseResp base = new PB_Base$BaseResp();
        base.error = new PB_Base$BaseError();
        return base;
    }

    /** The request body last sent to method, decoded as type. */
    public static <T> T request(String method, Class<T> type) throws Exception {
        byte[] body = bodies.get(method);
        assertNotNull(method + " was not called", body);
        return type.cast(ProtoAdapters.getAdapter(null, type).decode(body));
    }

    /** Runs the main thread until condition holds (answers from other threads arrive meanwhile). */
    public static void waitFor(String what, BooleanSupplier condition) {
        for (int i = 0; i < 1200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Opens the screen of type that the app started (the others it started are passed over). */
    public static <T extends Activity> T next(Class<T> type) {
        Application application = RuntimeEnvironment.getApplication();
        Intent intent = null;
        List<String> started = new ArrayList<>();
        for (Intent each; (each = shadowOf(application).getNextStartedActivity()) != null; ) {
            started.add(each.getComponent().getClassName());
            if (type.getName().equals(each.getComponent().getClassName())) {
                intent = each;
            }
        }
        assertNotNull(type.getSimpleName() + " was not started, only " + started, intent);
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup().visible();
        screens.put(controller.get(), controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Comes back to activity (opened by next) after the screen on top of it closed. */
    public static void returnTo(Activity activity) {
        screens.get(activity).pause().stop().restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The launcher screen, as the launcher starts it. */
    public static Activity launch() {
        Application application = RuntimeEnvironment.getApplication();
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        try {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps what shows text on activity (its open dialogs included), as a finger does. */
    public static void tap(Activity activity, String text) {
        TextView view = find(activity, text);
        assertNotNull("\"" + text + "\" is not on screen: " + texts(activity), view);
        tap(view);
    }

    /** Taps view: the touch goes to it or to the nearest clickable view holding it. */
    public static void tap(View view) {
        View target = view;
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        assertTrue(view + " is not on screen", view.isShown());
        assertTrue(view + " is in nothing that takes a tap", target.isClickable() && target.isEnabled());
        target.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types text into the topmost field of activity with the id. */
    public static void type(Activity activity, int id, String text) {
        EditText field = (EditText) topmost(top(activity), id);
        assertNotNull("no field " + id + " on screen", field);
        field.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The visible text view that shows text, on the topmost window of activity. */
    public static TextView find(Activity activity, String text) {
        return find(top(activity), text);
    }

    /** The visible texts on activity's topmost window. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(top(activity), texts);
        return texts;
    }

    /** The texts of the toasts shown. */
    public static List<String> toasts() {
        List<String> texts = new ArrayList<>();
        for (android.widget.Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (toast.getView() != null) {
                collect(toast.getView(), texts);
            }
        }
        return texts;
    }

    /** The page in a fragment activity that is of type, or null. */
    public static <T extends Fragment> T page(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isAdded()) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /** The root of the topmost window: an open dialog, else the activity. */
    private static View top(Activity activity) {
        if (activity instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                        && ((DialogFragment) fragment).getDialog().isShowing()) {
                    return ((DialogFragment) fragment).getDialog().getWindow().getDecorView();
                }
            }
        }
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && (dialog.getOwnerActivity() == null || dialog.getOwnerActivity() == activity)) {
            return dialog.getWindow().getDecorView();
        }
        return activity.getWindow().getDecorView();
    }

    /** The last shown view with the id under view (the one drawn on top). */
    private static View topmost(View view, int id) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = topmost(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return view.getId() == id ? view : null;
    }

    private static TextView find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** The phone number field of the login and bind screens. */
    public static final int PHONE = R.id.hh;
    /** The code field of the code screens. */
    public static final int CODE = R.id.hg;

    /**
     * Logs in with phone (ten digits) and code 4821 on the login screen the login service opens, as a
     * login-gated action opens it; waits until the screen closes.
     */
    public static void logIn(String phone) {
        ServiceRegistry.getService(ILoginService.class).login(RuntimeEnvironment.getApplication());
        LoginActivity login = next(LoginActivity.class);
        type(login, PHONE, phone);
        tap(login, "Get code");
        waitFor("the code screen", () -> find(login, "Verify") != null);
        type(login, CODE, "4821");
        waitFor("the login to finish", login::isFinishing);
    }
}
