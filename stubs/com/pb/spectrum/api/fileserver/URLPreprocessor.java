/* Stand-in for the platform's URLPreprocessor: turns a file server URL into one that can be opened. */
package com.pb.spectrum.api.fileserver;

import java.net.URL;

public interface URLPreprocessor {
    URL preprocessUrl(URL url);
}
