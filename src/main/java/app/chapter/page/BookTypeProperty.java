/*
 * Kotlin reflection property reference for ExerciseState's bookType, exposed as INSTANCE. get
 * casts the receiver to ExerciseState, reads getBookType() and boxes the int with Integer.valueOf,
 * so any other receiver type fails the cast.
 */
package app.chapter.page;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KProperty1;

public final class BookTypeProperty extends PropertyReference1 {
    public static final KProperty1 INSTANCE = new BookTypeProperty();

    @Override
    public String getName() {
        return "bookType";
    }

    @Override
    public KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(ExerciseState.class);
    }

    @Override
    public String getSignature() {
        return "getBookType()I";
    }

    @Override
    public Object get(Object obj) {
        return Integer.valueOf(((ExerciseState) obj).getBookType());
    }
}
