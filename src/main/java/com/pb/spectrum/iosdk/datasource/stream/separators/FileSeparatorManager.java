package com.pb.spectrum.iosdk.datasource.stream.separators;

import com.pb.spectrum.productsdk.api.separator.Separator;

import java.util.List;

/**
 * Manages field separators, record separators and text qualifiers
 */
public interface FileSeparatorManager
{
    /**
     * Gets all field separators.
     * @return - a List of all System/Default field separators and any User defined field separators
     * @throws FileSeparatorManagerException form any processing exception
     */
    List<Separator> getFieldSeparators() throws FileSeparatorManagerException;

    /**
     * Removes a User Defined field separator
     * @param aSeparator - a Separator to be removed
     * @throws FileSeparatorManagerException form any processing exception
     */
    void deleteFieldSeparator(Separator aSeparator) throws FileSeparatorManagerException;

    /**
     * Saves a User Defined field separator
     * @param aSeparator - a Separator to be saved
     * @throws FileSeparatorManagerException form any processing exception
     */
    void saveFieldSeparator(Separator aSeparator) throws FileSeparatorManagerException;

    /**
     * Gets all record separators.
     * @return - a List of all System/Default record separators and any User defined record separators
     * @throws FileSeparatorManagerException form any processing exception
     */
    List<Separator> getRecordSeparators() throws FileSeparatorManagerException;

    /**
     * Removes a User Defined record separator
     * @param aSeparator - a Separator to be removed
     * @throws FileSeparatorManagerException form any processing exception
     */
    void deleteRecordSeparator(Separator aSeparator) throws FileSeparatorManagerException;

    /**
     * Saves a User Defined record separator
     * @param aSeparator - a Separator to be saved
     * @throws FileSeparatorManagerException form any processing exception
     */
    void saveRecordSeparator(Separator aSeparator) throws FileSeparatorManagerException;

    /**
     * Gets all text qualifiers.
     * @return - a List of all System/Default text qualifiers and any User defined text qualifiers
     * @throws FileSeparatorManagerException form any processing exception
     */
    List<Separator> getTextQualifiers() throws FileSeparatorManagerException;

    /**
     * Removes a User Defined text qualifier
     * @param aSeparator - a Separator to be removed
     * @throws FileSeparatorManagerException form any processing exception
     */
    void deleteTextQualifier(Separator aSeparator) throws FileSeparatorManagerException;

    /**
     * Saves a User Defined text qualifier
     * @param aSeparator - a Separator to be saved
     * @throws FileSeparatorManagerException form any processing exception
     */
    void saveTextQualifier(Separator aSeparator) throws FileSeparatorManagerException;

}
