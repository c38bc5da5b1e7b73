/* Stand-in for the platform's URLProviderSettingsParser: the schema override URL of a stage's settings. */
package com.g1.dcg.stage;

import java.net.URL;

public class URLProviderSettingsParser {
    private final Settings settings;

    public URLProviderSettingsParser(Settings settings) {
        this.settings = settings;
    }

    public URL getSchemaOverrideURL() {
        return settings == null ? null : settings.getSchemaOverrideURL();
    }
}
