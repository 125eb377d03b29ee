/*
 * Launches the app, records what each screen it reaches shows, taps the agree or skip button when
 * one is listed, and writes the record to a file, covering at most three screens.
 */
package com.calranex.mqjz

import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The README's start command: runs the app from its launcher against the stub server, agrees to
 * the terms and skips the login on a first start, and writes each screen it reaches to
 * target/start-screen.txt. Not a test (the name keeps it out of `mvn test`).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ServerPointingApplication::class])
class StartScreen {
    @Test
    fun run() {
        val out = StringBuilder("stub server: ${ServerPointingApplication.server.address}\n")
        var activity = AppStart.start(AppStart.launcherIntent())
        for (i in 0..2) {
            AppStart.settle(2000)
            val shown = AppStart.screen(activity)
            out.append(shown).append('\n')
            // describe quotes button texts, so matching the quoted text finds a listed button;
            // when neither is shown, the loop ends.
            val step = listOf("同意", "跳过").firstOrNull { shown.contains("\"$it\"") } ?: break
            out.append("(tap \"$step\")\n\n")
            activity = AppStart.tap(activity, step)
        }
        // The path is relative to the working directory.
        File("target/start-screen.txt").writeText(out.toString())
    }
}
