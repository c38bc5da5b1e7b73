/*
 * Holds the Teradata-specific loader settings over DbLoaderSinkConfiguration as plain get/set
 * pairs, and JAXB binds the fields directly. Unlike the DB2 and Oracle classes it has no
 * clause-text getters; every value is returned as stored.
 */
package com.pb.spectrum.iosdk.datasource.dbloadersink;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(name = "TeradataDbLoaderSinkConfiguration")
@XmlAccessorType(XmlAccessType.FIELD)
public class TeradataDbLoaderSinkConfiguration extends DbLoaderSinkConfiguration {

    /**
     * The primitive settings start at 0 or false, and the two folder strings start at null until
     * their setters run.
     */
    private int checkpoint;
    private String logFileFolder;
    private int maxErrors;
    /**
     * badFileNeeded and badFileFolder are independent fields; nothing here requires a folder when
     * the flag is true.
     */
    private boolean badFileNeeded;
    private String badFileFolder;

    public TeradataDbLoaderSinkConfiguration() {
        super();
    }

    public int getCheckpoint() {
        return checkpoint;
    }

    public void setCheckpoint(int checkpoint) {
        this.checkpoint = checkpoint;
    }

    public String getLogFileFolder() {
        return logFileFolder;
    }

    public void setLogFileFolder(String logFileFolder) {
        this.logFileFolder = logFileFolder;
    }

    public int getMaxErrors() {
        return maxErrors;
    }

    public void setMaxErrors(int maxErrors) {
        this.maxErrors = maxErrors;
    }

    public boolean isBadFileNeeded() {
        return badFileNeeded;
    }

    public void setBadFileNeeded(boolean badFileNeeded) {
        this.badFileNeeded = badFileNeeded;
    }

    public String getBadFileFolder() {
        return badFileFolder;
    }

    public void setBadFileFolder(String badFileFolder) {
        this.badFileFolder = badFileFolder;
    }

}
