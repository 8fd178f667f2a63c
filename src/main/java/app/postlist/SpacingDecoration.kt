/*
 * Spaces and paints cards for a two-column grid. getItemOffsets spreads a fixed pixel gap between
 * the columns and above every row after the first. onDraw paints a filled, outlined rounded
 * rectangle behind each visible child. The paints, bounds rectangle and path are created once and
 * reused on every draw.
 */
package app.postlist

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import androidx.compose.ui.graphics.toArgb
import androidx.recyclerview.widget.RecyclerView
import theme.AppColors
import theme.ThemeConfig

class SpacingDecoration(color: Int) : RecyclerView.ItemDecoration() {

    /**
     * The offsets assume each item fills one span of a two-column layout, so position % 2 gives
     * its column.
     */
    val spanCount = 2

    /**
     * The gap is in pixels, since Rect offsets are pixels.
     */
    val spacing = 17

    val cornerRadius = 20f

    val fillPaint = Paint().apply {

        // this.color is the Paint's colour; the bare color is the constructor's ARGB int.
        this.color = color

        style = Paint.Style.FILL

    }

    val strokePaint = Paint().apply {

        // The outline colour is fixed at construction from the current theme mode.
        this.color = (

            if (AppColors.themeMode == ThemeConfig.ThemeMode.DARK) AppColors.darkStroke else AppColors.lightStroke

        ).toArgb()

        style = Paint.Style.STROKE

        // The stroke is centred on the path, so half of its 4px falls outside the bounds.
        strokeWidth = 4f

    }

    val bounds = RectF()

    val path = Path()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {

        // Uses the adapter position, so the column follows the data index.
        val position = parent.getChildAdapterPosition(view)

        val column = position % spanCount

        // Right-to-left layouts mirror the horizontal offsets
        if (ThemeConfig.isRtl) {

            // Mirrors the branch below: column 0 takes its offset on the right and column 1 on the
            // left.
            outRect.right = column * spacing / spanCount

            outRect.left = spacing - (column + 1) * spacing / spanCount

            // Positions 0 and 1 form the first row and get no top gap.
            if (position >= spanCount) {

                outRect.top = spacing

            }

        } else {

            // With integer division, column 0 gets left 0 and right 17 - 17/2 = 9, and column 1
            // gets left 17/2 = 8 and right 0, so the gap between the columns is 17.
            outRect.left = column * spacing / spanCount

            outRect.right = spacing - (column + 1) * spacing / spanCount

            if (position >= spanCount) {

                outRect.top = spacing

            }

        }

    }

    /**
     * Runs before the children are drawn, so the shapes sit behind the item views.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {

        for (i in 0 until parent.childCount) {

            val child = parent.getChildAt(i)

            val params =

                child.layoutParams as RecyclerView.LayoutParams

            // The bounds grow by each child's margins, so the card covers the margin area too.
            bounds.set(

                child.left - params.leftMargin.toFloat(),

                child.top - params.topMargin.toFloat(),

                child.right + params.rightMargin.toFloat(),

                child.bottom + params.bottomMargin.toFloat()

            )

            // The single Path is reused, so it is reset before each child's rectangle is added.
            path.reset()

            path.addRoundRect(

                bounds,

                cornerRadius,

                cornerRadius,

                Path.Direction.CW

            )

            // Fill first, then stroke, so the outline stays on top of the fill.
            c.drawPath(path, fillPaint)

            c.drawPath(path, strokePaint)

        }

    }

}
