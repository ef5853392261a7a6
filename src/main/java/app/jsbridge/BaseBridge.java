package app.jsbridge;

import app.bridge.Flags;

/**
 * Base with empty lifecycle hooks for subclasses to override.
 */
public class BaseBridge {

  /**
   * @return a new Flags obj
   */
  public Flags newInfo() {
    return new Flags(null);
  }

  public void onStart() {
  }

  public void onStop() {

  }
}
