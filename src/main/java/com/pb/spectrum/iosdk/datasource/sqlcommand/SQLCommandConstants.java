/*
 * Shared constants for the SQL command stage: the numeric modes and batch failure codes, the
 * placeholder and parameter patterns, message fragments, and the output field names.
 */
package com.pb.spectrum.iosdk.datasource.sqlcommand;

public interface SQLCommandConstants {

	public static final int PER_SQL = 0;
    public static final int ENTIRE_RUN = 1;
    public static final String PLACE_HOLDER = "?";
    public static final String RIGHT_CURLY_BRACKET = "}";
    public static final String LEFT_CURLY_BRACKET = "{";
    public static final String CALL = "CALL";
    /**
     * Matches a design-time parameter such as "${CustomerId}", where the name is one or more word
     * characters.
     */
    public static final String REGEX_PATTERN_PARAMETER = "\\$\\{\\w+\\}";
    /**
     * Matches the runtime form of a parameter, which starts with "#", such as "#{CustomerId}".
     */
    public static final String REGEX_PATTERN_PARAMETER_RUNTIME = "\\#\\{\\w+\\}";
    public static final String SEMI_COLON = ";";
    /**
     * Holds two parts separated by a semicolon: "SYNTAX" and "INVALID SQL".
     */
    public static final String SYNTAX_ERROR = "SYNTAX;INVALID SQL";
    public static final String SQLCOMMAND_FAIL = "F";
    public static final String NOT_PROCESSED = "Not processed";
	/**
	 * Can follow a port-count prefix and a count, giving for example "Invalid number of input
	 * ports [2] on SqlCommand stage."
	 */
	public static final String ON_SQLCOMMAND_STAGE = "] on SqlCommand stage.";
	public static final String INVALID_INPUT_PORT_NOS = "Invalid number of input ports [";
	public static final String INVALID_OUTPUT_PORT_NOS = "Invalid number of output ports [";
	public static final String STATUS = "Status";
	public static final String STATUS_CODE = "Status.Code";
	public static final String STATUS_DESC = "Status.Description";
	public static final String ERROR_CODE_0001 = "Place holder name did not match with input field name ";
	public static final String ERROR_CODE_0002 = "Maximum number of error records have been exceeded ";
	public static final String ERROR_CODE_0003 = "Syntax error exists in given sqls ";
	public static final String NULL = "NULL";
	/**
	 * The four batch failure codes take the distinct values 1 through 4.
	 */
	public static final int BATCH_FAILED_NO_INFO = 1;
    public static final int BATCH_FAILED_FIRST_FAIL_INFO = 2;
    public static final int BATCH_FAILED_WITH_INFO = 3;
    public static final int BATCH_FAILED_ALL_FAILED = 4;
    public static final String FIELD_USERNAME = "Username";
    public static final String FIELD_TIMESTAMP = "Timestamp";
    public static final String ErrorSQLState = "Error.SQLState";
    public static final String ErrorCode = "Error.Code";
    public static final String ErrorMessage = "Error.Message";
    public static final String SQLCOMMAND_STAGE = "sqlcommand";
    public static final String FIELD_JOBID = "JobID";
    public static final String FIELD_REASON = "Reason";
}
