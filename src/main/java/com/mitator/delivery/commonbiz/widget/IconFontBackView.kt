/*
 * Draws a left-pointing chevron in the middle of a text view's padded content area, on top of
 * whatever the text view itself renders. The stroke takes the current text color on each draw, so
 * color state lists also tint the arrow. The view is clickable by default and gets a default
 * content description when none is set.
 */
package com.mitator.delivery.commonbiz.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import kotlin.math.min

/**
 * 返回按钮：按文字颜色画出一个向左的箭头
 */
class IconFontBackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val arrowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }
    private val arrowPath = Path()

    init {
        isClickable = true
        if (contentDescription == null) {
            contentDescription = "返回"
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val contentWidth = width - paddingLeft - paddingRight
        val contentHeight = height - paddingTop - paddingBottom
        // The half-height is 20% of the shorter content side. For example, a 48x40 content box
        // gives half 8: the chevron is 16 tall, 8 wide and stroked 8/3.5, about 2.3 px. Content of
        // zero or negative size draws nothing.
        val half = min(contentWidth, contentHeight) * 0.2f
        if (half <= 0f) {
            return
        }
        val cx = paddingLeft + contentWidth / 2f
        val cy = paddingTop + contentHeight / 2f
        arrowPaint.color = currentTextColor
        arrowPaint.strokeWidth = half / 3.5f
        arrowPath.reset()
        arrowPath.moveTo(cx + half / 2f, cy - half)
        arrowPath.lineTo(cx - half / 2f, cy)
        arrowPath.lineTo(cx + half / 2f, cy + half)
        canvas.drawPath(arrowPath, arrowPaint)
    }
}
