/*
 * Host key with value equality: all NullHostKey instances are equal and share hash code 1.
 */
package app.jsbridge.handler;

public final class NullHostKey implements HostKey {

  public boolean equals(Object obj) {
    if (obj != null && obj instanceof NullHostKey) {
      return true;
    } else {
      return false;
    }
  }

  public int hashCode() {
    return 1;
  }
}
