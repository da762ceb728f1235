/*
 * Holds one computer suite's id, name, description and five counts, all stored as strings as given
 * to the setters. Only the available and total counts are converted to int when read, and those
 * are the values the free and total sorts compare; the other counts come back as the raw strings.
 */
package com.wordpress.soldelix.labtally;

public class ComputerSuite {

	private String groupId;
	private String groupName;
	private String offCount;
	private String availableCount;
	private String unavailableCount;
	private String inUseCount;
	private String totalCount;
	private String groupDescription;
	
	
	public String getGroupId() {
		return groupId;
	}
	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}
	public String getGroupName() {
		return groupName;
	}
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
	public String getOffCount() {
		return offCount;
	}
	public void setOffCount(String offCount) {
		this.offCount = offCount;
	}
	/**
	 * Parses on every call, so a null or non-numeric stored value throws NumberFormatException
	 * here rather than when it was set.
	 */
	public int getAvailableCount() {
		return Integer.parseInt(availableCount);
	}
	public void setAvailableCount(String availableCount) {
		this.availableCount = availableCount;
	}
	public String getUnavailableCount() {
		return unavailableCount;
	}
	public void setUnavailableCount(String unavailableCount) {
		this.unavailableCount = unavailableCount;
	}
	public String getInUseCount() {
		return inUseCount;
	}
	public void setInUseCount(String inUseCount) {
		this.inUseCount = inUseCount;
	}
	/**
	 * Same parsing rule as getAvailableCount: a value such as "12" returns 12, and text that is
	 * not a number throws.
	 */
	public int getTotalCount() {
		return Integer.parseInt(totalCount);
	}
	public void setTotalCount(String totalCount) {
		this.totalCount = totalCount;
	}
	public String getGroupDescription() {
		return groupDescription;
	}
	public void setGroupDescription(String groupDescription) {
		this.groupDescription = groupDescription;
	}
	
}
