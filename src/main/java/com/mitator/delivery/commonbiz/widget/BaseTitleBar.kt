/*
 * Builds a title bar in code as three regions on a FrameLayout. The left region holds a back icon,
 * a back text, a close mark and an optional custom view. The center region holds a title with an
 * optional subtitle, or a custom view in its place. The right region holds one text, icon or
 * custom view. setBackStyle only toggles visibility among the left children. The center and right
 * setters replace the contents of their container, detaching any incoming view from its old parent
 * first. Click listeners are stored in fields and read at click time, so they may be set before or
 * after the style.
 */
package com.mitator.delivery.commonbiz.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.IntDef
import com.mitator.delivery.commonbiz.mvvm.view.TitleBarStyle

/**
 * 通用标题栏：左侧返回区，中间标题区，右侧菜单区
 */
class BaseTitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * These annotations are source-only lint hints and do not limit values at run time. An
     * unlisted value leaves the left container visible with every child hidden.
     */
    @IntDef(
        TitleBarStyle.BACK_NONE,
        TitleBarStyle.BACK_DEFAULT,
        TitleBarStyle.BACK_DEFAULT_WITH_TEXT,
        TitleBarStyle.BACK_CLOSE,
        TitleBarStyle.BACK_CUSTOM_VIEW,
        TitleBarStyle.BACK_DEFAULT_WITH_CLOSE
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class BackStyle

    @IntDef(
        TitleBarStyle.CENTER_NONE,
        TitleBarStyle.CENTER_DEFAULT,
        TitleBarStyle.CENTER_DEFAULT_WITH_SUBTITLE,
        TitleBarStyle.CENTER_CUSTOM_VIEW
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class CenterStyle

    @IntDef(
        TitleBarStyle.RIGHT_NONE,
        TitleBarStyle.RIGHT_TEXT,
        TitleBarStyle.RIGHT_ICON,
        TitleBarStyle.RIGHT_CUSTOME_VIEW
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class RightMenuStyle

    /**
     * Created once in init and reused. Only the custom views and the right-hand menu views are
     * replaced later.
     */
    private val leftContainer = LinearLayout(context)
    private val backView = IconFontBackView(context)
    private val backTextView = TextView(context)
    private val closeView = TextView(context)
    private val centerContainer = FrameLayout(context)
    private val titleContainer = LinearLayout(context)
    private val titleView = TextView(context)
    private val subTitleView = TextView(context)
    private val rightContainer = FrameLayout(context)

    /**
     * Kept so a later call can remove it and setBackStyle can toggle it.
     */
    private var backCustomView: View? = null
    private var onBackClickListener: OnClickListener? = null
    private var onCloseClickListener: OnClickListener? = null

    init {
        // Shared by the back, title and right-menu texts; the subtitle uses a lighter gray.
        val textColor = Color.parseColor("#FF333333")

        leftContainer.orientation = LinearLayout.HORIZONTAL
        leftContainer.gravity = Gravity.CENTER_VERTICAL
        backView.setTextColor(textColor)
        // The lambda reads the field on each click, so a listener set after init is used. While it
        // is null, a click does nothing. The icon and the "返回" text share this listener.
        backView.setOnClickListener { v -> onBackClickListener?.onClick(v) }
        leftContainer.addView(backView, LinearLayout.LayoutParams(dp(40), LayoutParams.MATCH_PARENT))
        backTextView.text = "返回"
        backTextView.setTextColor(textColor)
        backTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        backTextView.gravity = Gravity.CENTER_VERTICAL
        backTextView.setOnClickListener { v -> onBackClickListener?.onClick(v) }
        leftContainer.addView(backTextView, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        closeView.text = "×"
        closeView.contentDescription = "关闭"
        closeView.setTextColor(textColor)
        closeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
        closeView.gravity = Gravity.CENTER
        closeView.setOnClickListener { v -> onCloseClickListener?.onClick(v) }
        leftContainer.addView(closeView, LinearLayout.LayoutParams(dp(40), LayoutParams.MATCH_PARENT))
        // Sits at the start edge and is only as wide as its visible children.
        addView(leftContainer, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START or Gravity.CENTER_VERTICAL))

        titleContainer.orientation = LinearLayout.VERTICAL
        titleContainer.gravity = Gravity.CENTER
        titleView.setTextColor(textColor)
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        titleView.typeface = Typeface.DEFAULT_BOLD
        titleView.setSingleLine()
        titleView.ellipsize = TextUtils.TruncateAt.END
        titleContainer.addView(titleView, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        subTitleView.setTextColor(Color.parseColor("#FF999999"))
        subTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        subTitleView.setSingleLine()
        subTitleView.ellipsize = TextUtils.TruncateAt.END
        subTitleView.visibility = View.GONE
        titleContainer.addView(subTitleView, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // Centered inside its container, so a short title sits in the middle of the bar.
        centerContainer.addView(titleContainer, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // The equal 88dp margins on both sides keep the title centered and out of the left and
        // right regions. A longer title is cut to one line with an ellipsis.
        addView(centerContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
            leftMargin = dp(88)
            rightMargin = dp(88)
        })

        // Adds 12dp before and 16dp after the right-hand view, and the whole padded area receives
        // the menu's click.
        rightContainer.setPadding(dp(12), 0, dp(16), 0)
        addView(rightContainer, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END or Gravity.CENTER_VERTICAL))

        // Each bar starts with only the back icon showing.
        setBackStyle(TitleBarStyle.BACK_DEFAULT)
    }

    fun setOnBackClickListener(listener: OnClickListener?) {
        onBackClickListener = listener
    }

    fun setOnCloseClickListener(listener: OnClickListener?) {
        onCloseClickListener = listener
    }

    fun setBackStyle(@BackStyle style: Int) {
        // Example: BACK_DEFAULT_WITH_CLOSE shows the icon and the close mark but hides the text.
        // BACK_NONE hides the whole left region.
        leftContainer.visibility = if (style == TitleBarStyle.BACK_NONE) View.GONE else View.VISIBLE
        backView.visibility = visibleIf(
            style == TitleBarStyle.BACK_DEFAULT || style == TitleBarStyle.BACK_DEFAULT_WITH_TEXT ||
                    style == TitleBarStyle.BACK_DEFAULT_WITH_CLOSE
        )
        backTextView.visibility = visibleIf(style == TitleBarStyle.BACK_DEFAULT_WITH_TEXT)
        closeView.visibility = visibleIf(style == TitleBarStyle.BACK_CLOSE || style == TitleBarStyle.BACK_DEFAULT_WITH_CLOSE)
        // Affects nothing until a custom view has been set.
        backCustomView?.visibility = visibleIf(style == TitleBarStyle.BACK_CUSTOM_VIEW)
    }

    fun setBackCustomView(view: View?) {
        // Removes the previous custom view, so at most one is in the left region.
        backCustomView?.let { leftContainer.removeView(it) }
        backCustomView = view
        if (view != null) {
            // A view can have only one parent, so adding it without detaching it first would
            // throw.
            detach(view)
            leftContainer.addView(view)
            // Passing null only removes the old view and leaves the current style as it is.
            setBackStyle(TitleBarStyle.BACK_CUSTOM_VIEW)
        }
    }

    fun setCenterCustomView(view: View?) {
        // This also removes titleContainer. setCenterTitle notices the missing parent and restores
        // it.
        centerContainer.removeAllViews()
        if (view == null) {
            // Added without new params, so titleContainer keeps the centered params it was first
            // added with.
            centerContainer.addView(titleContainer)
            return
        }
        detach(view)
        centerContainer.addView(view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setCenterTitle(title: String?) {
        setCenterTitle(title, null)
    }

    fun setCenterTitle(title: String?, subTitle: String?) {
        // A null parent means a custom center view replaced the title, so the title is put back
        // before the text is set.
        if (titleContainer.parent == null) {
            setCenterCustomView(null)
        }
        titleView.text = title ?: ""
        subTitleView.text = subTitle ?: ""
        // The subtitle takes space only when it is non-empty. Null or "" hides it.
        subTitleView.visibility = visibleIf(!subTitle.isNullOrEmpty())
    }

    fun setRightNone() {
        rightContainer.removeAllViews()
        rightContainer.visibility = View.GONE
    }

    /**
     * A new TextView is built on every call, replacing whatever the right region held.
     */
    fun setRightMenu(text: String?, listener: OnClickListener?) {
        val textView = TextView(context)
        textView.text = text ?: ""
        textView.setTextColor(Color.parseColor("#FF333333"))
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        textView.gravity = Gravity.CENTER
        setRightView(textView, listener)
    }

    fun setRightMenu(@DrawableRes iconRes: Int, listener: OnClickListener?) {
        val imageView = ImageView(context)
        imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
        // An id of 0 leaves the image empty while the 24dp slot and its listener stay.
        if (iconRes != 0) {
            imageView.setImageResource(iconRes)
        }
        rightContainer.removeAllViews()
        rightContainer.addView(imageView, LayoutParams(dp(24), dp(24), Gravity.CENTER))
        rightContainer.visibility = View.VISIBLE
        // The listener is set on the padded container, not the image, and null clears it.
        rightContainer.setOnClickListener(listener)
    }

    fun setRightCustomView(view: View?) {
        if (view == null) {
            // Null hides the right region instead of showing an empty one.
            setRightNone()
            return
        }
        detach(view)
        // No listener is passed, which clears any listener left on the container by an earlier
        // menu.
        setRightView(view, null)
    }

    private fun setRightView(view: View, listener: OnClickListener?) {
        rightContainer.removeAllViews()
        rightContainer.addView(view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        rightContainer.visibility = View.VISIBLE
        rightContainer.setOnClickListener(listener)
    }

    /**
     * Lets callers pass a view that is still attached elsewhere.
     */
    private fun detach(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }

    private fun visibleIf(visible: Boolean): Int = if (visible) View.VISIBLE else View.GONE

    /**
     * The result is truncated toward zero. Example: 12dp at density 2.625 is 31.5px, which gives
     * 31. 88dp at density 1.5 gives 132.
     */
    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()
}
