/*
 * Acts as the JAXB registry for this package: JAXB finds it through XmlRegistry and uses its
 * create methods to build the bound classes and to learn the bare elements it can wrap. The
 * no-argument methods return new empty instances. Each method with XmlElementDecl ties one element
 * name in the empty namespace to a value type (String, BigInteger or Boolean). It wraps the given
 * value in a JAXBElement under the matching QName constant. Those constants are built once, when
 * the class loads, and every call shares them.
 */
package com.pb.spectrum.iosdk.datasource.stream.jaxb.generated;

import java.math.BigInteger;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {
    /**
     * Each QName has an empty namespace URI and a local name equal to the name in its matching
     * XmlElementDecl. The two must stay in step, because a JAXBElement built with a different
     * QName is written under that other name.
     */
    private static final QName _Url_QNAME = new QName("", "url");
    private static final QName _Protocol_QNAME = new QName("", "protocol");
    private static final QName _Port_QNAME = new QName("", "port");
    private static final QName _Path_QNAME = new QName("", "path");
    private static final QName _Host_QNAME = new QName("", "host");
    private static final QName _Encoding_QNAME = new QName("", "encoding");
    private static final QName _Name_QNAME = new QName("", "name");
    private static final QName _Xpath_QNAME = new QName("", "xpath");
    private static final QName _Order_QNAME = new QName("", "order");
    private static final QName _Include_QNAME = new QName("", "include");
    private static final QName _Required_QNAME = new QName("", "required");
    private static final QName _Type_QNAME = new QName("", "type");
    private static final QName _Pattern_QNAME = new QName("", "pattern");
    private static final QName _PrimaryKey_QNAME = new QName("", "primaryKey");
    private static final QName _Supported_QNAME = new QName("", "supported");

    /**
     * The plain factories call the no-argument constructor and set nothing, so the new object's
     * fields start null or at their primitive defaults, and list fields are only created when
     * their getter is first called.
     */
    public Locale createLocale() {
        return new Locale();
    }

    public SourceSettings createSourceSettings() {
        return new SourceSettings();
    }

    public DataSourceMetadata createDataSourceMetadata() {
        return new DataSourceMetadata();
    }

    public CSVMetadataType createCSVMetadataType() {
        return new CSVMetadataType();
    }

    public FWMetadataType createFWMetadataType() {
        return new FWMetadataType();
    }

    public XMLMetadataType createXMLMetadataType() {
        return new XMLMetadataType();
    }

    public LSMetadataType createLSMetadataType() {
        return new LSMetadataType();
    }

    public JdbcMetadataRefType createJdbcMetadataRefType() {
        return new JdbcMetadataRefType();
    }

    public TrimColumns createTrimColumns() {
        return new TrimColumns();
    }

    public TrimColumnType createTrimColumnType() {
        return new TrimColumnType();
    }

    public SortColumns createSortColumns() {
        return new SortColumns();
    }

    public SortColumnType createSortColumnType() {
        return new SortColumnType();
    }

    public SortConfiguration createSortConfiguration() {
        return new SortConfiguration();
    }

    public XPathsType createXPathsType() {
        return new XPathsType();
    }

    public XmlFieldsType createXmlFieldsType() {
        return new XmlFieldsType();
    }

    public XmlFieldType createXmlFieldType() {
        return new XmlFieldType();
    }

    public OptionsType createOptionsType() {
        return new OptionsType();
    }

    public OptionType createOptionType() {
        return new OptionType();
    }

    public FieldsType createFieldsType() {
        return new FieldsType();
    }

    public FieldType createFieldType() {
        return new FieldType();
    }

    public FwFieldsType createFwFieldsType() {
        return new FwFieldsType();
    }

    public FwFieldType createFwFieldType() {
        return new FwFieldType();
    }

    public JdbcFieldsType createJdbcFieldsType() {
        return new JdbcFieldsType();
    }

    public JdbcFieldType createJdbcFieldType() {
        return new JdbcFieldType();
    }

    /**
     * The constructor gets a null scope, which declares the element global rather than local to
     * one class. The value passes through unchanged, so createUrl("x") yields an element named url
     * holding "x", and a null argument yields an element with a null value.
     */
    @XmlElementDecl(namespace = "", name = "url")
    public JAXBElement<String> createUrl(String value) {
        return new JAXBElement(_Url_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "protocol")
    public JAXBElement<String> createProtocol(String value) {
        return new JAXBElement(_Protocol_QNAME, String.class, null, value);
    }

    /**
     * The port and order elements carry BigInteger, so any size fits. Converting one to the int
     * fields used for LSMetadataType port or SortColumnType order with intValue keeps only the low
     * 32 bits.
     */
    @XmlElementDecl(namespace = "", name = "port")
    public JAXBElement<BigInteger> createPort(BigInteger value) {
        return new JAXBElement(_Port_QNAME, BigInteger.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "path")
    public JAXBElement<String> createPath(String value) {
        return new JAXBElement(_Path_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "host")
    public JAXBElement<String> createHost(String value) {
        return new JAXBElement(_Host_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "encoding")
    public JAXBElement<String> createEncoding(String value) {
        return new JAXBElement(_Encoding_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "name")
    public JAXBElement<String> createName(String value) {
        return new JAXBElement(_Name_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "xpath")
    public JAXBElement<String> createXpath(String value) {
        return new JAXBElement(_Xpath_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "order")
    public JAXBElement<BigInteger> createOrder(BigInteger value) {
        return new JAXBElement(_Order_QNAME, BigInteger.class, null, value);
    }

    /**
     * The Boolean wrappers take a boxed value, so a null argument is accepted and yields an
     * element holding null rather than false.
     */
    @XmlElementDecl(namespace = "", name = "include")
    public JAXBElement<Boolean> createInclude(Boolean value) {
        return new JAXBElement(_Include_QNAME, Boolean.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "required")
    public JAXBElement<Boolean> createRequired(Boolean value) {
        return new JAXBElement(_Required_QNAME, Boolean.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "type")
    public JAXBElement<String> createType(String value) {
        return new JAXBElement(_Type_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "pattern")
    public JAXBElement<String> createPattern(String value) {
        return new JAXBElement(_Pattern_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "primaryKey")
    public JAXBElement<Boolean> createPrimaryKey(Boolean value) {
        return new JAXBElement(_PrimaryKey_QNAME, Boolean.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "supported")
    public JAXBElement<Boolean> createSupported(Boolean value) {
        return new JAXBElement(_Supported_QNAME, Boolean.class, null, value);
    }
}
