package app.web.context;

import app.bridge.DispatchMode;

/**
 * The page-side context of a JS bridge call that says how its result is delivered.
 */
public interface SessionData {
    DispatchMode getDispatchMode();
}
