/*
 * Two constants, with ordinals DPI_NEAREST 0 and DPI_HIGHER 1. No behavior is attached to them
 * here.
 */
package app.html.sizing;

/**
 * DPI 选择策略：最接近（NEAREST）或更高（HIGHER）。
 */
public enum DpiMode {
    DPI_NEAREST,
    DPI_HIGHER,
}
