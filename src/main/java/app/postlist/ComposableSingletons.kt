package app.postlist

import drawables.AppColors

import j0.t2_2

import s0.j3_2
import s0.o2_2

/**
 * Shared content singletons; each wraps one stateless lambda instance, so it is created only once.
 */
object ComposableSingletons {
    val EmptyContentA = a1.a_2(
        -1104163751,
        PlaceholderLambda.instance,
        false
    )

    /**
     * NetworkStateCheck sets EmptyContentB to clear the view before it installs product image
     * content.
     */
    val EmptyContentB = a1.a_2(
        2086013750,
        EmptyLambda.instance,
        false
    )

    val IconContent = a1.a_2(
        1474961270,
        IconLambda.instance,
        false
    )

    /**
     * PlaceholderLambda and EmptyLambda have identical bodies: they draw nothing, and composer.y()
     * is called only when both checks pass.
     */
    class PlaceholderLambda : (Any?, Any?) -> Unit {
        override fun invoke(p1: Any?, p2: Any?) {
            val composer = p1 as s0.j_2
            val flags = p2 as Int

            if (flags and 0xB != 0x2 || !composer.t()) return
            composer.y()
        }

        companion object {
            val instance = PlaceholderLambda()
        }
    }

    class EmptyLambda : (Any?, Any?) -> Unit {
        override fun invoke(p1: Any?, p2: Any?) {
            val composer = p1 as s0.j_2
            val flags = p2 as Int

            if (flags and 0xB != 0x2 || !composer.t()) return
            composer.y()
        }

        companion object {
            val instance = EmptyLambda()
        }
    }

    /**
     * Builds the same box layout as ProductListComposable, but with a fixed placeholder tint and
     * no click handlers.
     */
    class IconLambda : (Any?, Any?) -> Unit {
        override fun invoke(p1: Any?, p2: Any?) {
            val composer = p1 as s0.j_2
            val flags = p2 as Int

            if (flags and 0xB != 0x2 || !composer.t()) {
                val modifier = androidx.compose.ui.e_2.a_2.b
                val fillModifier = androidx.compose.foundation.layout.g_2.c

                composer.e(733328855)

                val boxAlignment = e1.a_2.a_3.a
                val boxMeasure = c0.i_2.c(
                    boxAlignment,
                    false,
                    composer
                )

                composer.e(-1323940314)

                val density = composer.F()
                val fontScale = composer.B()

                val factory = z1.e_2.a_2.b_4

                val columnModifier = x1.t.a(fillModifier)

                if (composer.w() !is s0.d_2) {
                    be.c_2.u()
                    throw NullPointerException()
                } else {
                    composer.s()
                    val composerState = composer

                    // composer.m() chooses between D with factory and C; the same m() check also
                    // gates the density update below.
                    if (composerState.m()) {
                        composerState.D(factory)
                    } else {
                        composerState.C()
                    }

                    j3_2.a(composerState, boxMeasure, z1.e_2.a_2.f_4)
                    j3_2.a(composerState, fontScale, z1.e_2.a_2.e_4)

                    val layoutNodeFactory = z1.e_2.a_2.i

                    // The density update runs on the m() path, or when f() differs from density,
                    // so an unchanged value is not written again.
                    if (composerState.m() || composerState.f() != density) {
                        t2_2.c(density, composerState, density, layoutNodeFactory)
                    }

                    com.google.android.gms.internal.mlkit_translate.b_2.i(
                        0, columnModifier, o2_2<Any?>(composerState), composerState, 2058660585)

                    val columnAlignment = androidx.compose.foundation.layout.c_2.a
                    val centerAlignment = e1.a_2.a_3.e
                    val columnContainerModifier = columnAlignment.b(modifier, centerAlignment)

                    val tintColor = d2.d_2.a(AppColors.placeholderIcon(), composerState)
                    val emptyIcon = ""
                    // Uses the same 218.0f and 119.8f sizing as ProductListComposable, so the
                    // placeholder and active icons occupy identical space.
                    val sizeModifier = androidx.compose.foundation.layout.g_2.g(
                        androidx.compose.foundation.layout.g_2.q(columnContainerModifier, 218.0f), 119.8f)

                    z.p0_2.a(
                        tintColor,
                        emptyIcon, sizeModifier, null, null, 0.0f, null, composerState, 56, 120)

                    c3.f_2.c(composerState)
                }
            } else {
                composer.y()
            }
        }

        companion object {
            val instance = IconLambda()
        }
    }
}
