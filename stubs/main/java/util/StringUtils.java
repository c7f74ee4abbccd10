// stand-in for the string helper used by AndroidSVG's TextChild (util.StringUtils)
package util;

public final class StringUtils {
    public static String appendText(StringBuilder sb, String text, String suffix) {
        return sb.append(text).append(suffix).toString();
    }
}
