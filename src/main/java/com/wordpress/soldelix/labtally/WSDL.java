/*
 * Holds the five strings that describe one school's webservice. The constructor sets them, and the
 * getters only return them, because there are no setters.
 */
package com.wordpress.soldelix.labtally;

/**
 * One school's entry in WSDLLocations: its display name and the details of its statistics
 * webservice.
 */
public class WSDL {

	private String name;
	private String soapAction;
	private String methodName;
	private String nameSpace;
	private String url;

	/**
	 * All five arguments are Strings in the order name, soapAction, methodName, nameSpace, url, so
	 * swapped arguments still compile and only the stored preferences would show it.
	 */
	public WSDL(String name, String soapAction, String methodName, String nameSpace, String url) {
		this.name = name;
		this.soapAction = soapAction;
		this.methodName = methodName;
		this.nameSpace = nameSpace;
		this.url = url;
	}

	public String getName() {
		return name;
	}
	public String getSoapAction() {
		return soapAction;
	}
	public String getMethodName() {
		return methodName;
	}
	public String getNameSpace() {
		return nameSpace;
	}
	public String getUrl() {
		return url;
	}

}
