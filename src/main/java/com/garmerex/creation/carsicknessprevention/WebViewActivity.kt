package com.garmerex.creation.carsicknessprevention

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.theme.AppTheme
import app.ui.WebViewScreen

class WebViewActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing extras become empty strings, so WebViewScreen always gets non-null values.
        val title = getIntent().getStringExtra("extra_title") ?: ""
        val url = getIntent().getStringExtra("extra_url") ?: ""

        setContent {
            // Back in the top bar closes this page.
            AppTheme(false, false) {
                WebViewScreen(title, url, this::finish)
            }
        }
    }

    companion object {
        /** 在应用内网页页打开 url，标题栏显示 title */
        @JvmStatic
        fun start(context: Context, title: String, url: String) {
            val intent = Intent(context, WebViewActivity::class.java)
                .putExtra("extra_title", title)
                .putExtra("extra_url", url)
            // Started from outside an activity (application context), it needs a task of its own.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
