/*
 * Gives other modules access to home-screen pieces: a join flag read from HomeworkPrefs, a new
 * home fragment instance, and pre-inflation of three layouts.
 */
package com.fenrozo.business.home;

import androidx.fragment.app.Fragment;

import app.homework.solve.R;

import com.fenrozo.commonbusiness.service.home.IHomeService;

import f.a.c.b.touch.inflate.AsyncInflaterCache;
import app.home.recent2.HomeworkPrefs;

public final class HomeServiceImpl implements IHomeService {
    @Override
    public boolean getCurrentIsJoin() {
        return HomeworkPrefs.enabled;
    }

    @Override
    public void asyncInflate() {
        // One layout is prefetched into the default pool and two into the pool named home, so they
        // can be taken from those pools when they are inflated later.
        AsyncInflaterCache.INSTANCE.getDefaultPool().prefetchView(R.layout.cw);
        AsyncInflaterCache.INSTANCE.getPool("home").prefetchView(R.layout.cu);
        AsyncInflaterCache.INSTANCE.getPool("home").prefetchView(R.layout.dk);
    }

    @Override
    public Fragment getHomeFragment() {
        return HomeFragment.Companion.createInstance();
    }
}
