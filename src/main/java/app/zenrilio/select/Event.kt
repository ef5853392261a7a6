/*
 * Wraps a value with a mutable handled flag. Equality and the hash cover both the content and the
 * flag.
 */
package app.zenrilio.select

open class Event<out T>(val content: T) {

    var handled = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Event<*>

        if (content != other.content) return false
        if (handled != other.handled) return false

        return true
    }

    override fun hashCode(): Int {
        var result = content?.hashCode() ?: 0
        // Flipping handled changes the hash.
        result = 31 * result + handled.hashCode()
        return result
    }


}
