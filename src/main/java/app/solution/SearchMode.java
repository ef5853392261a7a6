package app.solution;

/**
 * Where a search started. DEFAULT's ordinal is the fromType default in SolutionDetailParams, so
 * keep it first.
 */
public enum SearchMode {

    DEFAULT,            // 其他

    CAMERA_SEARCH,      // 拍照搜索

    TEXT_SEARCH,        // 文字搜索

    HISTORY,            // 搜索历史

    HISTORY_SOLUTION,   // 搜索历史中的答案

    TOP_QUESTION,

    EXERCISE
}
