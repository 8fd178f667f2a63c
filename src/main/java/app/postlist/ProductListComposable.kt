package app.postlist

import com.appmysite.baselibrary.custompost.AMSProductListComposeView

import drawables.AppColors

import j0.t2_2

import s0.j3_2
import s0.o2_2

class ProductListComposable(
    private val productListView: AMSProductListComposeView,
    private val showIcon: Boolean
) : (Any?, Any?) -> Unit {
    /**
     * Draws a box holding one icon; tapping the box or the icon clears productItems and reloads,
     * but only when a listener exists.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as s0.j_2
        val flags = p2 as Int

        // Skip when the composer reports nothing changed.
        if (flags and 0xB != 0x2 || !composer.t()) {
            val contentBuilder = androidx.compose.ui.e_2.a_2.b
            val layoutModifier = androidx.compose.foundation.layout.g_2.c

            val containerModifier = androidx.compose.foundation.e_2.c(
                layoutModifier, ProductListRefreshAction(productListView))

            composer.e(733328855)

            val boxAlignment = c0.i_2.c(
                e1.a_2.a_3.a,
                false,
                composer
            )

            composer.e(-1323940314)

            val density = composer.F()
            val fontScale = composer.B()

            val measurePolicy = z1.e_2.a_2.b_4
            val containerOffsetModifier = x1.t.a(containerModifier)

            val safeComposer = composer
            if (safeComposer.w() !is s0.d_2) {
                be.c_2.u()
                throw NullPointerException()
            } else {
                safeComposer.s()
                // composer.m() chooses between D with measurePolicy and C; the same m() check also
                // gates the density update below.
                if (safeComposer.m()) safeComposer.D(measurePolicy) else safeComposer.C()

                val densityLayoutId = z1.e_2.a_2.f_4
                j3_2.a(safeComposer, boxAlignment, densityLayoutId)

                val fontScaleLayoutId = z1.e_2.a_2.e_4
                j3_2.a(safeComposer, fontScale, fontScaleLayoutId)

                val layoutNodeConstructor = z1.e_2.a_2.i

                // t2_2.c runs on the m() path, or when f() differs from density, so it is skipped
                // when the stored value already matches.
                if (safeComposer.m() || safeComposer.f() != density) {
                    t2_2.c(density, safeComposer, density, layoutNodeConstructor)
                }

                com.google.android.gms.internal.mlkit_translate.b_2.i(
                    0, containerOffsetModifier, o2_2<Any?>(safeComposer), safeComposer, 2058660585)

                val boxScope = androidx.compose.foundation.layout.c_2.a

                // showIcon only selects the tint: active when true, inactive when false.
                val tintColor = if (showIcon) AppColors.activeIcon() else AppColors.inactiveIcon()
                val tintColorState = d2.d_2.a(tintColor, safeComposer)

                val emptyIcon = ""

                // The icon is aligned with e1.a_2.a_3.e inside the box, then sized with q(218.0f)
                // followed by g(119.8f).
                val fillModifier = androidx.compose.foundation.layout.g_2.g(
                    androidx.compose.foundation.layout.g_2.q(
                        boxScope.b(contentBuilder, e1.a_2.a_3.e), 218.0f), 119.8f)

                // The icon carries its own click handler, which repeats the container's reload
                // action.
                val pullRefreshModifier = androidx.compose.foundation.e_2.c(
                    fillModifier, ProductListPullRefresh(productListView))

                z.p0_2.a(
                    tintColorState,
                    emptyIcon,
                    pullRefreshModifier,
                    null,
                    null,
                    0.0f,
                    null,
                    safeComposer,
                    56,
                    120
                )

                c3.f_2.c(safeComposer)
            }
        } else {
            composer.y()
        }
    }
}
