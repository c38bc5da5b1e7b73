/*
 * Holds the Oracle-specific loader settings over DbLoaderSinkConfiguration, and JAXB binds the
 * fields directly. Lombok generates the getters, including isParallel and isDirect for the two
 * booleans, and the setters on fields marked @Setter; parallel and direct have hand-written
 * setters instead. As in the DB2 class, preserveBlanks and unrecoverable have no boolean getters
 * and are read back as clause text or null. equals and hashCode extend the superclass versions
 * over the same set of fields.
 */
package com.pb.spectrum.iosdk.datasource.dbloadersink;

import java.util.Objects;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import lombok.Getter;
import lombok.Setter;

@XmlRootElement
@XmlType(name = "OracleDbLoaderSinkConfiguration")
@XmlAccessorType(XmlAccessType.FIELD)
public class OracleDbLoaderSinkConfiguration extends DbLoaderSinkConfiguration {

    @Getter private boolean parallel;
    @Getter private boolean direct;
    @Getter @Setter private String logFile = null;
    @Getter @Setter private String rejectFile = null;
    @Getter @Setter private String badFile = null;
    @Getter @Setter private int maxRecords = 0;
    @Getter @Setter private String parameterFile = null;
    /**
     * These three fields have the explicit accessors below rather than Lombok ones.
     */
    private boolean preserveBlanks;
    private boolean unrecoverable;
    private int maxErrors;

    public OracleDbLoaderSinkConfiguration() {
        super();
    }

    public void setParallel(boolean parallel) {
        this.parallel = parallel;
    }

    public void setDirect(boolean direct) {
        this.direct = direct;
    }

    public String getPreserveBlank() {
        if (preserveBlanks) return "PRESERVE BLANKS";
        else return null;
    }

    public void setPreserveBlank(boolean preserveBlank) {
        this.preserveBlanks = preserveBlank;
    }

    /**
     * Oracle spelling of the clause, "UNRECOVERABLE"; a false flag yields null.
     */
    public String getUnrecoverable() {
        return unrecoverable ? "UNRECOVERABLE" : null;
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

    /**
     * Returns true only when super.equals agrees and all ten local settings match. The instanceof
     * test lets a subclass instance compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OracleDbLoaderSinkConfiguration)) return false;
        if (!super.equals(o)) return false;
        OracleDbLoaderSinkConfiguration that = (OracleDbLoaderSinkConfiguration) o;
        return isParallel() == that.isParallel() &&
                isDirect() == that.isDirect() &&
                getMaxRecords() == that.getMaxRecords() &&
                preserveBlanks == that.preserveBlanks &&
                getUnrecoverable() == that.getUnrecoverable() &&
                getMaxErrors() == that.getMaxErrors() &&
                Objects.equals(getLogFile(), that.getLogFile()) &&
                Objects.equals(getRejectFile(), that.getRejectFile()) &&
                Objects.equals(getBadFile(), that.getBadFile()) &&
                Objects.equals(getParameterFile(), that.getParameterFile());
    }

    @Override
    public int hashCode() {
        // Hashes the superclass hash plus the same ten settings that equals compares, so equal
        // objects give equal hash codes.
        return Objects.hash(super.hashCode(), isParallel(), isDirect(), getLogFile(), getRejectFile(),
                getBadFile(), getMaxRecords(), getParameterFile(), preserveBlanks, getUnrecoverable(), getMaxErrors());
    }
}
