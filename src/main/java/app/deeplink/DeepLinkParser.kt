package app.deeplink

import android.net.Uri

class DeepLinkParser {

    /**
     * Splits query parameters into a key=value [LinkedHashMap]
     *
     * @return a [LinkedHashMap] containing the query parameters. A pair without '=' is mapped
     * with the whole pair as both key and value
     */
    fun String.parseParams(): LinkedHashMap<String, String> {
        // A repeated key keeps its first position but takes the last value. Only the first '='
        // splits, so "a=b=c" gives a -> "b=c".
        val params = linkedMapOf<String, String>()
        split('&').forEach { eachParam ->
            params[eachParam.substringBefore('=')] = eachParam.substringAfter('=')
        }
        return params
    }

    /**
     * Takes everything after the first "af_dp=" in the link and decodes it
     *
     * @param link the link
     *
     * @return the decoded DeepLink, or null if the link has no "af_dp="
     */
    fun extractDeepLink(link: String): String? {
        val afDpIndex = link.indexOf("af_dp=")
        var afDpValue: String? = null
        if (afDpIndex >= 0) {
            // Not cut at the next '&': "x?af_dp=p%3A1&q=2" yields "p:1&q=2".
            afDpValue = link.substring(afDpIndex + "af_dp=".length)
        }
        return afDpValue?.let { Uri.decode(afDpValue) }
    }
}
