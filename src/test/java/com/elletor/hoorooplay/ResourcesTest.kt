/*
 * Checks resources through reflection and Robolectric. Every generated view binding must inflate
 * under the app theme, and WebViewAc must get an action bar and its theme's colorPrimary. Each id
 * field of the R classes must name the resource it is declared for.
 */
package com.elletor.hoorooplay

import android.content.Intent
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.elletor.hoorooplay.ui.ac.WebViewAc
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import java.io.File

/** Layouts, themes and resource ids. */
class ResourcesTest : AppTest() {
    @Test
    fun everyBindingInflatesItsLayout() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Commonbase)
        val inflater = LayoutInflater.from(context)
        // The path is relative, so the walk finds bindings only when tests run from the module
        // directory; the size check at the end catches an empty walk. A path such as
        // com/elletor/x/databinding/FooBinding.java becomes the class name
        // com.elletor.x.databinding.FooBinding.
        val bindings = File("src/main/java/com/elletor").walk()
            .filter { it.parentFile.name == "databinding" && it.name.endsWith("Binding.java") }
            .map { it.path.substringAfter("src/main/java/").removeSuffix(".java").replace('/', '.') }.toList()
        // Each failure is kept as the class name plus the cause of the error, since reflection
        // wraps what the layout threw.
        val failed = bindings.mapNotNull { name ->
            runCatching {
                val cls = Class.forName(name)
                // The static three-argument inflate is tried first. Bindings whose root is a merge
                // layout only have the two-argument one, which needs a parent.
                val binding = cls.methods.find { it.name == "inflate" && it.parameterTypes.size == 3 && it.parameterTypes[2] == Boolean::class.javaPrimitiveType }
                    ?.invoke(null, inflater, FrameLayout(context), false)
                    ?: cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, FrameLayout(context))
                assertNotNull((binding as ViewBinding).root)
            }.exceptionOrNull()?.let { "$name: ${it.cause ?: it}" }
        }
        assertEquals(emptyList<String>(), failed)
        assertTrue(bindings.size >= 95)
    }

    @Test
    fun appCompatActivityOpensWithItsTheme() {
        // as WebViewUtils.launch starts it
        val web = launch<WebViewAc>(Intent(RuntimeEnvironment.getApplication(), WebViewAc::class.java).putExtra("extra_url", server.baseUrl))
        assertNotNull(web.supportActionBar)
        val color = TypedValue().also { web.theme.resolveAttribute(androidx.appcompat.R.attr.colorPrimary, it, true) }
        // a light action bar: the code colours its withdraw action app_base_color
        assertEquals(ContextCompat.getColor(web, R.color.white), color.data)
    }

    @Test
    fun compiledResourcesKeepTheGivenIds() {
        val res = RuntimeEnvironment.getApplication().resources
        // Turns an id into type/name with dots replaced, so style/Theme.Commonbase becomes
        // style/Theme_Commonbase, matching the R field name. It returns null when the id resolves
        // to nothing.
        fun name(id: Int) = runCatching { res.getResourceName(id).substringAfter(':').replace('.', '_') }.getOrNull()
        assertEquals(
            listOf("layout/dia_game_start", "string/http_error_5", "id/tvDesc", "anim/fade_out", "style/Theme_Commonbase", "drawable/ic_wechat_login"),
            listOf(com.elletor.common.R.layout.dia_game_start, com.elletor.common.R.string.http_error_5, com.elletor.common.R.id.tvDesc,
                R.anim.fade_out, R.style.Theme_Commonbase, com.elletor.huawei.R.drawable.ic_wechat_login).map(::name)
        )
        // no given id names another resource (the given R classes also list resources nothing uses, absent here)
        val moved = listOf(R::class.java, com.elletor.common.R::class.java, com.elletor.huawei.R::class.java, com.template.image.R::class.java)
            .flatMap { r -> r.declaredClasses.filter { it.simpleName != "styleable" } }
            .flatMap { type -> type.declaredFields.filter { it.type == Int::class.javaPrimitiveType }.map { type.simpleName + "/" + it.name to it.getInt(null) } }
            .filter { (given, id) -> name(id).let { it != null && it != given } }
        // The list covers every int field of each R inner class except styleable, whose int fields
        // are attribute indexes rather than ids. Ids that resolve to nothing are skipped.
        assertEquals(emptyList<Pair<String, Int>>(), moved)
    }
}
