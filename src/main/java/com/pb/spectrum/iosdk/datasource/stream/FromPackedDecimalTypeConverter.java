/*
 * Decodes packed-decimal field data into a number. The value arrives as a String whose characters
 * stand for the raw bytes. convertValue re-encodes it with the CharacterEncoding option to recover
 * those bytes, reads them with AS400PackedDecimal at scale 0, and narrows the result to a Double,
 * Float, Integer or Long target. FileIOTypeConverterFactory creates instances when a field's
 * options flag it as packed decimal.
 */
package com.pb.spectrum.iosdk.datasource.stream;

import com.g1.dcg.stage.type.AbstractTypeConverter;
import com.g1.dcg.stage.type.TypeConverterException;
import com.g1.dcg.stage.type.TypeConverterSettings;
import com.ibm.as400.access.AS400PackedDecimal;

import java.io.Serializable;
import java.nio.charset.Charset;

public class FromPackedDecimalTypeConverter extends AbstractTypeConverter {

	/**
	 * Read once from the CharacterEncoding option at construction. createParser fills that key
	 * from the configured encoding when it is absent.
	 */
	protected Object encoding;
	private Class toType;

	private enum DataTypes{
		DOUBLE(Double.class.getSimpleName()), FLOAT(Float.class.getSimpleName()), INTEGER(Integer.class.getSimpleName()), LONG(Long.class.getSimpleName());

		private final String className;
		private DataTypes(String className) {
			this.className = className;
		}
	}

	protected FromPackedDecimalTypeConverter(TypeConverterSettings converterSettings){
		super(converterSettings);
		this.toType = converterSettings.getToType();
		this.encoding = converterSettings.getOption("CharacterEncoding");
	}

	protected Serializable convertValue(Serializable value) throws TypeConverterException {
		if (value == null) {
			return null;
		}
		String strValue = (String) value;
		// two digits per byte, minus the sign nibble
		int len = strValue.length() * 2 - 1;
		// Scale 0 reads the digits as a whole number, so a 3-character value is decoded as 5
		// digits with no fraction.
		AS400PackedDecimal packedDecimal = new AS400PackedDecimal(len, 0);
		String encoding = (String) this.encoding;
		// A missing or unknown encoding name fails here, outside the try below, so it is not
		// turned into a TypeConverterException.
		byte[] pd = strValue.getBytes(Charset.forName(encoding));
		Number convertedVal = null;

		try {
			// The target class's simple name picks the case; for example, Integer becomes INTEGER.
			// Any other type makes valueOf throw, which the catch reports as a failed conversion.
			DataTypes datatypes = DataTypes.valueOf(this.toType.getSimpleName().toUpperCase());
			switch (datatypes) {
				case DOUBLE: convertedVal = new Double(packedDecimal.toDouble(pd));
									   break;
				case FLOAT: convertedVal = new Float(packedDecimal.toDouble(pd));
									  break;
				// Integer and Long results drop any fraction by casting the decoded double.
				case INTEGER: convertedVal = (int)packedDecimal.toDouble(pd);
										break;
				case LONG: convertedVal = (long) packedDecimal.toDouble(pd);
										 break;
				default: throw new TypeConverterException("Conversion failed due to invalid value");
			}
			return convertedVal;
		}
        catch(Exception e) {
			throw new TypeConverterException("Conversion failed due to invalid value");
		}
	}

	@Override
	public FromPackedDecimalTypeConverter clone() throws CloneNotSupportedException {
		return (FromPackedDecimalTypeConverter) super.clone();
	}

	public static boolean canConvert(Class fromClass, Class toClass) throws TypeConverterException {
		// Reports true for String to any Number subtype.
		return String.class.equals(fromClass) && Number.class.isAssignableFrom(toClass);
	}

}
