package com.wordpress.soldelix.labtally;

import java.util.Comparator;

public class SortByTotal implements Comparator<ComputerSuite>{
	
	//compares ComputerSuite objects by their total count, highest first
	
	@Override
	public int compare(ComputerSuite cs1, ComputerSuite cs2) {

		// Highest total comes first: totals 40 and 25 give 25 - 40 = -15, so the suite with 40
		// sorts first.
		return cs2.getTotalCount() - cs1.getTotalCount();
		
	}

}
