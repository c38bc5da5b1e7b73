<?xml version="1.0" encoding="UTF-8"?>
<!--
  The templates shared by data_source_reader_configuration.xslt and data_source_writer_configuration.xslt: the
  settings and fields of a FileSchema override (see FileSchema.xsd). A fixed-width record is as long as the end of its
  last field.
-->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:template match="Encoding">
    <encoding><xsl:value-of select="."/></encoding>
  </xsl:template>

  <xsl:template match="HasHeader">
    <skipFirstRow><xsl:value-of select="."/></skipFirstRow>
  </xsl:template>

  <xsl:template match="EnforceColumnCount">
    <strictlyEnforceColumnCount><xsl:value-of select="."/></strictlyEnforceColumnCount>
  </xsl:template>

  <xsl:template match="MoreColumnsThanDefinedAsMalformed">
    <moreColumnsThanDefinedAsMalformed><xsl:value-of select="."/></moreColumnsThanDefinedAsMalformed>
  </xsl:template>

  <xsl:template match="LineSeparator">
    <lineSeparatorAsHex>
      <xsl:choose>
        <xsl:when test=". = 'LF'">000A</xsl:when>
        <xsl:when test=". = 'CR'">000D</xsl:when>
        <xsl:when test=". = 'CRLF'">000D000A</xsl:when>
        <xsl:otherwise><xsl:value-of select="../CustomLineSeparator"/></xsl:otherwise>
      </xsl:choose>
    </lineSeparatorAsHex>
  </xsl:template>

  <xsl:template match="FieldSeparator">
    <delimiterAsHex>
      <xsl:choose>
        <xsl:when test=". = 'Comma'">002C</xsl:when>
        <xsl:when test=". = 'Tab'">0009</xsl:when>
        <xsl:when test=". = 'Semicolon'">003B</xsl:when>
        <xsl:when test=". = 'Pipe'">007C</xsl:when>
        <xsl:when test=". = 'Space'">0020</xsl:when>
        <xsl:otherwise><xsl:value-of select="../CustomFieldSeparator"/></xsl:otherwise>
      </xsl:choose>
    </delimiterAsHex>
  </xsl:template>

  <xsl:template match="TextQualifier">
    <textQualifierAsHex>
      <xsl:choose>
        <xsl:when test=". = 'None'">0000</xsl:when>
        <xsl:when test=". = 'DoubleQuote'">0022</xsl:when>
        <xsl:when test=". = 'SingleQuote'">0027</xsl:when>
        <xsl:otherwise><xsl:value-of select="../CustomTextQualifier"/></xsl:otherwise>
      </xsl:choose>
    </textQualifierAsHex>
  </xsl:template>

  <xsl:template name="recordLength">
    <xsl:for-each select="Fields/Field">
      <xsl:sort select="StartPosition + Length" data-type="number" order="descending"/>
      <xsl:if test="position() = 1">
        <recordLength><xsl:value-of select="StartPosition + Length - 1"/></recordLength>
      </xsl:if>
    </xsl:for-each>
  </xsl:template>

  <xsl:template match="Field" mode="csv">
    <streamField>
      <xsl:apply-templates select="Name | Type | Pattern"/>
    </streamField>
  </xsl:template>

  <xsl:template match="Field" mode="fw">
    <fwField>
      <xsl:apply-templates select="Name | Type | Pattern | StartPosition | Length"/>
    </fwField>
  </xsl:template>

  <xsl:template match="Field/Name">
    <name><xsl:value-of select="."/></name>
  </xsl:template>

  <xsl:template match="Field/Type">
    <type><xsl:value-of select="."/></type>
  </xsl:template>

  <xsl:template match="Field/Pattern">
    <pattern><xsl:value-of select="."/></pattern>
  </xsl:template>

  <xsl:template match="Field/StartPosition">
    <startPosition><xsl:value-of select="."/></startPosition>
  </xsl:template>

  <xsl:template match="Field/Length">
    <length><xsl:value-of select="."/></length>
  </xsl:template>
</xsl:stylesheet>
