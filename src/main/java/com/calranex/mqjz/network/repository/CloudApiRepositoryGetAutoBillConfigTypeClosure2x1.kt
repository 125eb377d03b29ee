/*
 * Captures the full generic Res<List<AutoBillConfig>> type as a TypeToken subclass, so Gson can
 * read it at runtime.
 */
package com.calranex.mqjz.network.repository

import com.google.gson.reflect.TypeToken
import com.calranex.mqjz.network.model.Res
import com.calranex.mqjz.ui.accessibility.service.model.AutoBillConfig

class CloudApiRepositoryGetAutoBillConfigTypeClosure2x1 : TypeToken<Res<List<AutoBillConfig>>>()
