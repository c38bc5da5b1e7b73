/*
 * Holds the settings an XML stream writer is configured with: where output goes (protocol, host,
 * port, path), where the XML schema lives (a URL, or host, protocol, port and path parts, plus its
 * encoding), the root and repeating element names, the runtime schema settings and the namespace
 * prefixes. The class is a plain mutable bean: every setter stores its argument as given, with no
 * checks and no cross-field rules. JAXB binds it through its fields. The overridden getFields adds
 * the annotations that make the inherited field list marshal as XMLField elements. getSchemaType
 * always reports the XMLSchema constant.
 */
package com.pb.spectrum.iosdk.datasource.stream.xml;

import com.pb.spectrum.iosdk.datasource.Field;
import com.pb.spectrum.iosdk.datasource.stream.StreamDataSourceWriterConfiguration;

import java.net.URL;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Represents the configuration for an XML data source writer.
 * Any object created will include the XML type identifier to allow deserialization into proper object using jackson.
 */
@XmlRootElement
@XmlType(namespace="http://xml.stream.datasource.common.server.platform.spectrum.pb.com", 
	name = "XMLDataSourceWriterConfiguration")
@XmlAccessorType(XmlAccessType.FIELD)
public class XMLDataSourceWriterConfiguration extends StreamDataSourceWriterConfiguration implements XMLSchema {
	/**
	 * Output destination. The port is an int and reads 0 when never set, while the schema ports
	 * below are strings and read null.
	 */
	private String protocol;
	private int port;
	private String path;
	private String host;
	/**
	 * Schema location, given either as one URL or as separate host, protocol, port and path parts.
	 * Nothing here checks that the two forms agree.
	 */
	private URL schemaUrl;
	private String schemaEncoding;
	private String schemaHost;
	private String schemaProtocol;
	private String schemaPort;
	private String schemaPath;
	/**
	 * Names of the document's root element and of the element written once per record.
	 */
	private String rootElement;
	private String repeatingElement;
	/**
	 * Used together with the runtimeSchema* settings below. This class only stores the flag; it
	 * does not act on it.
	 */
	private boolean generateSchemaAtRuntime;
	private String runtimeSchemaHost;
	private String runtimeSchemaProtocol;
	private String runtimeSchemaPath;
	private String runtimeSchemaPort;
	/**
	 * Exposed as getNamespaces/setNamespaces, but field-access binding uses this field's own name.
	 */
	private XMLNamespaceDetails[] xmlNamespaceDetails;

	/**
	 * Only delegates to the superclass. The override exists to carry the wrapper and element-ref
	 * annotations, so each list entry is read and written as an XMLField element.
	 */
	@Override
	@XmlElementWrapper
	@XmlElementRefs({ @XmlElementRef(type = XMLField.class)  })
	public List<Field> getFields() {
		return super.getFields();
	}

	/**
	 * No-argument constructor needed by JAXB and by bean-style frameworks to create the object
	 * before filling its fields.
	 */
	public XMLDataSourceWriterConfiguration() {

	}
	
	/**
	 * Returns the stored array itself, so changes a caller makes to its elements change this
	 * configuration.
	 */
	public XMLNamespaceDetails[] getNamespaces() {
		return this.xmlNamespaceDetails;
	}
	
	public void setNamespaces(XMLNamespaceDetails[] xmlNSDetails) {
		this.xmlNamespaceDetails = xmlNSDetails;
	}

	public String getProtocol() {
		return protocol;
	}
	
	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}
	
	public int getPort() {
		return port;
	}
	
	public void setPort(int port) {
		this.port = port;
	}
	
	public String getPath() {
		return path;
	}
	
	public void setPath(String path) {
		this.path = path;
	}
	
	public String getSchemaPath() {
		return schemaPath;
	}
	
	public void setSchemaPath(String path) {
		this.schemaPath = path;
	}

	public String getHost() {
		return host;
	}
	
	public void setHost(String host) {
		this.host = host;
	}
	
	/**
	 * Comes from the XMLSchema constant, not from a field, so it is the same for every instance
	 * and setters do not affect it.
	 */
	@Override
	public String getSchemaType() {
		return SCHEMA_TYPE;
	}

	public URL getSchemaUrl() {
		return schemaUrl;
	}

	public void setSchemaUrl(URL schemaUrl) {
		this.schemaUrl = schemaUrl;
	}
	
	public void setSchemaEncoding(String schemaEncoding) {
		this.schemaEncoding = schemaEncoding;
	}
	
	public String getSchemaEncoding() {
		return this.schemaEncoding;
	}

	public String getSchemaHost() {
		return schemaHost;
	}

	public void setSchemaHost(String schemaHost) {
		this.schemaHost = schemaHost;
	}

	public String getSchemaProtocol() {
		return schemaProtocol;
	}

	public void setSchemaProtocol(String schemaProtocol) {
		this.schemaProtocol = schemaProtocol;
	}

	public String getSchemaPort() {
		return schemaPort;
	}

	public void setSchemaPort(String schemaPort) {
		this.schemaPort = schemaPort;
	}

	public String getRootElement() {
		return rootElement;
	}

	public void setRootElement(String rootElement) {
		this.rootElement = rootElement;
	}

	public String getRepeatingElement() {
		return repeatingElement;
	}

	public void setRepeatingElement(String repeatingElement) {
		this.repeatingElement = repeatingElement;
	}

	public String getRuntimeSchemaHost() {
		return runtimeSchemaHost;
	}

	public void setRuntimeSchemaHost(String runtimeSchemaHost) {
		this.runtimeSchemaHost = runtimeSchemaHost;
	}

	public String getRuntimeSchemaProtocol() {
		return runtimeSchemaProtocol;
	}

	public void setRuntimeSchemaProtocol(String runtimeSchemaProtocol) {
		this.runtimeSchemaProtocol = runtimeSchemaProtocol;
	}

	public String getRuntimeSchemaPath() {
		return runtimeSchemaPath;
	}

	public void setRuntimeSchemaPath(String runtimeSchemaPath) {
		this.runtimeSchemaPath = runtimeSchemaPath;
	}

	public String getRuntimeSchemaPort() {
		return runtimeSchemaPort;
	}

	public void setRuntimeSchemaPort(String runtimeSchemaPort) {
		this.runtimeSchemaPort = runtimeSchemaPort;
	}

	public boolean getGenerateSchemaAtRuntime() {
		return generateSchemaAtRuntime;
	}

	public void setGenerateSchemaAtRuntime(boolean generateSchemaAtRuntime) {
		this.generateSchemaAtRuntime = generateSchemaAtRuntime;
	}
}
