/*
 * Holds the settings that point a data source at a database entity or SQL query, and JAXB reads
 * and writes it through its fields rather than its accessors. The propOrder list fixes the element
 * order on output: connection name, entity, entity type, SQL statement, where clause, then fields.
 * The getters and setters only read and write the fields, with no checks. An optional element that
 * is missing leaves its field null.
 */
package com.pb.spectrum.iosdk.datasource.stream.jaxb.generated;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "JdbcMetadataRefType", propOrder = {"dataSourceConnectionName", "databaseEntity", "databaseEntityType", "sqlStatement", "whereClause", "fields"})
public class JdbcMetadataRefType {
    // The first three fields are marked required in the schema JAXB derives, but the setters
    // accept null and nothing in this class checks that they are set before marshalling.
    @XmlElement(required = true)
    protected String dataSourceConnectionName;
    @XmlElement(required = true)
    protected String databaseEntity;
    @XmlElement(required = true)
    protected String databaseEntityType;
    // Binds to the element named SQLStatement, with capital letters, not to an element named after
    // the field sqlStatement.
    @XmlElement(name = "SQLStatement")
    protected String sqlStatement;
    protected String whereClause;
    protected JdbcFieldsType fields;

    public String getDataSourceConnectionName() {
        return this.dataSourceConnectionName;
    }

    public void setDataSourceConnectionName(String value) {
        this.dataSourceConnectionName = value;
    }

    public String getDatabaseEntity() {
        return this.databaseEntity;
    }

    public void setDatabaseEntity(String value) {
        this.databaseEntity = value;
    }

    public String getDatabaseEntityType() {
        return this.databaseEntityType;
    }

    public void setDatabaseEntityType(String value) {
        this.databaseEntityType = value;
    }

    public String getSQLStatement() {
        return this.sqlStatement;
    }

    public void setSQLStatement(String value) {
        this.sqlStatement = value;
    }

    public String getWhereClause() {
        return this.whereClause;
    }

    public void setWhereClause(String value) {
        this.whereClause = value;
    }

    public JdbcFieldsType getFields() {
        return this.fields;
    }

    public void setFields(JdbcFieldsType value) {
        this.fields = value;
    }
}
