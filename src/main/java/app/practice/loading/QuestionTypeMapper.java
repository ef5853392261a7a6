package app.practice.loading;

import app.homework.solve.R;

import java.util.Map;

import k2.a.t.a;

import l2.i;
import l2.r.e;
import l2.v.c.o;
import l2.v.c.w;
import l2.z.f_2;

public final class QuestionTypeMapper {
  // Maps a question-type label resource to its type code.
  public static final Map<Integer, Integer> stringResToType;

  static {
    f_2[] properties = new f_2[1];
    o userServiceProperty = new o(w.a(QuestionTypeMapper.class), "userService",
        "getUserService()Lcom/fenrozo/commonbusiness/service/account/IUserService;");
    w.a.a(userServiceProperty);
    properties[0] = userServiceProperty;
    a.a(UserServiceProvider.INSTANCE);
    // Five label resources map to the codes 108, 102, 104, 105 and 112. Each code appears once, so
    // the reverse lookup has one answer.
    stringResToType = e.b(new i[] {new i<>(R.string.sf, 108), new i<>(R.string.t6, 102), new i<>(R.string.tk, 104), new i<>(R.string.sk, 105), new i<>(R.string.ud, 112)});
  }

  /**
   * Returns the label resource for a type code, e.g. 104 gives R.string.tk. Returns null when type
   * is null or has no entry.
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
