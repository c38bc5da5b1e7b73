package com.pb.spectrum.iosdk.datasource;

import com.g1.dcg.stage.sort.SortColumn;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

/**
 * Base class for the configurations of data sources: the fields and the sort columns.
 */
@XmlType(
    name = "DataSourceConfiguration",
    namespace = "http://datasource.common.server.platform.spectrum.pb.com"
)
public abstract class DataSourceConfiguration implements Serializable {

	/**
	 * Protected so that subclasses can map this list to XML under their own element names; the
	 * getter below is kept out of the XML mapping.
	 */
	protected List<Field> fields = new ArrayList<>();
	private List<SortColumn> sortColumns = new ArrayList<>();

	/** Mapped to XML by each subclass, which names the kinds of field it holds. */
	@XmlTransient
	public List<Field> getFields() {
		return fields;
	}

	public void setFields(List<Field> fields) {
		// Stores the list that is passed in, not a copy. A null list is kept as null, and equals
		// and hashCode handle null through Objects.
		this.fields = fields;
	}

	public List<SortColumn> getSortColumns() {
		return sortColumns;
	}

	public void setSortColumns(List<SortColumn> sortColumns) {
		this.sortColumns = sortColumns;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// Uses instanceof, so instances of two different subclasses compare equal when their
		// fields and sort columns are equal, unless a subclass overrides this.
		if (!(o instanceof DataSourceConfiguration)) {
			return false;
		}
		return Objects.equals(getFields(), ((DataSourceConfiguration) o).getFields())
				&& Objects.equals(getSortColumns(), ((DataSourceConfiguration) o).getSortColumns());
	}

	@Override
	public int hashCode() {
		// Hashes the same two lists that equals compares, so equal configurations always give the
		// same hash.
		return Objects.hash(getFields(), getSortColumns());
	}
}
