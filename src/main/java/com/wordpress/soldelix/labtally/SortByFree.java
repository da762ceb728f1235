package com.wordpress.soldelix.labtally;

import java.util.Comparator;

public class SortByFree implements Comparator<ComputerSuite>{

	//compares ComputerSuite objects by their available count, highest first
	
	@Override
	public int compare(ComputerSuite cs1, ComputerSuite cs2) {
		
		// Highest free count comes first: 12 against 5 gives 5 - 12 = -7, so the 12-free suite
		// sorts first.
		return cs2.getAvailableCount() - cs1.getAvailableCount();
	}
	


}
