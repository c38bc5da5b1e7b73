package com.pb.spectrum.iosdk.datasource.jdbc;

import com.pb.spectrum.iosdk.datasource.DataSourceReaderConfiguration;
import com.pb.spectrum.iosdk.datasource.Field;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlType;

/**
 * A JDBC input source implementation.  Currently we support reading from one source.  Implementations of the
 * data source use the configuration to determine how to read data in, how many records to return per batch, and any
 * extra fields.
 *
 */
@XmlType(name = "JdbcDataSourceReaderConfiguration", namespace = "http://jdbc.datasource.common.server.platform.spectrum.pb.com")
public class JdbcDataSourceReaderConfiguration
        extends DataSourceReaderConfiguration
        implements JdbcSchema
{
    // Class-specific constants
    /** The database source/destination is a table */
    public static final int TYPE_TABLE = 0;
    /** The database source/destination is a view */
    public static final int TYPE_VIEW = 1;
    /** The database source/destination is a stored procedure */
    public static final int TYPE_STOREDPROCEDURE = 2;

    // Local Members
    /** The protocol identifier for the database */
    private String protocol;
    /** The host:port combination for the database.  If port is -1, then only host is used */
    private String host;
    /** The port number for the database.  If this value is -1, port is not defined **/
    private int port = -1;
    /** The table, view, or stored procedure to access in the database */
    private String databaseEntity;
    /** A constant value identifying what "type" of database entity this is (i.e. View, Table, or StoredProcedure) */
    private int databaseEntityType;
    /** The where clause used for reading */
    private String whereClause;
    /** SQL commands for creating the (output destination) Table and Columns */
    private String SQLStatement;
    /** The name of the DataSource used for reading from the database */
    private String dataSourceConnectionName;
    /** Stage specific options */

    Map<String,String> stageOptions;

    /**
     * Constructor without arguments
     */
    public JdbcDataSourceReaderConfiguration() {
        // JAXB needs this public no-argument constructor to unmarshal. Port starts at -1, and the
        // entity type starts at 0, which is TYPE_TABLE.
        super();
    }

    /**
     * Gets the list of fields that curves are to be read into or written out from.
     *
     * @return A list of fields included in the input/output schema
     */
    @Override
    @XmlElementWrapper @XmlElementRefs({
        // JdbcField must keep @XmlRootElement, because @XmlElementRef marshals each list entry
        // under that class's root element name.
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
        return port;
    }
    public void setPort(int port) {
        this.port = port;
    }

    /**
     * The database entity for the input source or output destination
     *
     * @return A name (could be fully qualified, depending on implementation)
     */
    @Override
    public String getDatabaseEntity() {
        return databaseEntity;
    }
    public void setDatabaseEntity(String databaseEntity) {
        this.databaseEntity = databaseEntity;
    }

    /**
     * A constant value identifying what "type" of database entity this is (i.e. View, Table, or StoredProcedure)
     *
     * @return The database entity type.
     */
    public int getDatabaseEntityType() {
        // Holds TYPE_TABLE, TYPE_VIEW or TYPE_STOREDPROCEDURE. As an int it starts at 0, which is
        // TYPE_TABLE.
        return databaseEntityType;
    }
    public void setDatabaseEntityType(int databaseEntityType) {
        this.databaseEntityType = databaseEntityType;
    }

    /**
     * The where clause used for reading
     *
     * @return The where clause
     */
    public String getWhereClause() {
        return whereClause;
    }
    public void setWhereClause(String whereClause) {
        this.whereClause = whereClause;
    }

    /**
     * Get the SQL statement to be executed on the database
     *
     * @return The SQL statement
     */
    @XmlElement(name = "sqlStatement")
    public String getSqlStatement() {
        return SQLStatement;
    }
    public void setSqlStatement(String sqlStatement) {
        this.SQLStatement = sqlStatement;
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
	 * The stage specific options required by the database in order prepare the grid before loading the data.
	 * 
	 * @return Map&lt;String,String&gt; stageOptions
	 */

	public Map<String, String> getStageOptions() {
		// Returns the stored map itself, so a caller's changes show up in this configuration. It
		// is null until set.
		return stageOptions;
	}
	public void setStageOptions(Map<String, String> stageOptions) {
		this.stageOptions = stageOptions;
	}

    /**
     * Only entity, entity type, connection name, first record and fields take part here. Readers
     * that differ only in protocol, host, port, where clause, SQL statement or stage options
     * compare equal.
     */
    @Override
    public boolean equals(Object obj) {
        if(this == obj)
            return true;

        // Because this is an instanceof test, a JdbcQueryableDataSourceReaderConfiguration can
        // equal a plain reader, and its includeRecordsWithNoResults flag plays no part.
        if(!(obj instanceof JdbcDataSourceReaderConfiguration))
            return false;

        JdbcDataSourceReaderConfiguration otherSource = (JdbcDataSourceReaderConfiguration)obj;
        // Objects.equals treats two nulls as equal and does not throw when either side is null.
        boolean result = Objects.equals(this.getDatabaseEntity(), otherSource.getDatabaseEntity());
        result = result && (this.getDatabaseEntityType() == otherSource.getDatabaseEntityType());
        result = result && Objects.equals(this.getDataSourceConnectionName(), otherSource.getDataSourceConnectionName());
        result = result && (this.getFirstRecord() == otherSource.getFirstRecord());
        result = result && (Objects.equals(this.getFields(), otherSource.getFields()));

        return result;
    }

    /**
     * Hashes entity, entity type, connection name and the inherited fields member. First record,
     * which equals also compares, is left out.
     */
    @Override
    public int hashCode(){
        return Objects.hash(this.databaseEntity, this.databaseEntityType, this.dataSourceConnectionName, this.fields);

    }
}
