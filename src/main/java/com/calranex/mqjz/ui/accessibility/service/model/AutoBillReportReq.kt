package com.calranex.mqjz.ui.accessibility.service.model

/**
 * Body of /autobill/record and /autobill/match; nothing in the app builds one yet.
 */
class AutoBillReportReq
