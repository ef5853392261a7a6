/*
 * One-argument Kotlin function that takes a View and opens the share dialog for the full-screen
 * video. When invoked it builds VideoShareParams from the LongRef's current value, the two strings
 * and the activity's extraParams. It then obtains the share dialog with a ShareChannelFilter and a
 * new ShareDataProvider and shows it.
 */
package app.fullscreen.video;

import android.view.View;

import app.common.ext.CommonExt;
import app.homework.solve.R;
import app.service.registry.ServiceRegistry;
import app.util.AppUtils;
import com.fenrozo.business.solution.detail.fullvideo.FullScreenVideoActivity;
import com.fenrozo.commonbusiness.service.share.IShareService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.LongRef;

public final class ShareDialogAction extends Lambda implements Function1 {
    public final FullScreenVideoActivity activity;
    /**
     * A mutable box whose element becomes the share source id.
     */
    public final LongRef shareAction;
    public final String shareTitle;
    public final String shareContent;

    public ShareDialogAction(FullScreenVideoActivity activity, LongRef shareAction, String shareTitle, String shareContent) {
        super(1);
        this.activity = activity;
        this.shareAction = shareAction;
        this.shareTitle = shareTitle;
        this.shareContent = shareContent;
    }

    @Override
    public Object invoke(Object view) {
        View view2 = (View) view;
        FullScreenVideoActivity host = this.activity;
        // shareAction.element is read at call time, so a later change to the LongRef is seen here;
        // shareTitle fills the shareType slot and shareContent the title slot of VideoShareParams.
        VideoShareParams shareParams = new VideoShareParams(shareAction.element, shareTitle, shareContent, host.extraParams);
        IShareService iShareService = ServiceRegistry.getService(IShareService.class);
        AppUtils.obtainShareDialog(iShareService, host, shareParams, new ShareChannelFilter(), new ShareDataProvider(), null, null, shareParams.shareLogParams, this.activity, CommonExt.getString(R.string.a0y), 32, null).show();

        return Unit.INSTANCE;
    }
}
