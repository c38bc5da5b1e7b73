package com.pb.spectrum.iosdk.datasource.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PushbackInputStream;
import java.io.Reader;

/**
 * A Reader that skips the byte-order mark at the start of a stream. When a mark is found, the encoding it names is
 * used; otherwise the given encoding.
 */
public class UnicodeReader extends Reader {

	private static final int BOM_SIZE = 4;

	private final InputStreamReader reader;

	public UnicodeReader(InputStream in, String defaultEncoding) throws IOException {
		PushbackInputStream input = new PushbackInputStream(in, BOM_SIZE);
		byte[] bom = new byte[BOM_SIZE];
		int read = input.readNBytes(bom, 0, BOM_SIZE);
		String encoding = defaultEncoding;
		int bomLength = 0;
		if (startsWith(bom, read, 0x00, 0x00, 0xFE, 0xFF)) {
			encoding = "UTF-32BE";
			bomLength = 4;
		} else if (startsWith(bom, read, 0xFF, 0xFE, 0x00, 0x00)) {
			encoding = "UTF-32LE";
			bomLength = 4;
		} else if (startsWith(bom, read, 0xEF, 0xBB, 0xBF)) {
			encoding = "UTF-8";
			bomLength = 3;
		} else if (startsWith(bom, read, 0xFE, 0xFF)) {
			encoding = "UTF-16BE";
			bomLength = 2;
		} else if (startsWith(bom, read, 0xFF, 0xFE)) {
			encoding = "UTF-16LE";
			bomLength = 2;
		}
		if (read > bomLength) {
			input.unread(bom, bomLength, read - bomLength);
		}
		reader = encoding == null ? new InputStreamReader(input) : new InputStreamReader(input, encoding);
	}

	private static boolean startsWith(byte[] bytes, int length, int... mark) {
		if (length < mark.length) {
			return false;
		}
		for (int i = 0; i < mark.length; i++) {
			if ((bytes[i] & 0xFF) != mark[i]) {
				return false;
			}
		}
		return true;
	}

	@Override
	public int read(char[] buffer, int offset, int length) throws IOException {
		return reader.read(buffer, offset, length);
	}

	@Override
	public void close() throws IOException {
		reader.close();
	}
}
