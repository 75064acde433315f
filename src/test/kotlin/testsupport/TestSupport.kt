package testsupport

import android.os.Looper
import androidx.compose.ui.platform.AndroidUiDispatcher
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.FirebaseFirestore
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.io.IOException
import java.net.InetSocketAddress
import java.net.URL
import java.net.URLConnection
import java.net.URLStreamHandler
import java.nio.file.Files
import kotlin.coroutines.ContinuationInterceptor
import org.robolectric.Shadows.shadowOf

/**
 * Shared test helpers: resets the Firebase stand-ins, signs a user in, and serves files for the web
 * addresses the app names (content.example, updates.example, pdfs.example, …) from a local HTTP
 * server on 127.0.0.1. The routing is installed once per JVM; the served files live in a folder
 * named by a system property, so every Robolectric sandbox sees the same ones.
 */
object TestSupport {
    private const val DIR = "study25.test.serve.dir"
    private const val PORT = "study25.test.serve.port"

    /**
     * Robolectric empties the main looper between tests and can drop the message that Compose's
     * process-wide main-thread dispatcher had posted; that dispatcher then waits for it forever, so
     * snapshot changes are never applied and Compose never gets idle. Running its callback frees it.
     */
    fun freeComposeMainDispatcher() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        (AndroidUiDispatcher::class.java.getDeclaredField("dispatchCallback").apply { isAccessible = true }
            .get(dispatcher) as Runnable).run()
    }

    /** Runs the tasks the stand-ins posted to the main looper. */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun resetFirebase() {
        freeComposeMainDispatcher()
        FirebaseAuth.resetForTests()
        FirebaseFirestore.resetForTests()
        serveDir().listFiles()?.forEach { it.deleteRecursively() }
    }

    /** Creates a verified account and leaves it signed in. */
    fun signIn(email: String = "asha@mail.example", password: String = "secret123", name: String? = "Asha Verma"): FirebaseUser {
        val auth = FirebaseAuth.getInstance()
        auth.createUserWithEmailAndPassword(email, password)
        idle()
        FirebaseAuth.verifyEmailForTests(email)
        auth.signInWithEmailAndPassword(email, password)
        idle()
        val user = auth.currentUser!!
        if (name != null) {
            user.updateProfile(com.google.firebase.auth.UserProfileChangeRequest.Builder().setDisplayName(name).build())
            idle()
        }
        return user
    }

    /** Serves [body] at https://[host][path] (and http). A null body removes it, so the server answers 404. */
    fun serve(host: String, path: String, body: ByteArray?) {
        val file = File(serveDir(), host + path)
        if (body == null) file.delete() else file.apply { parentFile.mkdirs() }.writeBytes(body)
    }

    fun serve(host: String, path: String, body: String) = serve(host, path, body.toByteArray())

    @Synchronized
    private fun serveDir(): File {
        System.getProperty(DIR)?.let { return File(it) }
        val dir = Files.createTempDirectory("study25-serve").toFile()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val host = exchange.requestHeaders.getFirst("X-Test-Host") ?: ""
            val file = File(dir, host + exchange.requestURI.path)
            val bytes = if (file.isFile) file.readBytes() else null
            exchange.sendResponseHeaders(if (bytes == null) 404 else 200, if (bytes == null || bytes.isEmpty()) -1 else bytes.size.toLong())
            bytes?.let { exchange.responseBody.write(it) }
            exchange.close()
        }
        server.start()
        System.setProperty(PORT, server.address.port.toString())
        val local = URL("http://127.0.0.1/") // made before the factory, so it keeps the JDK's own handler
        URL.setURLStreamHandlerFactory { protocol ->
            if (protocol != "http" && protocol != "https") null else object : URLStreamHandler() {
                override fun openConnection(u: URL): URLConnection {
                    if (!u.host.endsWith(".example")) throw IOException("no network in tests: ${u.host}")
                    return URL(local, "http://127.0.0.1:${System.getProperty(PORT)}${u.file}").openConnection()
                        .apply { setRequestProperty("X-Test-Host", u.host) }
                }
            }
        }
        System.setProperty(DIR, dir.path)
        return dir
    }
}
