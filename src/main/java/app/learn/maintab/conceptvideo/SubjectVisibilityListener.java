/*
 * Kotlin one-argument callback passed into each subject's SelectItem; it ignores its argument, has
 * the holder report a course_module_show event for its subject, and returns Unit.
 */
package app.learn.maintab.conceptvideo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SubjectVisibilityListener extends Lambda implements Function1 {
    public final ConceptVideoModuleHolder holder;
    public final ConceptVideoSubjectData subject;

    public SubjectVisibilityListener(ConceptVideoSubjectData conceptVideoSubjectData, ConceptVideoModuleHolder conceptVideoModuleHolder) {
        super(1);
        this.subject = conceptVideoSubjectData;
        this.holder = conceptVideoModuleHolder;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        this.holder.trackShow(this.subject);
        return Unit.INSTANCE;
    }
}
