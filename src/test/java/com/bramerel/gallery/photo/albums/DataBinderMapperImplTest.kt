/*
 * Exercises data binding for the vault screen's layout through DataBindingUtil. DataBindingUtil
 * finds the app's mapper by layout id when inflating, and by the root view's tag when binding an
 * already inflated view. The inflater wraps the application context in AppTheme so the layout's
 * themed attributes resolve.
 */
package com.bramerel.gallery.photo.albums

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bramerel.gallery.photo.albums.databinding.ActivityPrivatevaultBinding
import com.bramerel.gallery.photo.albums.databinding.ActivityPrivatevaultBindingImpl
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The hand-written data binding mappers: layout id or root tag → the layout's BindingImpl. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class DataBinderMapperImplTest {
    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(), R.style.AppTheme))

    @Test
    fun vaultLayoutInflatesIntoItsImplWithItsViewsBound() {
        val binding = DataBindingUtil.inflate<ActivityPrivatevaultBinding>(
            inflater, R.layout.activity_privatevault, null, false)

        // Inflate must yield the Impl class. Its fields must be the same views that findViewById
        // returns, the binding must be registered for the root, and the root's tag must be cleared
        // afterwards.
        assertTrue(binding is ActivityPrivatevaultBindingImpl)
        assertSame(binding.root.findViewById<View>(R.id.container), binding.container)
        assertSame(binding.root.findViewById<View>(R.id.txt_title), binding.txtTitle)
        assertSame(binding, DataBindingUtil.getBinding<ActivityPrivatevaultBinding>(binding.root))
        assertNull(binding.root.tag)
    }

    @Test
    fun bindFindsTheLayoutByItsRootTag() {
        val root = inflater.inflate(R.layout.activity_privatevault, null)
        assertTrue(DataBindingUtil.bind<ActivityPrivatevaultBinding>(root) is ActivityPrivatevaultBindingImpl)

        // A root tag that names no known layout makes bind throw IllegalArgumentException instead
        // of returning a binding.
        val untagged = inflater.inflate(R.layout.activity_privatevault, null).apply { tag = "layout/unknown_0" }
        assertThrows(IllegalArgumentException::class.java) { DataBindingUtil.bind<ActivityPrivatevaultBinding>(untagged) }
    }
}
