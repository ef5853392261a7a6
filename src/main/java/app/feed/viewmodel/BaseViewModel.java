package app.feed.viewmodel;

import i2.p.z;

/**
 * Overrides f with an empty body, so subclasses inherit a no-op f.
 */
public abstract class BaseViewModel extends z {
  @Override public void f() {
  }
}
