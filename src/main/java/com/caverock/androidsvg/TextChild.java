package com.caverock.androidsvg;

import util.StringUtils;

/** A plain text string inside a text element. */
public final class TextChild extends o000O_2 implements o00O00O {
    public String text;

    @Override // com.caverock.androidsvg.o00O00O
    public final o00O00 OooO0Oo() {
        return null;
    }

    @Override
    public final String toString() {
        return StringUtils.appendText(new StringBuilder("TextChild: '"), this.text, "'");
    }
}
