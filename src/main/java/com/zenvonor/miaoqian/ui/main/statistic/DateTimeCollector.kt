/*
 * Writes each emitted date-time string into the statistic fragment's tvDateTime label.
 */
package com.zenvonor.miaoqian.ui.main.statistic

import kotlinx.coroutines.flow.FlowCollector

private class DateTimeCollector(private val fragment: StatisticFragment) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        binding.tvDateTime.text = value
    }

    private val binding get() = fragment.binding
}
