/*
 * Kotlin property reference to the chapterName string of ExerciseState. It is handed to
 * selectSubscribe so that TitleUpdater receives only this value, and receives it again on each
 * start.
 */
package app.chapter.page;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KProperty1;

public final class ChapterNameProperty  extends PropertyReference1{


  @Override
  public KDeclarationContainer getOwner() {
    return Reflection.getOrCreateKotlinClass(ExerciseState.class);
  }

  @Override
  public String getName() {
    return "chapterName";
  }

  @Override
  public String getSignature() {
    return "getChapterName()Ljava/lang/String;";
  }

  /**
   * Casts the payload directly, so any object that is not an ExerciseState throws
   * ClassCastException.
   */
  @Override
  public Object get(Object payload$iv) {
    return ((ExerciseState)payload$iv).getChapterName();
  }

  public static final KProperty1 instance =  new ChapterNameProperty();
  public ChapterNameProperty(){
    super();
  }

}
