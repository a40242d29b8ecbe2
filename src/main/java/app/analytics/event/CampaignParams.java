/*
 * A mutable record of ten campaign-attribution strings that can be printed and merged into another
 * record. toString gathers every field into a HashMap keyed by its field name and hands the map to
 * BaseRecord.stringify. mergeOnto overlays only the values that are neither null nor empty onto
 * another record of the same class, leaving that record's other fields untouched. The static
 * isEmpty and put helpers are one-line delegates to TextUtils.isEmpty and Map.put, which those two
 * methods call field by field. The fields are public, so the getters and setters are not the only
 * way to change them.
 */
package app.analytics.event;

import android.text.TextUtils;

import app.annotation.types.ClassMarker;
import app.commands.core.BaseRecord;

import java.util.HashMap;
import java.util.Map;

@ClassMarker
public final class CampaignParams extends BaseRecord {

    /**
     * All ten fields start as null, and nothing here validates them, so to mergeOnto a null and an
     * empty string both mean "no value".
     */
    public String adNetworkId;

    public String content;

    public String source;

    public String medium;

    public String keyword;

    public String gclid;

    public String dclid;

    public String aclid;

    public String name;

    public String id;

    /**
     * Each isEmpty helper returns true for null as well as for a zero-length sequence, as
     * TextUtils.isEmpty does. The ten helpers are identical and differ only in which field
     * mergeOnto passes to them.
     */
    public static boolean isEmptyName(CharSequence sequence) {
        return TextUtils.isEmpty(sequence);
    }

    public static boolean isEmptySource(CharSequence sequence) {
        return TextUtils.isEmpty(sequence);
    }

    public static boolean isEmptyMedium(CharSequence sequence) {
        return TextUtils.isEmpty(sequence);
    }

    public static boolean isEmptyKeyword(CharSequence sequence) {
        return TextUtils.isEmpty(sequence);
    }

    public static boolean isEmptyContent(CharSequence sequence) {
        return TextUtils.isEmpty(sequence);
    }

    public static boolean isEmptyId(CharSequence sequence) {
        return TextUtils.isEmpty(sequence);
    }

    public static boolean isEmptyAdNetworkId(CharSequence sequence) {
        return TextUtils.isEmpty(sequence);
    }

    public static boolean isEmptyGclid(CharSequence sequence) {
        return TextUtils.isEmpty(sequence);
    }

    public static boolean isEmptyDclid(CharSequence sequence) {
        return TextUtils.isEmpty(sequence);
    }

    public static boolean isEmptyAclid(CharSequence sequence) {
        return TextUtils.isEmpty(sequence);
    }

    /**
     * Each put helper returns the value that was stored under the key before, or null. toString
     * ignores that result, and null values are stored as they are, since HashMap accepts null
     * values.
     */
    public static Object putName(Map map, Object o, Object o1) {
        return map.put(o, o1);
    }

    public static Object putSource(Map map, Object o, Object o1) {
        return map.put(o, o1);
    }

    public static Object putMedium(Map map, Object o, Object o1) {
        return map.put(o, o1);
    }

    public static Object putKeyword(Map map, Object o, Object o1) {
        return map.put(o, o1);
    }

    public static Object putContent(Map map, Object o, Object o1) {
        return map.put(o, o1);
    }

    public static Object putId(Map map, Object o, Object o1) {
        return map.put(o, o1);
    }

    public static Object putAdNetworkId(Map map, Object o, Object o1) {
        return map.put(o, o1);
    }

    public static Object putGclid(Map map, Object o, Object o1) {
        return map.put(o, o1);
    }

    public static Object putDclid(Map map, Object o, Object o1) {
        return map.put(o, o1);
    }

    public static Object putAclid(Map map, Object o, Object o1) {
        return map.put(o, o1);
    }

    /**
     * The text format is left entirely to BaseRecord.stringify; this method adds nothing of its
     * own.
     */
    public static String render(Object o) {
        return BaseRecord.stringify(o);
    }

    public final String getAdNetworkId() {
        return this.adNetworkId;
    }

    /**
     * The setters assign directly with no checks, so null or empty values are accepted and later
     * count as empty in mergeOnto.
     */
    public final void setAdNetworkId(String value) {
        this.adNetworkId = value;
    }

    public final String getContent() {
        return this.content;
    }

    public final void setContent(String value) {
        this.content = value;
    }

    public final String getSource() {
        return this.source;
    }

    public final void setSource(String value) {
        this.source = value;
    }

    public final String getMedium() {
        return this.medium;
    }

    public final void setMedium(String value) {
        this.medium = value;
    }

    public final String getKeyword() {
        return this.keyword;
    }

    public final void setKeyword(String value) {
        this.keyword = value;
    }

    public final String getGclid() {
        return this.gclid;
    }

    public final void setGclid(String value) {
        this.gclid = value;
    }

    public final String getDclid() {
        return this.dclid;
    }

    public final void setDclid(String value) {
        this.dclid = value;
    }

    public final String getAclid() {
        return this.aclid;
    }

    public final void setAclid(String value) {
        this.aclid = value;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String value) {
        this.name = value;
    }

    public final String getId() {
        return this.id;
    }

    public final void setId(String value) {
        this.id = value;
    }

    @Override
    public final String toString() {
        // Null fields are still put, so the map always holds ten keys. HashMap does not keep
        // insertion order, so the order of these puts does not fix any order in the output.
        Map map = new HashMap();
        putName(map, "name", this.name);
        putSource(map, "source", this.source);
        putMedium(map, "medium", this.medium);
        putKeyword(map, "keyword", this.keyword);
        putContent(map, "content", this.content);
        putId(map, "id", this.id);
        putAdNetworkId(map, "adNetworkId", this.adNetworkId);
        putGclid(map, "gclid", this.gclid);
        putDclid(map, "dclid", this.dclid);
        putAclid(map, "aclid", this.aclid);
        return render(map);
    }

    // Copies every non-empty value into the given record.
    @Override
    public final void mergeOnto(BaseRecord baseRecord) {
        // The cast throws ClassCastException when baseRecord is another BaseRecord subtype. A null
        // argument throws NullPointerException only at the first non-empty assignment. Example:
        // with this.source set to "news" and this.medium set to "", the target gets source "news"
        // and keeps its own medium.
        CampaignParams campaignParams = (CampaignParams) baseRecord;
        if (!isEmptyName(this.name)) {
            campaignParams.name = this.name;
        }
        if (!isEmptySource(this.source)) {
            campaignParams.source = this.source;
        }
        if (!isEmptyMedium(this.medium)) {
            campaignParams.medium = this.medium;
        }
        if (!isEmptyKeyword(this.keyword)) {
            campaignParams.keyword = this.keyword;
        }
        if (!isEmptyContent(this.content)) {
            campaignParams.content = this.content;
        }
        if (!isEmptyId(this.id)) {
            campaignParams.id = this.id;
        }
        if (!isEmptyAdNetworkId(this.adNetworkId)) {
            campaignParams.adNetworkId = this.adNetworkId;
        }
        if (!isEmptyGclid(this.gclid)) {
            campaignParams.gclid = this.gclid;
        }
        if (!isEmptyDclid(this.dclid)) {
            campaignParams.dclid = this.dclid;
        }
        if (!isEmptyAclid(this.aclid)) {
            campaignParams.aclid = this.aclid;
        }
    }
}
