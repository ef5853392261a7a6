/*
 * Builds a full-width menu of four tappable text rows, anchored to the bottom of the screen, and
 * reports the chosen row to a Listener. Each row made by item carries an index from 0 to 3; a tap
 * closes the menu and then maps that index to one Listener method. Cancelling the dialog itself
 * also reaches Listener.onCancel. A null listener means choices only close the menu.
 */
package account.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.homework.solve.R;

/**
 * The menu the personal details page opens on the avatar: take a photo now, view the current
 * photo, choose one from the album, or cancel. Each choice closes the menu and tells the listener.
 */
public final class AvatarMenuDialog extends DialogFragment {

    /** Told which entry of the menu was chosen. */
    public interface Listener {
        void onImmediatelyTakePhoto();

        void onViewPhoto();

        void onSelectFromAlbum();

        void onCancel();
    }

    /**
     * Read when a row is tapped or the dialog is cancelled, not when the dialog is built.
     */
    public Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        LinearLayout menu = new LinearLayout(requireContext());
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setBackgroundColor(Color.WHITE);
        // The index picks the callback in item's switch, so reordering rows means changing the
        // cases too.
        menu.addView(item(R.string.avatar_menu_take_photo, 0));
        menu.addView(item(R.string.avatar_menu_view_photo, 1));
        menu.addView(item(R.string.avatar_menu_choose_album, 2));
        menu.addView(item(android.R.string.cancel, 3));
        // Must come before setContentView, because Android rejects window features requested after
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(menu);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
        return dialog;
    }

    @Override
    public void onCancel(android.content.DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) {
            listener.onCancel();
        }
    }

    private TextView item(int textRes, final int which) {
        TextView view = new TextView(requireContext());
        view.setText(textRes);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // 52dp in pixels for this screen, e.g. 52 × 3.0 density = 156 px.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52, getResources().getDisplayMetrics());
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                // Copied once so the null check and the call see the same listener.
                Listener current = listener;
                if (current == null) {
                    return;
                }
                switch (which) {
                    case 0:
                        current.onImmediatelyTakePhoto();
                        break;
                    case 1:
                        current.onViewPhoto();
                        break;
                    case 2:
                        current.onSelectFromAlbum();
                        break;
                    // The cancel row (index 3) lands here.
                    default:
                        current.onCancel();
                        break;
                }
            }
        });
        return view;
    }
}
