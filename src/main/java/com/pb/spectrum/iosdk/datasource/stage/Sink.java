package com.pb.spectrum.iosdk.datasource.stage;

import com.g1.dcg.stage.DataMap;
import com.g1.dcg.stage.DataMapFactory;
import com.g1.dcg.stage.InputPort;
import com.g1.dcg.stage.License;
import com.g1.dcg.stage.LicenseException;
import com.g1.dcg.stage.OutputPort;
import com.g1.dcg.stage.ReportException;
import com.g1.dcg.stage.Reportable;
import com.g1.dcg.stage.Settings;
import com.g1.dcg.stage.Stage;
import com.g1.dcg.stage.StageContext;
import com.g1.dcg.stage.StageException;
import com.pb.spectrum.iosdk.datasource.DataSourceException;
import com.pb.spectrum.iosdk.datasource.DataSourceReader;
import com.pb.spectrum.iosdk.datasource.DataSourceReaderConfiguration;
import com.pb.spectrum.iosdk.datasource.DataSourceReaderConfigurationProvider;
import com.pb.spectrum.iosdk.datasource.DataSourceReaderFactory;
import com.pb.spectrum.iosdk.datasource.DataSourceReaderIterator;
import com.pb.spectrum.iosdk.datasource.DataSourceWriter;
import com.pb.spectrum.iosdk.datasource.DataSourceWriterConfiguration;
import com.pb.spectrum.iosdk.datasource.DataSourceWriterFactory;
import com.pb.spectrum.iosdk.datasource.Field;
import com.pb.spectrum.iosdk.datasource.RejectedRecordException;
import com.pb.spectrum.iosdk.datasource.SchemaGenerator;
import com.pb.spectrum.iosdk.datasource.stream.MultipleFileField;
import com.pb.spectrum.iosdk.datasource.stream.MultipleFileSupport;
import com.pb.spectrum.iosdk.datasource.stream.StreamDataSourceReaderConfiguration;
import com.pb.spectrum.iosdk.datasource.stream.StreamDataSourceWriterConfiguration;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * A base G1 Stage implementation for simple data sinks.
 */
public abstract class Sink implements Stage, Reportable, SchemaGenerator {
    
	private static final String ESCLIENT_PROTOCOL = "esclient";
    
    /** The name of the optional error port on the sink. */
    private static final String SINK_PORT_ERROR = "sink_error_port";
    
    private static final String FIELD_USERNAME = "Username";
    
    private static final String FIELD_TIMESTAMP = "Timestamp";
    
    private DataSourceWriterFactory dataSourceWriterFactory;
    
    private DataSourceReaderFactory dataSourceReaderFactory;
    
    /** Sets the data source reader factory. */
    public void setDataSourceReaderFactory(DataSourceReaderFactory dataSourceReaderFactory) {
        this.dataSourceReaderFactory = dataSourceReaderFactory;
    }
    
    /** Sets the data source writer factory. */
    public void setDataSourceWriterFactory(DataSourceWriterFactory dataSourceWriterFactory) {
        this.dataSourceWriterFactory = dataSourceWriterFactory;
    }
    
    /** 
     * Override to validate any license for the sink. Default implementation
     * does no validation.
     */
    public void checkLicense(License license) throws LicenseException {
    }
    
    /**
     * Override to increment the license for each record read from the input port.  
     * Default implementation does not increment.
     */
    public void incrementLicense(License license) throws LicenseException {
    }
    
