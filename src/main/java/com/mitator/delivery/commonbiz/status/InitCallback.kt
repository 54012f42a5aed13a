/*
 * Registers the common_layout_init layout as a LoadSir status page.
 */
package com.mitator.delivery.commonbiz.status

import com.kingja.loadsir.callback.Callback
import com.mitator.delivery.commonbiz.R

class InitCallback : Callback() {
    override fun onCreateView(): Int = R.layout.common_layout_init
}
