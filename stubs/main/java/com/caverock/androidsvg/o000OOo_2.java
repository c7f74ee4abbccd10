// stand-in for an obfuscated AndroidSVG element supertype used by Ellipse
package com.caverock.androidsvg;

public abstract class o000OOo_2 {
    public abstract String OooOOO();
}
