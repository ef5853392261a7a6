/*
 * Declares the accessors a trackable page exposes: its own page info, the page it came from, its
 * page session, and whether stay events are sent automatically. It also includes a holder for one
 * shared current page.
 */
package app.pageinfo;

import tracking.page.PageInfo;
import tracking.page.PageSession;
import tracking.page.PageTrackable;

public interface PageInfoProvider extends PageTrackable {
    public static final PageInfoHolder holder = PageInfoHolder.instance;

    PageInfo getCurPageInfo();

    PageInfo getFromPageInfoCache();

    @Override
    PageInfo getPageInfo();

    PageSession getPageTrackManagerCache();

    Boolean getStayEventAutoSendFlag();

    void setCurPageInfo(PageInfo pageInfo);

    void setFromPageInfo(PageInfo pageInfo);

    void setFromPageInfoCache(PageInfo pageInfo);

    public static final class PageInfoHolder {
        /**
         * Static, so one current page is shared by every caller of the holder across the whole
         * process.
         */
        public static PageInfo curPageInfo;
        public static final PageInfoHolder instance = new PageInfoHolder();

        public final void ignoreCurPageInfo(PageInfo pageInfo) {
        }

        public final PageInfo getCurPageInfo() {
            return curPageInfo;
        }

        public final void setCurPageInfo(PageInfo pageInfo) {
            curPageInfo = pageInfo;
        }
    }
}
