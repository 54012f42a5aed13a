/*
 * Reuses the parent's paged job list, sending state "1" in each request.
 */
package com.mitator.delivery.main.fragment

/**
 * 配送中（state "1"）
 */
class OnDeliveryListFragment : WaitingAcceptListFragment() {
    override val state = "1"
}
