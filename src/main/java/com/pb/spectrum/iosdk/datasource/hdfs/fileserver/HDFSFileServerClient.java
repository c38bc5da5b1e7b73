/*
 * Contract for a file-server client over HDFS, covering directory listing under a URL, reading and
 * writing file streams, status checks and disconnecting. Each operation can throw IOException.
 * HDFSFileServerClientUtil obtains implementations by loading a plugin class from a jar.
 */
package com.pb.spectrum.iosdk.datasource.hdfs.fileserver;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.List;

public interface HDFSFileServerClient
{ 
  public abstract List<com.pb.spectrum.api.fileserver.DirectoryItem> findDirectoryItems(final URL url, final String directory, final String filter) throws IOException;
  public abstract List<com.pb.spectrum.api.fileserver.DirectoryItem> administrativeFindDirectoryItems(final URL url, final String directory, final String filter) throws IOException;
	public abstract InputStream retrieveFileStream(String filename) throws IOException;
  public abstract OutputStream storeFileStream(String filename, boolean append) throws IOException;
  /**
   * Returns nothing, so a problem with the file can only be reported by throwing IOException.
   */
  public abstract void checkFileStatus(String file) throws IOException;
  public abstract void disconnect() throws IOException;
}
