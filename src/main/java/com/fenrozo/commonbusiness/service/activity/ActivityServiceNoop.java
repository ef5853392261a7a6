/*
 * Implements IActivityService with an initNewComer that does nothing, so callers can invoke it
 * without a feature check.
 */
package com.fenrozo.commonbusiness.service.activity;

public final class ActivityServiceNoop implements IActivityService {

    @Override
    public void initNewComer() {

    }
}
