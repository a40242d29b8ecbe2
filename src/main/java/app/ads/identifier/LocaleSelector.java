/*
 * Resolves a locale result from the language code of the JVM default locale, lowercased, and falls
 * back when no locale or language is available. It is registered under the LANGUAGE match kind's
 * string, reports itself as non-exclusive, and ignores the context map.
 */
package app.ads.identifier;

import app.ads.identifier.container.common.annotations.Metadata;
import app.ads.identifier.container.common.util.Keep;
import app.ads.identifier.container.model.values.LocaleResult;
import app.ads.identifier.container.model.values.MatchKind;
import java.util.Locale;
import java.util.Map;

@Keep
@Metadata
public final class LocaleSelector extends AbstractNamedProvider {
    public static final String filterName = MatchKind.LANGUAGE.toString();

    public LocaleSelector() {
        super(filterName);
    }

    @Override
    public final boolean isExclusive() {
        return false;
    }

    @Override
    public final LocaleResult resolveLocale(Map<String, LocaleResult> context) {
        // The default is read on every call, so a change to the default locale takes effect on the
        // next resolution.
        Locale locale = Locale.getDefault();
        if (locale != null) {
            String language = locale.getLanguage();
            if (language != null) {
                // Lowercasing uses the default locale's rules. For example, a language of "EN" is
                // passed on as "en".
                return ResultFactory.forLanguage(language.toLowerCase());
            } else {
                return ResultFactory.fallback();
            }
        } else {
            return ResultFactory.fallback();
        }
    }
}
