package error

import error2.Traceable

/**
 * A continuation whose toString already names it.
 */
interface StringifiedError : Traceable<Any?>
