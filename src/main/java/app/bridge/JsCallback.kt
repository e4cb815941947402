/*
 * Holds either a web-view callback or an edit handle on a disk cache entry, and each method reads
 * the three fields as the role it expects. respond builds one JavaScript call through the held web
 * view and then closes. getFile and commit both run under the editor's lock: getFile marks an
 * entry file as written and creates it, and commit finishes the edit and then closes. Once closed,
 * respond returns silently, while commit and getFile throw.
 */
package app.bridge

import android.text.TextUtils
import app.support.MathUtils
import disk.DiskEditor
import disk.DiskEntry
import org.json.JSONObject
import storage.Resource
import java.lang.ref.WeakReference

/**
 * Serves two roles: a JS bridge callback (first constructor) or an editor of a
 * disk cache entry (second constructor). The fields hold different values per role.
 */
class JsCallback {

    /**
     * Set once and never cleared; after that, respond ignores calls and the editor methods throw.
     */
    var closed = false
    private val owner: Any
    private val target: Any
    private val state: Any

    constructor(webView: BridgeWebView, name: String, jsCallbackId: String) {
        // Held weakly so this callback does not keep the web view alive; once it is collected,
        // respond does nothing.
        this.owner = WeakReference<BridgeWebView>(webView)
        this.target = name
        this.state = jsCallbackId
    }

    constructor (editor: DiskEditor, entry: DiskEntry) {
        this.state = editor
        this.owner = entry
        // one written flag per entry file
        this.target = BooleanArray(2)
    }

    /**
     * Only valid on an instance built by the first constructor; on an editor instance the cast
     * below throws ClassCastException.
     */
    fun respond(returnParam: JSONObject) {
        if( closed ) {
            return
        }

        val webView = (this.owner as WeakReference<*>).get() as BridgeWebView?
        if( webView == null ) {
            return
        }
        // Set only after the web view is known to exist, so a reply is sent at most once.
        closed = true

        val jsCallbackId = this.state as String?
        var encodeJsCallbackId: String? = ""
        if( !TextUtils.isEmpty(jsCallbackId) ) {
            // Quotes are stripped rather than escaped, for example "a'b" becomes "ab"; a null or
            // empty id becomes an empty string.
            encodeJsCallbackId = jsCallbackId!!.replace("'", "")
        }

        val returnParamStr = returnParam.toString()
        var encodedReturnParamStr: String? = ""
        if( !TextUtils.isEmpty(returnParamStr) ) {
            // Backslashes and single quotes are escaped, so the single-quoted argument hands the
            // page the JSON unchanged.
            encodedReturnParamStr = returnParamStr.replace("\\", "\\\\").replace("'", "\\'")
        }

        // Passes the id and the escaped JSON as two single-quoted string arguments to the page's
        // global bridge function.
        webView.loadJavaScript("javascript:window.AlipayJSBridge.callBackFromNativeFunc('" + encodeJsCallbackId + "','" + encodedReturnParamStr + "');")
    }

    /**
     * Needs the second constructor. A second call throws, because the first call set closed.
     */
    fun commit(result: Boolean) {
        val editor = this.state as DiskEditor

        synchronized(editor.lock) {
            if( closed ) {
                throw IllegalStateException("editor is closed")
            }
            // If another editor has replaced this one on the entry, completeEdit is skipped but
            // this handle is still closed.
            if( (this.owner as DiskEntry).currentEditor == this ) {
                DiskEditor.completeEdit(editor, this, result)
            }

            closed = true
        }
    }

    /**
     * entryIndex must be 0 or 1, since the flag array has two slots; any other index throws
     * ArrayIndexOutOfBoundsException.
     */
    fun getFile(entryIndex: Int): Resource {
        val editor = this.state as DiskEditor

        synchronized(editor.lock) {
            if( closed ) {
                throw IllegalStateException("editor is closed")
            } else {
                (this.target as BooleanArray)[entryIndex] = true
                val resource = (this.owner as DiskEntry).files[entryIndex]
                MathUtils.createFile(resource, editor.fileSystem)
                return resource
            }
        }
    }
}
