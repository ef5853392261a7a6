/*
 * Splash service whose clearFirstLoginFlag does nothing, leaving any flag unchanged.
 */
package com.fenrozo.commonbusiness.service.splash;

public final class SplashServiceNoop implements ISplashService {

    @Override
    public void clearFirstLoginFlag() {
    }
}
