/*
 * Defines the type vocabulary used when inferring column types from sample values. It also holds a
 * merge table that combines a column's type so far with the type of its next value. Subclasses
 * classify single values with checkRecordType and fold them over a column with
 * detectFieldDataType. The new column type is decideType[current.index][next.index].
 */
package com.pb.spectrum.iosdk.datasource.stream.scanner;

import com.g1.dcg.stage.type.ConversionConfiguration;

import java.io.Serializable;
import java.util.List;

public abstract class DataTypeScanner {

    /**
     * Each constant's index is its row and column position in decideType, so reordering constants
     * or changing an index must be matched in the table.
     */
    public enum DataType {
        UNKNOWN(0),
        INTEGER(1),
        LONG(2),
        FLOAT(3),
        DOUBLE(4),
        BIGDECIMAL(5),
        TIME(6),
        DATE(7),
        DATETIME(8),
        STRING(9),
        BOOLEAN(10);
        public final int index;

        /**
         * @param newindex The index
         */
        DataType(int newindex) {
            index = newindex;
        }

        /**
         * gets the index of the enum.
         *
         * @return The index
         */
        public int index() {
            return index;
        }
    }

    /**
     * Rows are the current column type and columns the next value's type. UNKNOWN yields the next
     * type, and numbers widen: INTEGER with LONG gives LONG, LONG with FLOAT gives DOUBLE, and any
     * numeric type with BIGDECIMAL gives BIGDECIMAL. DATE with DATETIME gives DATETIME. STRING
     * absorbs everything, and mixes such as TIME with DATE or BOOLEAN with INTEGER also give
     * STRING.
     */
    static DataType[][] decideType = {
            {DataType.UNKNOWN,  DataType.INTEGER, DataType.LONG,  DataType.FLOAT,  DataType.DOUBLE, DataType.BIGDECIMAL, DataType.TIME,     DataType.DATE,     DataType.DATETIME,     DataType.STRING,   DataType.BOOLEAN},
            {DataType.INTEGER,  DataType.INTEGER, DataType.LONG,  DataType.FLOAT,  DataType.DOUBLE, DataType.BIGDECIMAL, DataType.STRING,   DataType.STRING,   DataType.STRING,         DataType.STRING,   DataType.STRING},
            {DataType.LONG,     DataType.LONG,    DataType.LONG,  DataType.DOUBLE, DataType.DOUBLE, DataType.BIGDECIMAL, DataType.STRING,   DataType.STRING,   DataType.STRING,         DataType.STRING,   DataType.STRING},
            {DataType.FLOAT,    DataType.FLOAT,   DataType.DOUBLE,DataType.FLOAT,  DataType.DOUBLE, DataType.BIGDECIMAL, DataType.STRING,   DataType.STRING,   DataType.STRING,         DataType.STRING,   DataType.STRING},
            {DataType.DOUBLE,   DataType.DOUBLE,  DataType.DOUBLE,DataType.DOUBLE, DataType.DOUBLE, DataType.BIGDECIMAL, DataType.STRING,   DataType.STRING,   DataType.STRING,         DataType.STRING,   DataType.STRING},
            {DataType.BIGDECIMAL,DataType.BIGDECIMAL,  DataType.BIGDECIMAL,DataType.BIGDECIMAL, DataType.BIGDECIMAL, DataType.BIGDECIMAL, DataType.STRING,   DataType.STRING,   DataType.STRING,         DataType.STRING,   DataType.STRING},
            {DataType.TIME,     DataType.STRING,  DataType.STRING,DataType.STRING, DataType.STRING, DataType.STRING, DataType.TIME,   DataType.STRING,   DataType.STRING,         DataType.STRING,   DataType.STRING},
            {DataType.DATE,     DataType.STRING,  DataType.STRING,DataType.STRING, DataType.STRING, DataType.STRING, DataType.STRING,   DataType.DATE,   DataType.DATETIME,         DataType.STRING,   DataType.STRING},
            {DataType.DATETIME, DataType.STRING,  DataType.STRING,DataType.STRING, DataType.STRING, DataType.STRING, DataType.STRING,   DataType.DATETIME,   DataType.DATETIME,         DataType.STRING,   DataType.STRING},
            {DataType.STRING,   DataType.STRING,  DataType.STRING,DataType.STRING, DataType.STRING, DataType.STRING, DataType.STRING,   DataType.STRING,   DataType.STRING,         DataType.STRING,   DataType.STRING},
            {DataType.BOOLEAN,  DataType.STRING,  DataType.STRING,DataType.STRING, DataType.STRING, DataType.STRING, DataType.STRING,   DataType.STRING,   DataType.STRING,         DataType.STRING,   DataType.BOOLEAN}
    };

    /**
     * Returns one type name per column of the given records.
     */
    public abstract java.util.List<String> detectFieldDataType( List<List<Serializable>> in, ConversionConfiguration conversionConfiguration);
    /**
     * Classifies a single value.
     */
    public abstract DataType checkRecordType(String record);
}
