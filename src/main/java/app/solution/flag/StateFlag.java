/*
 * Reports whether an AI solution entity is collected, reading its collected field on each call.
 */
package app.solution.flag;

import app.solution.data.AiSolutionEntity;

public final class StateFlag implements FlagSource {
    public final AiSolutionEntity state;

    public StateFlag(AiSolutionEntity aiSolutionEntity) {
        this.state = aiSolutionEntity;
    }

    @Override // app.solution.flag.FlagSource
    public boolean isEnabled() {
        AiSolutionEntity aiSolutionEntity = this.state;
        // With no entity the flag is false instead of throwing.
        if (aiSolutionEntity != null) {
            return aiSolutionEntity.collected;
        }
        return false;
    }
}
