/*
 * Bottom-sheet dialog base that inflates a shared frame layout, gives its content container to the
 * subclass through createContent, and wires a close view that runs onCancelClicked and then
 * dismiss. Once the activity exists, it adjusts the dialog window: it sets an animation style,
 * makes the status bar translucent, shifts the decor view down by the status-bar height, and adds
 * that height to the close view's bottom padding. Views are found through an id-keyed cache that
 * onDestroyView clears. Showing is skipped once the manager has saved state, and dismissing
 * tolerates state loss.
 */
package app.homework.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.base.BaseApplication;
import app.homework.solve.R;
import app.ui.statusbar.StatusBarHelper;

import androidx.fragment.app.FragmentManager;

import java.util.HashMap;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class BaseDialogFragment extends BottomSheetDialogFragment {
    /**
     * Maps a boxed view id to the view found for it. It is created on the first lookup and emptied
     * in onDestroyView.
     */
    public HashMap _$_findViewCache;

    /**
     * Called from onViewCreated with the content FrameLayout, after the base view setup;
     * subclasses add their own views to it.
     */
    public abstract void createContent(ViewGroup viewGroup);

    /**
     * Hook that does nothing by default. It runs before dismiss() when the close view is tapped.
     */
    public void onCancelClicked() {
    }

    @Override
    public void dismiss() {
        // Every dismiss goes through the state-loss variant, including the close-view tap, so
        // dismissing after the host saved its state does not throw IllegalStateException.
        dismissAllowingStateLoss();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Window it2;
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        // Nothing is adjusted when the fragment has no dialog or the dialog has no window.
        if (dialog != null && (it2 = dialog.getWindow()) != null) {
            WindowManager.LayoutParams winParam = it2.getAttributes();
            if (winParam != null) {
                winParam.windowAnimations = R.style.fm;
            }
            BaseApplication info = BaseApplication.Companion.getInstance();
            // Looks up the platform's status_bar_height dimension by name and converts it to
            // pixels.
            int statusBarHeightKeySystem = info.getResources().getIdentifier("status_bar_height", "dimen", "android");
            int statusHeight = info.getResources().getDimensionPixelSize(statusBarHeightKeySystem);
            // Draw under the status bar, scroll the content back down and pad the close view by the bar height
            StatusBarHelper.INSTANCE.setTranslucentStatus(it2);
            // A negative y scroll moves the drawn content down. For example, with statusHeight 72
            // the content shifts 72 px, and a close view whose bottom padding was 20 gets 92
            // below.
            it2.getDecorView().scrollBy(0, -statusHeight);
            TextView textView_home_homework_dialog_shadow_all_close = (TextView) _$_findCachedViewById(R.id.a6q);
            int paddingLeft = ((TextView) _$_findCachedViewById(R.id.a6q)).getPaddingLeft();
            int paddingTop = ((TextView) _$_findCachedViewById(R.id.a6q)).getPaddingTop();
            int paddingRight = ((TextView) _$_findCachedViewById(R.id.a6q)).getPaddingRight();
            textView_home_homework_dialog_shadow_all_close.setPadding(paddingLeft, paddingTop, paddingRight, ((TextView) _$_findCachedViewById(R.id.a6q)).getPaddingBottom() + statusHeight);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Showing after the state was saved would throw
        if (!manager.isStateSaved()) {
            try {
                super.show(manager, tag);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies theme R.style.tj here; DialogFragment builds its dialog only after onCreate, so
        // the theme takes effect.
        setStyle(0, R.style.tj);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ld, container);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached views of the destroyed hierarchy so a recreated view never gets stale
        // references.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FrameLayout frameLayout_home_homework_dialog_shadow_all_content = (FrameLayout) _$_findCachedViewById(R.id.iu);
        createContent(frameLayout_home_homework_dialog_shadow_all_content);
        TextView textView_home_homework_dialog_shadow_all_close = (TextView) _$_findCachedViewById(R.id.a6q);
        if (textView_home_homework_dialog_shadow_all_close != null) {
            textView_home_homework_dialog_shadow_all_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View it2) {
                    BaseDialogFragment.this.onCancelClicked();
                    // The subclass hook runs first, then dismiss().
                    BaseDialogFragment.this.dismiss();
                }
            });
        }
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public View _$_findCachedViewById(int i) {
        // Returns a cached hit, otherwise searches the current root view. When getView() is null
        // it returns null and caches nothing. A null findViewById result is stored, but get() then
        // yields null again, so the next call searches anew.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