    /**
     * {@inheritDoc}
     * 
     * <p>
     * if multipleFileMode is disabled it doesn't override the information of the writer configuration.
     * if multipleFileMode is enabled, it process each datamap individually 
     * dataMapField value will contain name of the file to generate or path of file to generate
     * following logic will be applied:
     *  - if dataMapField contains just a file name without a folder, the parent folder of writerConfiguration.getUrl will be used
     *  - if dataMapField contains a path with a folder, it is used as it is (normalized)
     *  
     *  <b>Note:</b>
     *  feature generate multiple file is not supported for esclient files.
     *   
     */
    @Override
    public void execute(StageContext context) throws StageException {
        
        // The license is checked once, before the error port is resolved or any writer is opened.
        License license = context.getInterface(License.class);
        checkLicense(license);
        DataSourceWriter dataSourceWriter = null;
        
        SinkSettings settings = (SinkSettings) context.getSettings();
        DataSourceWriterConfiguration writerConfiguration = settings.getWriterConfiguration();
        List<Field> fieldList = writerConfiguration.getFields();
        InputPort inputPort = context.getInputPort(0);
        String username = context.get("CurrentUser");
        OutputPort errorPort = null;
        
        // The error port is only kept when it exists and is connected. Otherwise it stays null,
        // and handleRejectedRecords then rethrows rejections instead of routing them.
        if (context.getNumberOutputPorts() > 0) {
            // Get the error port, if one is defined
            errorPort = context.getOutputPort(SINK_PORT_ERROR);
            
            if ( errorPort != null && !errorPort.isConnected() )
                errorPort = null;
        }
        
        DataMapFactory dataMapFactory = context.getInterface(DataMapFactory.class);
        DataMap data = null;
        // The schema is generated from the configuration before any writer is created.
        generateSchema(writerConfiguration);
        try {            
            // Returns null when a stream configuration has multiple-file mode enabled. The next
            // two calls treat that null writer as the signal for multiple-file mode.
            dataSourceWriter = getDataSourceWriter(context, dataSourceWriter, writerConfiguration, dataSourceWriterFactory);
            MultipleFileField multipleFileField = checkHandleMultipleFile(dataSourceWriter, writerConfiguration);
            // Captures the folder of the configured URL once. Bare file names from every record
            // resolve against this folder, even after the URL is replaced per file.
            multipleFileField = getOriginalFilePathForFileName(dataSourceWriter, writerConfiguration, multipleFileField);            
            while ( (data = inputPort.read()) != null ) {
                incrementLicense(license); 

                if(multipleFileField.isEnableMultipleFileGeneration()){
                    // Restores the field list read before the loop, so a writer created for a
                    // later file starts from the same fields as the first.
                    writerConfiguration.setFields(fieldList);
                    // A new writer is opened only when the file value differs from the previous
                    // record's. To get one writer per file, records for a file must arrive
                    // consecutively.
                    dataSourceWriter = handleMultipleFiles(context, dataSourceWriter, writerConfiguration, data, dataSourceWriterFactory, multipleFileField);
                }
                
                try {
                    dataSourceWriter.write(data);
                } catch ( RejectedRecordException e ) {
                   // Without a connected error port this rethrows, which ends the stage through
                   // the StageException below.
                   handleRejectedRecords(dataMapFactory, data, errorPort, username, e);                
                } 

            }
        } catch (Throwable t) {
            throw new StageException(t);
        } finally {
            if (dataSourceWriter != null)  {
                try {
                    // Closing can reject records too. After a normal end of input, data is null
                    // here, so handleRejectedRecords builds fresh maps for them. An exception
                    // thrown from this finally block replaces any exception from the try block.
                    dataSourceWriter.close();
                } catch ( RejectedRecordException e ) {
                    try {
                        handleRejectedRecords(dataMapFactory, data, errorPort, username, e);
                    } catch ( RejectedRecordException e1 ) {
                        throw new StageException(e1);
                    }
                } catch ( DataSourceException e ) {
                    throw new StageException(e);
                }
            }
        }
    }

    /**
     * Opens a reader for reporting without a stage context. The reader is left open and handed to
     * the returned iterator.
     */
    public Iterator<DataMap> readData(Settings settings) throws ReportException {
        if ( dataSourceReaderFactory == null ) {
            throw new IllegalStateException("Reportable stage must be injected " +
            		"with dataSourceReaderFactory: " + settings);
        }
        
        if ( !(settings instanceof DataSourceReaderConfigurationProvider) ) {
            throw new IllegalArgumentException("Invalid stage settings type: " +
            		settings.getClass());
        }
        
        try {
            DataSourceReaderConfigurationProvider configurationProvider = (DataSourceReaderConfigurationProvider) settings;
            DataSourceReaderConfiguration dataSourceReaderConfiguration = 
                configurationProvider.getReaderConfiguration();
            
            if ( dataSourceReaderConfiguration instanceof StreamDataSourceReaderConfiguration ) {
                StreamDataSourceReaderConfiguration streamDataSourceReaderConfiguration =
                    (StreamDataSourceReaderConfiguration) dataSourceReaderConfiguration;
                URL url = streamDataSourceReaderConfiguration.getUrl();
                
                // The protocol is compared case-insensitively. Such URLs are rejected before any
                // reader is created.
                if ( ESCLIENT_PROTOCOL.equalsIgnoreCase(url.getProtocol()) ) {
                    throw new ReportException("Local files are not supported when using " +
                    		"a file as a report source.");
                }
            }
            
            DataSourceReader dataSourceReader = dataSourceReaderFactory
                    .create(dataSourceReaderConfiguration, null);
            dataSourceReader.init();
            return new DataSourceReaderIterator(dataSourceReader);
        } catch ( DataSourceException e ) {
            throw new ReportException(e);
        }
    }
    /**
     * if multiple file mode is enable, creates it's corresponding writer.
     * and check when it changed writer 
     * dataMapField will contain name of the file to generate or path of file to generate
     * option: 
     *  - if dataMapField contains just a file name without a folder, the parent folder of writerConfiguration.getUrl will be used
     *  - if dataMapField contains a path with a folder, it is used as it is (normalized)
     * @param multipleFileField 
     * 
     * @throws DataSourceException 
     * @throws MalformedURLException 
     */
    public DataSourceWriter handleMultipleFiles(
            StageContext context,
            DataSourceWriter  dataSourceWriter,
            DataSourceWriterConfiguration writerConfiguration, 
            DataMap data,
            DataSourceWriterFactory dataSourceWriterFactory, 
            MultipleFileField multipleFileField) throws MalformedURLException, DataSourceException {
        
        // The configured field names the column that holds the target file name or path. A
        // non-String value fails the cast.
        String filePathLocal = (String)data.get(multipleFileField.getStreamDataSourceWriterConfiguration().getFieldMultiFile());
        // A blank value stops the stage instead of writing the record anywhere.
        if(StringUtils.isBlank(filePathLocal)){
            throw new DataSourceException("File name/path contains empty value.");
        }
        
        
        if(!multipleFileField.getOriginalFilePath().equals(filePathLocal)){
           // The previous file's writer is closed before the configuration is pointed at the new
           // file.
           if (dataSourceWriter != null)  {
               dataSourceWriter.close();
           }
           // This mutates the shared stream configuration. Protocol, host, port and query come
           // from the URL of the previous file.
           multipleFileField.setFilePath(getNewConfigurationUrl(multipleFileField.getStreamDataSourceWriterConfiguration(), 
                   ((StreamDataSourceWriterConfiguration) writerConfiguration).getUrl(), filePathLocal, multipleFileField.getOriginalFilePathForFilename()));
           // The raw field value is stored, not the resolved path, so the comparison above is
           // against what the record contained.
           multipleFileField.setOriginalFilePath(filePathLocal);
           dataSourceWriter = createAndInitDataSourceWriter(context, multipleFileField.getStreamDataSourceWriterConfiguration(), dataSourceWriterFactory);
        }
        
        return dataSourceWriter;
    }
    
