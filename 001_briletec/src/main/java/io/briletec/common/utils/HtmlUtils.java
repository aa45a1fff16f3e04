/*
 * Fills an HTML template with values by element id and returns the result URL-encoded.
 */
package io.briletec.common.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class HtmlUtils {

    public static String replaceValueByIds(String htmlStr, Map<String, String> dataMap) throws UnsupportedEncodingException {
        Document document = Jsoup.parse(htmlStr, "UTF-8");
        for (String key : dataMap.keySet()) {
            Element element = document.getElementById(key);
            if (null != element) {
                // Ids with the prefix SIGN, EIMG or IIMG are images, so their value becomes the
                // src URL. Other ids get both their text and their value attribute set. A null
                // value becomes an empty string, and keys with no matching element are skipped.
                if (key.startsWith("SIGN") || key.startsWith("EIMG")|| key.startsWith("IIMG")) {
                    element.attr("src", null == dataMap.get(key) ? "" : dataMap.get(key));
                } else {
                    element.text(null == dataMap.get(key) ? "" : dataMap.get(key));
                    element.val(null == dataMap.get(key) ? "" : dataMap.get(key));
                }
            }
        }
        // Strips the wrapper tags Jsoup adds around the fragment and drops the blank class from
        // inputs. It then encodes spaces as %20 rather than +, so "a b" becomes "a%20b".
        return URLEncoder.encode(document.outerHtml()
                .replace("<html>", "")
                .replace("<head></head>", "")
                .replace("<body>", "")
                .replace("</body>", "")
                .replace("</html>", "")
                .replace("class=\"blank input\"", "class=\"input\"")
                .replace("class=\"input blank\"", "class=\"input\""), "UTF-8").replaceAll("\\+", "%20");
    }
}
