/*
 * Holds the centre coordinates and the two radii of an ellipse, and reports its element name as
 * "ellipse".
 */
package com.caverock.androidsvg;

/** An &lt;ellipse&gt; element. */
public final class Ellipse extends SVG.GraphicsElement {
    public SVG.Length cx;
    public SVG.Length cy;
    public SVG.Length rx;
    public SVG.Length ry;

    @Override // com.caverock.androidsvg.SVG.SvgObject
    public final String getNodeName() {
        return "ellipse";
    }
}
