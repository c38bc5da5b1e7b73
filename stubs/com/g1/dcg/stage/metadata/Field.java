/* Stand-in for the platform's stage metadata Field. No member of it is called in this library. */
package com.g1.dcg.stage.metadata;

public class Field {
}
