// Stand-in for the maker's own logging library (dev.all4.logger), which no registry serves.
// Only the call this project makes is here: a warning, written to standard error.
package dev.all4.logger

object Logger {
    /** Writes a warning line, "W/<tag>: <message>", to standard error. */
    fun w(tag: String, message: String) {
        System.err.println("W/$tag: $message")
    }
}
