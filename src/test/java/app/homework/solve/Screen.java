package app.homework.solve;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** What a person reads on a screen, the taps and typing they do there, and the screens the app opens. */
public final class Screen {

    /** The screens show() opened. */
    private static final Map<Activity, ActivityController<?>> screens = new ConcurrentHashMap<>();

    private Screen() {
    }

    /** The texts of the visible text views under view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    /** The visible texts of activity's topmost window (an open dialog, else the activity). */
    public static List<String> texts(Activity activity) {
        return texts(top(activity));
    }

    /** The texts of the toasts shown. */
    public static List<String> toasts() {
        List<String> texts = new ArrayList<>();
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (toast.getView() != null) {
                collect(toast.getView(), texts);
            }
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** The first visible text view under view that reads text, or null. */
    public static TextView find(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The visible text view that reads text on activity's topmost window, or null. */
    public static TextView find(Activity activity, String text) {
        return find(top(activity), text);
    }

    /** Waits for a visible text view under root that reads text and taps it. */
    public static void tap(View root, String text) {
        RpcServer.idleUntil(() -> find(root, text) != null);
        TextView found = find(root, text);
        assertNotNull("no visible \"" + text + "\" in " + texts(root), found);
        tap(found);
    }

    /** Waits for text on activity's topmost window (its open dialog included) and taps it. */
    public static void tap(Activity activity, String text) {
        RpcServer.idleUntil(() -> find(activity, text) != null);
        TextView found = find(activity, text);
        assertNotNull("\"" + text + "\" is not on screen: " + texts(activity), found);
        tap(found);
    }

    /** Taps view as a finger does: the touch goes to it or to the nearest clickable view holding it. */
    public static void tap(View view) {
        View target = view;
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        assertTrue(view + " is in nothing that takes a tap", target.isClickable() && target.isEnabled());
        target.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types text into the field with the id drawn on top in activity's topmost window. */
    public static void type(Activity activity, int id, String text) {
        EditText field = (EditText) topmost(top(activity), id);
        assertNotNull("no field " + id + " on screen", field);
        field.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View topmost(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) {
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

    /** The root of activity's topmost window: a shown dialog (of its fragments or its own), else the activity. */
    public static View top(Activity activity) {
        if (activity instanceof FragmentActivity) {
            View dialog = shownDialog(((FragmentActivity) activity).getSupportFragmentManager());
            if (dialog != null) {
                return dialog;
            }
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && (dialog.getOwnerActivity() == null || dialog.getOwnerActivity() == activity)) {
            return dialog.getWindow().getDecorView();
        }
        return activity.getWindow().getDecorView();
    }

    private static View shownDialog(FragmentManager manager) {
        View shown = null;
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                shown = ((DialogFragment) fragment).getDialog().getWindow().getDecorView();
            } else if (fragment.isAdded()) {
                View inner = shownDialog(fragment.getChildFragmentManager());
                shown = inner != null ? inner : shown;
            }
        }
        return shown;
    }

    /** The page of a fragment activity that is of type, or null. */
    public static <T> T page(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isAdded()) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /** Opens, shown, the screen of type that the app started (the others it started are passed over). */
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
        return type.cast(show(intent));
    }

    /** The launcher screen, shown as the launcher starts it. */
    public static Activity launch() {
        Application application = RuntimeEnvironment.getApplication();
        return show(application.getPackageManager().getLaunchIntentForPackage(application.getPackageName()));
    }

    /** Opens, shown, the screen intent names. */
    public static Activity show(Intent intent) {
        ActivityController<? extends Activity> controller;
        try {
            controller = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().visible();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        screens.put(controller.get(), controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Comes back to activity (opened here) after the screen on top of it closed. */
    public static void returnTo(Activity activity) {
        screens.get(activity).pause().stop().restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
