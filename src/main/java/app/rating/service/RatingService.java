package app.rating.service;

import app.rating.RatingEventListener;

/**
 * The rating prompt's service: its config names the listener of its events.
 */
public final class RatingService {
    public final Config config = new Config();

    /** The service's settings. */
    public static final class Config {
        public RatingEventListener eventListener;
    }
}
