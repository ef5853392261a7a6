package latex.atom

/**
 * Where a box sits inside a wider slot.
 */
enum class Alignment {
    LEFT, CENTER, RIGHT
}
