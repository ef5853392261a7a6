/*
 * Sets up newcomer features: it registers MasterLearnerMsgListener as a ws listener on the push
 * service taken from ServiceRegistry, then enqueues on TipManager.
 */
package unnamed;

import app.popup.tip.TipManager;
import app.push.inbox.MasterLearnerMsgListener;
import app.service.registry.ServiceRegistry;

import com.fenrozo.commonbusiness.service.activity.IActivityService;
import com.fenrozo.commonbusiness.service.push.IPushService;

public final class ActivityServiceImp implements IActivityService {
    @Override
    public void initNewComer() {
        ServiceRegistry.getService(IPushService.class).addWsListener(MasterLearnerMsgListener.INSTANCE);
        TipManager.INSTANCE.enqueue();
    }
}
