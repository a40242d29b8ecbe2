/*
 * Plain result holder with public, mutable fields. A value of -1 marks an unset number, and
 * attributes starts as an empty HashMap.
 */
package app.analytics.event;

import app.analytics.common.annotations.ResultMarker;
import java.util.HashMap;
import java.util.Map;

/**
 * Numeric fields start at -1 and label at null until assigned.
 */
@ResultMarker
public final class ParsedTrackerConfig implements TrackerConfig {
    public String label;
    public double weight = -1.0d;
    public int priority = -1;
    public int rank = -1;
    public int index = -1;
    public int count = -1;
    public Map<String, String> attributes = new HashMap<>();
}
