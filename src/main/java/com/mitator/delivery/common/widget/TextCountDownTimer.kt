/*
 * Countdown that writes its progress into a TextView or Button. Each tick disables the view and
 * shows the counting text with the whole seconds left. Finishing shows the finish text and enables
 * the view again. The time left is kept in mLeftTime for restTimeSecond. Call the inherited start
 * to run it and unRegister to cancel it.
 */
package com.mitator.delivery.common.widget

import android.content.Context
import android.os.CountDownTimer
import android.view.View
import android.widget.Button
import android.widget.TextView

class TextCountDownTimer : CountDownTimer {
    private var mContext: Context? = null
    private var mLeftTime: Long

    /*提示阶段时间*/
    private var betweenTime = 1

    private var waitTime = 0
    private var finishStr //结束显示文字
            : String? = null
    private var countingStr //正在计时文件
            : String? = null
    private var millisInFuture: Long = 0
    private var countDownInterval: Long = 0
    private var view: View? = null
    private var strs: Array<String>?=null
    private var isCountTime //是否是计时状体
            = false

    constructor(millisInFuture: Long, countDownInterval: Long) : super(millisInFuture, countDownInterval) {
        // With this constructor alone, mLeftTime stays -1, so restTimeSecond reads 0 until the
        // first tick because -1 / 1000 truncates to 0.
        mLeftTime = -1
    }

    constructor(mContext: Context?, millisInFuture: Long,
                countDownInterval: Long, view: View?, finishStr: String?,
                countingStr: String?, strs: Array<String>?, isCountTime: Boolean) : this(millisInFuture, countDownInterval) {
        this.countDownInterval = countDownInterval
        this.millisInFuture = millisInFuture
        this.mContext = mContext
        this.view = view
        this.finishStr = finishStr
        this.countingStr = countingStr
        if (strs != null)
            this.strs = strs
        this.isCountTime = isCountTime
        // Before the first tick, restTimeSecond reports the full duration; for example, 60000 ms
        // gives 60.
        mLeftTime = millisInFuture
    }

    fun setBetweenTime(betweenTime: Int) {
        this.betweenTime = betweenTime
    }

    override fun onFinish() {
        showText(view, finishStr)
        view?.isEnabled = true
        // Set to zero after finishing, so restTimeSecond then reads 0.
        mLeftTime = 0
    }

    override fun onTick(millisUntilFinished: Long) {
        view?.isEnabled = false
        // A null countingStr falls back to the default text; 59400 ms left shows "(59s)" because
        // of integer division.
        showText(view, (countingStr ?: "已发送") + " (" + millisUntilFinished / 1000 + "s)")
        mLeftTime = millisUntilFinished
    }

    fun getWaitTime(): Int {
        return waitTime
    }

    val restTimeSecond: Long
        get() = mLeftTime / 1000

    private fun showText(view: View?, str: String?) {
        var str = str
        // A null text is shown as empty, and views that are neither a TextView nor a Button are
        // left unchanged.
        if (null == str)
            str = ""
        if (view is TextView) {
            view.setText(str)
        } else if (view is Button) {
            view.setText(str)
        }
    }

    fun unRegister() {
        cancel()
    }
}
