package app.fullscreen.video;

import android.view.View;

import app.common.ext.CommonExt;
import app.homework.solve.R;
import app.service.registry.ServiceRegistry;
import app.util.AppUtils;
import com.fenrozo.business.solution.detail.fullvideo.FullScreenVideoActivity;
import com.fenrozo.commonbusiness.service.share.IShareService;

import l2.v.c.u;

/**
 * Opens a new share dialog for the current video on every invocation, with the activity as host.
 */
public final class ShareDialogAction extends l2.v.c.k implements l2.v.b.l {
    public final FullScreenVideoActivity activity;
    public final u shareAction;
    public final String shareTitle;
    public final String shareContent;

    public ShareDialogAction(FullScreenVideoActivity activity, u shareAction, String shareTitle, String shareContent) {
        super(1);
        this.activity = activity;
        this.shareAction = shareAction;
        this.shareTitle = shareTitle;
        this.shareContent = shareContent;
    }

    @Override
    public Object a(Object view) {
        View view2 = (View) view;
        FullScreenVideoActivity host = this.activity;
        // By position, shareTitle becomes the share type and shareContent becomes the title, so
        // callers must pass them in that order.
        VideoShareParams shareParams = new VideoShareParams(shareAction.g, shareTitle, shareContent, host.extraParams);
        IShareService iShareService = ServiceRegistry.getService(IShareService.class);
        FullScreenVideoActivity host2 = this.activity;
        AppUtils.obtainShareDialog(iShareService, host, shareParams, new ShareChannelFilter(), new ShareDataProvider(), null, null, shareParams.shareLogParams, host2, CommonExt.getString(R.string.a0y), 32, null).show();

        return l2.o.a;
    }
}
