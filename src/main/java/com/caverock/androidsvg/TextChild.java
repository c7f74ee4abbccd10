package com.caverock.androidsvg;

import util.StringUtils;

/** A plain text string inside a text element. */
public final class TextChild extends SVG.SvgObject implements o00O00O {
    public String text;

    @Override // com.caverock.androidsvg.o00O00O
    public final SVG.TextRoot getTextRoot() {
        return null;
    }

    @Override
    public final String toString() {
        return StringUtils.appendText(new StringBuilder("TextChild: '"), this.text, "'");
    }
}
