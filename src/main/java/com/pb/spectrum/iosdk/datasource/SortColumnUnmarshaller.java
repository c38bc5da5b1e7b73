/*
 * Reads sort column definitions from the sortColumns/sortColumn elements under a root element into
 * SortColumn objects. All parsing happens in the constructor, in document order, and
 * getSortColumns then hands back the finished list.
 */
package com.pb.spectrum.iosdk.datasource;

import com.g1.cdq.util.xml.AbstractMarshaller;
import com.g1.dcg.stage.sort.NullPrecedenceType;
import com.g1.dcg.stage.sort.SortColumn;
import com.g1.dcg.stage.sort.TrimType;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class SortColumnUnmarshaller extends AbstractMarshaller {
	private static final String SORT_COLUMN = "sortColumns/sortColumn";
	private static final String NAME = "name";
	private static final String TYPE = "type";
	private static final String ORDER = "order";
	private static final String TRIM = "trim";
	private static final String NULL_PRECEDENCE = "nullPrecedence";

	private List<SortColumn> sortColumns = new ArrayList<SortColumn>();

	public SortColumnUnmarshaller(Element rootElement) {
		// With no matching elements the loop does not run and the list stays empty.
		NodeList nodes = getNodes(rootElement, SORT_COLUMN);
		for (int i = 0; i < nodes.getLength(); i++) {
			Element currentNode = (Element) nodes.item(i);
			SortColumn sortColumn = new SortColumn();
			sortColumn.setName(getNodeValue(currentNode, NAME));
			sortColumn.setOrder(getIntValue(currentNode, ORDER));
			sortColumn.setType(getIntValue(currentNode, TYPE));
			// A missing trim value defaults to NONE; any other text must equal a TrimType constant
			// name or valueOf throws IllegalArgumentException.
			String trimStr = getNodeValueTrim(currentNode, TRIM, TrimType.NONE.toString());
			sortColumn.setTrim(TrimType.valueOf(trimStr));

			// A missing null precedence defaults to SMALLEST, and unknown names fail in valueOf
			// the same way.
			String nullPrecedencestr = getNodeValue(currentNode, NULL_PRECEDENCE, NullPrecedenceType.SMALLEST.toString());
			sortColumn.setNullPrecedence(NullPrecedenceType.valueOf(nullPrecedencestr));
			sortColumns.add(sortColumn);
		}

	}

	/**
	 * Return a list of sort columns
	 *
	 * @return {@link List}
	 */
	public List<SortColumn> getSortColumns() {
		// Returns the internal list itself, so changes made by a caller affect this object.
		return this.sortColumns;
	}

}
