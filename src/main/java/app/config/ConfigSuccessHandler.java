/*
 * Applies a settings response to the profile and UGC services. The response, its baseResp and its
 * error must all be present, and the error code must be 0. Then each non-null sub-config is pushed
 * to the service that ServiceRegistry returns for it. A response that fails any check is ignored.
 */
package app.config;

import app.service.registry.ServiceRegistry;

import com.welsato.h.comm_base.proto.PB_Base$BaseError;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.ss_settings.proto.PB_SS_Settings$GetSSConfigResp;
import com.welsato.h.ss_settings.proto.PB_SS_Settings$SSUgcPublicFilterConf;
import com.welsato.h.ss_settings.proto.PB_SS_Settings$SSUserLevelConf;
import com.fenrozo.commonbusiness.service.profile.IProfileService;
import com.fenrozo.commonbusiness.service.ugc.IUgcService;

import io.reactivex.functions.Consumer;

public final class ConfigSuccessHandler<T> implements Consumer {
    public static final ConfigSuccessHandler INSTANCE = new ConfigSuccessHandler<>();

    @Override
    public void accept(Object o) {
        PB_SS_Settings$GetSSConfigResp resp = (PB_SS_Settings$GetSSConfigResp) o;
        PB_Base$BaseResp baseResp;
        PB_Base$BaseError error;
        // A response with no baseResp or no error counts as a failure, so it changes nothing.
        if (resp != null && (baseResp = resp.baseResp) != null && (error = baseResp.error) != null && error.code == 0) {
            PB_SS_Settings$SSUserLevelConf userLevelConf = resp.userLevelConf;
            if (userLevelConf != null) {
                ServiceRegistry.getService(IProfileService.class).updateConfig(userLevelConf);
            }
            // The two sub-configs are independent, so one can be applied while the other is
            // absent.
            PB_SS_Settings$SSUgcPublicFilterConf ugcFilterConf = resp.ugcFilterConf;
            if (ugcFilterConf != null) {
                ServiceRegistry.getService(IUgcService.class).updateUgcConfig(ugcFilterConf);
            }
        }
    }
}