    /**
     * A null writer means multiple-file mode was requested. The configuration is then cast to a
     * stream configuration, and esclient URLs are refused with a case-sensitive protocol match.
     */
    public MultipleFileField checkHandleMultipleFile(
            DataSourceWriter  dataSourceWriter,
            DataSourceWriterConfiguration writerConfiguration) throws StageException {
        MultipleFileField multipleFileField = new MultipleFileField();
        // no writer was created up front, so multiple file mode is enabled
        if (dataSourceWriter == null) {
            multipleFileField.setStreamDataSourceWriterConfiguration((StreamDataSourceWriterConfiguration)writerConfiguration);
            if(ESCLIENT_PROTOCOL.equals(((StreamDataSourceWriterConfiguration)writerConfiguration).getUrl().getProtocol())){
                throw new StageException("Generate multiple files feature is not supported for local files");
            }
            multipleFileField.setEnableMultipleFileGeneration(true);
        }
        return multipleFileField;
    }
    
    public MultipleFileField getOriginalFilePathForFileName(
            DataSourceWriter  dataSourceWriter,
            DataSourceWriterConfiguration writerConfiguration,
            MultipleFileField multipleFileField) {
        
        String originalFilePathForFileName = null;
        if (dataSourceWriter == null) {
            // Example: a URL path of "/out/data.csv" gives "/out/", including the trailing
            // separator. This stays null when a writer already exists.
            originalFilePathForFileName = FilenameUtils.getFullPath(((StreamDataSourceWriterConfiguration)writerConfiguration).getUrl().getPath());
        }
        multipleFileField.setOriginalFilePathForFilename(originalFilePathForFileName);
        return multipleFileField;
    }
    
    /**
     * Example: base "/out/" with value "a.csv" gives path "/out/a.csv", and the configuration URL
     * becomes the same protocol, host and port with that path plus any original query.
     */
    public String getNewConfigurationUrl(StreamDataSourceWriterConfiguration streamDataSourceWriterConfiguration, URL originalUrl, String filePathLocal, String originalFilePathForFileName) throws MalformedURLException{
        String filePath = filePathLocal;
        filePath = checkFilePath(filePath, originalFilePathForFileName);
        // This constructor builds the authority from host and port only, so user info and any
        // fragment of the original URL are not kept.
        URL url =  new URL(originalUrl.getProtocol(), originalUrl.getHost(), originalUrl.getPort(), filePath + (originalUrl.getQuery() != null ? "?" + originalUrl.getQuery() : ""));
        streamDataSourceWriterConfiguration.setUrl(url);
        return filePath;
    }
    
