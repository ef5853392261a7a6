/*
 * Contract with one hook, initFlipper, which receives the BaseApplication to set up.
 */
package com.fenrozo.commonbusiness.service.flipper;

import app.base.BaseApplication;

public interface IFlipperService {

    void initFlipper(BaseApplication context);
}
