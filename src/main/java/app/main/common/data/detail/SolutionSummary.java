package app.main.common.data.detail;

/**
 * The short description of a solution shown in lists: its title.
 */
public final class SolutionSummary {
    public String title;
}