    /**
     * Returns the data source writer ready to be used.
     * 
     * @throws DataSourceException 
     * 
     */
    public DataSourceWriter getDataSourceWriter(
            StageContext context,
            DataSourceWriter  dataSourceWriter, 
            DataSourceWriterConfiguration writerConfiguration, DataSourceWriterFactory dataSourceWriterFactory) throws DataSourceException {
        
        //checks if it has MultiFiles flag
        if (StreamDataSourceWriterConfiguration.class.isAssignableFrom(writerConfiguration.getClass())) {
            // Every stream writer configuration is assumed to also implement MultipleFileSupport.
            // When multiple files are enabled, the incoming writer is returned unchanged.
            if (!((MultipleFileSupport) writerConfiguration).isEnableMultiFile()) {
                dataSourceWriter = createAndInitDataSourceWriter(context, writerConfiguration, dataSourceWriterFactory);
            }
        } else {
            dataSourceWriter = createAndInitDataSourceWriter(context, writerConfiguration, dataSourceWriterFactory);
        }
        return dataSourceWriter;
    }

    public DataSourceWriter createAndInitDataSourceWriter(
            StageContext context,
            DataSourceWriterConfiguration writerConfiguration,
            DataSourceWriterFactory dataSourceWriterFactory)
            throws DataSourceException {
        
        // The stage context is passed to the factory here, unlike the reporting path, which passes
        // null.
        DataSourceWriter dataSourceWriter = dataSourceWriterFactory.create(writerConfiguration, context);
        dataSourceWriter.init();
        return dataSourceWriter;
    }

    /**
     * With no error port, the rejection is rethrown unchanged. Otherwise one error record is
     * written per exception in the chain.
     */
    protected void handleRejectedRecords(
            DataMapFactory dataMapFactory,
            DataMap dataMap, 
            OutputPort errorPort, 
            String username,
            RejectedRecordException e)
            throws RejectedRecordException {
        
        if ( errorPort == null )
            throw e;
        
        RejectedRecordException currentException = e;
        DataMap recordDataMap = dataMap;
        Date currentDateTime = new Date();
        
        // With a chain of exceptions the input record is not reused. Each exception gets a fresh
        // map holding only the fields added below.
        if ( currentException.getNextException() != null ) 
            recordDataMap = null;
        
        while ( currentException != null ) {
            DataMap data = recordDataMap;
            
            // Also covers rejections raised from close, where no current record exists.
            if ( recordDataMap == null ) {
                data = dataMapFactory.create();
            }
            
            data.put(FIELD_USERNAME, username);
            // The same timestamp is shared by every error record of one chain. It uses Date's
            // default text format and the JVM time zone.
            data.put(FIELD_TIMESTAMP, currentDateTime.toString());
            data.put("Status", "F");

            // Add any exception data
            data.putAll(currentException.getExceptionData());
            errorPort.write(data);
            currentException = currentException.getNextException();
        }
    }
    /**
     * filePath will contain name of the file to generate or path of file to generate
     * option: 
     *  - if filePath contains just a file name without a folder, it is appended to originalFilePathForFileName;
     *  - otherwise filePath is returned unchanged;
     */
    private String checkFilePath(String filePath, String originalFilePathForFileName) {
        // Example: "a.csv" gives "", so the configured folder is prepended. "sub/a.csv" gives
        // "sub/", so the value is used as given.
        String ValidFilePath = FilenameUtils.getFullPath(filePath);
        if(filePath!=null && StringUtils.isEmpty(ValidFilePath)){
        //case no folder path, just file name
            //appending original folder path to file
            filePath = concat(originalFilePathForFileName, filePath);  
        }
        return filePath;
    }

    /**
     * @param basePath Base Location
     * @param fullFilenameToAdd FileName
     * @return the concatenated path, or null if invalid.
     */
    public static String concat(String basePath, String fullFilenameToAdd) { 
        // Returns -1 for a name FilenameUtils cannot parse and more than 0 for an absolute name,
        // for example 1 for "/a.csv". An absolute name ignores basePath.
        int prefix = FilenameUtils.getPrefixLength(fullFilenameToAdd);

        if (prefix < 0) {  
            return null;   
        }
        if (prefix > 0) {  
            return FilenameUtils.normalize(fullFilenameToAdd);
        }
        if (basePath == null) {
            return null;
        }
        int len = basePath.length();
        if (len == 0) {
            return FilenameUtils.normalize(fullFilenameToAdd);
        }
        char ch = basePath.charAt(len - 1);
        // A base ending in a separator is joined directly, and that separator decides whether
        // normalize uses Unix separators. Otherwise "/" is inserted and the system separator is
        // used. normalize returns null when ".." climbs above the root.
        if (isSeparator(ch)) {
            return FilenameUtils.normalize(basePath + fullFilenameToAdd, ch == '/');

        } else {
            return FilenameUtils.normalize(basePath + '/' + fullFilenameToAdd);
        }
    }  

    /**
     * Returns true if the specified character is a separator character.
     *
     * @param ch  the character to check
     * @return true if it is a separator character
     */
    private static boolean isSeparator(char ch) {
        return (ch == '/') || (ch == '\\');
    }
}
