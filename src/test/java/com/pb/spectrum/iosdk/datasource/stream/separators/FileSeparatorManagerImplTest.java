package com.pb.spectrum.iosdk.datasource.stream.separators;

import static org.junit.Assert.assertEquals;

import com.pb.spectrum.productsdk.api.separator.Separator;
import com.pb.spectrum.productsdk.api.separator.SeparatorManager;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

/**
 * Lists, saves and deletes separators through FileSeparatorManagerImpl over the platform's SeparatorManager.
 */
public class FileSeparatorManagerImplTest {

    private static List<String> names(List<Separator> separators) {
        return separators.stream().map(s -> s.getKey().getName() + "=" + s.getValue()).collect(Collectors.toList());
    }

    private static List<String> plus(List<String> list, String item) {
        List<String> result = new ArrayList<>(list);
        result.add(item);
        return result;
    }

    @Test
    public void testSavedAndDeletedSeparatorsShowInLists() throws Exception {
        FileSeparatorManagerImpl manager = new FileSeparatorManagerImpl();
        manager.setSeparatorManager(new SeparatorManager());
        List<String> fields = names(manager.getFieldSeparators());
        List<String> records = names(manager.getRecordSeparators());
        List<String> qualifiers = names(manager.getTextQualifiers());

        manager.saveFieldSeparator(new Separator("Tilde", "~"));
        manager.saveRecordSeparator(new Separator("Record Separator", "001E"));
        manager.saveTextQualifier(new Separator("Backtick", "`"));
        assertEquals(plus(fields, "Tilde=~"), names(manager.getFieldSeparators()));
        assertEquals(plus(records, "Record Separator=001E"), names(manager.getRecordSeparators()));
        assertEquals(plus(qualifiers, "Backtick=`"), names(manager.getTextQualifiers()));

        manager.deleteFieldSeparator(new Separator("Tilde", "~"));
        manager.deleteRecordSeparator(new Separator("Record Separator", "001E"));
        manager.deleteTextQualifier(new Separator("Backtick", "`"));
        assertEquals(fields, names(manager.getFieldSeparators()));
        assertEquals(records, names(manager.getRecordSeparators()));
        assertEquals(qualifiers, names(manager.getTextQualifiers()));
    }
}
