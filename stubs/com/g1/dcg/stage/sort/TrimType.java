/* Stand-in for the platform's TrimType. */
package com.g1.dcg.stage.sort;

public enum TrimType {
    NONE, TRIM
}
