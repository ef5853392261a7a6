/*
 * Page-tracking provider for one fixed page name. It keeps the page info built from that name, a
 * PageSession created around itself, and current and from page infos that can be set. It always
 * auto-sends page_show on entry and names the stay event page_stay_time. onPageShow and
 * onPageLeave hand the tracker to AppUtils to report the page start and the stay.
 */
package app.camera.tracking;

import app.pageinfo.PageInfoProvider;
import app.util.AppUtils;

import tracking.page.PageInfo;
import tracking.page.PageSession;

public final class PageTracker implements PageInfoProvider {
    public PageInfo curPageInfo;
    public PageInfo fromPageInfo;
    public final PageInfo pageInfo;
    public final PageSession pageTrackManager;
    public Boolean stayEventAutoSend;

    public PageTracker(String pageName) {
        this.pageInfo = PageInfo.create(pageName);
        // Passing this from inside the constructor lets the session call back into the provider.
        // At that point pageInfo is already set but stayEventAutoSend is not.
        this.pageTrackManager = new PageSession(this);
        this.stayEventAutoSend = true;
    }

    @Override
    public String enterEventName() {
        return "page_show";
    }

    @Override
    public PageInfo getCurPageInfo() {
        return this.curPageInfo;
    }

    @Override
    public PageInfo getFromPageInfo() {
        // The from-page getter and setter both go through the cache methods, so they share one
        // field.
        return getFromPageInfoCache();
    }

    @Override
    public PageInfo getFromPageInfoCache() {
        return this.fromPageInfo;
    }

    @Override
    public PageInfo getPageInfo() {
        return this.pageInfo;
    }

    @Override
    public PageSession getPageTrackManagerCache() {
        return this.pageTrackManager;
    }

    @Override
    public boolean isEnterEventAutoSend() {
        return true;
    }

    @Override
    public Boolean getStayEventAutoSendFlag() {
        return this.stayEventAutoSend;
    }

    @Override
    public String stayEventName() {
        return "page_stay_time";
    }

    /**
     * Asks AppUtils on every call. getStayEventAutoSendFlag instead returns the field that the
     * constructor set to true.
     */
    @Override
    public boolean isStayEventAutoSend() {
        return AppUtils.shouldAutoSendStayEvent(this);
    }

    public void onPageShow() {
        AppUtils.reportPageStart(this);
    }

    public void onPageLeave() {
        AppUtils.reportPageStay(this);
    }

    @Override
    public void setCurPageInfo(PageInfo pageInfo) {
        this.curPageInfo = pageInfo;
    }

    @Override
    public void setFromPageInfo(PageInfo pageInfo) {
        setFromPageInfoCache(pageInfo);
    }

    @Override
    public void setFromPageInfoCache(PageInfo pageInfo) {
        this.fromPageInfo = pageInfo;
    }
}
