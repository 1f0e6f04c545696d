/*
 * Drives the guide screen under Robolectric and checks which of its five panels is visible after
 * each confirm tap or back press. The `shown` helper turns the visible panel views into 1-based
 * step numbers, so a correct single step gives a one-element list. A tap or `onBackPressed` moves
 * the screen on, and `isFinishing` marks the close.
 */
package com.sw.chatgpt.start

import android.view.View
import com.sw.chatgpt.R
import com.sw.chatgpt.core.guide.GuideActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GuideTest {

    private val panels = listOf(R.id.cl_guide1, R.id.cl_guide2, R.id.cl_guide3, R.id.cl_guide4, R.id.cl_guide5)
    private val confirms = listOf(R.id.tv_guide_confirm1, R.id.tv_guide_confirm2, R.id.tv_guide_confirm3, R.id.tv_guide_confirm4, R.id.tv_guide_confirm5)

    /**
     * Indices follow the order of `panels`, so the list is sorted. For example, only `cl_guide3`
     * visible gives [3], and no visible panel gives an empty list.
     */
    private fun GuideActivity.shown(): List<Int> =
        panels.indices.filter { findViewById<View>(panels[it]).visibility == View.VISIBLE }.map { it + 1 }

    @Test
    fun fiveStepsThenClose() {
        val guide = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        for (step in 1..4) {
            assertEquals(listOf(step), guide.shown())
            guide.tap(confirms[step - 1])
        }
        assertEquals(listOf(5), guide.shown())
        assertFalse(guide.isFinishing)
        guide.tap(confirms[4])
        assertTrue(guide.isFinishing)
    }

    @Test
    fun backMovesOnAndClosesFromTheFourthStep() {
        val guide = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        // Three presses walk from step 1 to step 4. The fourth press then finishes the screen
        // instead of showing step 5.
        repeat(3) { guide.onBackPressed() }
        assertEquals(listOf(4), guide.shown())
        guide.onBackPressed()
        assertTrue(guide.isFinishing)
    }
}
