/*
 * Frame layout whose height can follow its width times a ratio. The ratio comes from the
 * heightRatio attribute of the DynamicHeight styleable, or is set later through heightRatio. When
 * the ratio exceeds 0.001, onMeasure fixes the height and measures the children to it exactly;
 * otherwise normal FrameLayout measuring applies.
 */
package com.mitator.delivery.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.mitator.delivery.common.R

class DynamicHeightFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    protected var mHeightRatio = 0.0

    init {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.DynamicHeight)
            mHeightRatio = a.getFloat(R.styleable.DynamicHeight_heightRatio, 0f).toDouble()
            a.recycle()
        }
    }

    var heightRatio: Double
        get() = mHeightRatio
        set(ratio) {
            // Skipping an equal value avoids a needless layout pass.
            if (ratio != mHeightRatio) {
                mHeightRatio = ratio
                requestLayout()
            }
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Set the height based on the ratio OR the predefined height.
        if (mHeightRatio > 0.001) {
            val width = MeasureSpec.getSize(widthMeasureSpec)
            // Example: a width of 300 px with ratio 0.5 gives a height of 150; toInt drops any
            // fraction.
            val height = (width * mHeightRatio).toInt()
            setMeasuredDimension(width, height)
            val heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
            // Children get the parent's width spec unchanged but an EXACTLY height spec, so they
            // fill the computed height.
            measureChildren(widthMeasureSpec, heightSpec)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
