/*
 * Builds one shared creative tab from seven items and compares its display stacks, rendered as
 * strings. It checks them with the flags that filter redundant items on and off, and checks that
 * stack redirection works again once the tab is built.
 */
package com.welvirel;

import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class CreativeTabTest {
    static final class_1761 TAB = new class_1761(List.of(class_1802.field_8317, class_1802.field_8861,
            class_1802.field_8397, class_1802.field_8695, class_1802.field_8389, class_1802.field_8046, class_1802.field_8491));

    @BeforeEach
    void reset() throws Exception {
        Flags.setAll(true);
    }

    static List<String> build() {
        // buildContents refills the tab on each call, so the shared TAB reflects the flags set by
        // the current test.
        TAB.buildContents();
        return TAB.getDisplayItems().stream().map(class_1799::toString).toList();
    }

    @Test
    void tabHoldsEachReplacementOnceAndNoRedundantItem() {
        // Seven input items give four display entries.
        assertEquals(List.of("1 minecraft:wheat", "1 minecraft:gold_ingot", "1 minecraft:beef", "1 minecraft:dandelion"), build());
        // Once the tab is built, stacks are redirected again.
        assertSame(class_1802.field_8861, new class_1799(class_1802.field_8317).method_7909());
    }

    @Test
    void tabHoldsEveryItemWhileRedundantItemsAreKept() {
        RedundantConfig.completelyRemoveWelviRel = false;
        // With completelyRemoveWelviRel off, all seven inputs are displayed.
        assertEquals(7, build().size());
    }
}
