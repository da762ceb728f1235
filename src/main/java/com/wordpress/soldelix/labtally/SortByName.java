package com.wordpress.soldelix.labtally;

import java.util.Comparator;

public class SortByName implements Comparator<ComputerSuite>{
	
	//compares ComputerSuite objects by their group name
	
	@Override
	public int compare(ComputerSuite cs1, ComputerSuite cs2) {
	
		// String.compareTo is case-sensitive, so "Zeta" sorts before "alpha". A null name throws.
		return cs1.getGroupName().compareTo(cs2.getGroupName());
	}

}
