package app.solution.flag;

import app.solution.data.SolutionEntity;
import app.item.data.SolutionDetail;

public final class LessonFlag implements FlagSource {
    public final SolutionEntity entity;

    public LessonFlag(SolutionEntity solutionEntity) {
        this.entity = solutionEntity;
    }

    @Override // app.solution.flag.FlagSource
    public boolean isEnabled() {
        Boolean value;
        SolutionEntity solutionEntity = this.entity;
        boolean enabled = false;
        // This is true only when the entity, its solutionItemEntity and that detail's enabled
        // value are all non-null and enabled is true. Any null gives false.
        if (solutionEntity != null) {
            SolutionDetail solutionDetail = solutionEntity.solutionItemEntity;
            enabled = (solutionDetail == null || (value = solutionDetail.enabled) == null) ? false : value.booleanValue();
        }
        return enabled;
    }
}
