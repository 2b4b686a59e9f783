package com.bramerel.gallery.photo.albums.media

import androidx.compose.ui.test.*
import androidx.compose.ui.semantics.*
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bramerel.gallery.photo.albums.AppRun
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class ExploreTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Test fun explore() {
        val run = AppRun().device()
        run.photo("DCIM/Camera/IMG_1.jpg", 1_700_000_000_000)
        run.photo("DCIM/Camera/IMG_2.jpg", 1_700_000_100_000)
        run.video("Movies/clip.mp4", 65_000, 1_700_000_300_000)
        val home = run.startHome()
        rule.onNodeWithContentDescription("album").performClick()
        run.use(home, 300)
        val cell = SemanticsMatcher.keyIsDefined(SemanticsProperties.Selected) and SemanticsMatcher.keyNotDefined(SemanticsProperties.Role)
        rule.onAllNodes(cell)[0].performClick()
        run.use(home, 1000)
        val vm = (home as com.bramerel.gallery.photo.albums.activity.HomePageActivity).viewModel
        println("LIST=" + vm.currentItemsList.value.map { it.imageName } + " OPENED=" + vm.currentItemOpened.value?.imageName + " PAGER=" + vm.currentItemInPager.value?.imageName)
        val topButtons = rule.onAllNodes(hasClickAction() and hasParent(hasClickAction()))
        topButtons[0].performClick()
        run.use(home, 500)
        println("TOAST=" + ShadowToast.getTextOfLatestToast())
        run.use(home, 3000)
        rule.waitForIdle()
        println("ROOM=" + kotlinx.coroutines.runBlocking { com.bramerel.gallery.photo.albums.database.di.AppModuleTemplate.provideFavDb(run.app).favoriteDao.getAllHistory().map { it.path } })
        println("FAVS1=" + (home as com.bramerel.gallery.photo.albums.activity.HomePageActivity).viewModel.favItemList.value.map { it.path })
        rule.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange)).performTouchInput { swipeLeft() }
        run.use(home, 1000)
        rule.waitForIdle()
        println("PAGE=" + (home as com.bramerel.gallery.photo.albums.activity.HomePageActivity).viewModel.currentItemInPager.value)
        rule.mainClock.advanceTimeBy(1000)
        topButtons[0].performClick()
        run.use(home, 500)
        println("TOAST=" + ShadowToast.getTextOfLatestToast())
        run.use(home, 1000)
        rule.waitForIdle()
        println("FAVS=" + (home as com.bramerel.gallery.photo.albums.activity.HomePageActivity).viewModel.favItemList.value.map { it.path })
        rule.onNode(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).performClick()
        run.use(home, 500)
        rule.onNodeWithText("Favourite").performClick()
        val next = run.use(home, 500)
        println("NEXT=" + next + next?.extras)
        val albums = run.open(next!!)
        run.use(albums, 1000)
        println("ALBUMS=" + rule.onAllNodes(isRoot()).fetchSemanticsNodes().size)
        for (i in 0 until rule.onAllNodes(isRoot()).fetchSemanticsNodes().size) println(rule.onAllNodes(isRoot())[i].printToString(maxDepth = 60))
    }
}
