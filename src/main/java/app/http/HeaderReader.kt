package app.http

import okio.BufferedSource
import okhttp3.Headers
import java.io.EOFException

/**
 * Reads header lines from a source up to the first empty line.
 */
internal class HeaderReader(
    private val source: BufferedSource
) {
    /**
     * One budget of 262144 (256 * 1024) is shared by all header lines.
     */
    private var headerLimit = HEADER_LIMIT.toLong()

    /**
     * Collects lines into headers. Ends when the next line is blank.
     */
    @Throws(EOFException::class)
    fun readHeaders(): Headers {
        val headers = Headers.Builder()
        while (true) {
            val line = readLine()
            // The blank line ends the block and is not added.
            if (line.isEmpty()) break
            okhttp3.internal.Internal.instance.addLenient(headers, line)
        }
        return headers.build()
    }

    @Throws(EOFException::class)
    fun readLine(): String {
        val line = source.readUtf8LineStrict(headerLimit)
        // Each line's length is subtracted, so later lines get a smaller limit.
        headerLimit -= line.length.toLong()
        return line
    }

    companion object {
        private const val HEADER_LIMIT = 256 * 1024
    }
}
