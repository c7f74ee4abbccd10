/*
 * Builds android.graphics.Path objects from a vector markup document and keys each one by an
 * identifier, working as a SAX handler. The parser calls startElement for every element. When the
 * lowercased name matches a string returned by OooOOO0, a fresh Path is filled by parsePathData
 * from one attribute's drawing data and stored under a second attribute's value, or a third
 * attribute's value as a fallback. endElement clears the per-element fields for the same name, and
 * callers read the result through getPaths once parsing finishes.
 */
package com.mt.ui.components

import android.graphics.Path
import java.util.Locale
import org.xml.sax.Attributes
import org.xml.sax.helpers.DefaultHandler

class RobustSvgHandler : DefaultHandler() {
    /**
     * Maps an identifier to its finished Path; an element with a repeated identifier replaces the
     * earlier entry.
     */
    private val pathMap = mutableMapOf<String, Path>()
    private var currentPath: Path? = null
    private var currentId: String? = null
    private var currentClass: String? = null

    /**
     * Returns the backing map itself rather than a copy, so entries added by later parsing appear
     * in it.
     */
    fun getPaths(): Map<String, Path> = pathMap

    override fun startElement(uri: String?, localName: String?, qName: String?, attributes: Attributes?) {
        // Names are lowercased with Locale.US so the comparison does not depend on the device
        // locale's case rules.
        if (qName?.lowercase(Locale.US) == com.google.firebase.OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())) {
            currentPath = Path()
            currentId = attributes?.getValue(com.google.firebase.OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
            currentClass = attributes?.getValue(com.google.firebase.OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
            // The first attribute wins, and the second is used only when the first is absent.
            val id = currentId ?: currentClass

            // An element without the data attribute gets no entry in the map.
            attributes?.getValue(com.google.firebase.OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))?.let { pData ->
                try {
                    // An exception thrown while parsing skips storing, so a partly built path is
                    // discarded.
                    parsePathData(pData, currentPath!!)
                    // When both identifier attributes are missing, the path is built but never
                    // stored.
                    id?.let { pathMap[it] = currentPath!! }
                } catch (e: Exception) {
                    // Paths with malformed data are skipped
                }
            }
        }
    }

