package app.solution.flag;

import app.solution.data.AiSolutionEntity;

public final class StateFlag implements FlagSource {
    public final AiSolutionEntity entity;

    public StateFlag(AiSolutionEntity aiSolutionEntity) {
        this.entity = aiSolutionEntity;
    }

    @Override // app.solution.flag.FlagSource
    public boolean isEnabled() {
        // This reflects the entity's collected field; a null entity counts as not collected.
        AiSolutionEntity aiSolutionEntity = this.entity;
        if (aiSolutionEntity != null) {
            return aiSolutionEntity.collected;
        }
        return false;
    }
}
