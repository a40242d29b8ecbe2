/*
 * Turns an XML resource into a TrackerConfig. inflate fetches the resource through the hub's
 * context. parseXml walks its start tags and hands each named screenname, string, bool or integer
 * value to the builder, then returns what the builder builds. Each step goes through a one-line
 * static helper that wraps a single parser, TextUtils, builder or reporting call. The builder is
 * shared state: values accumulate in it across tags, and nothing here resets it between inflate
 * calls. Problems go to the HubComponent reporting methods, so they also reach the hub's monitor.
 */
package app.analytics.event;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Parse tracker configuration XML files. Supports screenname, string, bool,
 * and integer resources. Each resource must specify a name that is used as
 * the key in the returned {@link TrackerConfig}.
 */
public class TrackerConfigParser<T extends TrackerConfig> extends HubComponent {

    /**
     * Public and reassignable. Whichever builder is set when parseXml runs receives the values and
     * produces the result.
     */
    public TrackerConfigBuilder<T> builder;

    public TrackerConfigParser(AnalyticsHub params, TrackerConfigBuilder<T> builder) {
        super(params);
        this.builder = builder;
    }

    /**
     * Returns null only when the resource id is unknown. Any other runtime exception propagates to
     * the caller.
     */
    @SuppressWarnings("unchecked")
    public final T inflate(int resourceId) {
        try {
            // Reads from the inside out: the hub, its Context, its Resources, the XML parser for
            // resourceId, and then the parse.
            return (T) parseConfig(this, getXmlResource(
                    resourcesFrom(contextFrom(getParamsOf(this))), resourceId));
        } catch (Resources.NotFoundException e) {
            // A missing resource is reported as a warning. Parse failures inside parseXml are
            // reported as errors instead.
            logError(this, "inflate() called with unknown resourceId", e);
        }
        return null;
    }

    /**
     * Reads all supported values from the configuration file into the holder.
     *
     * @param xml an open XML file containing the tracker configuration
     * @return the payload built from the values read so far
     */
    @SuppressWarnings("unchecked")
    private final T parseXml(XmlResourceParser xml) {
        // Any XmlPullParserException or IOException ends the whole loop, so tags after a malformed
        // element are never read. Values already stored are kept.
        try {
            // Move past the start of the document
            nextEvent(xml);

            // Loop through the file until the end of the document
            for (int eventType = eventType(xml); eventType !=
                    XmlPullParser.END_DOCUMENT;
                 eventType = nextEvent2(xml)) {

                // Only look at start tags
                if (eventType2(xml) != XmlPullParser.START_TAG) {
                    // The loop's update step still advances the parser, so skipping here cannot
                    // stall on the same event.
                    continue;
                }

                // Tag names are matched in lower case
                String name = toLowerCaseLocale(getTagName(xml), Locale.US);

                // Tags are tested in this order, and at most one branch runs per start tag. An
                // unmatched name, such as a resources root, is ignored, but the loop still visits
                // its children, so <resources><string name="a">x</string></resources> stores a.
                if (equalsTag1(name, "screenname")) {
                    // Attributes are looked up without a namespace, so the file must use a plain
                    // name attribute.
                    String nameAttr = getAttributeValue(xml, null, "name");
                    // nextText() reads the element's text and leaves the parser on its END_TAG. A
                    // nested child tag makes it throw, which aborts the parse.
                    String value = trimText2(readNextText2(xml));
                    // A screenname is dropped when either its name or its trimmed text is empty.
                    if (isEmptyLabel(nameAttr) ||
                            isEmptyLine(value)) {
                        // A skipped screenname stores nothing, but its text has already been
                        // consumed, so the loop resumes after its END_TAG.
                        continue;
                    }
                    // For example, <screenname name="home"> Main </screenname> reaches
                    // putScreenName("home", "Main").
                    putStringValue(builder, nameAttr, value);
                } else if (equalsTag4(name, "string")) {
                    // The key is read before nextText, while the parser is still on the START_TAG,
                    // where the attributes are available.
                    String key = getAttributeValue2(xml, null, "name");
                    String value = trimText3(readNextText3(xml));
                    // Unlike the other tags, an empty string value is stored as "" rather than
                    // skipped.
                    if (!isEmptyKey(key) && value != null) {
                        // Goes to putString, which by default becomes putParam, a route separate
                        // from the putMeta route for screen names.
                        putString(builder, key, value);
                    }
                } else if (equalsTag2(name, "bool")) {
                    String key = getAttributeValue3(xml, null, "name");
                    // The text is trimmed before the empty check, so content that is only
                    // whitespace counts as empty and the key is skipped.
                    String value = trimText1(readNextText(xml));
                    if (!isEmptyName(key) && !isEmptyValue(value)) {
                        try {
                            // Boolean.parseBoolean never throws. Only "true", ignoring case, gives
                            // true, and text such as "yes" or "1" gives false.
                            putBoolean(builder, key, parseBoolValue(value));
                        } catch (NumberFormatException e) {
                            logError3(this, "Error parsing bool configuration " +
                                    "value", value, e);
                        }
                    }
                } else if (equalsTag3(name, "integer")) {
                    String key = getAttributeValue4(xml, null, "name");
                    // For example, <integer name="retries"> 3 </integer> trims to "3" and stores
                    // 3. A sign is allowed, so "-2" stores -2.
                    String value = trimText4(readNextText4(xml));
                    if (!isEmptyText(key) && !isEmptyItem(value)) {
                        try {
                            // Only decimal text is accepted. "0x10" or an out-of-range value such
                            // as "2147483648" throws, is logged with the offending value, and
                            // leaves that key unset. Parsing then continues with the next tag.
                            int intValue = parseIntValue(value);
                            putInt(builder, key, intValue);
                        } catch (NumberFormatException e) {
                            // Reported at ERROR through reportValueError. For "abc" the message is
                            // "Error parsing int configuration value: abc,
                            // java.lang.NumberFormatException: For input string: "abc"".
                            logError3(this, "Error parsing int configuration " +
                                    "value", value, e);
                        }
                    }
                }
            }

        } catch (XmlPullParserException | IOException e) {
            // Reported once, after which the partially filled holder is still built below.
            logError2(this, "Error parsing tracker configuration file", e);
        }
        // Runs both after a normal end and after a caught parse error, and releases the resource
        // parser before the result is built.
        xml.close();

        // The cast is unchecked because T erases to TrackerConfig. A holder that builds a
        // different subtype only fails where the caller uses the result as T.
        return (T) getPayload(builder);
    }

