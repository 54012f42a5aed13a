/*
 * A TextView that turns each 《…》 part of its text into a blue, non-underlined link and reports the
 * tapped one by its position among the matches.
 */
package com.mitator.delivery.main.pop

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/**
 * 文本中《…》部分可点击，点击时回调其序号
 */
class AutoLinkStyleTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var onClickCallBack: ((index: Int) -> Unit)? = null

    init {
        // ClickableSpan only receives taps when the movement method is LinkMovementMethod.
        movementMethod = LinkMovementMethod.getInstance()
        highlightColor = Color.TRANSPARENT
    }

    fun setOnClickCallBack(callBack: (index: Int) -> Unit) {
        onClickCallBack = callBack
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        // Null or empty text is passed through untouched, so it gets no spans and no callbacks.
        if (text.isNullOrEmpty()) {
            super.setText(text, type)
            return
        }
        val spannable = SpannableString(text)
        // Indices count matches from 0 in text order: in 请阅读《用户协议》和《隐私政策》, tapping 《隐私政策》 gives 1,
        // and a 《 with no closing 》 gets no link.
        Regex("《[^》]*》").findAll(text).forEachIndexed { index, match ->
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onClickCallBack?.invoke(index)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.parseColor("#3085FA")
                    ds.isUnderlineText = false
                }
            }, match.range.first, match.range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        super.setText(spannable, BufferType.SPANNABLE)
    }
}
