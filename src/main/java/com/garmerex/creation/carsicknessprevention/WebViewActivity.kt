package com.garmerex.creation.carsicknessprevention

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.main.MixedScreen

class WebViewActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing extras become empty strings, so MixedScreen always gets non-null values.
        val title = getIntent().getStringExtra("extra_title") ?: ""
        val url = getIntent().getStringExtra("extra_url") ?: ""

        setContent {
            MixedScreen(title, url, this)
        }
    }
}
