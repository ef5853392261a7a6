/*
 * Exposes a single operation that clears the first-login flag.
 */
package com.fenrozo.commonbusiness.service.splash;

public interface ISplashService {

    void clearFirstLoginFlag();
}
