/*
 * Flipper initializer that only writes a debug log line tagged FlipperServiceNoop and sets nothing
 * else up.
 */
package com.fenrozo.commonbusiness.service.flipper;

import com.bytedance.common.utility.Logger;

import app.base.BaseApplication;

public final class FlipperServiceNoop implements IFlipperService {

    @Override
    public void initFlipper(BaseApplication context) {
        Logger.d("FlipperServiceNoop", "initFlipper");
    }
}
