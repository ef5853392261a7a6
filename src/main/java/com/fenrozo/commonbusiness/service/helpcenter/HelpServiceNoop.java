/*
 * Help center service that returns an empty string for both URLs and ignores the conversation id
 * and incoming arguments.
 */
package com.fenrozo.commonbusiness.service.helpcenter;

public final class HelpServiceNoop implements IHelpService {
    @Override
    public String getAppFeedbackUrl() {
        return "";
    }

    @Override
    public String getMsgDetailUrl(Long gptConversationIdStr, Integer incoming) {
        return "";
    }
}
