@file:JvmName("DirectionsRequests")

package app.net

import com.PoliceAPP.R
import com.akexorcist.googledirection.DirectionCallback
import com.akexorcist.googledirection.GoogleDirection
import com.akexorcist.googledirection.config.GoogleDirectionConfiguration
import com.akexorcist.googledirection.model.Direction
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Directions requests of the map pages (walking routes). The Directions service is reached at the
 * address of the string resource directions_url (on this machine the local stand-in server); the key
 * is the app's maps key.
 */

private const val SERVICE_BASE = "https://maps.googleapis.com/maps/api/"

private val client: OkHttpClient by lazy {
    OkHttpClient.Builder().addInterceptor { chain ->
        val request = chain.request()
        chain.proceed(request.newBuilder().url(redirect(request.url)).build())
    }.build()
}

/** The same request path under the configured base address. */
private fun redirect(url: HttpUrl): HttpUrl {
    val service = url.toString()
    if (!service.startsWith(SERVICE_BASE)) return url
    return (baseUrl() + service.substring(SERVICE_BASE.length)).toHttpUrl()
}

private fun baseUrl(): String {
    val base = NetworkProvider.INSTANCE.appContext.getString(R.string.directions_url)
    return if (base.endsWith("/")) base else "$base/"
}

/**
 * The route from [origin] through [waypoints] (in order) to [destination] for the travel [mode]
 * ("walking" ...). A failed request throws.
 */
suspend fun requestDirections(origin: LatLng, destination: LatLng, waypoints: List<LatLng>?, mode: String): Direction {
    GoogleDirectionConfiguration.getInstance().customClient = client
    val key = NetworkProvider.INSTANCE.appContext.getString(R.string.google_maps_key)
    return suspendCancellableCoroutine { continuation ->
        val task = GoogleDirection.withServerKey(key)
            .from(origin)
            .and(waypoints ?: emptyList())
            .to(destination)
            .transportMode(mode)
            .execute(object : DirectionCallback {
                override fun onDirectionSuccess(direction: Direction) {
                    continuation.resume(direction)
                }

                override fun onDirectionFailure(t: Throwable) {
                    continuation.resumeWithException(t)
                }
            })
        continuation.invokeOnCancellation { task.cancel() }
    }
}