    override fun endElement(uri: String?, localName: String?, qName: String?) {
        // Compared ignoring case, matching the lowercased check in startElement.
        if (qName.equals(com.google.firebase.OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), ignoreCase = true)) {
            currentPath = null
            currentId = null
            currentClass = null
        }
    }

    /**
     * Walks the data as a token stream while remembering the current command, and replays each
     * command's arguments onto path. currentX and currentY track the pen so relative commands and
     * Z can be resolved, while startX and startY hold the start of the subpath.
     */
    private fun parsePathData(data: String, path: Path) {
        // Regex rewrites normalize the text before splitting. Commands are recognized only as
        // single-letter tokens, so the output must leave each command letter standing alone.
        val cleanData = data
            .replace(
                Regex(com.google.firebase.OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())),
                com.google.firebase.OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
            )
            .replace(Regex(com.google.firebase.OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())), " ")
            .replace(
                Regex(com.google.firebase.OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())),
                com.google.firebase.OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
            )
            .replace(
                Regex(com.google.firebase.OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())),
                com.google.firebase.OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
            )
            .replace(
                Regex(com.google.firebase.OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())),
                com.google.firebase.OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
            )
            .trim()

        // Blank pieces left by consecutive separators are dropped.
        val tokens = cleanData
            .split(" ", com.google.firebase.OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
            .filter { it.isNotBlank() }
        var index = 0
        var currentCommand = ' '
        var relative = false
        var currentX = 0f
        var currentY = 0f
        var startX = 0f
        var startY = 0f

        // Returns null instead of throwing, so each command decides how to handle an unreadable
        // number. Tokens beginning with either returned prefix are rewritten with a leading zero
        // before conversion.
        fun parseFloat(str: String): Float? {
            return try {
                when {
                    str.startsWith(com.google.firebase.OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())) -> "0$str".toFloat()
                    str.startsWith(com.google.firebase.OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())) -> "-0${str.substring(1)}".toFloat()
                    else -> str.toFloat()
                }
            } catch (e: NumberFormatException) {
                null
            }
        }

        while (index < tokens.size) {
            val token = tokens[index]
            
            // Check if token is a command
            if (token.length == 1 && token[0].isLetter()) {
                val cmd = token[0]
                relative = cmd.isLowerCase()
                currentCommand = cmd.uppercaseChar()
                index++
                continue
            }

            when (currentCommand) {
                'M' -> {
                    // Needs two tokens; with fewer left, parsing ends and the path keeps what has
                    // been drawn so far.
                    if (index + 1 < tokens.size) {
                        val x = parseFloat(tokens[index])
                        val y = parseFloat(tokens[index + 1])
                        index += 2
                        // A pair with an unreadable number is consumed without drawing.
                        if (x != null && y != null) {
                            if (relative) {
                                currentX += x
                                currentY += y
                                path.rMoveTo(x, y)
                            } else {
                                currentX = x
                                currentY = y
                                path.moveTo(x, y)
                            }
                            startX = currentX
                            startY = currentY
                            // Further pairs after a moveto are drawn as lines and keep the
                            // relative flag, so "m 5 5 10 0" moves to (5,5) and then draws to
                            // (15,5).
                            currentCommand = 'L'
                        }
                    } else {
                        return
                    }
                }
                'L' -> {
                    if (index + 1 < tokens.size) {
                        val x = parseFloat(tokens[index])
                        val y = parseFloat(tokens[index + 1])
                        index += 2
                        if (x != null && y != null) {
                            if (relative) {
                                currentX += x
                                currentY += y
                                path.rLineTo(x, y)
                            } else {
                                currentX = x
                                currentY = y
                                path.lineTo(x, y)
                            }
                        }
                    } else {
                        return
                    }
                }
                'H' -> {
                    if (index < tokens.size) {
                        // An unreadable value has already been consumed, and the loop moves on to
                        // the next token.
                        val x = parseFloat(tokens[index++]) ?: continue
                        if (relative) {
                            currentX += x
                            path.rLineTo(x, 0f)
                        } else {
                            currentX = x
                            path.lineTo(x, currentY)
                        }
                    }
                }
                'V' -> {
                    if (index < tokens.size) {
                        val y = parseFloat(tokens[index++]) ?: continue
                        if (relative) {
                            currentY += y
                            path.rLineTo(0f, y)
                        } else {
                            currentY = y
                            path.lineTo(currentX, y)
                        }
                    }
                }
                'C' -> {
                    // A cubic needs six numbers, two control points and then the end point; with
                    // fewer left, parsing stops.
                    if (index + 5 < tokens.size) {
                        // If a value fails, the tokens read so far stay consumed and the loop
                        // resumes at the next one.
                        val x1 = parseFloat(tokens[index++]) ?: continue
                        val y1 = parseFloat(tokens[index++]) ?: continue
                        val x2 = parseFloat(tokens[index++]) ?: continue
                        val y2 = parseFloat(tokens[index++]) ?: continue
                        val x = parseFloat(tokens[index++]) ?: continue
                        val y = parseFloat(tokens[index++]) ?: continue
                        
                        if (relative) {
                            // In relative form all three points are offsets from the current
                            // point, so the pen advances only by the end offset.
                            path.rCubicTo(x1, y1, x2, y2, x, y)
                            currentX += x
                            currentY += y
                        } else {
                            path.cubicTo(x1, y1, x2, y2, x, y)
                            currentX = x
                            currentY = y
                        }
                    } else {
                        return
                    }
                }
                'Z' -> {
                    // Closing returns the pen to the subpath start recorded by the last moveto.
                    path.close()
                    currentX = startX
                    currentY = startY
                    // Any non-command token that follows Z is consumed without drawing, until the
                    // next command letter appears.
                    index++
                }
                else -> {
                    // Any other command is drawn as a line to the next coordinate pair
                    if (index + 1 < tokens.size) {
                        val x = parseFloat(tokens[index])
                        val y = parseFloat(tokens[index + 1])
                        index += 2
                        // As with 'L', a pair that cannot be read is skipped while its two tokens
                        // stay consumed.
                        if (x != null && y != null) {
                            if (relative) {
                                currentX += x
                                currentY += y
                                path.rLineTo(x, y)
                            } else {
                                currentX = x
                                currentY = y
                                path.lineTo(x, y)
                            }
                        }
                    } else {
                        return
                    }
                }
            }
        }
    }
}
