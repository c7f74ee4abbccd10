// stand-in for an obfuscated AndroidSVG text-child interface used by TextChild
// (the library's SVG.TextChild also declares setTextRoot, which TextChild lacks)
package com.caverock.androidsvg;

public interface o00O00O {
    SVG.TextRoot getTextRoot();
}
