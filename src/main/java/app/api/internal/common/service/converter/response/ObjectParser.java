/*
 * Parser strategy for a top-level JSON object behind the BuilderImpl interface; any other value
 * type raises ReadException.
 */
package app.api.internal.common.service.converter.response;

import java.io.BufferedReader;
import java.io.IOException;

public final class ObjectParser implements StreamParser.BuilderImpl {
    @Override
    public final Object parse(StreamParser streamParser, BufferedReader bufferedReader)
            throws StreamParser.ReadException, IOException {
        // Object counterpart of ArrayParser; all reading is done by StreamParser.parseObject.
        return StreamParser.parseObject(streamParser, bufferedReader);
    }
}
