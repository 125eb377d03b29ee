/*
 * Pairs a local path and a network path with a state that defaults to 0.
 */
package com.calranex.mqjz.model

data class ImageModel(val localPath: String, val networkPath: String, val state: Int = 0)
