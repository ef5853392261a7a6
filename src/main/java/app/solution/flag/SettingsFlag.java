package app.solution.flag;

import app.item.data.SolutionDetail;

public final class SettingsFlag implements FlagSource {
    public final SolutionDetail detail;

    public SettingsFlag(SolutionDetail solutionDetail) {
        this.detail = solutionDetail;
    }

    @Override // app.solution.flag.FlagSource
    public boolean isEnabled() {
        Boolean value;
        SolutionDetail solutionDetail = this.detail;
        // Null detail or null enabled yields false. This is the same rule as LessonFlag, applied
        // to a detail passed in directly.
        return (solutionDetail == null || (value = solutionDetail.enabled) == null) ? false : value.booleanValue();
    }
}
