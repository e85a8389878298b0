/*
 * Checks that building a stack of a redundant item gives a stack of its replacement, whether the
 * stack is built from the item or from its holder (method_40131). It also checks that each item is
 * kept while its own flag or completelyRemoveWelviRel is off.
 */
package com.welvirel;

import net.minecraft.class_1799;
import net.minecraft.class_1802;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ItemStackTest {
    @BeforeEach
    void reset() throws Exception {
        Flags.setAll(true);
    }

    @Test
    void stackOfARedundantItemIsItsReplacementByItemAndByHolder() {
        // The count of 3 does not affect the swap.
        assertSame(class_1802.field_8695, new class_1799(class_1802.field_8397, 3).method_7909());
        class_1799 byHolder = new class_1799(class_1802.field_8283.method_40131(), 1);
        assertSame(class_1802.field_8743, byHolder.method_7909());
        assertSame(class_1802.field_8831, new class_1799(class_1802.field_8460).method_7909());
    }

    @Test
    void itemIsKeptWhileItsFlagsAreOff() {
        // Only this flag is off, so the test shows a single item can be kept while the master flag
        // stays on.
        RedundantConfig.removePoisonousPotatoes = false;
        assertSame(class_1802.field_8635, new class_1799(class_1802.field_8635).method_7909());
        // With the master flag off, items swapped in the first test keep their own item, by item
        // and by holder.
        RedundantConfig.completelyRemoveWelviRel = false;
        assertSame(class_1802.field_8397, new class_1799(class_1802.field_8397, 3).method_7909());
        assertSame(class_1802.field_8283, new class_1799(class_1802.field_8283.method_40131(), 1).method_7909());
    }
}
