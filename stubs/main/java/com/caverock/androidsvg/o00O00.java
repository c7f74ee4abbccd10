// stand-in for an obfuscated AndroidSVG text-root type used by TextChild
package com.caverock.androidsvg;

public interface o00O00 {
}
