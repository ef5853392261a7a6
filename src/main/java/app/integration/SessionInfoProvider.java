/*
 * Supplies the session id, the numeric user id and the common parameters from AppLogConfig for
 * session reporting.
 */
package app.integration;

import apm.session.SessionProvider;
import app.log.send.AppLogConfig;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SessionInfoProvider implements SessionProvider {

  @Override
  public String getSessionId() {
    return AppLogConfig.sessionId;
  }

  @Override
  public long getUserIdAsLong() {
    long userId = 0;
    try {
      // A null or non-numeric user id falls back to 0.
      userId = Long.parseLong(AppLogConfig.getUserId());
    } catch (Exception ignore) {
    }
    return userId;
  }

  @Override
  public Map<String, String> getCommonParams() {
    return new LinkedHashMap<>();
  }
}
