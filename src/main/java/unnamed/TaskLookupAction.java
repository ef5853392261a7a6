/*
 * Zero-argument action that calls a method on an f_2 target with the char held in a CharRef, read
 * at invoke time: kind 0 calls d with that char and true, and kind 1 calls e with it. Other kinds
 * throw NullPointerException.
 */
package unnamed;

import f.f.a.a.b.y5.f_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.CharRef;

public final class TaskLookupAction extends Lambda implements Function0 {
  public final int kind;
  public final Object target;
  public final Object ref;

  public TaskLookupAction(int i, Object obj, Object obj2) {
    super(0);
    this.kind = i;
    this.target = obj;
    this.ref = obj2;
  }

  @Override
  public final Object invoke() {
    int i = this.kind;
    if (i == 0) {
      return ((f_2) this.target).d(((CharRef) this.ref).element, true);
    }
    if (i == 1) {
      return ((f_2) this.target).e(((CharRef) this.ref).element);
    }
    throw null;
  }
}
