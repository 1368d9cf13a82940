/*
 * Adapts two sinks to OutputStream: a ByteBuffer that rejects writes larger than its remaining
 * space, and a FileOutputStream whose writes and flushes pass straight through. The private
 * constructor of the sealed class limits it to these two subclasses.
 */
package io.buffer

import java.io.EOFException
import java.io.FileOutputStream
import java.io.OutputStream
import java.nio.ByteBuffer

sealed class WrappedOutputStream private constructor() : OutputStream() {

    class Wrapped(
        private val wrapped: ByteBuffer,
    ) : WrappedOutputStream() {
        override fun write(b: ByteArray, off: Int, len: Int) {
            // The off + len < 0 test catches Int overflow: off 10 with len Int.MAX_VALUE wraps to
            // a negative sum.
            if (off < 0 || off > b.size || len < 0 || off + len > b.size || off + len < 0) {
                throw IndexOutOfBoundsException()
            }
            if (len == 0) {
                return
            }
            // Checking space first means a short buffer receives nothing rather than a partial
            // write.
            if (wrapped.remaining() < len) {
                throw EOFException("Output ByteBuffer has insufficient bytes remaining.")
            }
            wrapped.put(b, off, len)
        }

        override fun write(b: Int) {
            if (!wrapped.hasRemaining()) {
                throw EOFException("Output ByteBuffer has no bytes remaining.")
            }
            // Only the low 8 bits are stored, so 0x1FF is written as 0xFF.
            wrapped.put(b.toByte())
        }
    }

    class Unwrapped(
        private val wrapped: FileOutputStream,
    ) : WrappedOutputStream() {
        // Closing leaves the underlying file stream open.
        override fun close() = Unit

        override fun write(b: ByteArray, off: Int, len: Int) {
            wrapped.write(b, off, len)
        }

        override fun write(b: Int) {
            wrapped.write(b)
        }

        override fun write(b: ByteArray) {
            wrapped.write(b)
        }

        override fun flush() {
            wrapped.flush()
        }
    }
}
