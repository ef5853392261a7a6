/*
 * RxJava mapping function that pulls the result field out of a user check-out response. The
 * stateless INSTANCE is shared, and any other input type fails the cast.
 */
package account.login.service;

import com.welsato.h.user.proto.PB_User$UserCheckOutResp;

import io.reactivex.functions.Function;

public final class CheckOutResultMapper<T, R> implements Function {
   public static final CheckOutResultMapper INSTANCE = new CheckOutResultMapper<>();

   public CheckOutResultMapper() {
   }

   @Override
   public Object apply(Object o) {
      return ((PB_User$UserCheckOutResp)o).result;
   }
}
