/*
 * Supplies the placeholder page that HomeBannerCard.loadData shows before any materials are known.
 * Each requested page is a fresh inflation of the banner item layout, with no image bound, and
 * theme changes are ignored.
 */
package com.fenrozo.business.home.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.homework.solve.R;

import com.fenrozo.common.uistandard.banner.AdsBanner;

import app.cover.theme.CoverViewFactory;

public final class BannerItemFactory implements CoverViewFactory {
    public final AdsBanner banner;

    public BannerItemFactory(AdsBanner adsBanner) {
        this.banner = adsBanner;
    }

    @Override
    public void bindCover(ViewGroup viewGroup, String str) {
    }

    @Override
    public View createView(String str, int i) {
        return LayoutInflater.from(this.banner.getContext()).inflate(R.layout.cv, null, false);
    }

    @Override
    public void setTheme(int i) {
    }
}
