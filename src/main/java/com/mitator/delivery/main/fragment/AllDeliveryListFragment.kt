/*
 * Reuses the parent's paged job list, sending an empty state with each request.
 */
package com.mitator.delivery.main.fragment

/**
 * 全部配送（不限状态）
 */
class AllDeliveryListFragment : WaitingAcceptListFragment() {
    override val state = ""
}
