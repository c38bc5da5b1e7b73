<?xml version="1.0" encoding="UTF-8"?>
<!--
  Turns a FileSchema override (see FileSchema.xsd) into the XML of the CSV, FW or LS stream data source
  writer configuration.
-->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:include href="file_schema_common.xslt"/>
  <xsl:output method="xml" encoding="UTF-8"/>

  <xsl:template match="/FileSchema">
    <xsl:choose>
      <xsl:when test="Type = 'CSV'">
        <CSVStreamDataSourceWriterConfiguration>
          <xsl:apply-templates select="Encoding | HasHeader | EnforceColumnCount"/>
          <xsl:apply-templates select="LineSeparator | FieldSeparator | TextQualifier"/>
          <fields><xsl:apply-templates select="Fields/Field" mode="csv"/></fields>
        </CSVStreamDataSourceWriterConfiguration>
      </xsl:when>
      <xsl:when test="Type = 'FW'">
        <fwStreamDataSourceWriterConfiguration>
          <xsl:apply-templates select="Encoding | HasHeader | EnforceColumnCount"/>
          <xsl:call-template name="recordLength"/>
          <fields><xsl:apply-templates select="Fields/Field" mode="fw"/></fields>
        </fwStreamDataSourceWriterConfiguration>
      </xsl:when>
      <xsl:when test="Type = 'LS'">
        <lsStreamDataSourceWriterConfiguration>
          <xsl:apply-templates select="Encoding | HasHeader | EnforceColumnCount"/>
          <xsl:apply-templates select="LineSeparator"/>
          <xsl:call-template name="recordLength"/>
          <fields><xsl:apply-templates select="Fields/Field" mode="fw"/></fields>
        </lsStreamDataSourceWriterConfiguration>
      </xsl:when>
    </xsl:choose>
  </xsl:template>
</xsl:stylesheet>
