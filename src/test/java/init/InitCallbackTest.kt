/*
 * Checks that invoking InitCallback appends its action to the end of SharedState.actions and keeps
 * the earlier entries.
 */
package init

import functions.UpdateAction
import org.junit.Assert.assertEquals
import org.junit.Test

class InitCallbackTest {

    @Test
    fun invokeAppendsTheAction() {
        val first = object : UpdateAction {}
        val second = object : UpdateAction {}
        SharedState.actions = listOf(first)
        InitCallback(second).invoke()
        assertEquals(listOf(first, second), SharedState.actions)
    }
}
