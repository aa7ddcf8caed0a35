/*
 * Holds a Context and parses locale tags: underscores become hyphens, so "en_US" reads as language
 * en, country US.
 */
package localization;

import android.content.Context;

import java.util.Locale;

public class LocalizationPlugin {
    public Context context;

    public LocalizationPlugin(Context context) {
        this.context = context;
    }

    /** Reads tags such as "fr", "en-US" and "en_US". */
    public static Locale localeFromTag(String tag) {
        return Locale.forLanguageTag(tag.replace('_', '-'));
    }
}
