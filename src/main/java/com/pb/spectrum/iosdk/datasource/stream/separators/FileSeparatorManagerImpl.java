package com.pb.spectrum.iosdk.datasource.stream.separators;

import com.pb.spectrum.productsdk.api.separator.Separator;
import com.pb.spectrum.productsdk.api.separator.SeparatorManager;

import java.util.List;

/**
 * Thin adapter over SeparatorManager: every method forwards to it, and this class holds no other
 * state. This class never creates a FileSeparatorManagerException itself, although every method
 * declares it.
 */
public class FileSeparatorManagerImpl implements FileSeparatorManager
{
    /**
     * Stays null until setSeparatorManager is called, so any method called before that throws
     * NullPointerException.
     */
    private SeparatorManager separatorManager;

    /**
     * Gets all field separators.
     *
     * @return - a List of all System/Default field separators and any User defined field separators
     * @throws com.pb.spectrum.iosdk.datasource.stream.separators.FileSeparatorManagerException
     *          form any processing exception
     */
    @Override
    public List<Separator> getFieldSeparators() throws FileSeparatorManagerException
    {
        // Returns whatever list SeparatorManager returns; this class neither merges nor filters
        // system and user entries.
        return separatorManager.getFieldSeparators();
    }

    /**
     * Removes a User Defined field separator
     *
     * @param aSeparator - a Separator to be removed
     * @throws com.pb.spectrum.iosdk.datasource.stream.separators.FileSeparatorManagerException
     *          form any processing exception
     */
    @Override
    public void deleteFieldSeparator(Separator aSeparator) throws FileSeparatorManagerException
    {
        // aSeparator is passed on unchanged: nothing here checks for null or that it is user
        // defined.
        separatorManager.deleteFieldSeparator(aSeparator);
    }

    /**
     * Saves a User Defined field separator
     *
     * @param aSeparator - a Separator to be saved
     * @throws com.pb.spectrum.iosdk.datasource.stream.separators.FileSeparatorManagerException
     *          form any processing exception
     */
    @Override
    public void saveFieldSeparator(Separator aSeparator) throws FileSeparatorManagerException
    {
        // aSeparator is passed on unchanged: nothing here checks for null or for duplicates.
        separatorManager.saveFieldSeparator(aSeparator);
    }

    /**
     * Gets all record separators.
     *
     * @return - a List of all System/Default record separators and any User defined record separators
     * @throws com.pb.spectrum.iosdk.datasource.stream.separators.FileSeparatorManagerException
     *          form any processing exception
     */
    @Override
    public List<Separator> getRecordSeparators() throws FileSeparatorManagerException
    {
        return separatorManager.getRecordSeparators();
    }

    /**
     * Removes a User Defined record separator
     *
     * @param aSeparator - a Separator to be removed
     * @throws com.pb.spectrum.iosdk.datasource.stream.separators.FileSeparatorManagerException
     *          form any processing exception
     */
    @Override
    public void deleteRecordSeparator(Separator aSeparator) throws FileSeparatorManagerException
    {
        separatorManager.deleteRecordSeparator(aSeparator);
    }

    /**
     * Saves a User Defined record separator
     *
     * @param aSeparator - a Separator to be saved
     * @throws com.pb.spectrum.iosdk.datasource.stream.separators.FileSeparatorManagerException
     *          form any processing exception
     */
    @Override
    public void saveRecordSeparator(Separator aSeparator) throws FileSeparatorManagerException
    {
        separatorManager.saveRecordSeparator(aSeparator);
    }

    /**
     * Gets all text qualifiers.
     *
     * @return - a List of all System/Default text qualifiers and any User defined text qualifiers
     * @throws com.pb.spectrum.iosdk.datasource.stream.separators.FileSeparatorManagerException
     *          form any processing exception
     */
    @Override
    public List<Separator> getTextQualifiers() throws FileSeparatorManagerException
    {
        return separatorManager.getTextQualifiers();
    }

    /**
     * Removes a User Defined text qualifier
     *
     * @param aSeparator - a Separator to be removed
     * @throws com.pb.spectrum.iosdk.datasource.stream.separators.FileSeparatorManagerException
     *          form any processing exception
     */
    @Override
    public void deleteTextQualifier(Separator aSeparator) throws FileSeparatorManagerException
    {
        separatorManager.deleteTextQualifier(aSeparator);
    }

    /**
     * Saves a User Defined text qualifier
     *
     * @param aSeparator - a Separator to be saved
     * @throws com.pb.spectrum.iosdk.datasource.stream.separators.FileSeparatorManagerException
     *          form any processing exception
     */
    @Override
    public void saveTextQualifier(Separator aSeparator) throws FileSeparatorManagerException
    {
        separatorManager.saveTextQualifier(aSeparator);
    }

    /**
     * Setter injection: this must run before any other method, and a later call redirects all
     * following calls to the new manager.
     */
    public void setSeparatorManager(SeparatorManager separatorManager)
    {
        this.separatorManager = separatorManager;
    }
}
