/* Stand-in for the platform's SystemOptions: options that apply to every stage. */
package com.g1.dcg.platform;

import java.io.Serializable;
import java.util.Map;

public interface SystemOptions {
    Map<String, Serializable> getSystemOptions();
}
