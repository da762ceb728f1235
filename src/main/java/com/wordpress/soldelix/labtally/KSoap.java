package com.wordpress.soldelix.labtally;

import java.util.ArrayList;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Keeps the result list across calls. msgAndParse only appends, so a caller must empty the list
 * before querying again, or suites will repeat.
 */
public class KSoap {
		
		ArrayList<ComputerSuite> allComputerSuites = new ArrayList<ComputerSuite>();
		
		// Calls the webservice and parses each returned suite
		// into allComputerSuites; returns false if the call fails
		
		public boolean msgAndParse(String action, String method, String namespace, String url){
		
	      // Create request
	       // The webservice method takes no arguments, so the request carries no properties.
	       SoapObject request = new SoapObject(namespace, method);
	      //Request variables (none for this WSDL)
	
	// Create envelope
	SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
	envelope.setOutputSoapObject(request);
	
	// Create HTTP call object
	HttpTransportSE ht = new HttpTransportSE(url);
	
	try {
	// invoke web service
	ht.call(action, envelope);
	// get response
	SoapObject response = (SoapObject) envelope.getResponse();
	
	// Properties that are not SoapObjects are skipped. Each one that is kept must hold all eight
	// named fields.
	for(int i = 0 ; i <response.getPropertyCount(); i++){
	    Object property = response.getProperty(i);
	    if (property instanceof SoapObject){
	        SoapObject csObj = (SoapObject) property;        
	                //read each suite's properties one by one
	                
	                ComputerSuite cs = new ComputerSuite();
	                cs.setGroupId(csObj.getProperty("groupId").toString());
	                cs.setGroupName(csObj.getProperty("groupName").toString());
	                cs.setOffCount(csObj.getProperty("offCount").toString());
	                cs.setAvailableCount(csObj.getProperty("availableCount").toString());	               
	                cs.setUnavailableCount(csObj.getProperty("unavailableCount").toString());
	                cs.setInUseCount(csObj.getProperty("inUseCount").toString());
	                cs.setTotalCount(csObj.getProperty("totalCount").toString());
	                cs.setGroupDescription(csObj.getProperty("groupDescription").toString());
	               
	                allComputerSuites.add(cs);
	                 
	    }
	}
	
	} 	catch (Exception e) {
		//THIS CAN FAIL SO BE MINDFUL USING IT FOR PROCESSING!!!!!!
	e.printStackTrace();
	// Any exception, including one from a missing field, ends up here after earlier suites were
	// already added. A false result can therefore come with a partial list.
	return false;
	} 

	
	return true;
	}
		
}
