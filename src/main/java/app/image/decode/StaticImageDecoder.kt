/*
 * Decodes a single still image from an Android ImageDecoder source into a bitmap, sized and
 * configured from the request options. The Factory accepts only ARGB_8888 or HARDWARE requests and
 * gives every decoder it builds the same Semaphore, so those decoders share one bound on
 * concurrent decodes. decode takes a permit, then decodes while the header callback picks the
 * target size and bitmap settings. It closes the fetched source afterwards and returns the permit
 * last.
 */
package app.image.decode

import android.graphics.Bitmap
import android.graphics.ImageDecoder
import coil3.ImageLoader
import coil3.asImage
import coil3.fetch.SourceFetchResult
import coil3.request.Options
import coil3.request.allowRgb565
import coil3.request.bitmapConfig
import coil3.request.colorSpace
import coil3.request.maxBitmapSize
import coil3.request.premultipliedAlpha
import coil3.size.Precision
import coil3.util.isHardware
import kotlinx.coroutines.sync.Semaphore
import kotlin.math.roundToInt

/**
 * A [Decoder] that uses [ImageDecoder] to decode static images.
 */
class StaticImageDecoder(
    private val source: ImageDecoder.Source,
    private val closeable: AutoCloseable,
    private val options: Options,
    private val limiter: Semaphore
) : Decoder {

    override suspend fun decode(): DecodeResult {
        // The permit is taken before the try block, so a cancelled acquire never releases a permit
        // it did not hold.
        limiter.acquire()
        try {
            // use closes the fetched source whether decoding returns or throws.
            return closeable.use {
                var isSampled = false
                // The header lambda runs inside decodeBitmap before it returns, so isSampled is
                // already set when the result reads it.
                val bitmap = ImageDecoder.decodeBitmap(source) { decoder, info, _ ->
                    val srcWidth = info.size.width
                    val srcHeight = info.size.height
                    val dstSize = DecodeUtils.computeDstSize(
                        srcWidth = srcWidth,
                        srcHeight = srcHeight,
                        targetSize = options.size,
                        scale = options.scale,
                        maxSize = options.maxBitmapSize
                    )
                    val dstWidth = dstSize.first
                    val dstHeight = dstSize.second

                    // Calculate the image's sample size.
                    if (srcWidth > 0 && srcHeight > 0 && (srcWidth != dstWidth || srcHeight != dstHeight)) {
                        // Only positive source sizes that differ from the destination reach this
                        // point; otherwise no target size is set and the image decodes at its
                        // source size.
                        val multiplier = DecodeUtils.computeSizeMultiplier(
                            srcWidth = srcWidth,
                            srcHeight = srcHeight,
                            dstWidth = dstWidth,
                            dstHeight = dstHeight,
                            scale = options.scale
                        )
                        isSampled = multiplier < 1

                        // Set the target size if the image will be sampled or if we need to resize it to an exact size.
                        if (isSampled || options.precision == Precision.EXACT) {
                            // For example, a 4000x3000 source with multiplier 0.25 gets a 1000x750
                            // target. A multiplier of 1 or more sets a target only under EXACT
                            // precision; otherwise the source size is kept.
                            decoder.setTargetSize(
                                (multiplier * srcWidth).roundToInt(),
                                (multiplier * srcHeight).roundToInt()
                            )
                        }
                    }

                    decoder.configureDecoder()
                }
                DecodeResult(image = bitmap.asImage(), isSampled = isSampled)
            }
        } finally {
            limiter.release()
        }
    }

    private fun ImageDecoder.configureDecoder() {
        // Returning true makes ImageDecoder return the partly decoded image for incomplete data
        // instead of throwing.
        setOnPartialImageListener(ImageDecoder.OnPartialImageListener { true })
        memorySizePolicy = if (options.allowRgb565) {
            // Let the decoder pick a lower-memory config when RGB_565 is allowed.
            ImageDecoder.MEMORY_POLICY_LOW_RAM
        } else {
            ImageDecoder.MEMORY_POLICY_DEFAULT
        }
        // Hardware configs get hardware memory, and every other config decodes into a software
        // bitmap.
        allocator = if (options.bitmapConfig.isHardware) {
            ImageDecoder.ALLOCATOR_HARDWARE
        } else {
            ImageDecoder.ALLOCATOR_SOFTWARE
        }
        // With no color space requested, the decoder keeps its own default.
        if (options.colorSpace != null) {
            setTargetColorSpace(options.colorSpace)
        }
        isUnpremultipliedRequired = !options.premultipliedAlpha
    }

    class Factory(
        private val limiter: Semaphore
    ) : Decoder.Factory {

        override fun create(
            result: SourceFetchResult,
            options: Options,
            imageLoader: ImageLoader
        ): Decoder? {
            // Any other config yields null, so this decoder declines the request.
            if (options.bitmapConfig != Bitmap.Config.ARGB_8888 && options.bitmapConfig != Bitmap.Config.HARDWARE) {
                return null
            }

            val source = result.source.toImageDecoderSourceOrNull(options, animated = false) ?: return null
            // The fetched source is passed as the closeable, so decode owns closing it.
            return StaticImageDecoder(
                source = source,
                closeable = result.source,
                options = options,
                limiter = limiter
            )
        }
    }
}
