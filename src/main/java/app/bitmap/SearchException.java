/*
 * Search failure carrying a numeric code, the search id and an optional cause.
 */
package app.bitmap;

public final class SearchException extends Exception {
   public final int code;
   public final Long searchId;

   public SearchException(int code, Long searchId, Throwable cause) {
      super(cause);
      this.code = code;
      this.searchId = searchId;
   }
}
