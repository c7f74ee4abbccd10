package com.mt.ui.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.withSave
import com.mt.R
import java.io.StringReader
import javax.xml.parsers.SAXParserFactory
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.xml.sax.InputSource

class InfiniteScrollWorldMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // --- Data structures ---
    data class CountryPath(
        val code: String,
        val path: Path
    )

    // --- State ---
    private val countryPaths = mutableListOf<CountryPath>()
    private var scrollOffset = 0f
    private var highlightedCountryCode: String? = null

    private var minX = 0f
    private var minY = 0f
    private var totalMapWidth = 0f
    private var mapHeight = 0f

    // Use ContextCompat for getting colors
    private val normalPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = ContextCompat.getColor(context, R.color.black)
    }
    private val highlightPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = ContextCompat.getColor(context, R.color.active_blue)
    }

    // Scale factor to zoom the map. 1.0f = original scale.
    // Values > 1.0f will zoom in, < 1.0f will zoom out.
    private var scaleFactor = 1.0f

    // Scrolling
    private var isScrolling = false
    private var scrollSpeed = 1.5f // pixels per frame
    private val handler = Handler(Looper.getMainLooper())
    private val scrollRunnable = object : Runnable {
        override fun run() {
            if (isScrolling) {
                scrollOffset -= scrollSpeed
                invalidate()
                handler.postDelayed(this, 16) // ~60 FPS
            }
        }
    }

    private val coroutineScope = CoroutineScope(Dispatchers.Main)
    private var loadJob: Job? = null

    init {
        // Enable view setWillNotDraw(false) to ensure draw method is called
        setWillNotDraw(false)
    }

    fun load(resId: Int = R.raw.world_map) {
        loadJob?.cancel()
        loadJob = coroutineScope.launch {
            try {
                val svg = withContext(Dispatchers.IO) {
                    context.resources.openRawResource(resId).bufferedReader().use {
                        it.readText()
                    }
                }
                parseSvg(svg)
                requestLayout() // Request new layout since bounds have changed
                invalidate()    // Trigger redraw
            } catch (e: Exception) {
                // Errors while loading or parsing the SVG are ignored
            }
        }
    }

    private fun parseSvg(svg: String) {

        try {
            val factory = SAXParserFactory.newInstance()
            val parser = factory.newSAXParser()
            val handler = RobustSvgHandler()

            // Use InputSource for more reliable parsing of the SVG string
            val inputSource = InputSource(StringReader(svg))
            parser.parse(inputSource, handler)

            countryPaths.clear()
            minX = Float.MAX_VALUE
            minY = Float.MAX_VALUE
            var maxX = Float.MIN_VALUE
            var maxY = Float.MIN_VALUE

            // Convert paths to our data structures and calculate bounds
            for ((id, path) in handler.getPaths()) { // Iterate over map entries using destructuring
                val bounds = RectF()
                path.computeBounds(bounds, true)

                minX = min(minX, bounds.left)
                maxX = max(maxX, bounds.right)
                minY = min(minY, bounds.top)
                maxY = max(maxY, bounds.bottom)

                // Extract country code from path ID
                val code = extractCountryCode(id)
                if (code != null) {
                    countryPaths.add(CountryPath(code, path))
                }
            }

            totalMapWidth = maxX - minX
            mapHeight = maxY - minY

        } catch (e: Exception) {
            // Parsing errors are ignored; the previous state is kept or left partially cleared
        }
    }

    private fun extractCountryCode(id: String?): String? {
        if (id == null) return null

        val regexStrategies = listOf<Regex>()
        for (regex in regexStrategies) {
            val matchResult = regex.find(id)
            if (matchResult != null) {
                // The first group is used; country codes are two characters long.
                val groups = matchResult.groupValues
                val code = groups.getOrNull(1)
                if (code != null && code.length == 2) return code
            }
        }
        return null
    }

    fun startScroll() {
        if (!isScrolling) {
            isScrolling = true
            handler.removeCallbacks(scrollRunnable)
            handler.post(scrollRunnable)
        }
    }

    fun pauseScroll() {
        isScrolling = false
    }

    fun stopScroll() { // Like pause, but also resets the offset
        isScrolling = false
        scrollOffset = 0f // reset scroll position
        invalidate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler.removeCallbacksAndMessages(null) // Clean up handler to prevent leaks
        isScrolling = false
        loadJob?.cancel()
    }

    fun setScrollSpeed(speed: Float) {
        scrollSpeed = max(0.5f, speed) // Ensure a minimum speed
    }

    fun highlightCountry(countryCode: String) {
        highlightedCountryCode = countryCode
        invalidate()
    }

    fun clearHighlight() {
        highlightedCountryCode = null
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (countryPaths.isEmpty() || totalMapWidth <= 0f) return

        val scaledMapWidth = totalMapWidth * scaleFactor
        if (scaledMapWidth <= 0f) return // Cannot draw if scaled map width is zero

        val numCopies = ceil(width / scaledMapWidth).toInt() + 2

        // Calculate the horizontal offset of a map copy; copies are drawn from one map width
        // left of it rightwards to ensure seamless infinite scrolling.
        // scrollOffset is decreased by scrollRunnable.
        var startX = scrollOffset % scaledMapWidth
        if (startX < 0) {
            startX += scaledMapWidth
        }

        for (i in 0 until numCopies) {
            val x = startX + (i - 1) * scaledMapWidth

            // Optimization: Only draw map copies that are potentially visible
            if (x + scaledMapWidth > 0 && x < width) {
                canvas.withSave {
                    translate(x, 0f) // Positions this copy of the map

                    // Apply the scaling factor
                    scale(scaleFactor, scaleFactor)

                    // Translate to the map's own origin {min_x, min_y},
                    // so the content of the map tile starts at (0,0) relative to the tile's origin.
                    translate(-minX, -minY)
                    drawMap(this@withSave)
                }
            }
        }
    }

    private fun drawMap(canvas: Canvas) {
        for (cp in countryPaths) {
            val paint = if (cp.code == highlightedCountryCode) highlightPaint else normalPaint
            canvas.drawPath(cp.path, paint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredHeightMode = MeasureSpec.getMode(heightMeasureSpec)
        var desiredHeight = MeasureSpec.getSize(heightMeasureSpec)
        val givenWidth = MeasureSpec.getSize(widthMeasureSpec)

        if (countryPaths.isNotEmpty() && mapHeight > 0f) {
            if (desiredHeightMode == MeasureSpec.UNSPECIFIED) {
                // Height is not constrained by the parent: use the map's natural, unscaled height.
                scaleFactor = 1.0f
                desiredHeight = (mapHeight * 1.0f).toInt()
            } else {
                // Height is constrained (AT_MOST or EXACTLY). Scale map to fit this height.
                scaleFactor = desiredHeight.toFloat() / mapHeight
            }
        }
        // If countryPaths is empty or mapHeight is 0, we can't calculate scale-based height.
        // desiredHeight will retain the value from heightMeasureSpec.

        setMeasuredDimension(givenWidth, desiredHeight)
    }
}
