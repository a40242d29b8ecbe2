/*
 * Parser strategy for a top-level JSON array behind StreamParser.BuilderImpl; a value of any other
 * type raises ReadException.
 */
package app.api.internal.common.service.converter.response;

import java.io.BufferedReader;
import java.io.IOException;

public final class ArrayParser implements StreamParser.BuilderImpl {
    @Override
    public final Object parse(StreamParser streamParser, BufferedReader bufferedReader)
            throws StreamParser.ReadException, IOException {
        // Array counterpart of ObjectParser; all reading is done by StreamParser.parseArray.
        return StreamParser.parseArray(streamParser, bufferedReader);
    }
}
