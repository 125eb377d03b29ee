/*
 * Looks up each emitted book id through BookRepository and shows that book's name on the book
 * button.
 */
package com.calranex.mqjz.ui.bill

import com.calranex.mqjz.database.repository.BookRepository

import kotlinx.coroutines.flow.FlowCollector

/**
 * 账本名称
 */
internal class BillAddActivityWatchDataClosure6x1(
  private val activity: BillAddActivity
) : FlowCollector<String> {

  override suspend fun emit(value: String) {
    // An unknown id gives null and leaves the button text unchanged.
    BookRepository.loadById(value)?.let {
      activity.binding.btBook.text = it.name
    }
  }
}
