/* Stand-in: the XML utilities' replacement map, which DetailsActivity applies to a paper's Files name in its URL. */
package common.text.xml;

import java.util.HashMap;

public class XmlUtils {

    public static HashMap<Character, String> replacements = new HashMap<>();

    static {
        replacements.put(' ', "%20");
    }
}
