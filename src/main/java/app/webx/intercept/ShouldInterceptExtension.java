/*
 * Marker interface placing request-interception plugins under the event listener type.
 */
package app.webx.intercept;

import app.core.webx.Events;

public interface ShouldInterceptExtension extends Events.EventListener {
}
