/*
 * Gson type token for Map<String, CategoryConfigItemModel>, keeping the generic map types when
 * parsing config.
 */
package com.calranex.mqjz.ui.category

import com.google.gson.reflect.TypeToken
import com.calranex.mqjz.ui.category.model.CategoryConfigItemModel

class CategoryManagerActivityUpdateConfigTypeClosure1x1: TypeToken<Map<String, CategoryConfigItemModel>>() {
}
