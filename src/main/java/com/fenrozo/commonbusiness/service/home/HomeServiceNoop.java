/*
 * Home service that returns a new empty Fragment on each call, does nothing in asyncInflate and
 * always reports getCurrentIsJoin as false.
 */
package com.fenrozo.commonbusiness.service.home;

import androidx.fragment.app.Fragment;

public final class HomeServiceNoop implements IHomeService {

    @Override
    public Fragment getHomeFragment() {
        return new Fragment();

    }

    public void asyncInflate() {

    }

    @Override
    public boolean getCurrentIsJoin() {
        return false;
    }
}
