/*
 * Cleans up a name by trimming it and collapsing whitespace runs.
 */
package mirino.app.model

private val extraWhitespace = Regex("\\s+")

fun normalizeName(raw: String): String {
    // Trimming first keeps ends clean, so " a \t b " becomes "a b".
    return raw.trim().replace(extraWhitespace, " ")
}
