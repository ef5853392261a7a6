/*
 * Contract that supplies the home Fragment, an asyncInflate hook and a join-state flag.
 */
package com.fenrozo.commonbusiness.service.home;

import androidx.fragment.app.Fragment;

public interface IHomeService {

    Fragment getHomeFragment();

    void asyncInflate();

    boolean getCurrentIsJoin();
}