    /**
     * For an element with no content, nextText returns the empty string, not null.
     */
    public static String readNextText(XmlResourceParser xml) throws IOException,
            XmlPullParserException {
        return xml.nextText();
    }

    /**
     * Returns the current event without advancing, so the loop can test it after next() has moved
     * the parser.
     */
    public static int eventType2(XmlResourceParser xml)
            throws XmlPullParserException {
        return xml.getEventType();
    }

    /**
     * TextUtils.isEmpty is true for null and for "", so a missing name attribute and an empty one
     * are treated alike.
     */
    public static boolean isEmptyName(CharSequence value) {
        return TextUtils.isEmpty(value);
    }

    public static String getTagName(XmlResourceParser xml) {
        return xml.getName();
    }

    /**
     * Advances to the next parse event and returns it. It is used once, before the loop, to leave
     * START_DOCUMENT.
     */
    public static int nextEvent(XmlResourceParser xml) throws IOException,
            XmlPullParserException {
        return xml.next();
    }

    public static boolean isEmptyItem(CharSequence value) {
        return TextUtils.isEmpty(value);
    }

    /**
     * Through the builder's default putBoolean, this ends in putFlag.
     */
    public static void putBoolean(TrackerConfigBuilder holder, String
            key, boolean value) {
        holder.putBoolean(key, value);
    }

    /**
     * Exact, case-sensitive comparison. parseXml lowercases the name first, so the tag literals
     * have to be lowercase.
     */
    public static boolean equalsTag4(String name, Object tag) {
        return name.equals(tag);
    }

    public static Resources resourcesFrom(Context context) {
        return context.getResources();
    }

    public static Context contextFrom(AnalyticsHub params) {
        return params.getContext();
    }

    /**
     * Integer.parseInt accepts only an optional sign followed by decimal digits. Anything else,
     * including whitespace, throws NumberFormatException, which is why values are trimmed first.
     */
    public static int parseIntValue(String value) {
        return Integer.parseInt(value);
    }

    public static boolean equalsTag2(String name, Object tag) {
        return name.equals(tag);
    }

    public static void putString(TrackerConfigBuilder holder, String key,
                                 String value) {
        holder.putString(key, value);
    }

    /**
     * build defaults to bundle(), so the builder's bundle() decides what the parse returns.
     */
    public static TrackerConfig getPayload(TrackerConfigBuilder holder) {
        return holder.build();
    }

    public static String readNextText3(XmlResourceParser xml) throws IOException,
            XmlPullParserException {
        return xml.nextText();
    }

    public static boolean equalsTag3(String name, Object tag) {
        return name.equals(tag);
    }

