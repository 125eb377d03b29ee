/*
 * Immutable record of one export file's name, path and modification time.
 */
package com.calranex.mqjz.ui.bill_export.adapter

data class ExportRecordModel(val filename: String, val filepath: String, val lastModified: Long)
