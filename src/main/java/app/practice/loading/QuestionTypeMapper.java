/*
 * Maps question-type label string resources to numeric type codes, and looks up a label from a
 * code. Class initialization builds the map once.
 */
package app.practice.loading;

import app.homework.solve.R;

import java.util.Map;

import kotlin.LazyKt;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class QuestionTypeMapper {
  // Maps a question-type label resource to its type code.
  public static final Map<Integer, Integer> stringResToType;

  static {
    KProperty[] properties = new KProperty[1];
    PropertyReference1Impl userServiceProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(QuestionTypeMapper.class), "userService",
        "getUserService()Lcom/fenrozo/commonbusiness/service/account/IUserService;");
    Reflection.property1(userServiceProperty);
    properties[0] = userServiceProperty;
    LazyKt.lazy(UserServiceProvider.INSTANCE);
    // Kotlin's mapOf keeps the insertion order of these pairs, and each code appears only once.
    stringResToType = MapsKt.mapOf(new Pair[] {new Pair<>(R.string.sf, 108), new Pair<>(R.string.t6, 102), new Pair<>(R.string.tk, 104), new Pair<>(R.string.sk, 105), new Pair<>(R.string.ud, 112)});
  }

  /**
   * Scans the entries and returns the first resource whose code equals type. For example,
   * reverseLookup(104) returns R.string.tk. A null type or an unknown code such as 999 returns
   * null.
   */
  public static final Integer reverseLookup(Integer type) {
    Integer num;
    for (Map.Entry<Integer, Integer> next : stringResToType.entrySet()) {
      int stringRes = next.getKey().intValue();
      int questionType = next.getValue().intValue();
      if (type != null && questionType == type.intValue()) {
        num = stringRes;
        return num;
      }
    }
    num = null;
    return num;
  }
}
