/*
 * Traceable is another name for Continuation, so the two types are interchangeable everywhere.
 */
package error2

typealias Traceable<T> = kotlin.coroutines.Continuation<T>
