/*
 * Checked exception declared by every FileSeparatorManager operation; it adds no fields or
 * constructors.
 */
package com.pb.spectrum.iosdk.datasource.stream.separators;

public class FileSeparatorManagerException extends Exception
{
}
