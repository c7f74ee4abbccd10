package com.caverock.androidsvg;

/** An &lt;ellipse&gt; element. */
public final class Ellipse extends o000OOo_2 {
    public o00000O0_2 cx;
    public o00000O0_2 cy;
    public o00000O0_2 rx;
    public o00000O0_2 ry;

    @Override // com.caverock.androidsvg.o000OOo_2
    public final String OooOOO() {
        return "ellipse";
    }
}
