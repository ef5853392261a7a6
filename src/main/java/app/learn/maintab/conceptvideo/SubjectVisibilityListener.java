package app.learn.maintab.conceptvideo;

public final class SubjectVisibilityListener extends l2.v.c.k implements l2.v.b.l {
    public final ConceptVideoModuleHolder holder;
    public final ConceptVideoSubjectData subject;

    public SubjectVisibilityListener(ConceptVideoSubjectData conceptVideoSubjectData, ConceptVideoModuleHolder conceptVideoModuleHolder) {
        super(1);
        this.subject = conceptVideoSubjectData;
        this.holder = conceptVideoModuleHolder;
    }

    @Override // l2.v.b.l
    public Object a(Object obj) {
        this.holder.trackShow(this.subject);
        return l2.o.a;
    }
}
