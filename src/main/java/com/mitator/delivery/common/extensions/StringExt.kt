/*
 * Checks, ignoring case and surrounding spaces, that a string starts with an http or https scheme
 * and that the whole trimmed string matches the platform's web URL pattern.
 */
package com.mitator.delivery.common.extensions

import android.util.Patterns

/**
 * 是否为合法的 http/https 链接
 */
fun String.isValidHttpUrl(): Boolean {
    val lower = trim().lowercase()
    return (lower.startsWith("http://") || lower.startsWith("https://")) &&
            Patterns.WEB_URL.matcher(trim()).matches()
}
