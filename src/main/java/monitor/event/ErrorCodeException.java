/*
 * Checked exception that carries an integer code along with its message.
 */
package monitor.event;

public class ErrorCodeException extends Exception {
   public int code;

   public ErrorCodeException(int code, String reason) {
      super(reason);
      this.code = code;
   }
}
