/* Stand-in for the platform's MaxRows settings marker. */
package com.g1.dcg.stage;

public interface MaxRows {
}
