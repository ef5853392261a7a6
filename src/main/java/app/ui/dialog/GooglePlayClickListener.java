/*
 * Shared click listener that calls the main service's jumpToGp with the clicked view's context, or
 * with null when the view is null; UpdateDialogHandler gives it to the update dialog.
 */
package app.ui.dialog;

import android.view.View;

import com.fenrozo.commonbusiness.service.main.IMainService;

import app.service.registry.ServiceRegistry;

public final class GooglePlayClickListener implements View.OnClickListener {
    public static final GooglePlayClickListener INSTANCE = new GooglePlayClickListener();

    @Override
    public final void onClick(View view) {
        ServiceRegistry.getService(IMainService.class).jumpToGp(view != null ? view.getContext() : null);
    }
}
