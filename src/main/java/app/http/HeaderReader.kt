package app.http

import db.g_2
import ra.y_2
import java.io.EOFException

/**
 * Reads header lines from a source up to the first empty line.
 */
internal class HeaderReader(
    private val source: g_2
) {
    /**
     * One budget of 262144 (256 * 1024) is shared by all header lines.
     */
    private var headerLimit = HEADER_LIMIT.toLong()

    /**
     * Collects lines into headers. Ends when the next line is blank.
     */
    @Throws(EOFException::class)
    fun readHeaders(): y_2 {
        val headers = y_2.a_2()
        while (true) {
            val line = readLine()
            // The blank line ends the block and is not added.
            if (line.isEmpty()) break
            headers.c(line)
        }
        return headers.f()
    }

    @Throws(EOFException::class)
    fun readLine(): String {
        val line = source.R0(headerLimit)
        // Each line's length is subtracted, so later lines get a smaller limit.
        headerLimit -= line.length.toLong()
        return line
    }

    companion object {
        private const val HEADER_LIMIT = 256 * 1024
    }
}
