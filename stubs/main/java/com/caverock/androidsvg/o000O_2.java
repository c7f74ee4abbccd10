// stand-in for an obfuscated AndroidSVG object supertype used by TextChild
package com.caverock.androidsvg;

public class o000O_2 {
}
