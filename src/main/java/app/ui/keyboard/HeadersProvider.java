/*
 * Supplies a map of header names to values on request.
 */
package app.ui.keyboard;

import java.util.Map;

public interface HeadersProvider {
    Map<String, String> getHeaders();
}
