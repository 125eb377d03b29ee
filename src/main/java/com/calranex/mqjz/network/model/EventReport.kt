/*
 * Mutable holder of app, channel, version, device, screen and network details, each one a required
 * string.
 */
package com.calranex.mqjz.network.model

class EventReport(
    var appId: String,
    var channel: String,
    var version: String,
    var deviceId: String,
    var brand: String,
    var model: String,
    var platform: String,
    var systemVersion: String,
    var screenRatio: String,
    var network: String
)
