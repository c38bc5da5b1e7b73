/* Stand-in for the platform's NullPrecedenceType. */
package com.g1.dcg.stage.sort;

public enum NullPrecedenceType {
    SMALLEST, LARGEST
}
