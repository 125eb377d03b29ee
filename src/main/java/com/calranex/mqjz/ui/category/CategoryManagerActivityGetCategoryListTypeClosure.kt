/*
 * Gson type token that captures Map<String, CategoryConfigItemModel>, so parsing keeps the generic
 * argument types.
 */
package com.calranex.mqjz.ui.category

import com.google.gson.reflect.TypeToken
import com.calranex.mqjz.ui.category.model.CategoryConfigItemModel

class CategoryManagerActivityGetCategoryListTypeClosure : TypeToken<Map<String, CategoryConfigItemModel>>() {

}
