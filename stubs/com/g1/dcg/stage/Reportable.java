/* Stand-in for the platform's Reportable: a stage whose data a report can read. */
package com.g1.dcg.stage;

import java.util.Iterator;

public interface Reportable {
    Iterator<DataMap> readData(Settings settings) throws ReportException;
}
