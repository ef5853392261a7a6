package latex.atom

/**
 * A length in a TeX unit, turned into em of the base size at a style.
 */
class Unit(val type: Type, val value: Double) {

    enum class Type {
        EM, EX, PIXEL, PT, MU, CM, MM, IN
    }

    fun toEm(env: TexEnvironment): Double = value * perUnit(type, env)

    companion object {
        /** em per one of the unit; a pixel counts as a point. */
        @JvmStatic
        fun perUnit(type: Type, env: TexEnvironment): Double = when (type) {
            Type.EM -> env.size
            Type.EX -> 0.43 * env.size
            Type.PIXEL, Type.PT -> 0.1
            Type.MU -> env.size / 18
            Type.CM -> 2.845
            Type.MM -> 0.2845
            Type.IN -> 7.227
        }

        /** The unit type named in TeX ("pt", "em", ...), or null. */
        @JvmStatic
        fun typeOf(name: String): Type? = when (name) {
            "em" -> Type.EM
            "ex" -> Type.EX
            "px" -> Type.PIXEL
            "pt" -> Type.PT
            "mu" -> Type.MU
            "cm" -> Type.CM
            "mm" -> Type.MM
            "in" -> Type.IN
            else -> null
        }

        /** A layout parameter by its TeX name, in em at the environment's style. */
        @JvmStatic
        fun parameter(name: String, env: TexEnvironment): Double = when (name) {
            "scriptspace" -> 0.05 * env.size
            "nulldelimiterspace" -> 0.12 * env.size
            "delimitershortfall" -> 0.5 * env.size
            else -> 0.0
        }
    }
}
