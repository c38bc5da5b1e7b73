/* Stand-in for the platform's stage Settings. */
package com.g1.dcg.stage;

import java.net.URL;

public interface Settings {
    /** @return the schema override file of the stage, or null when there is none */
    default URL getSchemaOverrideURL() {
        return null;
    }
}
