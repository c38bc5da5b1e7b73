package com.pb.spectrum.iosdk.datasource.jdbc;

import com.pb.spectrum.iosdk.datasource.Field;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(name = "JdbcField")
public class JdbcField extends Field {
    // Local Members
    /** The name of the parent object associated with the field.  In this case, the database entity. */
    private String parentName;
    /** The jdbc name of the field */
    private String jdbcName;
    /** The width of the field */
    private int width;
    /** Boolean indicating if the field is a primary key */
    private boolean primaryKey;
    /** Boolean indicating of the field is supported by Spectrum */
    private boolean supported;
    /** Boolean indicating of the field is required to be written to the database table */
    private boolean required;


    /**
     * JAXB instantiates through this constructor. Width is 0, all flags are false and both names
     * are null until set.
     */
    public JdbcField() {
        super();
    }

    /**
     * Constructs a new field with the name, data type and JDBC name
     *
     * @param name The name of the field.
     * @param dataType The primitive type to be used during data exchange
     * @param jdbcName The jdbc name of the field
     */
    public JdbcField(String name, String dataType, String jdbcName) {
        // Width, the flags and the parent name keep their defaults of 0, false and null.
        super(name, dataType);
        this.jdbcName = jdbcName;
    }

    /**
     * Constructs a new field with the name, data type and JDBC name
     *
     * @param name The name of the field.
     * @param dataType The primitive type to be used during data exchange
     * @param jdbcName The jdbc name of the field
     * @param parentName The name of the parent object associated with the field.  In this case, the database entity.
     */
    public JdbcField(String name, String dataType, String jdbcName, String parentName) {
        super(name, dataType);
        this.jdbcName = jdbcName;
        // The parent name goes through the public setter, unlike jdbcName, so an override of
        // setParentName runs here.
        this.setParentName(parentName);
    }

    /**
     * Constructs a new field with a name, data type, JDBC name, width, primary key flag, supported flag, and required flag,
     *
     * @param name The name of the field.
     * @param dataType The primitive type to be used during data exchange
     * @param jdbcName The jdbc name of the field
     * @param width The width of the field
     * @param bPrimaryKey Boolean indicating if the field is a primary key
     * @param bSupported Boolean indicating of the field is supported by Spectrum
     * @param bRequired Boolean indicating of the field is required to be written to the database table
     */
    public JdbcField(String name, String dataType, String jdbcName, int width, boolean bPrimaryKey, boolean bSupported, boolean bRequired) {
        // The parent name stays null with this constructor.
        super(name, dataType);
        this.jdbcName = jdbcName;
        this.width = width;
        this.primaryKey = bPrimaryKey;
        this.supported = bSupported;
        this.required = bRequired;
    }

	/**
	 * Returns the JDBC name 
	 * 
	 * @return the jdbcName
	 */
	public String getJdbcName() {
		return jdbcName;
	}
	public void setJdbcName(String jdbcName) {
		this.jdbcName = jdbcName;
	}
	
	/**
	 * Returns the length of the field
	 * 
	 * @return the width
	 */
	public int getWidth() {
		// 0 unless set, and no range check is made.
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}
	
	/**
	 * Returns whether the field is a primary key
	 * 
	 * @return the primaryKey
	 */
	public boolean isPrimaryKey() {
		return primaryKey;
	}

	public void setPrimaryKey(boolean primaryKey) {
		this.primaryKey = primaryKey;
	}
	
	/**
	 * Returns whether the field is supported by Spectrum
	 * 
	 * @return the supported
	 */
	public boolean isSupported() {
		return supported;
	}

	public void setSupported(boolean supported) {
		this.supported = supported;
	}
	
	/**
	 * Returns whether the field is a required field needed for writing to the database.
	 * 
	 * @return the required
	 */
	public boolean isRequired() {
		return required;
	}

	public void setRequired(boolean required) {
		this.required = required;
	}

	/**
	 * Returns the name of the parent of this entity
	 * @return the parentName the name of the parent object associated with the field.  In this case, the database entity.
	 */
	public String getParentName() {
		return parentName;
	}

	/**
	 * Sets the name of the parent of this field
	 * @param parentName the parentName to set
	 */
	public void setParentName(String parentName) {
		this.parentName = parentName;
	}

}
