/*
 * Rejects an override that gives an existing field a different type. Each non-null new field is
 * matched by name against the original fields and its type compared with equals. Fields found only
 * in the override, or only in the original, pass.
 */
package com.pb.spectrum.iosdk.datasource.stream.override.validation;

import com.pb.spectrum.iosdk.datasource.DataSourceConfiguration;
import com.pb.spectrum.iosdk.datasource.Field;

import java.util.List;

public class FieldTypesNotChangedRule {

	DataSourceConfiguration originalConfig;

	public FieldTypesNotChangedRule(DataSourceConfiguration originalConfig) {
		this.originalConfig = originalConfig;
	}

	public void validate(DataSourceConfiguration overrideConfig) throws SchemaOverrideException {

		List<Field> originalFields = originalConfig.getFields();
		List<Field> newFields = overrideConfig.getFields();

		// If either side has no field list there is nothing to compare, so the override passes.
		if (originalFields == null || newFields == null) {
			return;
		}

		for (Field newField : newFields) {

			if (newField == null) {
				continue;
			}

			for (Field originalField : originalFields) {
				// Only the first original field with this name is compared; the break ends the
				// search there.
				if (originalField.getName().equals(newField.getName())) {
					if (!originalField.getType().equals(newField.getType())) {
						throw new SchemaOverrideException("Cannot change the type for field '" + newField.getName()
								+ "'");
					}
					break;
				}
			}
		}
	}
}
