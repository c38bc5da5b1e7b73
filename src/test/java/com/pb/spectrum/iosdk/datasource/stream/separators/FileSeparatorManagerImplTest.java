/*
 * Test that a field separator saved through FileSeparatorManagerImpl shows up in
 * getFieldSeparators and is gone after deleteFieldSeparator, with a fresh SeparatorManager behind
 * the manager.
 */
package com.pb.spectrum.iosdk.datasource.stream.separators;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pb.spectrum.productsdk.api.separator.Separator;
import com.pb.spectrum.productsdk.api.separator.SeparatorManager;

import java.util.List;

import org.junit.Test;

/**
 * Saves and deletes a separator through FileSeparatorManagerImpl over the platform's SeparatorManager.
 */
public class FileSeparatorManagerImplTest {

    /**
     * Matches on the name of each separator's key only; the character is not compared.
     */
    private static boolean listed(List<Separator> separators, String name) {
        return separators.stream().anyMatch(s -> s.getKey().getName().equals(name));
    }

    @Test
    public void testSavedAndDeletedSeparatorsShowInLists() throws Exception {
        FileSeparatorManagerImpl manager = new FileSeparatorManagerImpl();
        manager.setSeparatorManager(new SeparatorManager());

        manager.saveFieldSeparator(new Separator("Tilde", "~"));
        assertTrue(listed(manager.getFieldSeparators(), "Tilde"));

        // A new Separator with the same name and character is enough to delete the saved one; the
        // same instance is not needed.
        manager.deleteFieldSeparator(new Separator("Tilde", "~"));
        assertFalse(listed(manager.getFieldSeparators(), "Tilde"));
    }
}
