/*
 * Checks that IdGeneratorKit.get returns 32 lowercase hex characters and differs between two
 * calls.
 */
package com.teldatro.shoppaper.utils;

import org.junit.Test;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class IdGeneratorKitTest {

    @Test
    public void givesANew32CharacterHexIdEachCall() {
        String id = IdGeneratorKit.get();
        assertTrue(id, id.matches("[0-9a-f]{32}"));
        assertNotEquals(id, IdGeneratorKit.get());
    }
}
