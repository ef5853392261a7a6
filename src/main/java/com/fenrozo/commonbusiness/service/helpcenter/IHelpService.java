/*
 * Contract for two help URLs: app feedback, and a message detail page for a conversation.
 */
package com.fenrozo.commonbusiness.service.helpcenter;

public interface IHelpService {

    String getAppFeedbackUrl();

    String getMsgDetailUrl(Long gptConversationIdStr, Integer incoming);
}
