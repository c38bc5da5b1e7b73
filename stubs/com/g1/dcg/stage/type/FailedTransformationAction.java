/* Stand-in for the platform's FailedTransformationAction. */
package com.g1.dcg.stage.type;

public enum FailedTransformationAction {
    FailDataflow
}
