/*
 * Tests ChatPresenter against a ChatView built as a dynamic proxy. The proxy records each view
 * call by method name and arguments instead of drawing anything. The long-press test attaches the
 * proxy and expects exactly one showMessageActionsDialog call carrying the same message object.
 * The copy test never attaches a view and reads the application's clipboard afterwards.
 */
package ru.jaltanor.mobile.mvp.presenter

import android.content.ClipboardManager
import android.content.Context
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.jaltanor.mobile.models.chat.TextMessage
import ru.jaltanor.mobile.mvp.view.ChatView
import ru.jaltanor.mobile.ui.chat.dialog.ChatItemActionDialog

/** The chat's message actions: a long press offers them, the copy action fills the clipboard. */
@RunWith(RobolectricTestRunner::class)
class ChatPresenterTest {

    private val calls = mutableListOf<Pair<String, List<Any?>>>()

    /**
     * Object methods are answered here so that the proxy can be hashed, compared and printed
     * without being logged as view calls. Every other call is recorded and returns null. A proxied
     * method with a primitive return type would turn that null into a NullPointerException.
     */
    private val view = Proxy.newProxyInstance(ChatView::class.java.classLoader, arrayOf(ChatView::class.java)) { proxy, method, args ->
        when (method.name) {
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === args?.get(0)
            "toString" -> "ChatView"
            else -> {
                calls += method.name to (args?.toList() ?: emptyList())
                null
            }
        }
    } as ChatView

    private fun message(text: String) = TextMessage().apply { this.text = text }

    @Test
    fun longPressOffersTheMessageActions() {
        val presenter = ChatPresenter()
        presenter.attachView(view)
        val message = message("hello")

        presenter.onLongClickInChatItem(message)

        val shown = calls.single { it.first == "showMessageActionsDialog" }
        assertSame(message, shown.second[0])
    }

    @Test
    fun copyActionPutsTheTextOnTheClipboard() {
        val presenter = ChatPresenter()

        presenter.onMessageActionSelected(ChatItemActionDialog.ActionType.COPY_TEXT, message("copy me"))

        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("copy me", clipboard.primaryClip?.getItemAt(0)?.text.toString())
    }
}
