/*
 * Holds the DB2-specific loader settings on top of DbLoaderSinkConfiguration, and JAXB binds them
 * to XML through the fields rather than the accessors. Most members are plain get/set pairs. The
 * two flags preserveBlanks and unrecoverable are stored as booleans but read back by
 * getPreserveBlank and getUnrecoverable as clause text or null, so a caller can append the result
 * only when it is non-null. Two setters, setPreserveBlank and setPreserveBlanks, write the same
 * field.
 */
package com.pb.spectrum.iosdk.datasource.dbloadersink;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(name = "DB2DbLoaderSinkConfiguration")
@XmlAccessorType(XmlAccessType.FIELD)
public class DB2DbLoaderSinkConfiguration extends DbLoaderSinkConfiguration {

    /**
     * The three file paths start as null, meaning none was set, and maxRecords starts at 0.
     */
    private String logFile = null;
    private String rejectFile = null;
    private String badFile = null;
    private int maxRecords = 0;
    private boolean preserveBlanks;
    private boolean unrecoverable;
    private int maxErrors;
    private String indexingMode = null;
    private String exceptiontableSchema = null;
    private String exceptiontableName = null;
    private boolean fastParse;
    /**
     * cpu and disk are boxed Integers that start at 0 but can be set to null, so callers that
     * unbox them must handle null.
     */
    private Integer cpu = 0;
    private Integer disk = 0;

    public String getLogFile() {
        return logFile;
    }

    public void setLogFile(String logFile) {
        this.logFile = logFile;
    }

    public String getRejectFile() {
        return rejectFile;
    }

    public void setRejectFile(String rejectFile) {
        this.rejectFile = rejectFile;
    }

    public String getBadFile() {
        return badFile;
    }

    public void setBadFile(String badFile) {
        this.badFile = badFile;
    }

    public int getMaxRecords() {
        return maxRecords;
    }

    public void setMaxRecords(int maxRecords) {
        this.maxRecords = maxRecords;
    }

    /**
     * Turns the flag into clause text: true gives "PRESERVE BLANKS" and false gives null rather
     * than an empty string.
     */
    public String getPreserveBlank() {
        if (preserveBlanks) return "PRESERVE BLANKS";
        else return null;
    }

    public void setPreserveBlank(boolean preserveBlank) {
        this.preserveBlanks = preserveBlank;
    }

    /**
     * Same pattern as getPreserveBlank, but the DB2 spelling is "NONRECOVERABLE", where the Oracle
     * class uses "UNRECOVERABLE".
     */
    public String getUnrecoverable() {
        return unrecoverable ? "NONRECOVERABLE" : null;
    }

    public void setUnrecoverable(boolean unrecoverable) {
        this.unrecoverable = unrecoverable;
    }

    public int getMaxErrors() {
        return maxErrors;
    }

    public void setMaxErrors(int maxErrors) {
        this.maxErrors = maxErrors;
    }

    public String getIndexingMode() {
        return indexingMode;
    }

    /**
     * Boolean view of the same flag that getPreserveBlank renders as text.
     */
    public boolean isPreserveBlanks() {
        return preserveBlanks;
    }

    public void setPreserveBlanks(boolean preserveBlanks) {
        this.preserveBlanks = preserveBlanks;
    }

    public String getExceptiontableSchema() {
        return exceptiontableSchema;
    }

    public void setExceptiontableSchema(String exceptiontableSchema) {
        this.exceptiontableSchema = exceptiontableSchema;
    }

    public String getExceptiontableName() {
        return exceptiontableName;
    }

    public void setExceptiontableName(String exceptiontableName) {
        this.exceptiontableName = exceptiontableName;
    }

    public boolean isFastParse() {
        return fastParse;
    }

    public void setFastParse(boolean fastParse) {
        this.fastParse = fastParse;
    }

    public Integer getCpu() {
        return cpu;
    }

    public void setCpu(Integer cpu) {
        this.cpu = cpu;
    }

    public Integer getDisk() {
        return disk;
    }

    public void setDisk(Integer disk) {
        this.disk = disk;
    }

    public void setIndexingMode(String indexingMode) {
        this.indexingMode = indexingMode;
    }
}
