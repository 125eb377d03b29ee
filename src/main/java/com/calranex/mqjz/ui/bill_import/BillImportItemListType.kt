/*
 * Gson type token carrying the generic List<BillImportItemModel> type for deserialization.
 */
package com.calranex.mqjz.ui.bill_import

import com.google.gson.reflect.TypeToken

class BillImportItemListType : TypeToken<List<BillImportItemModel>>()
