/*
 * Transport that prints a session's parameter records to logcat as one line. dump copies the
 * records, sorts them by class name, joins their non-empty toString renderings with comma and
 * space and prints the result through a LogPrinter. getUri returns a single URI that the static
 * initializer builds once.
 */
package app.commands.core.tracking.tracking;

import app.commands.core.tracking.common.internal.ResultMarker;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.util.LogPrinter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@ResultMarker
public final class LogCatTransport implements Transport {
    public static final Uri logUri;

    static {
        final Uri.Builder builder = new Uri.Builder();
        builder.scheme("uri");
        builder.authority("local");
        logUri = builder.build();
    }

    public final LogPrinter printer;

    public LogCatTransport() {
        final int level = Log.INFO;
        final String tagPrefix = "GA";
        // The log tag becomes "GA/LogCatTransport", written at INFO level.
        printer = new LogPrinter(level, tagPrefix + "/LogCatTransport");
    }

    @Override
    public final void dump(final TrackingSession session) {
        // Sorting a copy leaves the session's own parameter list in its original order.
        final List<ParamRecord> params = new ArrayList<>(session.getParams());
        // Collections.sort is stable, so records of the same class keep their session order.
        Collections.sort(params, new ClassNameComparator(this));
        final StringBuilder builder = new StringBuilder();
        final int paramsCount = params.size();
        for (int i = 0; i < paramsCount; i++) {
            final ParamRecord param = params.get(i);
            final String part = param.toString();
            // Empty renderings are skipped so no ", ," gaps appear; if every part is empty, an
            // empty line is still printed.
            if (TextUtils.isEmpty(part)) {
                continue;
            }
            if (builder.length() != 0) {
                builder.append(", ");
            }
            builder.append(part);
        }
        // One println per dump, so renderings "a=1", "" and "b=2" become the single entry "a=1,
        // b=2".
        printer.println(builder.toString());
    }

    @Override
    public final Uri getUri() {
        return logUri;
    }
}
