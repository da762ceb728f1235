/*
 * Builds a fixed, hand-written table of web-service endpoints in memory, one WSDL object per
 * school. A caller creates a WSDLLocations, calls setData once to fill the shared list, then reads
 * it through getSchools or counts it with getSize. All three methods work on the same wsdlData
 * field, so nothing is available until setData has run: before that the list is empty and getSize
 * returns 0. Entries keep the order in which setData adds them, and that order fixes each school's
 * position in the list.
 */
package com.wordpress.soldelix.labtally;

import java.util.ArrayList;

/**
 * There is no constructor logic; the list starts empty and only setData puts anything in it, so a
 * new instance is a blank table until that call.
 */
public class WSDLLocations {
/**
 * The single store used by every method here. It is package-visible and not final, so other
 * classes in the package can read it, add to it or replace it directly, and getSchools hands out
 * this same object.
 */
ArrayList<WSDL> wsdlData= new ArrayList<WSDL>();
//this class is where we store all of the wsdl locations required to generate our school list

	ArrayList<WSDL> getSchools()
		{
			// Returns the live list itself, not a copy, so any add, remove or sort a caller
			// performs on the result changes what later calls here and getSize see. If setData has
			// not run, the result is an empty list rather than null.
			return wsdlData;
		}
		int getSize()
		{
			// Reports the current element count, which is 56 after exactly one setData call, one
			// for each add below. A second setData call raises it to 112 because nothing clears
			// the list first.
			return wsdlData.size();
		}
		/**
		 * Appends rather than rebuilds: it never clears wsdlData and has no guard against a repeat
		 * call. Each extra call adds a full second copy of every entry, and getSchools will then
		 * return those duplicates.
		 */
		void setData()
		{
		// Every entry passes five strings in the same order: a readable school label first, then
		// three strings that are identical in all 56 entries, then a last string that differs per
		// school. Only the label and the last argument change from line to line. This first add
		// lands at index 0.
		wsdlData.add(new WSDL("Amarillo College Texas - AC", "http://tempuri.org/GetGroupedCurrentStats", "GetGroupedCurrentStats", "http://tempuri.org/", "http://bearhat.actx.edu/LabStats/WebServices/Statistics.asmx"));
		
		// Position follows line order here, not any sorting of the labels. Inserting a new add
		// between existing ones therefore shifts every later entry's index up by one; for example,
		// a line placed just above this one would become index 1 and push this entry to index 2.
		wsdlData.add(new WSDL("University of Alaska Anchorage - UAA", "http://tempuri.org/GetGroupedCurrentStats", "GetGroupedCurrentStats", "http://tempuri.org/", "https://labstats.uaa.alaska.edu//WebServices/Statistics.asmx"));
		
		wsdlData.add(new WSDL("Amherst College Massachusetts", "http://tempuri.org/GetGroupedCurrentStats", "GetGroupedCurrentStats", "http://tempuri.org/", "https://labstats.amherst.edu/LabStats/WebServices/Statistics.asmx"));
		
		wsdlData.add(new WSDL("Arizona State University - ASU", "http://tempuri.org/GetGroupedCurrentStats", "GetGroupedCurrentStats", "http://tempuri.org/", "https://labstats1.asurite.ad.asu.edu/LabStats/WebServices/Statistics.asmx"));
		
		wsdlData.add(new WSDL("Biola University California", "http://tempuri.org/GetGroupedCurrentStats", "GetGroupedCurrentStats", "http://tempuri.org/", "http://labstats.biola.edu/WebServices/Statistics.asmx"));
		
		wsdlData.add(new WSDL("Boise State University Idaho", "http://tempuri.org/GetGroupedCurrentStats","GetGroupedCurrentStats","http://tempuri.org/", "https://labstats.boisestate.edu/LabStats/WebServices/Statistics.asmx"));
		
		wsdlData.add(new WSDL("University at Buffalo UB", "http://tempuri.org/GetGroupedCurrentStats", "GetGroupedCurrentStats", "http://tempuri.org/", "http://labstats.pubsites.buffalo.edu/LabStats/WebServices/Statistics.asmx"));
		
		wsdlData.add(new WSDL("Central New Mexico Community College - CNM", "http://tempuri.org/GetGroupedCurrentStats", "GetGroupedCurrentStats", "http://tempuri.org/", "http://labmaps.cnm.edu/WebServices/Statistics.asmx"));
		
		wsdlData.add(new WSDL("Cornell University", "http://tempuri.org/GetGroupedCurrentStats", "GetGroupedCurrentStats", "http://tempuri.org/", "http://labstats.citlabs.cornell.edu/LabStats/WebServices/Statistics.asmx"));
		
		wsdlData.add(new WSDL("Central Piedmont Community College - CPCC","http://tempuri.org/GetGroupedCurrentStats","GetGroupedCurrentStats","http://tempuri.org/", "https://services.cpcc.edu/LabStats/WebServices/Statistics.asmx"));
		
		wsdlData.add(new WSDL("Davidson College", "http://tempuri.org/GetGroupedCurrentStats", "GetGroupedCurrentStats", "http://tempuri.org/", "http://openseats.davidson.edu/LabStats/WebServices/Statistics.asmx"));
		
		wsdlData.add(new WSDL( "Duke University", "http://tempuri.org/GetGroupedCurrentStats", "GetGroupedCurrentStats", "http://tempuri.org/", "http://oit-labstats-01.oit.duke.edu/LabStats/WebServices/Statistics.asmx"));
		
		wsdlData.add(new WSDL("Florida Gulf Coast University - FGCU", "http://tempuri.org/GetGroupedCurrentStats", "GetGroupedCurrentStats", "http://tempuri.org/", "http://labs.fgcu.edu/LabStats/WebServices/Statistics.asmx"));
		
		wsdlData.add(new WSDL("University of Hull", "http://tempuri.org/GetGroupedCurrentStats", "GetGroupedCurrentStats", "http://tempuri.org/", "http://pcfinder.hull.ac.uk/LabStats/WebServices/Statistics.asmx"));
		
		wsdlData.add(new WSDL("University of Kansas - KU", "http://tempuri.org/GetGroupedCurrentStats", "GetGroupedCurrentStats", "http://tempuri.org/", "https://labstats.ku.edu/LabStats/WebServices/Statistics.asmx"));
		
		wsdlData.add(new WSDL("Loyola University Chicago - LUC", "http://tempuri.org/GetGroupedCurrentStats", "GetGroupedCurrentStats", "http://tempuri.org/", "https://labstats5.luc.edu/WebServices/Statistics.asmx"));
		
		wsdlData.add(new WSDL("Luther College Iowa", "http://tempuri.org/GetGroupedCurrentStats", "GetGroupedCurrentStats", "http://tempuri.org/", "http://labstats.luther.edu/LabStats/WebServices/Statistics.asmx"));
		
		// Labels need not have unique trailing abbreviations: this one ends in the same short form
		// as a later entry. Code that must tell schools apart should use the whole label or the
		// list position, not the abbreviation.
		wsdlData.add(new WSDL("University of Miami - UM", "http://tempuri.org/GetGroupedCurrentStats", "GetGroupedCurrentStats", "http://tempuri.org/", "http://129.171.178.56/LabStats/WebServices/Statistics.asmx"));
		
		wsdlData.add(new WSDL("Monash University Malaysia", "http://tempuri.org/GetGroupedCurrentStats", "GetGroupedCurrentStats", "http://tempuri.org/", "http://labmaps.monash.edu.my/WebServices/Statistics.asmx"));
		
		wsdlData.add(new WSDL("University of Nevada Las Vegas - UNLV", "http://tempuri.org/GetGroupedCurrentStats", "GetGroupedCurrentStats", "http://tempuri.org/", "http://labstats.unlvad.nevada.edu/LabStats/WebServices/Statistics.asmx"));
		
		wsdlData.add(new WSDL("New Mexico State University - NMSU", "http://tempuri.org/GetGroupedCurrentStats", "GetGroupedCurrentStats", "http://tempuri.org/", "http://labstats.nmsu.edu/WebServices/Statistics.asmx"));
		
		wsdlData.add(new WSDL("The University of Nottingham Ningbo China - UNNC", "http://tempuri.org/GetGroupedCurrentStats", "GetGroupedCurrentStats", "http://tempuri.org/", "http://labinfo.nottingham.edu.cn/WebServices/Statistics.asmx"));
		
		wsdlData.add(new WSDL("National University of Ireland, Galway - NUIG", "http://tempuri.org/GetGroupedCurrentStats", "GetGroupedCurrentStats", "http://tempuri.org/", "http://clus.nuigalway.ie/LabStats/WebServices/Statistics.asmx"));
		
		wsdlData.add(new WSDL("State University of New York at Oneonta - SUNY Oneonta", "http://tempuri.org/GetGroupedCurrentStats", "GetGroupedCurrentStats", "http://tempuri.org/", "http://labstats.oneonta.edu/LabStats/WebServices/Statistics.asmx"));
		
		wsdlData.add(new WSDL("University of Oklahoma - OU", "http://tempuri.org/GetGroupedCurrentStats", "GetGroupedCurrentStats", "http://tempuri.org/", "https://labstats.ou.edu/WebServices/Statistics.asmx"));
		
		wsdlData.add(new WSDL("Philadelphia University - PhilaU", "http://tempuri.org/GetGroupedCurrentStats", "GetGroupedCurrentStats", "http://tempuri.org/", "http://labstats.philau.edu/webservices/statistics.asmx"));
	
		wsdlData.add(new WSDL("Point Park University", "http://tempuri.org/GetGroupedCurrentStats", "GetGroupedCurrentStats", "http://tempuri.org/", "http://labstats.pointpark.edu/WebServices/Statistics.asmx"));
	
		wsdlData.add(new WSDL("University of Portsmouth", "http://tempuri.org/GetGroupedCurrentStats", "GetGroupedCurrentStats", "http://tempuri.org/", "http://openacc-web-01.uni.ds.port.ac.uk/LabStats/WebServices/Statistics.asmx"));
	
		wsdlData.add(new WSDL("South Dakota State University - SDSU", "http://tempuri.org/GetGroupedCurrentStats", "GetGroupedCurrentStats", "http://tempuri.org/", "http://labstats.sdstate.edu/LabStats/WebServices/Statistics.asmx"));
		
		wsdlData.add(new WSDL("Southeast Missouri State University", "http://tempuri.org/GetGroupedCurrentStats", "GetGroupedCurrentStats", "http://tempuri.org/", "http://labstats.semo.edu/WebServices/Statistics.asmx"));
		
		wsdlData.add(new WSDL("South Central College Minnesota - SCC", "http://tempuri.org/GetGroupedCurrentStats", "GetGroupedCurrentStats", "http://tempuri.org/", "http://labstats.southcentral.edu/WebServices/Statistics.asmx"));
	
		wsdlData.add(new WSDL("Southern Polytechnic State University - SPSU", "http://tempuri.org/GetGroupedCurrentStats", "GetGroupedCurrentStats", "http://tempuri.org/", "http://labstats.spsu.edu/LabStats/WebServices/Statistics.asmx"));
		
		wsdlData.add(new WSDL("Saginaw Valley State University - SVSU", "http://tempuri.org/GetGroupedCurrentStats", "GetGroupedCurrentStats", "http://tempuri.org/", "http://labstats.svsu.edu/LabStats/WebServices/Statistics.asmx"));
		
		wsdlData.add(new WSDL("Tennessee Technological University", "http://tempuri.org/GetGroupedCurrentStats", "GetGroupedCurrentStats", "http://tempuri.org/", "https://labstats.tntech.edu/WebServices/Statistics.asmx"));
		
		wsdlData.add(new WSDL("Thompson Rivers University - TRU", "http://tempuri.org/GetGroupedCurrentStats", "GetGroupedCurrentStats", "http://tempuri.org/", "http://labstats.tru.ca/LabStats/WebServices/Statistics.asmx"));
		
		wsdlData.add(new WSDL("University of Houston - UH", "http://tempuri.org/GetGroupedCurrentStats", "GetGroupedCurrentStats", "http://tempuri.org/", "https://labstats.lib.uh.edu/labstats/webservices/statistics.asmx"));
		
		wsdlData.add(new WSDL("University of Maryland College Park - UMCP", "http://tempuri.org/GetGroupedCurrentStats", "GetGroupedCurrentStats", "http://tempuri.org/", "http://labstats.umd.edu/LabStats/WebServices/Statistics.asmx"));
		
		wsdlData.add(new WSDL("University of Michigan - UM", "http://tempuri.org/GetGroupedCurrentStats", "GetGroupedCurrentStats", "http://tempuri.org/", "https://labs.umd.umich.edu/WebServices/Statistics.asmx"));
		
		wsdlData.add(new WSDL("University of Minnesota Duluth - UMD", "http://tempuri.org/GetGroupedCurrentStats", "GetGroupedCurrentStats", "http://tempuri.org/", "http://labstats.d.umn.edu/LabStats/WebServices/Statistics.asmx"));
		
		wsdlData.add(new WSDL("University of New Orleans - UNO", "http://tempuri.org/GetGroupedCurrentStats", "GetGroupedCurrentStats", "http://tempuri.org/", "https://labstats.uno.edu/LabStats/WebServices/Statistics.asmx"));
		
		// The last argument of each entry is passed exactly as written, with no checking or
		// normalising here. Entries differ in scheme, in the letter case of the path and, in this
		// one, in carrying an explicit port, so any change to one of these strings reaches the
		// WSDL object unchanged.
		wsdlData.add(new WSDL("University of Southern Mississippi - USM", "http://tempuri.org/GetGroupedCurrentStats", "GetGroupedCurrentStats", "http://tempuri.org/", "http://labstats.itech.usm.edu:9000/LabStats/WebServices/Statistics.asmx"));
		
		wsdlData.add(new WSDL("University of Texas Arlington - UTA", "http://tempuri.org/GetGroupedCurrentStats", "GetGroupedCurrentStats", "http://tempuri.org/", "http://cas.uta.edu/LabStats/WebServices/Statistics.asmx"));
		
		wsdlData.add(new WSDL("University of Tennessee - UT", "http://tempuri.org/GetGroupedCurrentStats", "GetGroupedCurrentStats", "http://tempuri.org/", "http://labstats.utk.edu/LabStats/WebServices/Statistics.asmx"));
		
		wsdlData.add(new WSDL("University of Toronto at Mississauga - UTM", "http://tempuri.org/GetGroupedCurrentStats", "GetGroupedCurrentStats", "http://tempuri.org/", "http://labstats.utm.utoronto.ca/LabStats/WebServices/Statistics.asmx"));
		
		wsdlData.add(new WSDL("University of Victoria - UVic", "http://tempuri.org/GetGroupedCurrentStats", "GetGroupedCurrentStats", "http://tempuri.org/", "http://labstats.uvic.ca/LabStats/WebServices/Statistics.asmx"));
		
		wsdlData.add(new WSDL("University of Wisconsin Milwaukee - UWM", "http://tempuri.org/GetGroupedCurrentStats", "GetGroupedCurrentStats", "http://tempuri.org/", "http://labstats5.ad.uwm.edu/LabStats/WebServices/Statistics.asmx"));
		
		wsdlData.add(new WSDL("University of West Georgia - UWG","http://tempuri.org/GetGroupedCurrentStats","GetGroupedCurrentStats","http://tempuri.org/", "http://labstats.westga.edu/LabStats/WebServices/Statistics.asmx"));
		
		wsdlData.add(new WSDL("Whitman College Washington", "http://tempuri.org/GetGroupedCurrentStats", "GetGroupedCurrentStats", "http://tempuri.org/", "https://ls.whitman.edu/LabStats/WebServices/Statistics.asmx"));
		
		wsdlData.add(new WSDL("Williams College Massachusetts", "http://tempuri.org/GetGroupedCurrentStats", "GetGroupedCurrentStats", "http://tempuri.org/", "http://labstats.williams.edu/LabStats/WebServices/Statistics.asmx"));
		
		wsdlData.add(new WSDL("University of Wisconsin-Madison - UW", "http://tempuri.org/GetGroupedCurrentStats", "GetGroupedCurrentStats", "http://tempuri.org/", "http://labstats.doit.wisc.edu/LabStats/WebServices/Statistics.asmx"));
		
		wsdlData.add(new WSDL("William Paterson University New Jersey", "http://tempuri.org/GetGroupedCurrentStats", "GetGroupedCurrentStats", "http://tempuri.org/", "https://studentlabs.wpunj.edu/LabStats/WebServices/Statistics.asmx"));
		
		wsdlData.add(new WSDL("York University", "http://tempuri.org/GetGroupedCurrentStats", "GetGroupedCurrentStats", "http://tempuri.org/", "https://labstats.yorku.ca/LabStats/WebServices/Statistics.asmx"));
		
		// From here to the end, entries are appended after the mostly label-ordered run above
		// rather than merged into it. These four therefore sit at indexes 52 to 55, whatever their
		// labels.
		wsdlData.add(new WSDL("Virginia Tech", "http://tempuri.org/GetGroupedCurrentStats", "GetGroupedCurrentStats", "http://tempuri.org/", "https://labstats.its.vt.edu/LabStats/WebServices/Statistics.asmx"));
		
		wsdlData.add(new WSDL("Northeastern University", "http://tempuri.org/GetGroupedCurrentStats", "GetGroupedCurrentStats", "http://tempuri.org/", "http://labstats.nunet.neu.edu/LabStats/WebServices/Statistics.asmx"));
		
		wsdlData.add(new WSDL("Middle Tennessee State University", "http://tempuri.org/GetGroupedCurrentStats", "GetGroupedCurrentStats", "http://tempuri.org/", "http://titan.fsa.mtsu.edu/LabStats/WebServices/Statistics.asmx"));
		
		// This final add brings the list to 56 entries, so a new school appended below this line
		// would take index 56.
		wsdlData.add(new WSDL("University Campus Suffolk","http://tempuri.org/GetGroupedCurrentStats", "GetGroupedCurrentStats", "http://tempuri.org/", "https://labstats.ucs.ac.uk/LabStats/WebServices/Statistics.asmx"));
		}
}
