/*
 * Plain JUnit check of the three suite comparators on three suites whose counts are strings. By
 * name the order is case-sensitive, so capitals come first. By free and by total the order is
 * numeric and descending.
 */
package com.wordpress.soldelix.labtally;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class SortTest {

    private static ComputerSuite suite(String name, String available, String total) {
        ComputerSuite cs = new ComputerSuite();
        cs.setGroupName(name);
        cs.setAvailableCount(available);
        cs.setTotalCount(total);
        return cs;
    }

    private static List<String> sorted(Comparator<ComputerSuite> order) {
        List<ComputerSuite> suites = new ArrayList<ComputerSuite>(Arrays.asList(
                suite("alpha", "2", "30"), suite("Zeta", "12", "25"), suite("Beta", "5", "40")));
        suites.sort(order);
        List<String> names = new ArrayList<String>();
        for (ComputerSuite cs : suites) {
            names.add(cs.getGroupName());
        }
        return names;
    }

    @Test
    public void comparatorsOrderByCaseSensitiveNameMostFreeAndLargestTotal() {
        // "Beta" and "Zeta" come before "alpha" because uppercase letters sort ahead of lowercase
        // ones.
        assertEquals(Arrays.asList("Beta", "Zeta", "alpha"), sorted(new SortByName()));
        assertEquals(Arrays.asList("Zeta", "Beta", "alpha"), sorted(new SortByFree()));
        assertEquals(Arrays.asList("Beta", "alpha", "Zeta"), sorted(new SortByTotal()));
    }
}
