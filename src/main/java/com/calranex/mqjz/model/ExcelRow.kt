package com.calranex.mqjz.model

import com.alibaba.excel.annotation.ExcelProperty

/**
 * Excel行类
 */
data class ExcelRow(
    @ExcelProperty(value = ["Column 1"])
    val column1: String?,
    @ExcelProperty(value = ["Column 2"])
    val column2: String?
)
