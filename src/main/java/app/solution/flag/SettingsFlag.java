package app.solution.flag;

import app.item.data.SolutionDetail;

public final class SettingsFlag implements FlagSource {
    public final SolutionDetail settings;

    public SettingsFlag(SolutionDetail solutionDetail) {
        this.settings = solutionDetail;
    }

    @Override // app.solution.flag.FlagSource
    public boolean isEnabled() {
        Boolean value;
        SolutionDetail solutionDetail = this.settings;
        // Null detail or null collected yields false. This is the same rule as LessonFlag, applied
        // to a detail passed in directly.
        return (solutionDetail == null || (value = solutionDetail.collected) == null) ? false : value.booleanValue();
    }
}
