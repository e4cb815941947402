/*
 * Exposes the web page's title and url as plain strings. They are read once when the view model is
 * created, so later changes to the saved state are not reflected.
 */
package com.garmerex.creation.carsicknessprevention.feature.webview

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * Title and url of the web page, read from the arguments it was opened with (the extras
 * "extra_title" and "extra_url" that WebViewActivity.start puts); missing ones are empty.
 */
class WebViewViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    val title: String = savedStateHandle["extra_title"] ?: ""
    val url: String = savedStateHandle["extra_url"] ?: ""
}
