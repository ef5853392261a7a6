/*
 * Builds help-center web URLs by appending fixed paths to the configured webview base URL.
 */
package com.fenrozo.business.helpcenter.service;

import com.fenrozo.commonbusiness.service.helpcenter.IHelpService;

import app.config2.LegendSettingsKt;

public final class HelpServiceImpl implements IHelpService {
    @Override
    public String getAppFeedbackUrl() {
        return LegendSettingsKt.getWebviewSettings().getBaseUrl() + "/helper/faq";
    }

    @Override
    public String getMsgDetailUrl(Long l, Integer num) {
        // A null id or type is sent as 0; for example, (null, 3) gives base +
        // /helper/detail?msg_id=0&msg_type=3.
        long longValue = l != null ? l.longValue() : 0;
        int intValue = num != null ? num.intValue() : 0;
        return LegendSettingsKt.getWebviewSettings().getBaseUrl() + "/helper/detail?msg_id=" + longValue + "&msg_type=" + intValue;
    }
}
