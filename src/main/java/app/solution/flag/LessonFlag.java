package app.solution.flag;

import app.solution.data.SolutionEntity;
import app.item.data.SolutionDetail;

public final class LessonFlag implements FlagSource {
    public final SolutionEntity state;

    public LessonFlag(SolutionEntity solutionEntity) {
        this.state = solutionEntity;
    }

    @Override // app.solution.flag.FlagSource
    public boolean isEnabled() {
        Boolean value;
        SolutionEntity solutionEntity = this.state;
        boolean enabled = false;
        // This is true only when the entity, its solutionItemEntity and that detail's collected
        // value are all non-null and collected is true. Any null gives false.
        if (solutionEntity != null) {
            SolutionDetail solutionDetail = solutionEntity.solutionItemEntity;
            enabled = (solutionDetail == null || (value = solutionDetail.collected) == null) ? false : value.booleanValue();
        }
        return enabled;
    }
}
