// stand-in for an obfuscated AndroidSVG length type used by Ellipse
package com.caverock.androidsvg;

public class o00000O0_2 {
}
