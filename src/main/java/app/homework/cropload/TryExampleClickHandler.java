/*
 * Handles the two buttons of TryExampleDialogFragment, branching on the id fixed at construction
 * when the debounced listener calls invoke. Branch 0 dismisses the dialog and opens
 * SubmitExampleActivity with search_model set to SEARCH_PAGE; branch 1 only dismisses. Unlike the
 * guide handler, it reports no event and runs no callback.
 */
package app.homework.cropload;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.solve.tip.SearchMode;

import com.fenrozo.business.submit.example.SubmitExampleActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TryExampleClickHandler extends Lambda implements Function1 {
    public final int id;
    public final Object owner;

    public TryExampleClickHandler(int id, Object owner) {
        super(1);
        this.id = id;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object view) {
        TryExampleDialogFragment dialog;
        switch (this.id) {
            case 0:
                dialog = (TryExampleDialogFragment) this.owner;
                dialog.dismissAllowingStateLoss();
                Fragment fragment = (TryExampleDialogFragment) this.owner;
                Intent pageIntent = new Intent(fragment.getActivity(), SubmitExampleActivity.class);
                // SEARCH_PAGE goes as a Serializable extra under search_model, the same key
                // SearchFragment reads from its arguments.
                pageIntent.putExtra("search_model", SearchMode.SEARCH_PAGE);
                fragment.startActivity(pageIntent);
                return Unit.INSTANCE;
            case 1:
                dialog = (TryExampleDialogFragment) this.owner;
                dialog.dismissAllowingStateLoss();
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
