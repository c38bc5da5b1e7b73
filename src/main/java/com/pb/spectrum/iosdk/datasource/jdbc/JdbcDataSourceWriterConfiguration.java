package com.pb.spectrum.iosdk.datasource.jdbc;

import com.pb.spectrum.iosdk.datasource.DataSourceWriterConfiguration;
import com.pb.spectrum.iosdk.datasource.Field;

import java.util.List;
import java.util.Objects;

import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlType;

/**
 * An implementation for writing curves to a database
 *
 */
@XmlType(name = "JdbcDataSourceWriterConfiguration", namespace = "http://jdbc.datasource.common.server.platform.spectrum.pb.com")
public class JdbcDataSourceWriterConfiguration
        extends DataSourceWriterConfiguration
{
    // Class-Specific Constants
    /** Constant indicating that the output mode for this output source is "Insert Mode" */
    public static final int INSERT_MODE = 0;
    /** Constant indicating that the output mode for this output source is "Update Mode" */
    public static final int UPDATE_MODE = 1;
    /** Constant indicating that the output mode for this output source is "Upsert Mode" */
    public static final int UPSERT_MODE = 2;
    /** Constant indicating that the output mode for this output source is "Create Mode" */
    public static final int CREATE_MODE = 3;
    /** The default commit threshold if not explicitly set by the implementation */
    public static final long DEFAULT_BATCH_COMMIT_THRESHOLD = 100;
    /** Number of rows to send until the progress indicator is updated */
    public static final int DEFAULT_PROGRESS_THRESHOLD = 1000;
    /** Represents whether to truncate the table before adding rows */
    public static final boolean DEFAULT_TRUNCATE_TABLE = false;
    /** Represents whether to drop the table if it already exists */
    public static final boolean DEFAULT_DROP_TABLE = false;
    /** the default commit batch count if not explicitely set */
    public static final int DEFAULT_COMMIT_BATCH_COUNT = 1;

    // Local Members
    /** The protocol identifier for the database */
    private String protocol;
    /** The host:port combination for the database.  If port is -1, then only host is used */
    private String host;
    /** The port number for the database.  If this value is -1, port is not defined **/
    private int port = -1;
    /** The table, view, or stored procedure destination*/
    private String databaseEntity;
    /** A constant value identifying what "type" of database entity this is (i.e. View, Table, or StorehdProcedure) */
    private int databaseEntityType;
    /** The name of the DataSource to pull JDBC connection info from */
    private String dataSourceConnectionName;
    /** Indicates whether this config indicates insert, update, upsert, or create schema mode */
    private int outputMode;
    /** Number of rows to send until the progress indicator is updated */
    private int progressThreshold = -1;
    /** Specifies the number of rows that are included in a batch for commit */
    private long batchCommitThreshold = -1;
    /** Indicates whether the table should be truncated (deleting all records) before adding new records */
    private boolean truncateTable;
    /** Drop table if it exists, false by default */
    private boolean dropTable;
    /** number of rows to send to database before executing immediately */
    private int commitBatchCount;


    /**
     * Constructor without arguments
     */
    public JdbcDataSourceWriterConfiguration() {
        // The defaults assigned below replace the -1 field initializers. After construction, and
        // after JAXB unmarshals a document that lacks these elements, the thresholds therefore
        // hold their defaults.
        super();

        progressThreshold = DEFAULT_PROGRESS_THRESHOLD;
        // With the defaults, 1000 rows make ten commit batches of 100 rows and one progress
        // update.
        batchCommitThreshold = DEFAULT_BATCH_COMMIT_THRESHOLD;
        truncateTable = DEFAULT_TRUNCATE_TABLE;
        dropTable = DEFAULT_DROP_TABLE;
        // A count of 1 sends each row to the database in its own execution.
        commitBatchCount = DEFAULT_COMMIT_BATCH_COUNT;

        // Initialize the output mode to update by default
        outputMode = UPDATE_MODE;
    }

    /**
     * Gets the list of fields that curves are to be written out from.
     *
     * @return A list of fields included in the input/output schema
     */
    @Override
    @XmlElementWrapper @XmlElementRefs({
        // Each entry is marshalled as a JdbcField root element, so JdbcField must keep
        // @XmlRootElement.
        @XmlElementRef(type = JdbcField.class)
    })
    public List<Field> getFields() {
        return super.getFields();
    }

    /**
     * Indicates the database connection protocol
     */
    public String getProtocol() {
        return protocol;
    }
    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }
    /**
     * Indicates the database connection host
     */
    public String getHost() {
        return host;
    }
    public void setHost(String host) {
        this.host = host;
    }

    /**
     * Indicates the database connection port.  If this value is -1, the port is not used in the connection.
     */
    public int getPort() {
        // -1 means no port. The constructor does not replace it with a default.
        return port;
    }
    public void setPort(int port) {
        this.port = port;
    }

    /**
     * The database entity for the output destination
     *
     * @return A name (could be fully qualified, depending on implementation)
     */
    public String getDatabaseEntity() {
        return databaseEntity;
    }
    public void setDatabaseEntity(String databaseEntityName) {
        this.databaseEntity = databaseEntityName;
    }

    /**
     * A constant value identifying what "type" of database entity this is (i.e. View, Table, or StoredProcedure)
     *
     * @return The database entity type.
     */
    public int getDatabaseEntityType() {
        return databaseEntityType;
    }
    public void setDatabaseEntityType(int databaseEntityType) {
        this.databaseEntityType = databaseEntityType;
    }

    /**
     * The name of the DataSource present on the application server to use for the JDBC connection.
     * @return DataSource name
     */
    public String getDataSourceConnectionName() {
        return dataSourceConnectionName;
    }
    public void setDataSourceConnectionName(String dataSourceConnectionName) {
        this.dataSourceConnectionName = dataSourceConnectionName;
    }

    /**
     * Indicates whether this output source is in insert, update, upsert or create mode
     * @return The output mode
     */
    public int getOutputMode() {
        // Holds INSERT_MODE, UPDATE_MODE, UPSERT_MODE or CREATE_MODE, and is UPDATE_MODE unless
        // set.
        return this.outputMode;
    }
    public void setOutputMode(int outputMode) {
        this.outputMode = outputMode;
    }

    /**
     * Number of rows before sending progess information
     * @return number of rows before sending progess information
     */
    public int getProgressThreshold() {
        return this.progressThreshold;
    }
    public void setProgressThreshold(int num) {
        // Stored without a range check, so 0 and negative values are kept as given.
        this.progressThreshold = num;
    }

    /**
     * Get the batch commit threshold for this implementation
     *
     * @return The threshold for committing batched updates
     */
    public long getBatchCommitThreshold() {
        return this.batchCommitThreshold;
    }
    public void setBatchCommitThreshold(long batchCommitThreshold) {
        this.batchCommitThreshold = batchCommitThreshold;
    }

    /**
     * Get the truncate table flag for this implementation
     *
     * @return true if the table should be truncated before adding rows
     */
    public boolean isTruncateTable() {
        return this.truncateTable;
    }
    
    public void setTruncateTable(boolean bTruncate) {
        this.truncateTable = bTruncate;
    }

    /**
     * Get the drop table flag for this implementation
     *
     * @return true if the table should be dropped if it exists
     */
    public boolean isDropTable() {
        return this.dropTable;
    }

    public void setDropTable(boolean bDropTable) {
        this.dropTable = bDropTable;
    }

    /**
     * defines the size of the commit batch
     * @return number of rows sent to database with each execution
     */
    public int getCommitBatchCount(){
        // Neither equals nor hashCode looks at this count, so configurations that differ only here
        // are equal.
        return this.commitBatchCount;
    }

    /**
     * defines the size of the commit batch
     * @param count number of rows to be sent to database with each execute.
     */
    public void setCommitBatchCount(int count){
        // Stored without checking, so a value below 1 is kept as given.
        this.commitBatchCount = count;
    }

    /**
     * Compares output mode, truncate and drop flags, batch commit threshold, entity, connection
     * name, entity type, progress threshold and fields. Protocol, host, port and commit batch
     * count are ignored.
     */
    @Override
    public boolean equals(Object obj) {
        if(this == obj)
            return true;

        // Subclasses pass the instanceof test, so only the members compared below decide equality.
        if(!(obj instanceof JdbcDataSourceWriterConfiguration))
            return false;

        JdbcDataSourceWriterConfiguration otherDestination = (JdbcDataSourceWriterConfiguration)obj;

        return (this.getOutputMode() == otherDestination.getOutputMode())
                && (this.isTruncateTable() == otherDestination.isTruncateTable())
                && (this.isDropTable() == otherDestination.isDropTable())
                && (this.getBatchCommitThreshold() == otherDestination.getBatchCommitThreshold())
                && Objects.equals(this.getDatabaseEntity(), otherDestination.getDatabaseEntity())
                && Objects.equals(this.getDataSourceConnectionName(), otherDestination.getDataSourceConnectionName())
                && (this.getDatabaseEntityType() == otherDestination.getDatabaseEntityType())
                && (this.getProgressThreshold() == otherDestination.getProgressThreshold())
                && Objects.equals(this.getFields(), otherDestination.getFields());
    }

    /**
     * Hashes only members that equals also compares, so equal writers give equal hash codes.
     */
    @Override
    public int hashCode(){
        return Objects.hash(this.getBatchCommitThreshold(), this.getBatchCommitThreshold(), this.getDatabaseEntity(), this.getDatabaseEntityType(), this.getFields());
    }
}