    public static boolean isEmptyKey(CharSequence name) {
        return TextUtils.isEmpty(name);
    }

    public static int eventType(XmlResourceParser xml) throws XmlPullParserException {
        return xml.getEventType();
    }

    /**
     * The loop's advance step. It returns END_DOCUMENT once the file is done, which ends the loop.
     */
    public static int nextEvent2(XmlResourceParser xml) throws IOException,
            XmlPullParserException {
        return xml.next();
    }

    public static boolean equalsTag1(String name, Object tag) {
        return name.equals(tag);
    }

    /**
     * Returns null when there is no such attribute, and the isEmpty checks then reject it.
     */
    public static String getAttributeValue(XmlResourceParser xml, String namespace, String name) {
        return xml.getAttributeValue(namespace, name);
    }

    public static String getAttributeValue3(XmlResourceParser xml, String namespace, String name) {
        return xml.getAttributeValue(namespace, name);
    }

    public static boolean parseBoolValue(String value) {
        return Boolean.parseBoolean(value);
    }

    /**
     * Calls the builder's abstract putInt directly, because there is no alias for ints.
     */
    public static void putInt(TrackerConfigBuilder holder, String key, int
            value) {
        holder.putInt(key, value);

    }

    /**
     * HubComponent.getParams returns the hub itself, so this gives the AnalyticsHub.
     */
    public static AnalyticsHub getParamsOf(HubComponent component) {
        return component.getParams();
    }

    /**
     * Static bridge into the private parseXml, so inflate reaches parsing through the same helper
     * style as the other steps.
     */
    public static TrackerConfig parseConfig(TrackerConfigParser
                                                      parser,
                                              XmlResourceParser xml) {
        return parser.parseXml(xml);
    }

    /**
     * Resources.getXml throws Resources.NotFoundException for an unknown id, which inflate
     * catches.
     */
    public static XmlResourceParser getXmlResource(Resources resources,
                                                   int resourceId) {
        return resources.getXml(resourceId);
    }

    /**
     * Reports at WARN through reportWarning, as "message: exception".
     */
    public static void logError(HubComponent
                                        component, String
                                        message, Object e) {
        component.reportWarning(message, e);
    }

    /**
     * Reports at ERROR through reportError, for example "Error parsing tracker configuration file:
     * <exception>".
     */
    public static void logError2(HubComponent component, String
            s, Object o) {
        component.reportError(s, o);
    }

    /**
     * Reports at ERROR, with the offending value placed before the exception.
     */
    public static void logError3(HubComponent
                                         component, String
                                         s, Object value, Object e) {
        component.reportValueError(s, value, e);
    }

    public static boolean isEmptyText(CharSequence name) {
        return TextUtils.isEmpty(name);
    }

    public static boolean isEmptyValue(CharSequence value) {
        return TextUtils.isEmpty(value);
    }

    public static boolean isEmptyLabel(CharSequence nameAttr) {
        return TextUtils.isEmpty(nameAttr);
    }

    public static boolean isEmptyLine(CharSequence value) {
        return TextUtils.isEmpty(value);
    }
    public static String getAttributeValue2(XmlResourceParser xml, String namespace,
                                            String key) {
        return xml.getAttributeValue(namespace, key);
    }

    public static String getAttributeValue4(XmlResourceParser xml, String namespace,
                                            String name) {
        return xml.getAttributeValue(namespace, name);
    }

    /**
     * Callers pass Locale.US so that tag matching does not depend on the default locale.
     */
    public static String toLowerCaseLocale(String name, Locale locale) {
        return name.toLowerCase(locale);
    }

    public static String readNextText4(XmlResourceParser xml) throws IOException,
            XmlPullParserException {
        return xml.nextText();
    }

    public static String readNextText2(XmlResourceParser xml) throws IOException,
            XmlPullParserException {
        return xml.nextText();
    }

    /**
     * String.trim strips leading and trailing characters up to and including the space, so "
     * Main\n" becomes "Main".
     */
    public static String trimText2(String nextText) {
        return nextText.trim();
    }

    public static String trimText3(String nextText) {
        return nextText.trim();
    }

    public static String trimText4(String nextText) {
        return nextText.trim();
    }

    public static String trimText1(String nextText) {
        return nextText.trim();
    }

    /**
     * Through the default putScreenName, this ends in putMeta.
     */
    public static void putStringValue(TrackerConfigBuilder builder, String
            nameAttr, String value) {
        // Screen names are routed to putScreenName, separate from ordinary string values.
        builder.putScreenName(nameAttr, value);
    }
}
