/*
 * Opens the "//preview/image" route. The preview data is parked in ObjectRegistry against the
 * calling activity, and only the returned int token travels as the "bundle_token" extra, which the
 * preview activity uses to fetch it back.
 */
package com.fenrozo.business.preview;

import android.app.Activity;

import com.fenrozo.commonbusiness.service.preview.IPreviewDepend;
import com.fenrozo.commonbusiness.service.preview.IPreviewService;

import app.registry.ObjectRegistry;
import preview.page.PreviewDependWrapper;
import app.router.RouteBuilder;

public final class PreviewServiceImpl implements IPreviewService {
    public void openPreviewImage(Activity activity, IPreviewDepend iPreviewDepend) {
        int token = ObjectRegistry.INSTANCE.register(activity, new PreviewDependWrapper(iPreviewDepend));
        RouteBuilder routeBuilder = RouteBuilder.createHolder(activity, "//preview/image");
        routeBuilder.intent.putExtra("bundle_token", token);
        // Both entry points set the same transition extras; the order variant adds only the tag
        // and order id.
        routeBuilder.intent.putExtra("delay_override_activity_trans", true);
        routeBuilder.intent.putExtra("activity_trans_type", -1);
        routeBuilder.open();
    }

    /**
     * str becomes the image key through OrderPreviewDepend, and str2 is the order id. The
     * "tutor_receive_order" tag switches the preview into its order mode.
     */
    public void openPreviewImageFromOrder(Activity activity, String str, String str2) {
        int register = ObjectRegistry.INSTANCE.register(activity, new PreviewDependWrapper(new OrderPreviewDepend(str)));
        RouteBuilder createHolder = RouteBuilder.createHolder(activity, "//preview/image");
        createHolder.intent.putExtra("bundle_token", register);
        createHolder.intent.putExtra("preview_tag", "tutor_receive_order");
        createHolder.intent.putExtra("preview_order_id", str2);
        createHolder.intent.putExtra("delay_override_activity_trans", true);
        createHolder.intent.putExtra("activity_trans_type", -1);
        createHolder.open();
    }
}
