/*
 * Appends the helper's result for two byte arrays, then the tag, to the caller's builder. It
 * returns the builder's full text, including anything it already held, and the builder stays
 * changed.
 */
package androidx.documentfile.provider;

import com.google.firebase.OooO0O0_2;

public final class OooO00o_2 {
    public static String OooOOOO(byte[] a, byte[] b, StringBuilder sb, Object tag) {
        sb.append(OooO0O0_2.OooOOO0(a, b));
        sb.append(tag);
        return sb.toString();
    }
}
