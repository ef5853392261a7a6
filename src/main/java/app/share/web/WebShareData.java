/*
 * Share parameters for a web page with an optional null mask; for example, a mask of 5 drops the
 * title and the log params but keeps desc.
 */
package app.share.web;

import app.share2.ShareParams;
import tracking.page.EventParams;

public final class WebShareData extends ShareParams {

    // defaultMask中置位的参数取默认值null
    public WebShareData(String title, String desc, EventParams shareLogParams, String link, int defaultMask) {
        super((defaultMask & 1) != 0 ? null : title, (defaultMask & 2) != 0 ? null : desc, (defaultMask & 4) != 0 ? null : shareLogParams, link, null, 16);
    }
}
