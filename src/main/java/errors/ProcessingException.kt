package errors

/**
 * A task could not process its input.
 */
class ProcessingException(message: String, cause: Throwable? = null) : Exception(message, cause)
