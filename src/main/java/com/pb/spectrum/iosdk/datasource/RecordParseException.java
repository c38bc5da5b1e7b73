package com.pb.spectrum.iosdk.datasource;

import java.io.IOException;

/**
 * Used to denote a exception occurring when parsing this specific record.
 */
public class RecordParseException extends IOException {
    private String reason;
    private String record;

    /**
     * Constructs a new exception with the specified error reason and offending record string
     * (which is retrieved later by the field getReason() and getRecord() methods
     *
     * @param reason Description of the error that occured
     * @param record Content of the offending record
     */
    public RecordParseException(String reason, String record) {
        // Example: reason "Too many fields" with record "a,b,c" gives the message "Too many
        // fields: a,b,c". Both parts stay available separately through the getters.
        super(reason + ": " + record);
        this.reason = reason;
        this.record = record;
    }

    /**
     * @return Returns the error reason
     */
    public String getReason() {
        return reason;
    }

    /**
     * @return Returns the offending record
     */
    public String getRecord() {
        return record;
    }

}
