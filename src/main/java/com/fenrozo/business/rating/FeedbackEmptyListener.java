/*
 * Implements the feedback empty-callback interface without declaring any members of its own.
 */
package com.fenrozo.business.rating;

import feedback.host.FeedbackEmptyCallback;

public final class FeedbackEmptyListener implements FeedbackEmptyCallback {
}
