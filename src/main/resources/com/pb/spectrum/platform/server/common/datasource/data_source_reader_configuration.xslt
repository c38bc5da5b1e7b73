<?xml version="1.0" encoding="UTF-8"?>
<!--
  Turns a FileSchema override (see FileSchema.xsd) into the XML of the CSV, FW or LS stream data source
  reader configuration.
-->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:include href="file_schema_common.xslt"/>
  <xsl:output method="xml" encoding="UTF-8"/>

  <xsl:template match="/FileSchema">
    <xsl:choose>
      <xsl:when test="Type = 'CSV'">
        <csvStreamDataSourceReaderConfiguration>
          <xsl:apply-templates select="Encoding | HasHeader | EnforceColumnCount | MoreColumnsThanDefinedAsMalformed"/>
          <xsl:apply-templates select="LineSeparator | FieldSeparator | TextQualifier"/>
          <fields><xsl:apply-templates select="Fields/Field" mode="csv"/></fields>
        </csvStreamDataSourceReaderConfiguration>
      </xsl:when>
      <xsl:when test="Type = 'FW'">
        <fwStreamDataSourceReaderConfiguration>
          <xsl:apply-templates select="Encoding | HasHeader | EnforceColumnCount | MoreColumnsThanDefinedAsMalformed"/>
          <xsl:call-template name="recordLength"/>
          <fields><xsl:apply-templates select="Fields/Field" mode="fw"/></fields>
        </fwStreamDataSourceReaderConfiguration>
      </xsl:when>
      <xsl:when test="Type = 'LS'">
        <lsStreamDataSourceReaderConfiguration>
          <xsl:apply-templates select="Encoding | HasHeader | EnforceColumnCount | MoreColumnsThanDefinedAsMalformed"/>
          <xsl:apply-templates select="LineSeparator"/>
          <xsl:call-template name="recordLength"/>
          <fields><xsl:apply-templates select="Fields/Field" mode="fw"/></fields>
        </lsStreamDataSourceReaderConfiguration>
      </xsl:when>
    </xsl:choose>
  </xsl:template>
</xsl:stylesheet>
