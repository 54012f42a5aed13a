/*
 * Holds integer codes for the back, center and right areas of a title bar. The style codes run
 * from 0 to 9 across the three groups, and the "none" code of each group is negative.
 */
package com.mitator.delivery.commonbiz.mvvm.view

/**
 * 标题栏的样式常量
 */
interface TitleBarStyle {
    companion object {
        const val BACK_NONE = -1
        const val BACK_DEFAULT = 0
        const val BACK_DEFAULT_WITH_TEXT = 1
        const val BACK_CLOSE = 2
        const val BACK_CUSTOM_VIEW = 3

        /**
         * Shares the value -2 with CENTER_NONE, so a code only has meaning inside its own group.
         */
        const val BACK_DEFAULT_WITH_CLOSE = -2

        const val CENTER_NONE = -2
        const val CENTER_DEFAULT = 4
        const val CENTER_DEFAULT_WITH_SUBTITLE = 5
        const val CENTER_CUSTOM_VIEW = 6

        const val RIGHT_NONE = -3
        const val RIGHT_TEXT = 7                //右侧为text
        const val RIGHT_ICON = 8
        const val RIGHT_CUSTOME_VIEW = 9        //右侧自定义View
    }
}
