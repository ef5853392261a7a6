/*
 * Marker interface placing container plugins under the container listener type.
 */
package app.webx.container;

import app.core.webx.Events;

public interface ContainerExtension extends Events.ContainerListener {
}
