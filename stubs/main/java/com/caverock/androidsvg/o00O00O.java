// stand-in for an obfuscated AndroidSVG text-child interface used by TextChild
package com.caverock.androidsvg;

public interface o00O00O {
    o00O00 OooO0Oo();
}
